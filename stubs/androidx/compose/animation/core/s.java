// Stand-in for the minified name androidx.compose.animation.core.s: the easing that a duration-based
// animation spec (e1 role 0) is made with; no member is called through it.
package androidx.compose.animation.core;

public interface s {
}
