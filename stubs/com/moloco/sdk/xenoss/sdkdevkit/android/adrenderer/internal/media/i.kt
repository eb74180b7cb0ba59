// Stand-in for a minified Moloco SDK class, not served: the result of loading a
// media file.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

abstract class i
