/*
 * Bundles many unrelated one-argument callbacks into one function object. The constructor fixes a
 * case number and two captured values. Each invoke casts those values and the incoming argument to
 * the types that case expects, then runs that case's action. The cases cover: forwarding a value
 * to a sink and an optional set, recording a shutdown error under a lock, setting up navigation
 * options and entries, rendering loading, success and failure states on several list screens, a
 * database insert, back-press handling, and calls into ad, session, identifier and telemetry
 * helpers. Most cases return Unit, except case 3 (an entry or null), case 21 (a View) and the
 * forwarding cases (whatever their helper returns).
 */
package androidx.compose.runtime

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.tordato.countryradios.base.viewmodel.Failure
import com.tordato.countryradios.base.viewmodel.LoadingState
import com.tordato.countryradios.base.viewmodel.Success
import com.tordato.countryradios.base.viewmodel.ViewModelMarker
import com.tordato.countryradios.fragments.SearchResultsFullFragment
import com.tordato.countryradios.localpushes.db.ScheduledAlarmDaoImpl
import com.tordato.countryradios.localpushes.db.LocalPushScheduledAlarmEntity
import com.tordato.countryradios.screens.favoritesrecents.MediaFileCacheCoroutine
import com.tordato.countryradios.screens.home.recents.RecentsFragment2
import com.tordato.countryradios.screens.home.tabitem.HomeTabItemFragment
import com.tordato.countryradios.screens.locals.LocalsNavigator
import com.tordato.countryradios.screens.main.MainActivity
import com.tordato.countryradios.screens.regions.detail.RegionDetailFragment
import com.tordato.countryradios.screens.search.SearchResultResolved
import com.tordato.countryradios.screens.world.WorldPlayablesFragment
import com.tordato.countryradios.screens.world.filterlist.WorldPlayablesFilterListFragment
import com.tordato.radios.egypt.R
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiAdRequestStatus
import com.inmobi.ads.InMobiNative
import com.inmobi.media.Fk
import com.inmobi.media.Ha
import com.inmobi.media.Uc
import com.inmobi.media.Vf
import com.inmobi.media.xi
import com.moloco.sdk.publisher.createAdInfo
import com.ixdatra.Config
import com.ixdatra.Session
import io.cloudx.sdk.internal.advertisingid.AdvertisingIdProvider
import io.cloudx.sdk.internal.appsetid.AppSetIdProvider
import io.cloudx.sdk.internal.renderer.RendererTelemetry
import io.cloudx.sdk.internal.renderer.vast.VastFullscreenAd
import io.cloudx.sdk.internal.telemetry.EventTelemetryTracker
import io.cloudx.sdk.internal.telemetry.TelemetryAuctionContext
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.concurrent.CancellationException

/**
 * Single-argument function that dispatches on [a_3] to one of several captured actions,
 * using [b_3] and [c] as the captured values.
 */
class j2(
    @JvmField val a_3: Int,
    @JvmField val b_3: Any?,
    @JvmField val c: Any?,
) : (Any?) -> Any? {

    /**
     * The casts of b_3, c and input in each branch are that case's contract, so the object must be
     * built with exactly those types or the first cast throws ClassCastException. The suppression
     * covers generic casts such as g0<Any?> and l1<Any?>, which cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        return when (a_3) {
            0 -> {
                val sink = b_3 as c0
                val set = c as androidx.collection.g0<Any?>?
                sink.v(input)
                // The sink always receives the input first; the set is optional, and when it is
                // null the input only goes to the sink.
                set?.a(input)
                Unit
            }

            1 -> {
                val controller = b_3 as q2
                var primary = c as Throwable?
                val secondary = input as Throwable?
                synchronized(controller.c_3) {
                    // Only when both the captured and the incoming error exist is the incoming one
                    // attached to the captured one through the helper call, and a
                    // CancellationException is never attached.
                    if (primary != null && secondary != null) {
                        val suppressTarget = if (secondary is CancellationException) null else secondary
                        if (suppressTarget != null) io.bidmachine.a1.d(primary, suppressTarget)
                    }
                    // The captured error becomes the stored error, even when it is null; an
                    // incoming error alone is neither stored nor attached.
                    controller.e_3 = primary
                    // Both writes happen while holding controller.c_3, so code that locks the same
                    // object sees the stored error and the ShutDown state together.
                    controller.u.value = Recomposer.State.ShutDown
                }
                Unit
            }

            2 -> {
                val node = b_3 as androidx.navigation.d0
                val controllerImpl = (c as androidx.navigation.r).b_3
                val builder = input as androidx.navigation.n0
                val anim = builder.a
                // The four animation fields are reset, two to 0 and two to -1, on every call, even
                // when the node is not an f0.
                anim.f = 0
                anim.g = 0
                anim.h = -1
                anim.i = -1

                if (node is androidx.navigation.f0) {
                    // Only applied when the current destination's parent is outside this graph's hierarchy
                    val inCurrentHierarchy = generateSequence<Any>(node, androidx.navigation.b(5))
                        .any { it == controllerImpl.f()?.c }
                    // The sequence starts at node and steps with the helper until it yields null;
                    // any stops at the first element equal to the current entry's c field, and
                    // with no current entry the comparison is against null.
                    if (!inCurrentHierarchy) {
                        val graph = controllerImpl.g()
                        // Walks the chain from the controller's graph to its last element and
                        // copies that element's b_3.b_3 into builder.b, then sets builder.c to
                        // true; nodes that are not f0 leave both fields untouched.
                        builder.b = (generateSequence<Any>(graph, androidx.navigation.b(6)).last() as androidx.navigation.d0).b_3.b_3
                        builder.c = true
                    }
                }
                Unit
            }

            3 -> {
                val resolver = b_3 as androidx.navigation.w0<androidx.navigation.d0>
                val navOptions = c as androidx.navigation.m0?
                val entry = input as androidx.navigation.l
                val entryArgs = entry.h
                val dest = entry.b
                var result: Any? = null
                // An entry without a destination yields null.
                if (dest != null) {
                    val resolved = resolver.c(dest, entryArgs.i(), navOptions)
                    // When resolver.c declines by returning null, the result stays null as well.
                    if (resolved != null) {
                        // If the resolver hands back the same destination object, the original
                        // entry is reused unchanged; otherwise a new entry is built for the
                        // resolved destination, with arguments from resolved.c and context and
                        // state values read from the navigator state's controller.
                        result = if (resolved == dest) {
                            entry
                        } else {
                            val navigatorState = resolver.b()
                            val args = resolved.c(entryArgs.i())
                            val controllerImpl = navigatorState.h.b_3
                            androidx.navigation.k.a(
                                androidx.navigation.l.Companion,
                                controllerImpl.a_3.c,
                                resolved,
                                args,
                                controllerImpl.h(),
                                controllerImpl.o,
                            )
                        }
                    }
                }
                result
            }

            4 -> {
                val fragment = b_3 as SearchResultsFullFragment
                val context = c as Context
                val marker = input as ViewModelMarker
                when (marker) {
                    is Success<*> -> {
                        // searchType 1 selects stations and 2 selects podcasts; any other value
                        // throws IllegalArgumentException, which escapes invoke uncaught.
                        val items = when (fragment.searchType) {
                            1 -> (marker.data as SearchResultResolved).stations
                            2 -> (marker.data as SearchResultResolved).podcasts
                            else -> throw IllegalArgumentException("Unrecognized search results")
                        }
                        // With no adapter attached the success is ignored. Otherwise items are
                        // replaced before the selection is reapplied, so the selection is matched
                        // against the new list.
                        fragment.adapter?.let { adapter ->
                            adapter.replaceItems(context, items)
                            adapter.setSelectedMedia(fragment.isPlaying, fragment.currentPlayable)
                        }
                    }

                    is Failure -> fragment.adapter?.let {
                        // A failure empties the list instead of keeping stale results, then
                        // reapplies the current selection.
                        it.replaceItems(context, emptyList<Any?>())
                        it.setSelectedMedia(fragment.isPlaying, fragment.currentPlayable)
                    }

                    is LoadingState -> {}
                }
                Unit
            }

            5 -> {
                val dao = b_3 as ScheduledAlarmDaoImpl
                val entity = c as LocalPushScheduledAlarmEntity
                val statement = input as androidx.sqlite.SQLiteConnection
                dao.__converters.insert(statement, entity)
                Unit
            }

            6 -> {
                val fragment = b_3 as RecentsFragment2
                val context = c as Context
                val marker = input as ViewModelMarker
                when (marker) {
                    // The loading state shows only the indicator, hiding both the empty text and
                    // the list.
                    LoadingState -> {
                        fragment.binding.loadingIndicator.visibility = View.VISIBLE
                        fragment.binding.emptyText.visibility = View.GONE
                        fragment.binding.listView.visibility = View.GONE
                    }

                    is Success<*> -> {
                        fragment.binding.loadingIndicator.visibility = View.GONE
                        (fragment.binding.emptyText as TextView).let {
                            it.setText(fragment.getString(R.string.TRANS_HOME_EMPTY_RECENTS))
                            // The empty text carries the empty-recents message and is visible only
                            // for an empty list, while listView is made visible on every success,
                            // even an empty one.
                            val listData = marker.data as List<*>
                            it.visibility = if (listData.isEmpty()) View.VISIBLE else View.GONE
                            fragment.adapter?.let { adapter ->
                                adapter.setItems(context, listData)
                                adapter.updateSelection(fragment.isLoaded, fragment.mediaMapping)
                            }
                        }
                        fragment.binding.listView.visibility = View.VISIBLE
                    }

                    is Failure -> {
                        fragment.binding.loadingIndicator.visibility = View.GONE
                        (fragment.binding.emptyText as TextView).let {
                            // A failure shows the database error text but leaves listView at
                            // whatever visibility it had.
                            it.setText(fragment.getString(R.string.TRANS_DATABASE_ERROR))
                            it.visibility = View.VISIBLE
                        }
                    }
                }
                Unit
            }

            7 -> {
                val fragment = b_3 as HomeTabItemFragment
                val context = c as Context
                val marker = input as ViewModelMarker
                when (marker) {
                    LoadingState -> {
                        // Every branch dereferences binding with !!, so this case throws
                        // NullPointerException if it runs while the fragment has no binding.
                        fragment.binding!!.regionArrowIcon.visibility = View.VISIBLE
                        fragment.binding!!.regionStationsCount.visibility = View.GONE
                        fragment.binding!!.regionTitle.visibility = View.VISIBLE
                        // Loading also empties the adapter and clears its selection with false and
                        // null.
                        fragment.itemsAdapter?.let { adapter ->
                            adapter.setItems(context, emptyList<Any?>())
                            adapter.updateSelected(false, null)
                        }
                    }

                    is Success<*> -> {
                        fragment.binding!!.regionArrowIcon.visibility = View.GONE
                        val listData = marker.data as List<*>
                        (fragment.binding!!.regionStationsCount as TextView).let {
                            it.setText(fragment.getString(R.string.TRANS_GENERAL_LIST_EMPTY))
                            // regionStationsCount doubles as the empty-list message and is visible
                            // only when the result is empty.
                            it.visibility = if (listData.isEmpty()) View.VISIBLE else View.GONE
                        }
                        fragment.itemsAdapter?.let { adapter ->
                            adapter.setItems(context, listData)
                            adapter.updateSelected(fragment.isPlaying, fragment.currentPlayable)
                        }
                        // Started after the adapter is filled and tied to viewLifecycleOwner's
                        // scope, so the coroutine is cancelled when the fragment's view lifecycle
                        // is destroyed.
                        fragment.viewLifecycleOwner.lifecycleScope.launch(
                            block = MediaFileCacheCoroutine(fragment, listData, null, 2),
                        )
                        fragment.binding!!.regionTitle.visibility = View.VISIBLE
                    }

                    is Failure -> {
                        // A failure hides the arrow and shows the error, but leaves the adapter's
                        // previous items and regionTitle untouched.
                        fragment.binding!!.regionArrowIcon.visibility = View.GONE
                        (fragment.binding!!.regionStationsCount as TextView).let {
                            it.setText(fragment.getString(R.string.TRANS_DATABASE_ERROR))
                            it.visibility = View.VISIBLE
                        }
                    }
                }
                Unit
            }

            8 -> {
                val navController = b_3 as androidx.navigation.r
                val controllerImpl = navController.b_3
                val activity = c as MainActivity
                // Any exception thrown inside the block is caught and treated as not handled, so
                // the fallback below still runs.
                val handledByNav = runCatching {
                    // Acts only when the list held in controllerImpl.h.a has exactly two items;
                    // any other size falls through to the fallback.
                    if ((controllerImpl.h.a.value as List<*>).size != 2) return@runCatching false
                    val entry = controllerImpl.f() ?: return@runCatching false
                    // A null route is never a match; otherwise the route is tested against
                    // "/tab_preferences" and "/tab_favorites" through the helper L with the flag
                    // false.
                    val route = entry.h()
                    val isCustomTab = route != null && (
                            kotlin.text.v.L(route, "/tab_preferences", false) ||
                                    kotlin.text.v.L(route, "/tab_favorites", false)
                            )
                    if (!isCustomTab) return@runCatching false
                    // navController.e() runs before navigating to tab_nationals with options built
                    // from LocalsNavigator; returning true marks the press as consumed.
                    navController.e()
                    navController.c(
                        R.id.tab_nationals,
                        null,
                        androidx.car.app.versioning.a.v(LocalsNavigator(navController, 1) as (androidx.navigation.n0) -> Unit),
                    )
                    true
                }.getOrElse { false }
                // Short-circuit order matters: navController.d() is called only when the block did
                // not handle the press, and the activity finishes only when d() also returns
                // false.
                if (!handledByNav && !navController.d()) {
                    activity.finish()
                }
                Unit
            }

            9 -> {
                val fragment = b_3 as RegionDetailFragment
                val context = c as Context
                val marker = input as ViewModelMarker
                when (marker) {
                    is LoadingState -> {
                        fragment.binding.loadingIndicator.visibility = View.VISIBLE
                        fragment.binding.rvRadiosList.visibility = View.GONE
                        // Loading hides the empty text with INVISIBLE, which keeps its layout
                        // space, while the list uses GONE.
                        fragment.binding.emptyText.visibility = View.INVISIBLE
                    }

                    is Success<*> -> {
                        fragment.binding.let { b ->
                            b.emptyText.visibility = View.INVISIBLE
                            b.loadingIndicator.visibility = View.INVISIBLE
                            b.rvRadiosList.visibility = View.VISIBLE
                        }
                        // The visibility changes apply even with no adapter, and an empty result
                        // gets no special message here.
                        fragment.adapter?.setItems(context, marker.data as List<*>)
                    }

                    is Failure -> {
                        fragment.binding.let { b ->
                            b.loadingIndicator.visibility = View.INVISIBLE
                            b.rvRadiosList.visibility = View.GONE
                            b.emptyText.visibility = View.VISIBLE
                        }
                    }
                }
                Unit
            }

            10 -> {
                val fragment = b_3 as WorldPlayablesFragment
                val context = c as Context
                val marker = input as ViewModelMarker
                when (marker) {
                    LoadingState -> {
                        fragment.binding.pbLoading.visibility = View.VISIBLE
                        fragment.binding.tvEmpty.visibility = View.GONE
                        fragment.binding.rvList.visibility = View.GONE
                    }

                    is Success<*> -> {
                        fragment.binding.pbLoading.visibility = View.GONE
                        fragment.stationsAdapter?.let { adapter ->
                            adapter.setItems(context, marker.data as List<*>)
                            adapter.updateSelection(
                                fragment.isRefreshPending,
                                fragment.sessionMapping,
                            )
                        }
                        // For an empty result only the empty text is shown and rvList is not
                        // touched, so it keeps its previous visibility, which is GONE after a
                        // loading state.
                        if ((marker.data as List<*>).isEmpty()) {
                            fragment.binding.tvEmpty.let {
                                it.setText(fragment.getString(R.string.TRANS_GENERAL_LIST_EMPTY))
                                it.visibility = View.VISIBLE
                            }
                        } else {
                            fragment.binding.tvEmpty.visibility = View.GONE
                            fragment.binding.rvList.visibility = View.VISIBLE
                        }
                    }

                    is Failure -> {
                        // A failure leaves rvList's visibility and the adapter's items unchanged.
                        fragment.binding.pbLoading.visibility = View.GONE
                        fragment.binding.tvEmpty.let {
                            it.setText(fragment.getString(R.string.TRANS_DATABASE_ERROR))
                            it.visibility = View.VISIBLE
                        }
                    }
                }
                Unit
            }

            11 -> {
                val fragment = b_3 as WorldPlayablesFilterListFragment
                val context = c as Context
                val marker = input as ViewModelMarker
                when (marker) {
                    is LoadingState -> {
                        // Follows the same visibility scheme as case 9, with listView in place of
                        // rvRadiosList.
                        fragment.binding.loadingIndicator.visibility = View.VISIBLE
                        fragment.binding.listView.visibility = View.GONE
                        fragment.binding.emptyText.visibility = View.INVISIBLE
                    }

                    is Success<*> -> {
                        fragment.binding.let { b ->
                            b.emptyText.visibility = View.INVISIBLE
                            b.loadingIndicator.visibility = View.INVISIBLE
                            b.listView.visibility = View.VISIBLE
                        }
                        fragment.adapter?.setItems(context, marker.data as List<*>)
                    }

                    is Failure -> {
                        fragment.binding.let { b ->
                            b.loadingIndicator.visibility = View.INVISIBLE
                            b.listView.visibility = View.GONE
                            b.emptyText.visibility = View.VISIBLE
                        }
                    }
                }
                Unit
            }

            // Forwards the captured pair and the input to the static helper and returns that
            // helper's result.
            12 -> Ha.a(
                b_3 as Ha,
                c as Vf,
                input as xi,
            )

            // Cases 13 to 15 call Uc.a overloads; the static type of the second captured value
            // (AdMetaInfo, Fk or InMobiAdRequestStatus) picks the overload at compile time.
            13 -> Uc.a(
                b_3 as Uc,
                c as AdMetaInfo,
                input as InMobiNative,
            )

            14 -> Uc.a(
                b_3 as Uc,
                c as Fk,
                input as InMobiNative,
            )

            15 -> Uc.a(
                b_3 as Uc,
                c as InMobiAdRequestStatus,
                input as InMobiNative,
            )

            16 -> {
                val listener = b_3 as com.moloco.sdk.internal.publisher.f
                val holder = c as com.moloco.sdk.internal.publisher.e
                // The reward callback receives ad info built from holder.b, and the input argument
                // is ignored.
                listener.onRewardedVideoCompleted(createAdInfo(holder.b))
                Unit
            }

            17 -> {
                val stateFlow = (b_3 as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.r).g
                val playback = c as com.moloco.sdk.internal.publisher.t0
                val event = input as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.d
                // Three event values (b.e, b.a, b.c) set the flag to true; the rest drive playback
                // calls.
                if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.e) {
                    stateFlow.value = true
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a) {
                    stateFlow.value = true
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.c) {
                    stateFlow.value = true
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.g) {
                    playback.a(true)
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.h) {
                    playback.c()
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.b) {
                    playback.a(false)
                } else if (event == com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a) {
                    playback.b()
                } else if (event is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c) {
                    // Events of type c carry their own value, which goes straight to playback.a.
                    playback.a(event.a)
                } else if (event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.f &&
                    event != com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.d
                ) {
                    // Events b.f and b.d are accepted and do nothing; any event not matched above
                    // throws NoWhenBranchMatchedException, so a new event kind needs its own
                    // branch here.
                    throw NoWhenBranchMatchedException()
                }
                Unit
            }

            18 -> {
                val successCallback = b_3 as () -> Unit
                val controller = c as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.j?
                val url = input as String
                // The success callback runs before the controller gets the url, and it still runs
                // when the controller is null.
                successCallback()
                controller?.a(url)
                Unit
            }

            19 -> {
                val handler = b_3 as (Any?) -> Any?
                val state = c as l1<Any?>
                val value = input as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                // The state is written before the handler runs, so the handler already sees the
                // new value through the state.
                state.value = value
                handler(value)
                Unit
            }

            20 -> {
                val current = b_3 as com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d
                val handler = c as (Any?) -> Any?
                val coordinates = input as androidx.compose.ui.layout.q
                val service = current.a
                // Each coordinate from t.l is truncated to whole pixels, then divided by the
                // system display density. For example, 300.7 px at density 2.0 becomes 300 and
                // then 150.0.
                val position = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g(
                    androidx.compose.ui.geometry.e.b(androidx.compose.ui.layout.t.l(coordinates)).toInt() / Resources.getSystem().displayMetrics.density,
                    androidx.compose.ui.geometry.e.c(androidx.compose.ui.layout.t.l(coordinates)).toInt() / Resources.getSystem().displayMetrics.density,
                )
                // Size is packed with the width in the high 32 bits and the height in the low 32 bits
                val height = (coordinates.f() and 0xFFFFFFFFL).toInt() / Resources.getSystem().displayMetrics.density
                // For example, a 1080 by 600 px size packs as (1080 shl 32) or 600 and unpacks
                // here to width 540.0 and height 300.0 at density 2.0.
                val width = (coordinates.f() shr 32).toInt() / Resources.getSystem().displayMetrics.density
                val box = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.h(width, height)
                val next = com.moloco.sdk.xenoss.sdkdevkit.android.core.services.d(service, position, box)
                // The new value is passed on only when both dimensions are positive and it is not
                // equal to current, so zero-sized layouts and repeated identical layouts make no
                // handler call.
                val emitted = next.takeIf {
                    height > 0.0f && width > 0.0f && it != current
                }
                if (emitted != null) {
                    handler(emitted)
                }
                Unit
            }

            // The captured factory is called with the incoming Context first and the captured
            // value second, and its result is cast to View; a non-View result throws
            // ClassCastException.
            21 -> (b_3 as (Context, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l) -> Any?).invoke(
                input as Context,
                c as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l,
            ) as View

            // The editor is handed to persist along with the captured config and session; this
            // case never commits or applies the editor itself.
            22 -> Session.persist(
                b_3 as Config,
                c as Session,
                input as SharedPreferences.Editor,
            )

            // Cases 23 and 24 pass a nullable Throwable input, together with the captured provider
            // and i0 value, to the provider's clearInFlight and return its result.
            23 -> AdvertisingIdProvider.clearInFlight(
                b_3 as AdvertisingIdProvider,
                c as kotlinx.coroutines.i0,
                input as Throwable?,
            )

            24 -> AppSetIdProvider.clearInFlight(
                b_3 as AppSetIdProvider,
                c as kotlinx.coroutines.i0,
                input as Throwable?,
            )

            // Builds the default event tracker from the captured Context and telemetry plus the
            // incoming c0 value, and returns the helper's result.
            25 -> VastFullscreenAd.defaultEventTracker(
                b_3 as Context,
                c as RendererTelemetry,
                input as kotlinx.coroutines.c0,
            )

            // Cases 26 to 28 each pass the incoming JSONObject to a payload helper along with a
            // captured context value and string, and return the helper's result.
            26 -> EventTelemetryTracker.applyAdRevenuePayload(
                b_3 as JSONObject,
                c as String,
                input as JSONObject,
            )

            27 -> EventTelemetryTracker.applyErrorPayload(
                b_3 as String,
                c as String,
                input as JSONObject,
            )

            28 -> EventTelemetryTracker.applyBidRequestPayload(
                b_3 as TelemetryAuctionContext,
                c as String,
                input as JSONObject,
            )

            else -> {
                // Every case number not listed above, including negative numbers and anything
                // above 28, lands here and removes the captured runnable from owner.c's pending
                // callbacks.
                val owner = b_3 as kotlinx.coroutines.android.b
                val runnable = c as io.bidmachine.media3.exoplayer.hls.playlist.TaskRunnable
                owner.c.removeCallbacks(runnable)
                Unit
            }
        }
    }
}
