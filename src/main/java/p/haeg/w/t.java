package p.haeg.w;

/** An event of the engine's background work: its name and what it carries. */
public class t {
    public final String a_3;
    public final Object b_3;

    public t(String name, Object payload) {
        this.a_3 = name;
        this.b_3 = payload;
    }
}
