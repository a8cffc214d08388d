// Stands in for a shrunk library's event type passed to m.g.a.b0 (names lost).
package m.g.a;

public class e {}
