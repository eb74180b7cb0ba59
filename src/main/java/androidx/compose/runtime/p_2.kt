/*
 * Packs many unrelated zero-argument callbacks into one Function0 type. p_2 stores three untyped
 * captured values and an integer selector. invoke() switches on that selector, casts the captured
 * values to the types that branch expects, and runs that branch. The branches cover slot-table and
 * changelist bookkeeping, an atomic counter update, a Room connection call, ad SDK setup from
 * configured unit ids, XML parsing handlers, ILRD provider selection and a banner error callback;
 * callers must pair each selector with values of the matching types.
 */
package androidx.compose.runtime

import android.content.Context
import android.os.Bundle

import androidx.room.BaseRoomConnectionManager

import com.amazon.device.ads.AdRegistration
import com.garlano.coreprovider.ads.networks.amazon.AmazonAdUnits
import com.garlano.coreprovider.ads.networks.amazon.AmazonSharedIds
import com.garlano.coreprovider.ads.networks.amazon.AmazonSlotGroupFactory
import com.garlano.ituner.ObfuscatedApplicationBase as AppContext
import com.google.protobuf.Internal
import com.inmobi.media.N0
import com.inmobi.media.Vg
import com.inmobi.media.em
import com.moloco.sdk.internal.MolocoLogger

import io.cloudx.sdk.CloudXError
import io.cloudx.sdk.adapter.CloudXAdViewAdapterListener
import io.cloudx.sdk.internal.ads.banner.`NativeBannerBridge$load$bridgeListener$1`

import java.util.AbstractCollection
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger

import org.xmlpull.v1.XmlPullParser

/**
 * The three captured values have no fixed type, and each branch of invoke() reads them as its own
 * parameters. A value of the wrong type for the chosen a_3 fails with ClassCastException only when
 * invoke() runs, not at construction.
 */
class p_2(
    @JvmField val b_3: Any?,
    @JvmField val c: Any?,
    @JvmField val d_3: Any?,
    // Which lambda to emulate.
    @JvmField val a_3: Int
) : kotlin.jvm.functions.Function0<Any?> {

    /**
     * Fixes a_3 at 0 so the object runs the first branch; the k1 argument is accepted but never
     * stored.
     */
    constructor(
        self: u,
        pending: androidx.compose.runtime.changelist.a,
        parent: z2,
        ignored: k1
    ) : this(self, pending, parent, 0)

    /**
     * Each branch returns whatever its last expression yields, so the result type depends entirely
     * on a_3.
     */
    override fun invoke(): Any? {
        return when (a_3) {
            0 -> {
                val self: u = b_3 as u
                val pending: androidx.compose.runtime.changelist.a = c as androidx.compose.runtime.changelist.a
                val parent: z2 = d_3 as z2

                // The writer's change list and the composer's F, n_2 and u_2 are each saved,
                // replaced, and put back in nested finally blocks, so they are restored in reverse
                // order even when the body throws.
                val writer: androidx.compose.runtime.changelist.c = self.L
                val oldChanges: androidx.compose.runtime.changelist.a? = writer.b
                try {
                    writer.b = pending
                    val savedState: z2 = self.F
                    val savedN: IntArray? = self.n_2
                    val savedO = self.u_2
                    // n_2 and u_2 are cleared for the nested body so it cannot see the outer
                    // values while F points at parent.
                    self.n_2 = null
                    self.u_2 = null
                    try {
                        self.F = parent
                        val lastDirty: Boolean = writer.e_3
                        try {
                            writer.e_3 = false
                            // The wrapped block is always absent here, so this path always fails
                            throw NullPointerException()
                        } finally {
                            writer.e_3 = lastDirty
                        }
                    } finally {
                        self.F = savedState
                        self.n_2 = savedN
                        self.u_2 = savedO
                    }
                } finally {
                    writer.b = oldChanges
                }
            }
            1 -> {
                val capturedEnd: a? = b_3 as a?
                val slotTable: e3 = c as e3
                val set: androidx.compose.runtime.changelist.j0 = d_3 as androidx.compose.runtime.changelist.j0

                // The table is adjusted only when an anchor was captured, by the difference
                // between that anchor's location from c() and the current t.
                if (capturedEnd != null) {
                    val sourceLocation: Int = slotTable.c(capturedEnd)
                    slotTable.a(sourceLocation - slotTable.t)
                }
                // t is read after the optional adjustment, so the frames collected below reflect
                // any change a() made.
                val limit: Int = slotTable.t
                val keptAnchors: List<*> = _COROUTINE.a.i(
                    slotTable,
                    null,
                    limit,
                    null
                )

                // traceFrame may be null, and then lastDefault is null too and base is used
                // unchanged.
                val traceFrame: androidx.compose.runtime.tooling.c? =
                    kotlin.collections.s.q0(keptAnchors) as androidx.compose.runtime.tooling.c?
                val lastDefault: Int? = traceFrame?.b

                val base: List<*> = set.b(lastDefault)
                // When lastDefault is known and base has entries, the frame that g0 picks from
                // base is replaced by a new one. The new frame keeps that frame's a field, has
                // null in the middle and lastDefault last, and a0(base, 1) supplies the rest of
                // base ahead of it.
                val anchors: List<*> =
                    if (lastDefault != null && base.isNotEmpty()) {
                        val boundaryFrame: androidx.compose.runtime.tooling.c =
                            kotlin.collections.s.g0(base) as androidx.compose.runtime.tooling.c
                        val replacement: androidx.compose.runtime.tooling.c =
                            androidx.compose.runtime.tooling.c(boundaryFrame.a, null, lastDefault)
                        kotlin.collections.s.y0(
                            kotlin.collections.s.a0(base, 1),
                            Collections.singletonList(replacement)
                        )
                    } else {
                        base
                    }

                // The adjusted frames come before the ones read from the slot table in the list
                // that tooling.a wraps.
                val combined: List<*> = kotlin.collections.s.y0(anchors, keptAnchors)

                androidx.compose.runtime.tooling.a(combined)
            }
            2 -> {
                val parentJob: e = b_3 as e
                val cheap: androidx.compose.runtime.internal.b = c as androidx.compose.runtime.internal.b
                val scopeRef: kotlin.jvm.internal.m0 = d_3 as kotlin.jvm.internal.m0

                // Both references on parentJob are cleared before the shared counter is touched.
                parentJob.b = null
                parentJob.a = null
                val sharedState: AtomicInteger = cheap.d as androidx.compose.runtime.internal.a
                val pos: Int = scopeRef.a
                // Decrement only while the 4-bit slot stored at bit 27 still matches
                while (true) {
                    // Bits 27 to 30 hold a slot index. For example, with current = (3 shl 27) + 5
                    // = 402653189 and pos = 3, the slot matches and 402653188 is written. With pos
                    // = 2 the same value is written back, so the loop retries only when another
                    // thread changed the value between get and compareAndSet.
                    val current: Int = sharedState.get()
                    val slotIdx: Int = (current ushr 27) and 15
                    if (sharedState.compareAndSet(current, if (slotIdx == pos) current - 1 else current)) {
                        break
                    }
                }
                Unit
            }
            3 -> {
                // Passes the captured manager, wrapper and string straight through in that order.
                BaseRoomConnectionManager.DriverWrapper.a(
                    b_3 as BaseRoomConnectionManager,
                    c as BaseRoomConnectionManager.DriverWrapper,
                    d_3 as String
                )
            }
            4 -> {
                val context: AppContext = b_3 as AppContext
                val appKey: String = c as String
                val adTags: AmazonAdUnits = d_3 as AmazonAdUnits

                // An empty key skips all registration, including the shared id assignment at the
                // end.
                if (!appKey.isEmpty()) {
                    // One flag drives both logging and test mode, so they are always switched on
                    // or off together.
                    val debug: Boolean = com.facebook.internal.n0.H(context)

                    AdRegistration.enableLogging(debug)
                    AdRegistration.enableTesting(debug)
                    AdRegistration.getInstance(appKey, context)
                    AdRegistration.useGeoLocation(true)

                    // Each of the six id strings becomes a slot group only when it is non-empty.
                    // Banner groups pass 1 as the first argument and MREC groups pass 2, and each
                    // group has its own name.
                    val mainBannerIds: String = adTags.premiumBanner
                    val normalBannerIds: String = adTags.normalBanner
                    if (mainBannerIds.length > 0) {
                        AdRegistration.addSlotGroup(
                            AmazonSlotGroupFactory.create(
                                1,
                                mainBannerIds,
                                "GROUP_BANNERS_PREMIUM"
                            )
                        )
                    }
                    if (normalBannerIds.length > 0) {
                        AdRegistration.addSlotGroup(
                            AmazonSlotGroupFactory.create(
                                1,
                                normalBannerIds,
                                "GROUP_BANNERS_NORMAL"
                            )
                        )
                    }

                    val mainMrecIds: String = adTags.premiumMrec
                    val normalMrecIds: String = adTags.normalMrec
                    if (mainMrecIds.length > 0) {
                        AdRegistration.addSlotGroup(
                            AmazonSlotGroupFactory.create(
                                2,
                                mainMrecIds,
                                "GROUP_MREC_PREMIUM"
                            )
                        )
                    }
                    if (normalMrecIds.length > 0) {
                        AdRegistration.addSlotGroup(
                            AmazonSlotGroupFactory.create(
                                2,
                                normalMrecIds,
                                "GROUP_MREC_NORMAL"
                            )
                        )
                    }

                    val kvpBannerIds: String = adTags.kvpBanner
                    if (kvpBannerIds.length > 0) {
                        AdRegistration.addSlotGroup(
                            AmazonSlotGroupFactory.create(
                                1,
                                kvpBannerIds,
                                "GROUP_BANNERS_KVP"
                            )
                        )
                    }
                    val kvpMrecIds: String = adTags.kvpMrec
                    if (kvpMrecIds.length > 0) {
                        AdRegistration.addSlotGroup(
                            AmazonSlotGroupFactory.create(
                                2,
                                kvpMrecIds,
                                "GROUP_MREC_KVP"
                            )
                        )
                    }

                    // The shared ids go into global fields after the groups are added, and they
                    // are overwritten each time this branch runs with a non-empty key.
                    AmazonSharedIds.first = adTags.firstSharedId
                    AmazonSharedIds.second = adTags.secondSharedId
                }
                Unit
            }
            5 -> {
                val factory: () -> Any? = b_3 as () -> Any?
                val scheduler: N0 = c as N0
                val delegate: Vg = d_3 as Vg

                // Forwards the factory, scheduler and delegate unchanged.
                com.inmobi.media.e.a(factory, scheduler, delegate)
            }
            6 -> {
                val r: XmlPullParser = b_3 as XmlPullParser
                val process: em = c as em
                val callback: kotlin.jvm.internal.m0 = d_3 as kotlin.jvm.internal.m0

                // This call and the one in the next branch share the name em.a. The third
                // argument's type, m0 here and ArrayList there, selects the overload.
                em.a(r, process, callback)
            }
            7 -> {
                val intAttr: XmlPullParser = b_3 as XmlPullParser
                val process: em = c as em
                val metricTypes: ArrayList<*> = d_3 as ArrayList<*>

                em.a(intAttr, process, metricTypes)
            }
            8 -> {
                // The value is cast to Internal.ListAdapter but is only queried through contains.
                val adapters: AbstractCollection<Any?> = b_3 as Internal.ListAdapter<Any?, Any?>
                val mainContext: Context = c as Context
                val children: androidx.compose.runtime.internal.b = d_3 as androidx.compose.runtime.internal.b
                val active: ArrayList<Any> = ArrayList()

                // Each provider is added independently, so both, one or none may be active. With
                // neither present, an empty list reaches O0.
                if (adapters.contains(com.moloco.sdk.i2.MAX)) {
                    MolocoLogger.info("IlrdService", "Adding AppLovin as ILRD provider")
                    // children.b_3 is read and cast only when MAX is present, so a mistyped value
                    // there fails only in that case.
                    val scope: io.ktor.http.cio.a = children.b_3 as io.ktor.http.cio.a
                    active.add(com.moloco.sdk.internal.ilrd.provider.c(mainContext, scope))
                }

                if (adapters.contains(com.moloco.sdk.i2.LEVEL_PLAY)) {
                    MolocoLogger.info("IlrdService", "Adding IronSource as ILRD provider")
                    active.add(com.moloco.sdk.internal.ilrd.provider.f(mainContext))
                }

                kotlin.collections.s.O0(active)
            }
            else -> {
                // Every a_3 not matched above, including negative values and values above 8, lands
                // here.
                `NativeBannerBridge$load$bridgeListener$1`.a(
                    b_3 as CloudXAdViewAdapterListener,
                    c as CloudXError,
                    d_3 as Bundle
                )
            }
        }
    }

}
