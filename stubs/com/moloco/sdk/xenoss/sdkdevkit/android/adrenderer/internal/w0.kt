// Stand-in for the minified Moloco SDK name adrenderer.internal.w0 (the SDK's internals are not in
// this source): the pre-draw listener an ad view registers on its view tree.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import android.view.ViewTreeObserver

interface w0 : ViewTreeObserver.OnPreDrawListener
