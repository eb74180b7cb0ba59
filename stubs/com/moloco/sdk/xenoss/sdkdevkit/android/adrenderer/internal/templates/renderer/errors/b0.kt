// Stand-in for a minified Moloco SDK class, not served: a template renderer's error
// that the merged suspend lambdas (androidx.compose.runtime.n2 bodies 10 and 11) test for presence.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.errors

open class b0
