package p.haeg.w;

/** An event of the engine's background work: its name and what it carries. */
public class t {
    public final String name;
    public final Object payload;

    public t(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
