// Stand-in for the Vungle SDK's native media view (an ad network, not served here):
// the frame a native ad draws its creative into once its views are registered.
package com.vungle.ads.internal.ui.view

import android.content.Context
import android.widget.FrameLayout

class MediaView(context: Context) : FrameLayout(context)
