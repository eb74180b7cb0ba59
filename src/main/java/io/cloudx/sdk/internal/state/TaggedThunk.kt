/*
 * Wraps a payload and an integer tag as a no-argument function. Each invoke dispatches on the tag,
 * casts the payload to the type that branch expects, and returns that branch's result. Tag 0 reads
 * the install id, and tag 1 tears down state held by a u instance. Higher tags call helpers or
 * return paid-event listeners of Google Mobile Ads objects.
 */
package io.cloudx.sdk.internal.state

import android.content.Context
import android.net.ConnectivityManager
import androidx.collection.s0
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import io.ipinfo.device.b
import io.ipinfo.device.u
import kotlin.jvm.internal.t
import kotlin.jvm.internal.x0
import kotlinx.serialization.descriptors.SerialDescriptorImpl
import p.haeg.ads.e1
import p.haeg.ads.ge
import p.haeg.ads.k1
import p.haeg.ads.me
import p.haeg.ads.q1
import p.haeg.ads.ye

// Runs one of several no-argument bodies, chosen by tag, on the stored payload
internal class TaggedThunk(val payload: Any?, val tag: Int) : () -> Any? {

    /**
     * The extra argument is discarded, and the tag is fixed at 1.
     */
    constructor(collector: u, extra: b) : this(collector, 1)

    /**
     * A payload whose type does not match its tag fails with ClassCastException at invoke time,
     * not at construction.
     */
    override fun invoke(): Any? = when (tag) {
        0 -> InstallIdProvider.readInstallId(payload as InstallIdProvider)
        1 -> {
            val collector = payload as u
            collector.D?.d(null)
            // Unregisters C only when it is set, and the next line clears it, so a repeated invoke
            // skips the unregister call.
            collector.C?.let { (collector.a_3.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).unregisterNetworkCallback(it) }
            collector.C = null
            collector.p()
            collector.n()
            collector.o()
            Unit
        }
        2 -> s0(payload as Array<Any?>, 7)
        // Each invoke returns a new iterator over the same payload.
        3 -> (payload as Iterable<*>).iterator()
        4 -> ((payload as x0).a as? t)?.findJavaDeclaration()
        5 -> payload
        6 -> SerialDescriptorImpl.a(payload as SerialDescriptorImpl)
        7 -> e1.n(payload as e1)
        8 -> ge.n(payload as ge)
        // Tags 9, 11 and 13 return whatever paid-event listener is currently set on the ad object,
        // which may be null.
        9 -> (payload as InterstitialAd).getOnPaidEventListener()
        10 -> k1.b.b(payload as k1.b)
        11 -> (payload as AdManagerInterstitialAd).getOnPaidEventListener()
        12 -> me.b.b(payload as me.b)
        13 -> (payload as RewardedAd).getOnPaidEventListener()
        14 -> q1.b.b(payload as q1.b)
        else -> ye.b.a(payload as ye.b)
    }
}
