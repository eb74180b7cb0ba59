// Stand-in for the RenlaRix SDK's fullscreen ad screen (an ad network, not served
// here): the stand-in ad screen (io.cloudx.standin.StandInAdScreen) that shows a RenlaRix ad's
// creative.
package com.renlarix.sdk

import io.cloudx.standin.StandInAdScreen

class RenlaRixAdActivity : StandInAdScreen()
