// Stand-in for the InMobi SDK's minified native-ad listener dispatch
// com.inmobi.media.Uc, not served: a native ad's load result (meta info, a value, or a failure
// status) reaches no publisher listener in the stand-in SDK, so each a(...) only answers Unit.
package com.inmobi.media

import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative

open class Uc {
    companion object {
        @JvmStatic
        fun a(owner: Uc, info: AdMetaInfo, ad: InMobiNative): Any? = Unit

        @JvmStatic
        fun a(owner: Uc, value: Fk, ad: InMobiNative): Any? = Unit

        @JvmStatic
        fun a(owner: Uc, status: InMobiAdRequestStatus, ad: InMobiNative): Any? = Unit
    }
}
