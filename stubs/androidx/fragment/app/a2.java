// Stand-in for the minified name androidx.fragment.app.a2: the transition implementation fragment
// transitions run with.
package androidx.fragment.app;

public abstract class a2 {
}
