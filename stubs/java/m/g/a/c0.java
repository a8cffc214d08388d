// Stands in for a shrunk library's event target that m.g.a.a0 hands its event name to (names lost).
package m.g.a;

public interface c0 {
  void n(String eventName);
}
