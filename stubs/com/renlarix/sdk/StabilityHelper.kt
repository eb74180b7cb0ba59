// Stand-in for the RenlaRix SDK's stability helper, held by no source file:
// DeviceLogBridge imports it and calls nothing of it.
package com.renlarix.sdk

object StabilityHelper
