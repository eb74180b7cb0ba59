// Stand-in for the Moloco SDK's initialisation parameters (an ad network, not served
// here).
package com.moloco.sdk.publisher.init

import android.content.Context
import com.moloco.sdk.publisher.MediationInfo

class MolocoInitParams(
    val appContext: Context,
    val appKey: String,
    val mediationInfo: MediationInfo? = null,
)
