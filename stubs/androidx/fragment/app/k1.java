// Stand-in for the minified name androidx.fragment.app.k1 (fragment), not served: the host a fragment result is delivered to (car/app/utils/a d); e is run on every result.
package androidx.fragment.app;

public interface k1 {
    void e();
}
