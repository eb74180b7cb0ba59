// Stand-in for the minified name androidx.compose.runtime.r0: the scope a
// DisposableEffect block runs in, as the Moloco web view host's effect receives it. The served
// DisposableEffectScope is final, so this one stands alone; its callers read nothing from it.
package androidx.compose.runtime

open class r0
