// Stand-in for the Moloco SDK's fullscreen ad activity (an ad network, not served
// here): the stand-in ad screen (io.cloudx.standin.StandInAdScreen) that shows a Moloco fullscreen
// ad's markup.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer

import io.cloudx.standin.StandInAdScreen

class StaticAdActivity : StandInAdScreen()
