// Stand-in for the minified Compose name androidx.compose.runtime.c2: the scope a
// produced state's producer runs in, the served ProduceStateScope under the name the merged
// suspend lambda (foundation.gestures.m case 2) casts to.
package androidx.compose.runtime

typealias c2 = ProduceStateScope<Any?>
