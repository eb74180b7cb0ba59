/*
 * Bundles a numeric action selector with two untyped operands, so that many unrelated deferred
 * actions can be passed around as a single no-argument function. Callers either supply an action
 * id and both objects, or use one of the two navigation constructors that fix the id at 3 or 2.
 * invoke() then casts the operands to the types that action expects and runs it. The actions cover
 * collection iteration, slot-table lookup, back-stack updates, listener removal, consent
 * propagation, coroutine launches and ad-view helpers. Most actions return Unit, while several
 * return whatever a delegated helper returns.
 */
package androidx.compose.runtime

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.garlano.android.fragment.FragmentListener
import com.garlano.coreprovider.cast.CastSessionListener
import com.garlano.coreprovider.consent.tcfextensions.googleac.AdditionalConsentChecker
import com.garlano.ituner.ObfuscatedApplicationBase as AppContext
import com.garlano.ituner.media.service2.PlayItemCoroutine
import com.garlano.ituner.media.service2.MediaPlaybackCoordinator as PlaybackController
import com.garlano.ituner.ui.view.listeners.TextChangeListener
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable as ListItem
import com.garlano.mytuner.dataprovider.db.objects.Playable as PlayableItem
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.screens.buypremium.BuyPremiumDialog
import com.tordato.countryradios.screens.favoritesrecents.FavoritesFragment
import com.tordato.countryradios.screens.favoritesrecents.MediaFileCacheCoroutine as FavoritesRecentsCoroutine
import com.tordato.countryradios.screens.favoritesrecents.RecentsFragment
import com.tordato.countryradios.screens.favoritesrecents.RecommendedFragment
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.main.PodcastDeeplinkInfo as NotificationInfo
import com.tordato.countryradios.screens.main.RadioDeeplinkInfo as NotificationInvitationInfo
import com.tordato.external.signal.SignalConsentStore
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.ump.ConsentInformation
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.A5
import com.inmobi.media.Rn
import com.inmobi.media.Sn
import com.inmobi.media.Yo
import com.inmobi.media.Zo
import com.ixnedor.sdk.internal.fa
import com.ixnedor.sdk.internal.l6
import com.renlarix.sdk.RenlaRixOmniAd
import com.moloco.sdk.publisher.MolocoInitStatus
import com.moloco.sdk.publisher.MolocoInitializationListener
import com.unity3d.ads.metadata.MetaData
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the function type () -> Any?, so an instance fits wherever a no-argument callback is
 * expected. An action id paired with operands of the wrong types fails with ClassCastException
 * inside invoke.
 */
class k2 : () -> Any? {
    /**
     * Selects the branch of invoke. Values 0 to 28 pick a specific action, and every other value,
     * including negatives, falls to the final else branch.
     */
    val a_3: Int
    /**
     * b and c_3 are the two operands. invoke casts them differently per action, so which types
     * they must hold depends entirely on a_3.
     */
    val b: Any?
    val c_3: Any?

    constructor(actionId: Int, target: Any?, payload: Any?) {
        // The operands are stored unchecked; nothing verifies that target and payload suit
        // actionId until invoke runs.
        this.a_3 = actionId;
        this.b = target;
        this.c_3 = payload;
    }

    constructor(entry: androidx.navigation.l, state: androidx.navigation.p_2,
                navigator: androidx.navigation.fragment.j, fragment: Fragment) {
        // Fixes action 3, storing state as b and fragment as c_3 for that branch to read.
        this.a_3 = 3;
        b = state;
        c_3 = fragment;
    }

    constructor(state: androidx.navigation.p_2, entry: androidx.navigation.l, flag: Boolean) {
        // Fixes action 2, storing state as b and entry as c_3 for that branch to read.
        this.a_3 = 2;
        b = state;
        c_3 = entry;
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (a_3) {
            0 -> {
                // The map exposes a key array (b) and a long array (a_3) in which each long packs
                // eight one-byte markers, one per entry.
                val map = b as androidx.collection.g0<*>
                val sink = c_3 as c0
                val k = map.b
                val m = map.a_3
                // Words 0 through size - 2 are visited. With a two-word array only word 0 is
                // scanned, and with fewer than two words nothing is.
                val lastIndex = m.size - 2
                if (lastIndex >= 0) {
                    var idx = 0
                    while (true) {
                        var word = m[idx]
                        // The constant is 0x8080808080808080, the high bit of every byte. A word
                        // is skipped when every byte has its high bit set and the bit below it
                        // clear.
                        if (word.inv() shl 7 and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {

                            // The last metadata word may hold fewer than 8 slots
                            val count = 8 - ((idx - lastIndex).inv() ushr 31)

                            // count is 8 for earlier words and 7 for the word at lastIndex. For
                            // idx 2 and lastIndex 2, (0).inv() is -1 and ushr 31 gives 1, so 8 - 1
                            // = 7.
                            for (i in 0 until count) {
                                // Byte i of word idx maps to entry idx*8 + i; for example, word 1,
                                // byte 3 gives index 11.
                                val entryIndex = (idx shl 3) + i

                                // A byte below 128 has its high bit clear, and only such bytes
                                // pass their key to sink.v.
                                if (word and 0xFFL < 128L) {
                                    sink.v(k[entryIndex])
                                }
                                // Shifting right by 8 brings the next byte into the low position
                                // for the following test.
                                word = word shr 8
                            }
                            // Only the word at lastIndex yields a count other than 8, so this ends
                            // the scan right after that word is processed.
                            if (count != 8) break

                        }
                        // Also ends the loop when the last word was skipped by the test above.
                        if (idx == lastIndex) break
                        ++idx
                    }
                }
                return Unit
            }

            1 -> {
                // Searches the composition's slot table for key, first as a group's own object and
                // then among that group's slots, and records where it was found.
                val `this` = b as androidx.compose.runtime.tooling.g
                val key = c_3

                val composition = `this`.a_3
                val slotTable = composition.c
                // The reader from e() is closed in the finally block, so it is released even if a
                // cast or lookup throws.
                val reader = slotTable.e()
                var location: androidx.compose.runtime.tooling.k? = null
                try {
                    l@ for (index in 0 until slotTable.b) {
                        if (reader.l(index)) {
                            val obj = reader.n(index)
                            // A match is identity with key, or a t2 whose field a is key itself;
                            // equals is not consulted.
                            val isMatch = (obj === key || (obj as? t2)?.a === key)
                            if (isMatch) {
                                // A null slot index records that the group object itself matched.
                                location = androidx.compose.runtime.tooling.k(index, null)
                                break@l
                            }
                        }
                        // Slots of the group run from gi up to the bound stored at nextGi*5+4 of
                        // reader.b, or reader.e for the last group. With gi 10 and a bound of 13,
                        // slot indexes 0 to 2 are checked.
                        val gi = c3.c(index, reader.b)
                        val nextGi = index + 1
                        val at = if (nextGi < reader.c) reader.b[nextGi * 5 + 4]
                        else reader.e
                        for (slotIndex in 0 until at - gi) {
                            val value = reader.h(index, slotIndex)
                            if (value === key || (value as? t2)?.a === key) {
                                location = androidx.compose.runtime.tooling.k(index, slotIndex)
                                break@l
                            }
                        }
                    }
                } finally {
                    reader.c()
                }
                // When found, the result lists the elements of composition.F() followed by those G
                // collects for the location. G reads through a second reader that is likewise
                // closed. When nothing matched, the list is empty.
                val components: List<Any?> = if (location != null) {
                    val stack = composition.F() as Iterable<Any?>
                    val list = slotTable.e().let { nodeReader ->
                        try {
                            _COROUTINE.a.G(nodeReader, location.a, location.b)
                        } finally {
                            nodeReader.c()
                        }
                    }
                    stack + list
                } else {
                    emptyList()
                }
                return androidx.compose.runtime.tooling.a(components)
            }

            2 -> {
                val state = b as androidx.navigation.p_2
                val entry = c_3 as androidx.navigation.l
                // The prefix is rebuilt while holding state.a, so other code locking the same
                // object cannot interleave between the read and the write.
                synchronized(state.a) {
                    // Keep only the entries that come before the given one
                    val flow = state.b
                    val list = ArrayList<androidx.navigation.l>()
                    for (item in flow.value as Iterable<androidx.navigation.l>) {
                        // Comparison uses equals. If entry is absent every item is copied, and if
                        // it is first the new list is empty.
                        if (item == entry) {
                            break
                        }
                        list.add(item)
                    }
                    flow.k(null, list)
                }
                return Unit
            }

            3 -> {
                val state = b as androidx.navigation.p_2
                val popOverFragment = c_3 as Fragment
                // Calls state.b on each entry of the list read from state.f.a.value, in list
                // order.
                for (entry in state.f.a.value as Iterable<androidx.navigation.l>) {
                    if (androidx.navigation.fragment.j.n()) {
                        Objects.toString(entry)
                        Objects.toString(popOverFragment)
                    }
                    state.b(entry)
                }
                return Unit
            }
            4 -> {
                val thisRef = b as CastContext
                val listener = c_3 as CastSessionListener

                // Unregisters the listener for sessions of type CastSession.
                thisRef.getSessionManager().removeSessionManagerListener(
                        listener,
                        CastSession::class.java
                )
                return Unit
            }
            5 -> {
                val context = b as AppContext
                val consentSource = c_3 as androidx.compose.runtime.snapshots.a0

                // The consent flag comes from the AdditionalConsentChecker held in
                // consentSource.d_3, queried for the fixed provider id shown.
                val consent = (consentSource.d_3 as AdditionalConsentChecker).isProviderConsented("3234")
                // The flag is stored under gdpr.consent and committed immediately on a MetaData
                // built from the application context.
                MetaData(context).also {

                    it.set("gdpr.consent", consent)
                    it.commit()
                }
                return Unit
            }
            6 -> {
                val controller = b as PlaybackController
                val station = c_3 as PlayableItem
                // Playback is relaunched only if station still equals the controller's current
                // item, so a request for an item that has since been replaced does nothing.
                if (controller.currentItem == station) {
                    controller.launch(
                            block = PlayItemCoroutine(station, controller, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                return Unit
            }
            7 -> {
                val view = b as EditText
                val textWatcher = c_3 as TextChangeListener
                view.removeTextChangedListener(textWatcher)
                return Unit
            }
            8 -> {
                val `$context` = b as Context
                val intent = c_3 as Intent
                // LocalBroadcastManager delivers the intent only to receivers registered in this
                // process, looked up through the application context.
                val mLbm = LocalBroadcastManager.getInstance(`$context`.applicationContext)
                mLbm.sendBroadcast(intent)
                return Unit
            }
            9 -> {
                val application = b as CountryRadiosApplication

                val thisApp = c_3 as CountryRadiosApplication
                // Consent state is read from the second operand. consentManager must be non-null
                // here, or !! throws NullPointerException.
                val googleConsentManager = thisApp.consentManager!!
                when (googleConsentManager.consentInfo.consentStatus) {
                    // An UNKNOWN status leaves everything unchanged.
                    ConsentInformation.ConsentStatus.UNKNOWN -> {

                    }

                    ConsentInformation.ConsentStatus.REQUIRED,
                    ConsentInformation.ConsentStatus.OBTAINED,
                    ConsentInformation.ConsentStatus.NOT_REQUIRED -> {

                        // When consent is required, the store is updated only if isSdkEnabled
                        // returns false, passing whatever hasConsent reports. A null or true
                        // result leaves the store untouched.
                        if (googleConsentManager.requiresConsent()) {
                            when (SignalConsentStore.isSdkEnabled(application)) {
                                null -> {

                                }

                                true -> {

                                }

                                false -> {
                                    SignalConsentStore.applyConsent(
                                            application,
                                            SignalConsentStore.hasConsent(application)
                                    )
                                }
                            }
                        } else if (application.getSharedPreferences(
                                        androidx.compose.runtime.snapshots.y.c(application),
                                        0
                                ).getBoolean("pref_tops_menu_dialog_displayed", false)
                        ) {
                            // Without a consent requirement, and only once
                            // pref_tops_menu_dialog_displayed is true, consent true is applied
                            // when the SDK state is known and the personalized-ads preference is
                            // set. That preference defaults to true when absent.
                            if (SignalConsentStore.isSdkEnabled(application) != null) {
                                val presharedPreferences = application.getSharedPreferences(
                                        androidx.compose.runtime.snapshots.y.c(application),
                                        0
                                )
                                val enabled = presharedPreferences?.getBoolean(
                                        "pref_other_consent_personalized_ads",
                                        true
                                ) ?: true
                                if (enabled) {
                                    SignalConsentStore.applyConsent(application, true)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            10 -> {
                val pending = b as AtomicBoolean
                val listener = c_3 as BuyPremiumDialog
                // getAndSet(false) lets only the first call after the flag was set dismiss the
                // dialog; later calls find false and do nothing.
                if (pending.getAndSet(false)) {
                    listener.dismiss()
                }
                return Unit
            }
            11 -> {
                val listener = b as FragmentListener
                val station = c_3 as ListItem
                // The listener's target must be a FavoritesFragment, or the cast throws.
                val fragment = listener.target as FavoritesFragment

                // The block, built from the fragment, the selected item and the listener, is
                // launched in the scope b1.d returns for the fragment. Branches 12 and 13 do the
                // same for the recents and recommended screens.
                androidx.lifecycle.b1.d(fragment).launch(
                        block = androidx.compose.animation.f(fragment, station, listener, null, 27)
                                as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            12 -> {
                val callback = b as androidx.webkit.internal.k
                val station = c_3 as ListItem
                val fragment = callback.a_3 as RecentsFragment
                androidx.lifecycle.b1.d(fragment).launch(
                        block = androidx.compose.animation.f(fragment, station, callback, null, 29)
                                as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            13 -> {
                val delegate = b as com.airbnb.lottie.network.b
                val station = c_3 as ListItem
                val fragment = delegate.b_3 as RecommendedFragment

                androidx.lifecycle.b1.d(fragment).launch(
                        block = FavoritesRecentsCoroutine(fragment, station, delegate, null, 0)
                                as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            14 -> {
                val activity = b as MainActivity
                val notificationInvitationInfo = c_3 as NotificationInvitationInfo

                val viewModel = activity.viewModel
                // Runs on dispatcher d.c in the scope b1.f returns for the view model. Branch 15
                // differs only in the info type and in passing 23 instead of 24.
                androidx.lifecycle.b1.f(viewModel).launch(
                        kotlinx.coroutines.scheduling.d.c,
                        block = androidx.datastore.core.r(viewModel, notificationInvitationInfo, null, 24)
                                as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            15 -> {
                val activity = b as MainActivity
                val notificationInfo = c_3 as NotificationInfo

                val viewModel = activity.viewModel
                androidx.lifecycle.b1.f(viewModel).launch(
                        kotlinx.coroutines.scheduling.d.c,
                        block = androidx.datastore.core.r(viewModel, notificationInfo, null, 23)
                                as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            16 -> {
                // Branches 16 to 22 forward both operands to a static helper and return its result
                // unchanged.
                return InMobiBanner.a((b as InMobiBanner), (c_3 as ByteArray))
            }
            17 -> {
                return Sn.a((b as View), (c_3 as Rn))
            }
            18 -> {
                return Zo.a((b as View), (c_3 as Yo))
            }
            19 -> {
                return com.inmobi.media.c.a(b as com.inmobi.media.c, c_3 as A5)
            }
            20 -> {
                val context = b as Context
                val config = c_3 as com.inmobi.media.k
                return com.inmobi.media.q.a(context, config)
            }
            21 -> {
                val owner = b as fa
                val mediaInfo = c_3 as l6

                return l6.a(owner, mediaInfo)

            }
            22 -> {
                val ad = b as RenlaRixOmniAd
                val msg = c_3 as String
                return RenlaRixOmniAd.a(ad, msg)
            }
            23 -> {
                val container = b as FrameLayout
                val adView = c_3 as com.moloco.sdk.internal.c
                // If the container is already in a window, the ad view is attached now. Otherwise
                // a listener is registered to do it once the container attaches.
                if (container.isAttachedToWindow) {
                    com.moloco.sdk.internal.c.a(adView, container)
                } else {
                    // Wait until the container is attached
                    container.addOnAttachStateChangeListener(
                            com.moloco.sdk.internal.b(container, adView, container)
                    )
                }
                return Unit
            }
            24 -> {
                (b as MolocoInitializationListener)
                        .onMolocoInitializationStatus(c_3 as MolocoInitStatus)
                return Unit
            }
            25 -> {
                (b as View).removeOnAttachStateChangeListener(c_3 as androidx.appcompat.view.menu.e)
                return Unit
            }
            26 -> {
                (b as androidx.lifecycle.s).c(c_3 as androidx.navigation.fragment.f)
                return Unit
            }
            27 -> {
                val unitId = b as String
                val adPayload = c_3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.c
                // Returns the loader's result for the unit id together with fields a and c of the
                // payload.
                return com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad.loader.a(
                        unitId,
                        adPayload.a,
                        adPayload.c
                )
            }
            28 -> {
                val child = b as View?
                val parent = c_3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.v?
                if (child != null && parent != null && child.parent === parent) {
                    parent!!.removeView(child)
                }
                return Unit
            }
            else -> {
                // Reached for action 29 and for any id not matched above.
                val view = b as View
                val listener = c_3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.w0
                // Calling removeOnPreDrawListener on a dead ViewTreeObserver throws
                // IllegalStateException, so the call is skipped once the observer is no longer
                // alive.
                if (view.viewTreeObserver.isAlive) {
                    view.viewTreeObserver.removeOnPreDrawListener(listener)
                }
                return Unit
            }
        }
    }
}
