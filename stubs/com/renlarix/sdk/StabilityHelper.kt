// Stand-in for the RenlaRix SDK's stability helper, not in the first commit:
// DeviceLogBridge imports it and calls nothing of it.
package com.renlarix.sdk

object StabilityHelper
