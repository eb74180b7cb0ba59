/*
 * Reports whether the BidMachine SDK is present, gives its AdSdk id, and reads its VERSION static
 * field through the registry.
 */
package p.haeg.ads

import com.mibefen.sdk.engine.AdSdk
import io.bidmachine.BidMachine

class BidMachineAdNetwork : AdSdkAdapter() {

    override fun isSdkAvailable() = ClassChecker.isSdkPresent("io.bidmachine.BidMachine")

    override fun getAdSdk() = AdSdk.BID_MACHINE

    override fun getVersion() = AdNetworkRegistry.getStaticField(BidMachine::class.java, "VERSION")
}
