// Stand-in for Unity Ads' AdObject (the SDK is not served): a loaded ad's opportunity id
// and its kind (banner or fullscreen).
package com.unity3d.ads.core.data.model

import com.google.protobuf.ByteString
import gatewayprotocol.v1.DiagnosticEventRequestOuterClass.DiagnosticAdType

class AdObject(val opportunityId: ByteString, val adType: DiagnosticAdType)
