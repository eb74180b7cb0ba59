// Stand-in for a minified Moloco SDK class, not served: an ad renderer's error that
// the merged suspend lambdas (androidx.compose.runtime.n2 bodies 7 and 8) test for presence.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors

open class d
