/*
 * Orders map entries by the name of their AdSdk key as strings; compareValues puts a null entry or
 * key before any name.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import java.util.Comparator

class SdkNameComparator : Comparator<Map.Entry<AdSdk, AdSdkAdapter?>?> {
    override fun compare(
        o1: Map.Entry<AdSdk, AdSdkAdapter?>?,
        o2: Map.Entry<AdSdk, AdSdkAdapter?>?
    ): Int {
        return compareValues(o1?.key?.name,  o2?.key?.name)
    }
}
