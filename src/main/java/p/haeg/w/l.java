package p.haeg.w;

/** A value the engine stores under a key of one of its settings objects. */
public class l {
    public final Object a_3;

    public l(Object value) {
        this.a_3 = value;
    }
}
