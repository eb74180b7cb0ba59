// Stand-in for the minified Compose name androidx.compose.runtime.s2: an object told when it enters
// and leaves a composition (the served RememberObserver).
package androidx.compose.runtime

interface s2 : RememberObserver
