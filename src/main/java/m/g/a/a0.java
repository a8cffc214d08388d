/*
 * Each call of a ignores its argument and passes the stored event name to the target's n.
 */
package m.g.a;

public class a0 implements b0 {

    public final c0 target;
    public final String eventName;

    public a0(c0 target, String eventName) {
        this.target = target;
        this.eventName = eventName;
    }

    @Override
    public void a(e e) {
        target.n(eventName);
    }
}
