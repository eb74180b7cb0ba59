/*
 * Runs one of thirty small suspending tasks, kinds 0 through 29, from a single coroutine-body
 * class, and the field r_3 chooses which task an instance performs. The tasks cover Compose
 * interaction, ripple and animation work, DataStore calls, lifecycle-bound collection, ad-services
 * calls, image loading, audio-focus loss, top-station lookup, a radio-list request, debugger
 * polling, playback-repository calls, event emission and a data-collection dialog. A caller builds
 * an instance with a constructor and then calls invoke, which passes its first argument and
 * continuation to create. create builds a fresh instance of the same kind carrying the same
 * captured values, and invoke then runs that copy's invokeSuspend. invokeSuspend branches on r_3,
 * and most branches use s_3 as a resume label while t_3 and u hold the inputs and any locals that
 * must survive a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.compose.foundation

import android.app.Activity
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Debug
import android.view.View
import android.widget.LinearLayout
import androidx.compose.runtime.n2
import androidx.compose.runtime.q2
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.d2
import androidx.compose.ui.platform.e3
import androidx.datastore.core.u0
import com.garlano.coreprovider.consent.AdsConsent
import com.garlano.ituner.application.GeolocationRequest
import com.garlano.ituner.media.player.LocalRemotePlayer
import com.garlano.ituner.media.service2.MediaPlaybackCoordinator
import com.garlano.ituner.repositories.hometabs.HomeTabInfo
import com.garlano.ituner.repositories.hometabs.HomeTabPlayableInfo
import com.garlano.ituner.usecases.playables.GetRemoteTopStationsUseCase
import com.garlano.mytuner.dataprovider.api.APIResponse
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.Radio
import com.garlano.mytunercustomplayer.PlayerControl
import com.garlano.mytunerlib.playback.session.auth.continuations.SyncManager
import com.garlano.mytunerlib.core.text.keys.parts.KeyParts
import com.garlano.mytunerlib.model4.ExecutorHolder as ApiSettings
import com.garlano.mytunerlib.data.events.player.PlayerEventBus
import com.garlano.mytunerlib.model.session.SessionSnapshot
import com.garlano.mytunerlib.playback.PlaybackSession
import com.garlano.mytunerlib.playback.bridge.model.api.dto.PlaybackUpdate
import com.garlano.mytunerlib.dao2.PlaybackRepository
import com.garlano.mytunerlib.util.MappedFlow
import com.garlano.mytunerlib.radiolist.model.RadioListRequest
import com.garlano.mytunerlib.ui.screens.player.events.PlayerEvent
import com.tordato.countryradios.databinding.DialogDataCollectionWarningBinding as DataCollectionBinding
import com.tordato.countryradios.screens.datacollection.DataCollectionWarningDialog as DataCollectionFragment
import com.tordato.countryradios.screens.favoritesrecents.FavoritesRecentsCollector
import com.tordato.countryradios.screens.home.tabitem.TabItemCollector
import com.tordato.radios.egypt.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ironsource.adqualitysdk.sdk.resolver.nb
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emit
import kotlinx.coroutines.flow.i1
import kotlinx.coroutines.flow.j1
import kotlinx.coroutines.flow.s1

/**
 * Each instance is bound to one task kind for life, since r_3 is set only in constructors. Every
 * kind reads its inputs from t_3 and u, and kinds 19 and 20 also read s_3. An instance is
 * single-use because s_3 advances as the body runs, so create makes the fresh copy that each
 * invoke actually runs.
 */
public class a : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Task kind. It selects the branch in create, invoke and invokeSuspend. create maps any kind
     * it has no branch for to kind 29, and invokeSuspend's fallback branch handles those values
     * the same way as kind 29.
     */
    @JvmField
    val r_3: Int

    /**
     * Resume label for most kinds. It is 0 before the first run and is set to 1 (or 2 in kind 11)
     * just before a suspending call, so a resumed call takes the other path; any other value makes
     * the body throw IllegalStateException. Kinds 19 and 20 store an integer input here instead,
     * the focus-loss code and the item count, and their bodies never change it.
     */
    @JvmField
    var s_3: Int = 0

    /**
     * First captured value. Kinds 2, 4, 8, 10, 14, 20, 23, 24, 26, 27 and 28 get invoke's first
     * argument here through create. Kinds 11, 17, 23 and 29 also park a local here across a
     * suspension so that the resumed call can read it back.
     */
    @JvmField
    var t_3: Any? = null

    /**
     * Second captured value, fixed at construction; create hands it unchanged to the new instance.
     */
    @JvmField
    val u: Any?

    public constructor(
        focusLossType: Int,
        manager: MediaPlaybackCoordinator,
        focusRequest: androidx.appcompat.widget.a,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        // The focus-loss code goes into s_3 rather than t_3, because t_3 and u already hold the
        // coordinator and the focus request.
        r_3 = 19
        s_3 = focusLossType
        t_3 = manager
        u = focusRequest
    }

    /**
     * Returns a new instance instead of reusing this one, so each run starts with s_3 at 0 (or
     * with the copied input for kinds 19 and 20) and with its own parked locals. t_3 and u are
     * carried over as the same object references. For the kinds that take invoke's first argument,
     * value is written into the copy's t_3 after construction.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        // Example: a kind-25 instance built with a repository and an update yields a kind-25 copy
        // that holds the same two objects and has s_3 = 0.
        val lambda: a = when (r_3) {
            0 -> a(
                t_3 as androidx.compose.foundation.interaction.f,
                u as androidx.compose.foundation.interaction.c,
                continuation,
                0,
            )
            1 -> a(
                t_3 as androidx.compose.foundation.interaction.f,
                u as androidx.compose.foundation.interaction.d,
                continuation,
                1,
            )
            // Kind 2 captures only u; value becomes the copy's t_3, which the body then reads as
            // the pointer input scope.
            2 -> {
                val created = a(u as t, continuation, 2)
                created.t_3 = value
                created
            }
            3 -> a(t_3 as androidx.compose.foundation.interaction.f, u as SnapshotStateList<Any?>, continuation, 3)
            4 -> {
                val created = a(u as androidx.compose.material.ripple.r, continuation, 4)
                created.t_3 = value
                created
            }
            5 -> a(
                t_3 as androidx.compose.material.ripple.x,
                u as androidx.compose.animation.core.i,
                continuation,
                5,
            )
            6 -> a(t_3 as q2, u as View, continuation, 6)
            7 -> a(t_3 as s1<*>, u as d2, continuation, 7)
            8 -> {
                val created = a(u as List<Any?>, continuation, 8)
                created.t_3 = value
                created
            }
            // Kind 9 uses its own constructor, which fixes r_3 at 9 and stores the block and the
            // data in the same slots.
            9 -> a((t_3 as SuspendLambda) as Function2<Any?, Any?, Any?>, u as androidx.datastore.core.c, continuation)
            10 -> {
                val created = a(u as androidx.datastore.core.h0, continuation, 10)
                created.t_3 = value
                created
            }
            11 -> a(u as nb, continuation, 11)
            12 -> a(t_3 as androidx.lifecycle.u, u as FavoritesRecentsCollector, continuation, 12)
            13 -> a(t_3 as androidx.lifecycle.u, u as TabItemCollector, continuation, 13)
            14 -> {
                val created = a(u as Function2<Any?, Any?, Any?>, continuation, 14)
                created.t_3 = value
                created
            }
            15 -> a(t_3 as androidx.privacysandbox.ads.adservices.java.measurement.a, u as Uri, continuation, 15)
            16 -> a(
                t_3 as androidx.privacysandbox.ads.adservices.java.topics.a,
                u as androidx.privacysandbox.ads.adservices.topics.a,
                continuation,
                16,
            )
            17 -> a(u as coil.compose.n, continuation, 17)
            18 -> a(t_3 as AdsConsent, u as Activity, continuation, 18)
            // s_3 is copied across so that the new instance keeps the focus-loss code.
            19 -> a(s_3, t_3 as MediaPlaybackCoordinator, u as androidx.appcompat.widget.a, continuation)
            20 -> {
                // The kind-20 constructor puts the count in s_3, and the copy also receives value
                // as its scope in t_3.
                val created = a(u as GetRemoteTopStationsUseCase, s_3, continuation)
                created.t_3 = value
                created
            }
            21 -> a(t_3 as androidx.media3.exoplayer.offline.e, u as List<Any?>, continuation, 21)
            22 -> a(t_3 as androidx.appcompat.widget.w, u as RadioListRequest, continuation, 22)
            23 -> {
                val created = a(u as SyncManager, continuation, 23)
                created.t_3 = value
                created
            }
            24 -> {
                val created = a(u as kotlinx.coroutines.channels.g<*>, continuation, 24)
                created.t_3 = value
                created
            }
            25 -> a(t_3 as PlaybackRepository, u as PlaybackUpdate, continuation, 25)
            26 -> {
                val created = a(u as PlaybackRepository, continuation, 26)
                created.t_3 = value
                created
            }
            27 -> {
                val created = a(u as PlayerEventBus, continuation, 27)
                created.t_3 = value
                created
            }
            28 -> {
                val created = a(u as MappedFlow, continuation, 28)
                created.t_3 = value
                created
            }
            else -> a(u as DataCollectionFragment, continuation, 29)
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Runs a fresh copy from create, passing a Unit result as its first resume. Most kinds return
     * whatever the body returns, which is either the body's value or COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as a
        return when (r_3) {
            // Kind 7's body can only end by suspending or by throwing, so invoke reports
            // COROUTINE_SUSPENDED and ignores the body's return.
            7 -> {
                lambda.invokeSuspend(Result.success(Unit))
                COROUTINE_SUSPENDED
            }
            // Kind 19 has no suspension point, so its body runs to completion here and invoke
            // returns Unit.
            19 -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
            else -> lambda.invokeSuspend(Result.success(Unit))
        }
    }

    /**
     * Branches on r_3, and most branches follow the same shape. On label 0 a branch reads its
     * inputs, sets s_3 to 1 and calls a suspending function, returning COROUTINE_SUSPENDED if that
     * call suspends. When resumed with label 1, it skips the setup and continues after the call.
     * Every branch first passes the incoming value to k.z on both paths.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val value: Any? = result.value
        return when (r_3) {
            // Kind 0 hands the interaction in u to the a method of the source in t_3, and
            // completes with Unit once that call returns or resumes.
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                // Any label other than 0 or 1 means the body was resumed without a matching start,
                // so it throws.
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val interactionSource = t_3 as androidx.compose.foundation.interaction.f
                    val interaction = u as androidx.compose.foundation.interaction.c
                    // The label is set before the call because, if the call suspends, the next
                    // resume must land in the label-1 path.
                    s_3 = 1
                    if (interactionSource.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 1 is the same as kind 0, except that u holds a d instead of a c.
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val interactionSource = t_3 as androidx.compose.foundation.interaction.f
                    val interaction = u as androidx.compose.foundation.interaction.d
                    s_3 = 1
                    if (interactionSource.a(interaction, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 2 builds two callbacks from the owner in u, one through s(owner, null, 0) and
            // one through l0(owner, 5). It then runs gestures.m on the pointer scope inside e0.o
            // and waits for it.
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val pointerScope = t_3 as androidx.compose.ui.input.pointer.PointerInputScope
                    val owner = u as t
                    s_3 = 1
                    val onPress = s(owner, null, 0)
                    val onTap = androidx.collection.l0(owner, 5)
                    // The press scope is built from the pointer scope used as its Density.
                    val pressScope = androidx.compose.foundation.gestures.g(pointerScope as androidx.compose.ui.unit.Density)
                    if (kotlinx.coroutines.e0.o(
                            androidx.compose.foundation.gestures.m(pointerScope, onPress, onTap, pressScope, null, 0),
                            this,
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 3 collects the a_3 flow of the source in t_3 into an m collector over the state
            // list in u. On label 0 the branch returns COROUTINE_SUSPENDED right after starting
            // collect, and on resume it completes with Unit.
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                    Unit
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val interactions: i1<*> = (t_3 as androidx.compose.foundation.interaction.f).a_3
                    val collector = androidx.compose.material.m(u as SnapshotStateList<Any?>, 0)
                    s_3 = 1
                    interactions.collect(collector, this)
                    suspended
                }
            }
            // Kind 4 reaches the interaction flow through the ripple's o field and collects it
            // with an f collector that holds the ripple and the scope from t_3. As in kind 3,
            // label 0 returns COROUTINE_SUSPENDED after starting collect.
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                    Unit
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val scope = t_3 as CoroutineScope
                    val ripple = u as androidx.compose.material.ripple.r
                    val interactions: i1<*> = ripple.o.a_3
                    val collector = androidx.compose.material.ripple.f(1, ripple, scope)
                    s_3 = 1
                    interactions.collect(collector, this)
                    suspended
                }
            }
            // Kind 5 takes the c field of t_3 as an animatable and calls d.c with target 0.0f and
            // the spec in u, then waits for it.
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val animatable =
                        (t_3 as androidx.compose.material.ripple.x).c as androidx.compose.animation.core.d
                    val spec = u as androidx.compose.animation.core.i
                    s_3 = 1
                    if (androidx.compose.animation.core.d.c(animatable, 0.0f, spec, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 6 waits in j1.r on the recomposer's u flow, with n2(2, 0, null) as the second
            // argument. After a normal end, and after any failure during the wait or on resume,
            // the view's composition-context tag is cleared before failures are rethrown.
            6 -> {
                val recomposer = t_3 as q2
                val view = u as View
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        io.ktor.util.pipeline.k.z(value)
                    } catch (error: Throwable) {
                        // The tag is cleared only while the view still reports this recomposer, so
                        // a context that replaced it in the meantime stays in place.
                        if (e3.b(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw error
                    }
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    // The suspending call sits inside the try so that a failure it throws still
                    // clears the tag before it propagates.
                    try {
                        s_3 = 1
                        if (j1.r(recomposer.u, n2(2, 0, null), this) === suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        if (e3.b(view) === recomposer) {
                            view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                        }
                        throw error
                    }
                }
                // The view drops its composition context once this recomposer is finished with it.
                if (e3.b(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                Unit
            }
            // Kind 7 collects the state flow in t_3 into an m collector over u with mode 1.
            // collect is not expected to return, so reaching the end of the branch throws
            // KotlinNothingValueException.
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val state: kotlinx.coroutines.flow.m<*> = t_3 as s1<*>
                    val collector = androidx.compose.material.m(u as d2, 1)
                    s_3 = 1
                    if (state.collect(collector, this) === suspended) {
                        return suspended
                    }
                }
                throw KotlinNothingValueException()
            }
            // Kind 8 passes the migration list in u and the object received in t_3 to g.a on the h
            // companion, then waits for it.
            8 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val api = t_3 as androidx.datastore.core.n
                    val companion: androidx.datastore.core.g = androidx.datastore.core.h.Companion
                    val migrations = u as List<Any?>
                    s_3 = 1
                    if (androidx.datastore.core.g.a(companion, migrations, api, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 9 invokes the block in t_3 with the b field of the data in u, using this
            // instance as the continuation, and returns the block's result as is: either a value
            // or COROUTINE_SUSPENDED. On resume, the delivered value is the result.
            9 -> {
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                    value
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val block = t_3 as SuspendLambda
                    val data = (u as androidx.datastore.core.c).b
                    s_3 = 1
                    (block as Function2<Any?, Any?, Any?>).invoke(data, this)
                }
            }
            // Kind 10 calls h0.c with the store in u and the u0 received in t_3.
            10 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val scope = t_3 as u0
                    val store = u as androidx.datastore.core.h0
                    s_3 = 1
                    if (androidx.datastore.core.h0.c(store, scope, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 11 drains items from a channel while a shared AtomicInteger counter stays
            // positive. Label 1 means it is suspended in the channel's p call with the block
            // parked in t_3; label 2 means it is suspended inside the block. Example: with the
            // counter at 3 on entry and no other changes, three items are received and handled,
            // and the third decrement reaches 0 and ends the task with Unit.
            11 -> {
                val scheduler = u as nb
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        if (s_3 != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        io.ktor.util.pipeline.k.z(value)
                    } else {
                        val block: Function2<Any?, Any?, Any?> = t_3 as a
                        io.ktor.util.pipeline.k.z(value)
                        // The parked block is cleared before it runs, so t_3 does not hold it
                        // during the block's own suspension.
                        t_3 = null
                        s_3 = 2
                        if (block.invoke(value, this) === suspended) {
                            return suspended
                        }
                    }
                    // After the block finishes on a resume, the counter is decremented here. Zero
                    // ends the task; otherwise control falls into the loop for the next item.
                    if (((scheduler.d as com.airbnb.lottie.network.b).b_3 as AtomicInteger).decrementAndGet() == 0) {
                        return Unit
                    }
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    // Entering with the counter at 0 or below breaks a precondition and throws.
                    if (((scheduler.d as com.airbnb.lottie.network.b).b_3 as AtomicInteger).get() <= 0) {
                        throw IllegalStateException("Check failed.")
                    }
                }
                // Keeps handling queued items while the pending counter stays above zero.
                do {
                    // e0.q is applied to the scheduler's scope before each receive.
                    kotlinx.coroutines.e0.q(scheduler.a_3 as CoroutineScope)
                    val block: Function2<Any?, Any?, Any?> = scheduler.b_3 as a
                    val channel = scheduler.c as kotlinx.coroutines.channels.g<*>
                    t_3 = block
                    s_3 = 1
                    // A result that is not COROUTINE_SUSPENDED is the received element itself, and
                    // it goes straight to the block.
                    val received = channel.p(this)
                    if (received === suspended) {
                        return suspended
                    }
                    t_3 = null
                    s_3 = 2
                    if (block.invoke(received, this) === suspended) {
                        return suspended
                    }
                } while (((scheduler.d as com.airbnb.lottie.network.b).b_3 as AtomicInteger).decrementAndGet() != 0)
                Unit
            }
            // Kind 12 runs p0 with the lifecycle of t_3, state RESUMED and the collector in u,
            // launched through e0.N on n.a.f, and waits for it.
            12 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val lifecycle: androidx.lifecycle.s = (t_3 as androidx.lifecycle.u).a
                    val collector = u as FavoritesRecentsCollector
                    s_3 = 1
                    val state = androidx.lifecycle.r.RESUMED
                    if (kotlinx.coroutines.e0.N(
                            kotlinx.coroutines.internal.n.a.f,
                            androidx.lifecycle.p0(lifecycle, state, collector, null),
                            this,
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 13 is kind 12 with a TabItemCollector and state STARTED in place of RESUMED.
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val lifecycle: androidx.lifecycle.s = (t_3 as androidx.lifecycle.u).a
                    val collector = u as TabItemCollector
                    s_3 = 1
                    val state = androidx.lifecycle.r.STARTED
                    if (kotlinx.coroutines.e0.N(
                            kotlinx.coroutines.internal.n.a.f,
                            androidx.lifecycle.p0(lifecycle, state, collector, null),
                            this,
                        ) === suspended
                    ) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 14 invokes the block in u with the scope received in t_3 and waits for it.
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val scope = t_3 as CoroutineScope
                    val block = u as Function2<Any?, Any?, Any?>
                    s_3 = 1
                    if (block.invoke(scope, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 15 calls c on the a_3 manager of t_3 with the Uri in u, then completes with
            // Unit and discards that call's result.
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val manager: androidx.privacysandbox.ads.adservices.measurement.e =
                        (t_3 as androidx.privacysandbox.ads.adservices.java.measurement.a).a_3
                    val uri = u as Uri
                    s_3 = 1
                    if (manager.c(uri, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 16 calls a on the a_3 manager of t_3 with the request in u and, like kind 9,
            // returns that call's result directly.
            16 -> {
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                    value
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val manager: androidx.privacysandbox.ads.adservices.topics.e =
                        (t_3 as androidx.privacysandbox.ads.adservices.java.topics.a).a_3
                    val request = u as androidx.privacysandbox.ads.adservices.topics.a
                    s_3 = 1
                    manager.a(request, this)
                }
            }
            // Kind 17 rebuilds the painter's current request with builder settings taken from the
            // painter and runs it with the painter's loader. It then wraps the outcome for the
            // painter. The painter is parked in t_3 across the suspension and read back on resume.
            17 -> {
                var painter = u as coil.compose.n
                val suspended = COROUTINE_SUSPENDED
                val response: Any?
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    painter = t_3 as coil.compose.n
                    io.ktor.util.pipeline.k.z(value)
                    response = value
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val imageLoader = painter.s.value as coil.n
                    val request = painter.r.value as coil.request.h
                    // The builder starts from a copy of the request; d_3 is set from the painter,
                    // and m_3, n and q_3 are reset.
                    val builder: coil.request.g = coil.request.h.a(request)
                    builder.d_3 = com.airbnb.lottie.network.c(painter)
                    builder.m_3 = null
                    builder.n = null
                    builder.q_3 = 0
                    val defined: coil.request.c = request.t
                    // The three checks on the request's t settings override builder fields only
                    // where the request left them unset: l when a is null, p when b is 0, and o
                    // when c is not 1.
                    if (defined.a == null) {
                        builder.l = coil.compose.m(painter)
                        builder.m_3 = null
                        builder.n = null
                        builder.q_3 = 0
                    }
                    if (defined.b == 0) {
                        val contentScale: androidx.compose.ui.layout.i = painter.n_2
                        // Example: a content scale equal to h.c or h.d gives p = 2, and any other
                        // scale gives p = 1.
                        builder.p = if (contentScale == androidx.compose.ui.layout.h.c ||
                            contentScale == androidx.compose.ui.layout.h.d
                        ) {
                            2
                        } else {
                            1
                        }
                    }
                    if (defined.c != 1) {
                        builder.o = 2
                    }
                    // e0.o runs the built request with the loader through animation.f with flag
                    // 12, and it may suspend.
                    val updatedRequest = builder.a()
                    t_3 = painter
                    s_3 = 1
                    response = kotlinx.coroutines.e0.o(
                        androidx.compose.animation.f(updatedRequest, imageLoader, null, 12),
                        this,
                    )
                    if (response === suspended) {
                        return suspended
                    }
                }
                // An outcome of type o has its a passed through painter.j into coil.compose.h. An
                // outcome of type d may carry a null drawable, which gives coil.compose.f a null
                // first argument. Any other type throws NoWhenBranchMatchedException.
                val imageResult = response as coil.request.i
                if (imageResult is coil.request.o) {
                    coil.compose.h(painter.j(imageResult.a), imageResult)
                } else {
                    if (imageResult !is coil.request.d) {
                        throw NoWhenBranchMatchedException()
                    }
                    val drawable: Drawable? = imageResult.a
                    coil.compose.f(if (drawable != null) painter.j(drawable) else null, imageResult)
                }
            }
            // Kind 18 suspends in l0.b with 5000L, then asks the AdsConsent in t_3 to load and
            // show its popup for the Activity in u, passing false.
            18 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    s_3 = 1
                    if (kotlinx.coroutines.l0.b(5000L, this) === suspended) {
                        return suspended
                    }
                }
                (t_3 as AdsConsent).loadAndShowConsentPopup(u as Activity, false)
                Unit
            }
            // Kind 19 handles the focus-loss code in s_3 without suspending. It logs the code and
            // the player state. If the player reports that it is playing, it records the code on
            // the focus request, pauses or lowers the volume, and sets the request's b_3 flag.
            19 -> {
                val focusRequest = u as androidx.appcompat.widget.a
                io.ktor.util.pipeline.k.z(value)
                val crashlytics = FirebaseCrashlytics.getInstance()
                val focusLossType = s_3
                val manager = t_3 as MediaPlaybackCoordinator
                val controller: LocalRemotePlayer = manager.player
                // isPlaying2 is read twice, once for the log line and once for the decision, so
                // the logged value and the acted-on value come from separate calls.
                val playingAtLog = controller.isPlaying2()
                crashlytics.log(
                    "onFocusLost " + coil.intercept.a.u(focusLossType) + "    check isPlaying=" + playingAtLog,
                )
                val wasPlaying = controller.isPlaying2()
                if (wasPlaying) {
                    focusRequest.c = focusLossType
                    // f.f maps the code to a case index. Indexes 0 and 1 stop accepting metadata
                    // and pause the active player, index 2 sets its volume to 0.2f, and any other
                    // index throws. activePlayer must be non-null on these paths because of the
                    // !!.
                    when (androidx.compose.animation.core.f.f(focusLossType)) {
                        0, 1 -> {
                            FirebaseCrashlytics.getInstance().log("setting acceptMetadata false (ON FOCUS LOST)")
                            manager.acceptingMetadata.set(false)
                            val player: PlayerControl? = controller.activePlayer
                            player!!.pause()
                        }
                        2 -> {
                            val player: PlayerControl? = controller.activePlayer
                            player!!.setVolume(0.2f)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    focusRequest.b_3 = true
                }
                // Listeners are notified only when the player was playing at the decision point.
                if (wasPlaying) {
                    manager.notifyPlaybackStateChanged()
                }
                // Reset whether or not the player was playing, as long as nothing above threw.
                manager.handlingFocusLoss = false
                Unit
            }
            // Kind 20 builds the top playables of the tab typed REGIONAL_APP_COUNTRY_TOP. It takes
            // the list that I0 derives from the tab's items and the count in s_3, fetches every
            // radio in that list by id in one call, and returns radios and podcasts in item order.
            // A missing tab or an empty list gives an empty list.
            20 -> {
                var playables: Any? = emptyList<Any?>()
                val scope = t_3 as CoroutineScope
                io.ktor.util.pipeline.k.z(value)
                val tab: HomeTabInfo? = (u as GetRemoteTopStationsUseCase).homeTabsRepository
                    .getTabWithType("REGIONAL_APP_COUNTRY_TOP")
                if (tab != null) {
                    val items: List<Any?> = kotlin.collections.s.I0(tab.items as Iterable<Any?>, s_3)
                    if (!items.isEmpty()) {
                        val radioItems = ArrayList<Any?>()
                        for (item in items) {
                            // Only radio entries are gathered here, to collect their ids for the
                            // single station lookup below.
                            if (item is HomeTabPlayableInfo.RadioData) {
                                radioItems.add(item)
                            }
                        }
                        val radioIds = ArrayList<Any?>(kotlin.collections.t.H(radioItems, 10))
                        for (radioItem in radioItems as ArrayList<HomeTabPlayableInfo.RadioData>) {
                            radioIds.add(radioItem.radioId)
                        }
                        // e0.q is applied to the scope before the repository call.
                        kotlinx.coroutines.e0.q(scope)
                        val radiosById = (u as GetRemoteTopStationsUseCase).contentRepository.getStationsWithIds(radioIds as List<Long>)
                        val result = ArrayList<Any?>()
                        // Example: items [radio 7, podcast P, radio 9] with only station 7 found
                        // yield [Radio 7, Podcast P]; the missing radio is skipped without error.
                        for (item in items as List<HomeTabPlayableInfo>) {
                            if (item is HomeTabPlayableInfo.RadioData) {
                                val radio = radiosById.get(item.radioId) as Radio?
                                if (radio != null) {
                                    result.add(radio)
                                }
                            } else {
                                // An entry that is neither a radio nor a podcast throws
                                // NoWhenBranchMatchedException.
                                if (item !is HomeTabPlayableInfo.PodcastData) {
                                    throw NoWhenBranchMatchedException()
                                }
                                val podcast: APIResponse.APIPodcast = item.podcast
                                // The podcast row is built from the API's id, name, artist name
                                // and artwork URL, with null in the third slot.
                                result.add(Podcast(podcast.id, podcast.name, null, podcast.artistName, podcast.artworkUrl))
                            }
                            // Checks for cancellation every 50 entries.
                            if (result.size % 50 == 0) {
                                // The size is tested after every entry, including a skipped radio,
                                // so a miss on the first entry (size 0) also triggers the call.
                                kotlinx.coroutines.e0.p(scope.coroutineContext)
                            }
                        }
                        // One more call after the loop covers the entries added since the last
                        // multiple of 50.
                        kotlinx.coroutines.e0.p(scope.coroutineContext)
                        playables = result
                    }
                }
                playables
            }
            // Kind 21 calls n on the t_3 object with the request list in u, then completes with
            // Unit.
            21 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val downloads = t_3 as androidx.media3.exoplayer.offline.e
                    val requests = u as List<Any?>
                    s_3 = 1
                    if (downloads.n(requests, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 22 requests a page of the radio list. Three query parameters pair built keys
            // with the request's label, offset and limit, and one header carries the selected
            // filter id from settings. The client call's result, or COROUTINE_SUSPENDED, is
            // returned as is.
            22 -> {
                val request = u as RadioListRequest
                val client = t_3 as androidx.appcompat.widget.w
                val response: Any?
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                    response = value
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    // Both settings locals are the same client.f object, and the device type and
                    // the endpoint are looked up in it by name.
                    val deviceSettings = client.f as ApiSettings
                    val listSettings = client.f as ApiSettings
                    val deviceType: String = org.chromium.support_lib_boundary.util.a.s("device_type", deviceSettings)
                    val radioListEndpoint: String = org.chromium.support_lib_boundary.util.a.s("radio_list", listSettings)
                    val params = arrayOfNulls<Pair<String, String>>(3)
                    // Query keys are assembled from string fragments.
                    val fragmentF: String = KeyParts.fragmentF
                    val fragmentK: String = KeyParts.fragmentK
                    val fragmentH: String = KeyParts.fragmentH
                    val fragmentM: String = KeyParts.fragmentM
                    val fragmentU: String = KeyParts.fragmentU
                    val fragmentW: String = KeyParts.fragmentW
                    val fragmentO: String = KeyParts.fragmentO
                    val firstKey: String = androidx.constraintlayout.core.widgets.d.o(
                        androidx.constraintlayout.core.widgets.d.r(fragmentF, fragmentK, fragmentH, fragmentF, fragmentM),
                        fragmentU,
                        fragmentW,
                        fragmentO,
                    )
                    val label: String = request.label
                    // The first key pairs with the request label.
                    params[0] = Pair(firstKey, label)
                    val fragmentE: String = KeyParts.fragmentE
                    val fragmentD: String = KeyParts.fragmentD
                    val fragmentV: String = KeyParts.fragmentV
                    val fragmentC: String = KeyParts.fragmentC
                    val fragmentL: String = KeyParts.fragmentL
                    val fragmentCapitalB: String = KeyParts.fragmentCapitalB
                    val secondKeyBuilder: StringBuilder = androidx.constraintlayout.core.widgets.d.r(
                        fragmentE,
                        fragmentD,
                        fragmentV,
                        fragmentF,
                        fragmentK,
                    )
                    androidx.compose.foundation.text.modifiers.h.z(
                        secondKeyBuilder,
                        fragmentC,
                        fragmentU,
                        fragmentL,
                        fragmentCapitalB,
                    )
                    val secondKey = secondKeyBuilder.append(fragmentH).toString()
                    val offset = request.offset.toString()
                    // The offset here, and the limit below, are sent in their toString form.
                    params[1] = Pair(secondKey, offset)
                    val fragmentT: String = KeyParts.fragmentT
                    val fragmentP: String = KeyParts.fragmentP
                    val fragmentG: String = KeyParts.fragmentG
                    val fragmentZ: String = KeyParts.fragmentZ
                    val thirdKeyBuilder: StringBuilder = androidx.constraintlayout.core.widgets.d.r(
                        fragmentU,
                        fragmentV,
                        fragmentD,
                        fragmentT,
                        fragmentV,
                    )
                    androidx.compose.foundation.text.modifiers.h.z(thirdKeyBuilder, fragmentC, fragmentL, fragmentP, fragmentG)
                    val thirdKey: String = android.support.v4.media.m.s(thirdKeyBuilder, fragmentH, fragmentZ)
                    val limit = request.limit.toString()
                    params[2] = Pair(thirdKey, limit)
                    // g0.S turns the three pairs into the query map.
                    val query: Map<Any?, Any?> = kotlin.collections.g0.S(params)
                    // The header key comes from d0.m(), and its value comes from the
                    // filter_selected_id setting.
                    val headers = Collections.singletonMap(
                        com.moloco.sdk.internal.publisher.d0.m(),
                        org.chromium.support_lib_boundary.util.a.s("filter_selected_id", listSettings),
                    )
                    val requestClient = t_3 as androidx.appcompat.widget.w
                    s_3 = 1
                    // The client is called with the endpoint, the name radio_list, an empty
                    // string, the device type, the headers, null, the query, this continuation and
                    // 80.
                    response = androidx.appcompat.widget.w.J(
                        requestClient,
                        radioListEndpoint,
                        "radio_list",
                        "",
                        deviceType,
                        headers,
                        null,
                        query,
                        this,
                        80,
                    )
                }
                response
            }
            // Kind 23 keeps checking while e0.z holds for the scope, pausing in l0.b with 33078L
            // between checks. Once Debug.isDebuggerConnected is true, it passes a snapshot of the
            // current session, or null when there is no session, together with b0.a to
            // SyncManager.onDebuggerAttached, and then stops.
            23 -> {
                val suspended = COROUTINE_SUSPENDED
                val scope: CoroutineScope
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    scope = t_3 as CoroutineScope
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    scope = t_3 as CoroutineScope
                }
                // Polls while active and reports once a debugger is attached.
                while (kotlinx.coroutines.e0.z(scope)) {
                    if (Debug.isDebuggerConnected()) {
                        val session: PlaybackSession? = (u as SyncManager).state.session
                        SyncManager.onDebuggerAttached(
                            if (session != null) org.jsoup.helper.b.s(session) as SessionSnapshot else null,
                            kotlin.collections.b0.a,
                        )
                        break
                    }
                    // The scope is parked in t_3 so that the resumed call can check it again.
                    t_3 = scope
                    s_3 = 1
                    if (kotlinx.coroutines.l0.b(33078L, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 24 sends the received list to the channel in u through its u call. An empty
            // list sends nothing and completes at once.
            24 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val elements = t_3 as List<Any?>
                    if (!elements.isEmpty()) {
                        val channel: kotlinx.coroutines.channels.x<Any?> = u as kotlinx.coroutines.channels.g<Any?>
                        s_3 = 1
                        if (channel.u(elements, this) === suspended) {
                            return suspended
                        }
                    }
                }
                Unit
            }
            // Kind 25 passes the update in u to the repository's update and waits for it.
            25 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val repository = t_3 as PlaybackRepository
                    val update = u as PlaybackUpdate
                    s_3 = 1
                    if (repository.update(update, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 26 runs animation.f over the repository in u and the flow collector received in
            // t_3, inside e0.o.
            26 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val collector = t_3 as kotlinx.coroutines.flow.FlowCollector<Any?>
                    val block = androidx.compose.animation.f(u as PlaybackRepository, collector, null, 20)
                    s_3 = 1
                    if (kotlinx.coroutines.e0.o(block, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 27 emits the received event from t_3 into the bus's events flow, suspending
            // while emit does.
            27 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val event = t_3 as PlayerEvent
                    val events: i1<Any?> = (u as PlayerEventBus).events
                    s_3 = 1
                    if (events.emit(event, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            // Kind 28 collects the mapped flow in u into a datastore u wrapper built around the
            // collector received in t_3.
            28 -> {
                val suspended = COROUTINE_SUSPENDED
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    io.ktor.util.pipeline.k.z(value)
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    val collector = t_3 as kotlinx.coroutines.flow.FlowCollector<Any?>
                    val radioLists = u as MappedFlow
                    val forwarder = androidx.datastore.core.u(collector, 20)
                    s_3 = 1
                    if (radioLists.collect(forwarder, this) === suspended) {
                        return suspended
                    }
                }
                Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val fragment: DataCollectionFragment
                val geolocation: Any?
                if (s_3 != 0) {
                    if (s_3 != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    fragment = t_3 as DataCollectionFragment
                    io.ktor.util.pipeline.k.z(value)
                    geolocation = value
                } else {
                    io.ktor.util.pipeline.k.z(value)
                    fragment = u as DataCollectionFragment
                    t_3 = fragment
                    s_3 = 1
                    // When q.e is false, the stored q.geolocation is used at once. Otherwise e0.o
                    // runs a GeolocationRequest with 3000L, and it may suspend.
                    geolocation = if (!com.google.internal.firebase.inappmessaging.v1.sdkserving.q.e) {
                        com.google.internal.firebase.inappmessaging.v1.sdkserving.q.geolocation
                    } else {
                        kotlinx.coroutines.e0.o(GeolocationRequest(3000L, null), this)
                    }
                    if (geolocation === suspended) {
                        return suspended
                    }
                }
                // The result may be null and is stored as is.
                fragment.geolocation = geolocation as APIResponse.Geolocation?
                val binding: DataCollectionBinding? = (u as DataCollectionFragment).binding
                // A null binding skips the view changes. Otherwise the content becomes VISIBLE
                // (0), and the loading layout and the progress view become GONE (8).
                if (binding != null) {
                    binding.contentView.setVisibility(0)
                    (binding.loadingLayout as LinearLayout).setVisibility(8)
                    binding.progressView.setVisibility(8)
                }
                Unit
            }
        }
    }

    /**
     * Kind-20 constructor: the count goes into s_3, and t_3 stays null until create writes the
     * scope there.
     */
    public constructor(
        useCase: GetRemoteTopStationsUseCase,
        count: Int,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        r_3 = 20
        u = useCase
        s_3 = count
    }

    /**
     * General constructor for kinds whose two inputs are known up front; the kind is stored in r_3
     * without any check.
     */
    public constructor(
        first: Any?,
        second: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        r_3 = kind
        t_3 = first
        u = second
    }

    /**
     * Constructor for kinds that capture one value in u. create fills t_3 from invoke's argument,
     * except for kinds 11, 17 and 29, where t_3 stays null until the body parks a local there.
     */
    public constructor(
        captured: Any?,
        completion: Continuation<Any?>?,
        kind: Int,
    ) : super(2, completion) {
        r_3 = kind
        u = captured
    }

    /**
     * Kind-9 constructor, storing the block in t_3 and the data in u.
     */
    public constructor(
        block: Function2<Any?, Any?, Any?>,
        data: androidx.datastore.core.c,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        r_3 = 9
        t_3 = block as SuspendLambda
        u = data
    }
}
