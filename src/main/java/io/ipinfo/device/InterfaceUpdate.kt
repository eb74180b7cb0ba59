/*
 * Value type for one interface change: an interface type code, an IP version code and a state,
 * with equality over all three fields and a readable text form.
 */
package io.ipinfo.device

import androidx.compose.animation.core.f
import com.moloco.sdk.internal.publisher.d0
import de.pellatec.truth.i0

class InterfaceUpdate(val interfaceType: Int, val ipVersion: Int, val interfaceState: d0) {
    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            return other is InterfaceUpdate && interfaceType == other.interfaceType && ipVersion == other.ipVersion && interfaceState == other.interfaceState
        }
        return true
    }

    override fun hashCode(): Int {
        val i: Int = f.f(interfaceType)
        val i2: Int = f.f(ipVersion)
        // Folds type, then version, then state with multiplier 31, so objects that are equal under
        // equals always hash alike.
        return this.interfaceState.hashCode() + (i2 + (i * 31)) * 31
    }

    override fun toString(): String {
        val i: Int = this.interfaceType
        // Codes 1, 2 and 3 print as WIFI, CELLULAR and VPN; any other code prints the text null.
        val interfaceType: String = if (i != 1) if (i != 2) if (i != 3) "null" else "VPN" else "CELLULAR" else "WIFI"
        val ipVersion: String = i0.s(this.ipVersion)
        return "Update(interfaceType=" + interfaceType + ", ipVersion=" + ipVersion + ", interfaceState=" + this.interfaceState + ")"
    }
}
