/*
 * Declares a final class whose only member is a public static field of its own type.
 */
package m.l.d.f0;

public final class a {
  public static a a;
}
