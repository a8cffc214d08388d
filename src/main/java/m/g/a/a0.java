package m.g.a;

public class a0 implements b0 {

    public final c0 b;
    public final String a;

    public a0(c0 target, String eventName) {
        this.b = target;
        this.a = eventName;
    }

    @Override
    public void a(e e) {
        b.n(a);
    }
}
