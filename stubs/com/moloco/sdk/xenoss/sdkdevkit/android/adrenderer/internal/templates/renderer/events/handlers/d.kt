// Stand-in for the minified Moloco SDK class
// com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers.d,
// not served: an event handler holding the transport (a) its events go out through.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.events.handlers

open class d(@JvmField val a: Any?)
