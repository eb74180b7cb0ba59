// Stand-in for the minified Moloco SDK name adrenderer.internal.templates.ad.c (the SDK's internals
// are not in this source): a template ad's payload as the loader is handed it, a and c its two
// parts.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad

class c(@JvmField val a: Any?, @JvmField val c: Any?)
