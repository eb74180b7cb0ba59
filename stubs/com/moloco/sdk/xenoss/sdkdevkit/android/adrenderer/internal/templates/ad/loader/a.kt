// Stand-in for the minified Moloco SDK name adrenderer.internal.templates.ad.loader.a (the SDK's
// internals are not in this source): a template ad's loader, made for an ad unit from the two
// parts of its payload. The stand-in SDK loads no ads: the loader only holds what it was made of.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader

class a(@JvmField val unitId: String, @JvmField val first: Any?, @JvmField val second: Any?)
