// Stand-in for a minified Moloco SDK class, not served: a media file that loaded;
// a is the local file.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import java.io.File

class h(@JvmField val a: File) : i()
