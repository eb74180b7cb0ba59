package p.haeg.w;

/** A value the engine stores under a key of one of its settings objects. */
public class l {
    public final Object value;

    public l(Object value) {
        this.value = value;
    }
}
