// Stands in for a shrunk library's event callback type that m.g.a.a0 implements (names lost).
package m.g.a;

public interface b0 {
  void a(e e);
}
