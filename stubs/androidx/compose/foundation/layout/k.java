// Stand-in for the minified name androidx.compose.foundation.layout.k (not served under this name):
// the callback a broken-creative task hands its result to (the task, and the result or null).
package androidx.compose.foundation.layout;

public interface k {
    void invoke(Object task, Object result);
}
