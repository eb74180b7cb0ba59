// Stand-in for the minified name androidx.lifecycle.y0: the saved-state handle that a view model
// is built with (androidx.navigation.internal.d takes one and keeps nothing from it). The code
// uses it as a type only.
package androidx.lifecycle;

public final class y0 {
}
