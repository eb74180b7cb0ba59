/*
 * Adapter that reports the BidMachine SDK as available only when its main class is present, and
 * reads the version from its static VERSION field.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import io.bidmachine.BidMachine

class BidMachineAdNetwork : AdSdkAdapter() {

    override fun isAvailable() = ClassChecker.isSdkPresent("io.bidmachine.BidMachine")

    override val sdk = AdSdk.BID_MACHINE

    override val version get() = AdNetworkRegistry.getStaticField(BidMachine::class.java, "VERSION")
}
