package p.haeg.ads;

/** Receives one result of an engine lookup (a view found, a set of views, a value). */
public interface ResultCallback {
    void onResult(Object result);
}
