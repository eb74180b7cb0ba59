package p.haeg.ads

import com.mibefen.sdk.engine.AdResult
import com.mibefen.sdk.engine.AdStateResult
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/** An ad the engine watches (held weakly), its format, unit and verdict so far. */
class AdReference(ad: Any, val adFormat: AdFormat, val adUnitId: String?) {
    private val adRef = WeakReference(ad)
    var result: AdResult = AdResult(AdStateResult.UNKNOWN)

    fun ad(): Any? = adRef.get()
}
