/*
 * Runs many unrelated coroutine bodies through one SuspendLambda of arity 2, picking the body by
 * taskIndex and reading its inputs from receiver, firstArg and secondArg. The constructors place
 * caller arguments into those three fields in different orders. Each call to invoke first goes
 * through create, which builds a fresh instance, and then runs invokeSuspend on that copy.
 * invokeSuspend casts the three fields to whatever types the chosen branch expects, so every
 * caller must pair a taskIndex with matching argument types. The file-wide Suppress is what lets
 * this class extend SuspendLambda and use the unchecked casts throughout.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package com.garlano.ituner.media.service2

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.support.v4.media.MediaBrowserCompat.MediaItem
import android.support.v4.media.MediaDescriptionCompat
import android.util.Base64
import com.garlano.ituner.ObfuscatedApplicationBase
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.ituner.media.service2.mediabrowser.MediaBrowseTree
import com.garlano.ituner.repositories.search.SearchRepository
import com.garlano.ituner.usecases.location.LocationUseCase
import com.garlano.ituner.usecases.usercontent.UserContentUseCase
import com.garlano.ituner.usecases.volume.VolumeChange
import com.garlano.mytuner.dataprovider.db.greendao.AppVolumeChangeEvent
import com.garlano.mytuner.dataprovider.db.objects.Playable
import com.garlano.mytuner.dataprovider.db.objects.Podcast
import com.garlano.mytuner.dataprovider.db.objects.UserSelectable
import com.garlano.mytunerlib.core.DelayedDispatcher
import com.garlano.mytunerlib.media.LocationSyncJob
import com.tordato.countryradios.screens.favoritesrecents.FavoritesRecentsViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastActivity
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.k1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.m1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import java.io.File
import java.util.Date
import java.util.concurrent.ConcurrentHashMap

/**
 * taskIndex is fixed for the life of an instance and selects the branch in invokeSuspend.
 * receiver, firstArg and secondArg are untyped, and each branch casts them to the types it needs.
 * Arity 2 in the superclass call matches the Function2 signature, which takes the invocation
 * receiver plus the continuation.
 */
class SwitchingSuspendLambda private constructor(
    @JvmField val taskIndex: Int,
    @JvmField var receiver: Any?,
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    /**
     * Stores the controller as receiver, elementId as firstArg and extra as secondArg. Tasks 12
     * and 13 read the fields in exactly that layout.
     */
    constructor(
        controller: io.bidmachine.rendering.internal.controller.z,
        elementId: String,
        completion: Continuation<Any?>?,
        extra: Any?,
        taskIndex: Int
    ) : this(taskIndex, controller, elementId, extra, completion)

    /**
     * Passes the arguments straight through in primary-constructor order, with only taskIndex
     * moved to the front.
     */
    constructor(
        receiver: Any?,
        firstArg: Any?,
        secondArg: Any?,
        completion: Continuation<Any?>?,
        taskIndex: Int
    ) : this(taskIndex, receiver, firstArg, secondArg, completion)

    /**
     * In this parameter list secondArg comes before firstArg, and the delegation swaps them back.
     * Task 8, for example, reads firstArg as a nullable String, so swapping the arguments at a
     * call site makes that branch's casts fail.
     */
    constructor(
        receiver: Any?,
        secondArg: Any?,
        firstArg: String?,
        completion: Continuation<Any?>?,
        taskIndex: Int
    ) : this(taskIndex, receiver, firstArg, secondArg, completion)

    /**
     * Leaves receiver null. This only works for tasks that never read receiver, or for tasks
     * listed in create, where the invocation value replaces receiver.
     */
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        completion: Continuation<Any?>?,
        taskIndex: Int
    ) : this(taskIndex, null, firstArg, secondArg, completion)

    /**
     * Always builds task 9: the parser goes into firstArg and the text holder into secondArg.
     * receiver stays null until create supplies the invocation's scope.
     */
    constructor(
        parser: XmlPullParser,
        completion: Continuation<Any?>?,
        textRef: Ref.ObjectRef<String?>
    ) : this(9, null, parser, textRef, completion)

    /**
     * For the listed indexes the value passed to invoke becomes the new receiver, and every other
     * index keeps the stored one. For task 10 that value is the companion render result, not a
     * scope, and tasks 18 and 19 never read receiver at all.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (taskIndex) {
            // these tasks take the coroutine receiver passed on invocation
            1, 2, 3, 4, 9, 10, 18, 19 ->
                SwitchingSuspendLambda(taskIndex, value, firstArg, secondArg, completion as Continuation<Any?>)
            else ->
                SwitchingSuspendLambda(taskIndex, receiver, firstArg, secondArg, completion as Continuation<Any?>)
        } as Continuation<Unit>
    }

    /**
     * Builds a fresh copy for each run, so the template instance is not reused as a continuation.
     * It then starts the body with a successful Unit result.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as SwitchingSuspendLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * The incoming result is never examined. Each branch's last expression becomes the value the
     * coroutine returns.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (taskIndex) {
        0 -> {
            // browseResult is only ever touched through its e and d members, below.
            val browseResult = this.secondArg as androidx.media.e<List<MediaItem>>
            val query = this.firstArg as String
            val currentUri = LocationUseCase.getCurrentLocation()
            // Any failure in the local search becomes null, so items is null and e receives null
            // rather than an empty list.
            val searchResults = runCatching { SearchRepository.instance.searchLocal(query) }.getOrNull() as List<UserSelectable>?

            val items = searchResults?.map { item ->
                if (item is Podcast) {
                    // Podcasts become browsable nodes whose media id embeds the podcast id; for
                    // example, id 42 gives "NAV_PODCAST_EPISODES/42".
                    MediaItem(
                        MediaDescriptionCompat.Builder()
                            .setMediaId("NAV_PODCAST_EPISODES/${item.id}")
                            .setTitle(item.title)
                            .setSubtitle(item.getSubTitle(currentUri))
                            .setIconUri(Uri.parse(item.artworkUrl))
                            .build(),
                        MediaItem.FLAG_BROWSABLE
                    )
                } else {
                    // Every result that is not a Podcast must be a Playable. Anything else throws
                    // here, inside map, which is outside the try below.
                    val station = item as Playable
                    MediaItem(
                        MediaDescriptionCompat.Builder()
                            .setMediaId(station.mediaID)
                            .setTitle(item.title)
                            .setSubtitle(item.getSubTitle(currentUri))
                            .setIconUri(Uri.parse(item.imageURL))
                            .build(),
                        MediaItem.FLAG_PLAYABLE
                    )
                }
            }

            try {
                // The list is copied into an ArrayList before being handed to e. If e throws, d is
                // called instead.
                browseResult.e(if (items != null) ArrayList(items) else null)
            } catch (th: Throwable) {
                browseResult.d()
            }
            Unit
        }
        1 -> {
            // Task 1 runs after audio focus returns, using the saved b_3 flag to decide whether
            // playback should restart.
            val context = this.receiver as CoroutineScope
            val focusState = this.firstArg as androidx.appcompat.widget.a
            FirebaseCrashlytics.getInstance().log("onFocusGained check wasPlaying=" + focusState.b_3)
            // The flag is read and then cleared, so a second focus gain without a new pause sees
            // false and does not resume again.
            val shouldResume = focusState.b_3
            focusState.b_3 = false

            val player = this.secondArg as MediaPlaybackCoordinator
            player.audioFocusGranted = true

            // Resets the c counter on the focus state object whenever focus is gained.
            focusState.c = 0

            // The launch returns without waiting, so the ServiceSuspendLambda work on the default
            // dispatcher may still be running while play is called below.
            context.launch(
                DispatcherHolder.defaultDispatcher,
                block = ServiceSuspendLambda(player, shouldResume, null, 0) as suspend CoroutineScope.() -> Unit
            )

            // Resumes only when playback was active before the loss and an item is still loaded.
            // With no current item, nothing plays even if shouldResume is true.
            if (shouldResume && player.currentItem != null) {
                player.player.activePlayer?.play()
            }
            Unit
        }
        2 -> {
            val context = this.receiver as CoroutineScope
            // Throws a CancellationException if the scope is already cancelled, so a cancelled job
            // never clears b_3 or writes the event.
            context.ensureActive()
            (this.firstArg as androidx.media3.exoplayer.offline.e).b_3 = null

            // Stores one start-to-end volume pair as an AppVolumeChangeEvent row.
            val change = this.secondArg as VolumeChange
            try {
                val database = ObfuscatedApplicationBase.instance.database
                val event = AppVolumeChangeEvent().apply {
                    fromVolume = change.startVolume
                    toVolume = change.endVolume
                }
                database.appVolumeChangeEventDao.h(event)
            } catch (th: Throwable) {
                FirebaseCrashlytics.getInstance().recordException(th)
            }
            Unit
        }
        3 -> {
            val context = this.receiver as CoroutineScope
            // Both launched jobs share the same callback and the same results list.
            val callback = this.firstArg as DelayedDispatcher
            val results = this.secondArg as ArrayList<*>

            // The jobs with index 0 and 1 start concurrently in the receiver scope. The branch
            // returns the Job of the second launch.
            context.launch(block = LocationSyncJob(callback, results, null, 0) as suspend CoroutineScope.() -> Unit)

            context.launch(block = LocationSyncJob(callback, results, null, 1) as suspend CoroutineScope.() -> Unit)
        }
        4 -> {
            val context = this.receiver as CoroutineScope
            // Cancellation is checked both before and after the isFavorite lookup, so a cancelled
            // scope never returns a stale answer.
            context.ensureActive()
            val value = (this.firstArg as FavoritesRecentsViewModel).useCase
                .isFavorite(this.secondArg as UserSelectable)

            context.coroutineContext.ensureActive()
            value
        }
        5 -> {
            val context = this.receiver as com.moloco.sdk.internal.publisher.x
            // k_2 is set before the listener is called, so code reached from that callback already
            // sees it as true.
            context.k_2 = true
            val loadListener = this.firstArg as com.moloco.sdk.internal.publisher.y
            val bid = this.secondArg as com.moloco.sdk.internal.ortb.model.e
            // The second argument is null whenever x.a returns null or any later link in the d
            // chain is null.
            loadListener.c(
                com.moloco.sdk.publisher.createAdInfo(
                    context.b_3,
                    bid.b,
                    bid.e
                ),
                com.moloco.sdk.internal.publisher.x.a(context, context.m)?.d?.d
            )
            Unit
        }
        6 -> {
            // receiver must implement both b1 and y; the second cast fails otherwise.
            val context = this.receiver as com.moloco.sdk.internal.publisher.b1
            (context as com.moloco.sdk.internal.publisher.y).a(
                this.firstArg as com.moloco.sdk.internal.z,
                this.secondArg as com.moloco.sdk.internal.ortb.model.B
            )
            Unit
        }
        7 -> {
            // The value to store travels in receiver, the key in firstArg, and the preferences
            // holder in secondArg.
            val prefs = this.secondArg as com.moloco.sdk.internal.services.e
            val key = this.firstArg as String

            // Double and Long are saved as strings, so 3L is stored as "3" and must be parsed back
            // by whoever reads it. Unsupported types are only logged, and apply writes
            // asynchronously.
            when (val value = this.receiver) {
                is Int -> prefs.a_3.edit().putInt(key, value).apply()
                is String -> prefs.a_3.edit().putString(key, value).apply()
                is Float -> prefs.a_3.edit().putFloat(key, value).apply()
                is Boolean -> prefs.a_3.edit().putBoolean(key, value).apply()
                is Double -> prefs.a_3.edit().putString(key, value.toString()).apply()
                is Long -> prefs.a_3.edit().putString(key, value.toString()).apply()
                else -> MolocoLogger.warn("ContentValues", "Unexpected value type: $value for key: $key")
            }
            Unit
        }
        8 -> {
            // Builds the launch intent for VastActivity by copying the ad options into extras.
            val context = this.receiver as Context
            val intent = Intent(context, VastActivity::class.java)
            val adOptions = this.secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o
            val bundleId = this.firstArg as String?

            intent.putExtra("START_MUTED", adOptions.a)
            intent.putExtra("CLOSE_DELAY_SECONDS", adOptions.d)
            intent.putExtra("DEC_DELAY_SECONDS", adOptions.e)
            // SKIP_ENABLED is added only when b is non-null, so the activity can tell an unset
            // value apart from false.
            adOptions.b?.let { intent.putExtra("SKIP_ENABLED", it) }
            intent.putExtra("SKIP_DELAY_SECONDS", adOptions.c)
            intent.putExtra("AUTO_STORE_ON_SKIP", adOptions.f)
            intent.putExtra("AUTO_STORE_ON_COMPLETE", adOptions.g)

            adOptions.i?.let {
                intent.putExtra("ANDROID_INLINE_ENABLED", it.a)
                intent.putExtra("ANDROID_INLINE_URL", it.b)
            }
            // When j is present, ANDROID_AUTOINLINE_ENABLED is always true. Its click-through and
            // fullscreen extras are added only when non-null.
            adOptions.j?.let {
                intent.putExtra("ANDROID_AUTOINLINE_ENABLED", true)
                intent.putExtra("ANDROID_AUTOINLINE_SKIP", it.a)
                intent.putExtra("ANDROID_AUTOINLINE_EVENTLINK", it.b)
                it.c?.let { link -> intent.putExtra("ANDROID_AUTOINLINE_CLICKTHROUGH", link) }
                it.d?.let { fullscreen -> intent.putExtra("ANDROID_AUTOINLINE_FORCE_FULLSCREEN", fullscreen) }
            }

            if (bundleId != null) intent.putExtra("BUNDLE_ID", bundleId)

            // NEW_TASK is required by Android when an activity is started from a Context that is
            // not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
            Unit
        }
        9 -> {
            (this.receiver as CoroutineScope).ensureActive()
            // Task 9 collects trimmed text from the parser's current element and stores it in the
            // shared holder for the caller.
            val evTag = this.firstArg as XmlPullParser
            // When k1.k holds for the current event, the parser first advances to the next tag.
            if (k1.k(evTag)) evTag.nextTag()

            // When k1.d is true, the walk is skipped and the holder is left unchanged.
            if (!k1.d(evTag)) {
                if (k1.n(evTag)) {
                    // The starting depth bounds the walk. The loop ends once the parser moves
                    // above the element where it began.
                    val initialDepth = evTag.depth
                    while (evTag.depth >= initialDepth) {
                        when (evTag.depth - initialDepth) {
                            // Only events at the starting depth are examined. A non-blank text
                            // event overwrites the holder, so the last one wins, and k1.h ends the
                            // loop early.
                            0 -> if (!k1.n(evTag)) {
                                if (k1.p(evTag) && !evTag.text.isNullOrBlank()) {
                                    (this.secondArg as Ref.ObjectRef<String?>).element = evTag.text.trim()
                                } else if (k1.h(evTag)) {
                                    break
                                }
                            }
                            // At one level deeper the k1.n result is discarded, and the loop just
                            // advances.
                            1 -> k1.n(evTag)
                        }
                        evTag.next()
                    }
                } else {
                    // Reached when the current event satisfies neither k1.d nor k1.n.
                    throw XmlPullParserException("iterateCurrentTagEvents call is allowed only for START_TAG event")
                }
            }
            Unit
        }
        10 -> {
            // In task 10 the receiver is the companion render result delivered through invoke, and
            // it selects one of four outcomes.
            val context = this.firstArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l
            val playback = context.b_3

            val result = this.receiver as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.e
            when (result) {
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.d -> {
                    // For the d outcome, x.g is called with 12 when both playback and its d list
                    // are present. context.d then always receives c wrapping result.a.
                    if (playback != null) {
                        val errorCode = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.e0.Companion
                        (playback.d as List<Nothing>?)?.let { tracking ->
                            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.x.g(playback.e as m1, tracking, errorCode, 12)
                        }
                    }
                    context.d(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.c(result.a))
                }
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.a ->
                    context.d(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.a.a)
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.c -> {
                    // For the c outcome, m is called on the playback object when one exists,
                    // before b.a is passed to context.d.
                    playback?.m()
                    context.d(com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.b.a)
                }
                is com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.b ->
                    (this.secondArg as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.t).a.destroy()
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
        11 -> {
            // Hands the Uri and the vast object to context.c.d, with context passed as the first
            // argument.
            val context = this.receiver as io.bidmachine.nativead.tasks.h
            context.c.d(context, this.firstArg as Uri, this.secondArg as io.bidmachine.iab.vast.i)
            Unit
        }
        12 -> {
            val context = this.receiver as io.bidmachine.rendering.internal.controller.z
            val elementId = this.firstArg as String
            // Looks up the element by id through n. A missing id and a wrong element type are
            // reported through different helpers.
            val element = context.n(elementId)

            if (element == null) {
                io.bidmachine.rendering.internal.controller.z.f(context, "simulateClick", elementId)
            } else if (io.bidmachine.rendering.internal.adform.a::class.java.isInstance(element)) {
                io.bidmachine.rendering.utils.c.b(
                    io.bidmachine.rendering.internal.controller.v(0, element, this.secondArg as io.bidmachine.iab.utils.k)
                )
            } else {
                io.bidmachine.rendering.internal.controller.z.g(context, "simulateClick", elementId, "AdElement")
            }
            Unit
        }
        13 -> {
            val context = this.receiver as io.bidmachine.rendering.internal.controller.z
            val elementId = this.firstArg as String
            val element = context.n(elementId)

            if (element == null) {
                io.bidmachine.rendering.internal.controller.z.f(context, "start", elementId)
            } else if (io.bidmachine.rendering.internal.t::class.java.isInstance(element)) {
                io.bidmachine.rendering.utils.c.b(
                    io.bidmachine.rendering.internal.controller.v(1, element, this.secondArg as String)
                )
            } else {
                io.bidmachine.rendering.internal.controller.z.g(context, "start", elementId, "Startable")
            }
            Unit
        }
        14 -> {
            val context = this.receiver as CastManager
            val animationEvents = context.interceptor as io.bidmachine.rendering.internal.animation.b
            val args = this.firstArg as Array<Any?>
            // Copies args and puts eventType first, so index 0 is the type and index 1 is the
            // first original argument, which is treated as the target view id.
            val argsList = ArrayList(args.toMutableList())
            val eventType = this.secondArg as io.bidmachine.rendering.model.m0
            argsList.add(0, eventType)
            val animator = animationEvents.a

            var shouldIntercept = false
            val type = argsList.getOrNull(0)

            if (type is io.bidmachine.rendering.model.m0) {
                val targetViewId = argsList.getOrNull(1)
                // Interception is considered only when that argument is an Int and the type is in
                // b.c.
                if (targetViewId is Int && io.bidmachine.rendering.internal.animation.b.c.contains(type)) {
                    val currentViewId = animationEvents.b.invoke() as Int?
                    val animations = animator.c_3 as ConcurrentHashMap<Int, io.bidmachine.rendering.internal.animation.a>
                    // A current view id of -1 or null counts as having no current view. For
                    // example, current -1 with view 5 whose e_3 flag is true still intercepts,
                    // because of the target check.
                    val hasAnimatingAd = currentViewId != null && currentViewId != -1 &&
                            animations[currentViewId]?.e_3?.get() == true
                    val hasAnimatingT = animations[targetViewId]?.e_3?.get() == true

                    shouldIntercept = hasAnimatingAd || hasAnimatingT
                    com.bumptech.glide.d.e(
                        "AdAnimationEventInterceptor",
                        "Intercept result=$shouldIntercept; eventType=$type; viewId=$targetViewId"
                    )
                }
            }

            // Listeners for eventType receive the original args, without the prepended type.
            // Nothing is dispatched when the event is intercepted.
            if (!shouldIntercept) {
                ((context.listeners as Map<*, *>)[eventType] as List<*>?)?.let {
                    CastManager.dispatchEvent(context, it, eventType, *args)
                }
            }
            Unit
        }
        15 -> {
            val context = this.receiver as io.bidmachine.rendering.internal.meanbackground.v
            // Returns whatever e.f produces for the bitmap and rectangle.
            context.e.f(this.firstArg as Bitmap, this.secondArg as Rect)
        }
        16 -> {
            val renderUnit = this.firstArg as io.bidmachine.rendering.model.q
            val opts = this.secondArg as BitmapFactory.Options

            // The string in renderUnit.a is encoded as UTF-8 and then Base64-decoded without line
            // wrapping. Any exception here produces null.
            val bytes = try {
                Base64.decode(renderUnit.a.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
            } catch (t: Throwable) {
                null
            }

            val bitmap = bytes?.let {
                try {
                    // decodeByteArray also returns null for bytes it cannot decode, and that case
                    // ends in the same failure.
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, opts)
                } catch (t2: Throwable) {
                    null
                }
            }

            // The outcome is returned as a Result value rather than thrown, so the caller must
            // unwrap it.
            if (bitmap != null) {
                Result.success(bitmap)
            } else {
                Result.failure<Bitmap>(Exception("Can't decode image from base64"))
            }
        }
        17 -> {
            val animator = this.secondArg as io.bidmachine.b
            val mediaSource = this.firstArg as io.bidmachine.rendering.internal.repository.l
            // Only the first URL is used, and first throws NoSuchElementException when the list is
            // empty.
            val singleUrl = (this.receiver as io.bidmachine.rendering.model.w1).a.first() as String
            val factory = io.bidmachine.media3.exoplayer.f(9)
            val child = io.bidmachine.rendering.model.h0("Uri is null")

            val headers = HashMap<String, String>()
            val requestHeaders = HashMap<String, String>()

            val requestId = mediaSource.b_3
            val classifier = mediaSource.c
            // The nb object gathers the error value, the b object, and the request id and
            // classifier from mediaSource for the request built below.
            val scope = com.ironsource.adqualitysdk.sdk.i.nb()
            scope.d = child
            scope.a_3 = animator
            scope.b_3 = requestId
            scope.c = classifier

            val urlRequest = io.bidmachine.rendering.utils.a(singleUrl, headers, requestHeaders, factory, scope)
            val currentStarter = io.bidmachine.rendering.utils.a.h
            val executor = urlRequest.f
            val executable = urlRequest.g

            // cancel the previously scheduled task before scheduling a new one
            if (executor != null && executable != null) {
                (executor as io.bidmachine.util.taskmanager.a).b(executable, true)
            }
            // The task slot is cleared and the executor replaced before the new task is stored. g
            // is set before execute so that a later cancellation through this same path can find
            // the task.
            urlRequest.g = null
            urlRequest.f = currentStarter

            val task = io.bidmachine.rendering.internal.controller.e(urlRequest)
            urlRequest.g = task

            try {
                currentStarter.execute(task)
            } catch (t8: Throwable) {
                // If the executor rejects or fails the task, the error is wrapped with g0.a and
                // passed to urlRequest.c instead of propagating.
                urlRequest.c(io.bidmachine.rendering.model.g0.a(t8))
            }
            Unit
        }
        18 -> {
            val cache = this.secondArg as io.bidmachine.util.cache.s
            val file = this.firstArg as File

            // A missing file returns null without taking the lock.
            if (file.exists()) {
                // The lock on cache.c covers both the lookup in d and any insert, so two callers
                // for the same file name cannot both build an entry.
                synchronized(cache.c) {
                    cache.d[file.name] as io.bidmachine.util.cache.q? ?: run {
                        val cacheInfo = runCatching {
                            // The metadata file from s.d is read only when it exists and is
                            // non-empty. Parse errors fall to the fallback below.
                            io.bidmachine.util.cache.s.d(file).takeIf { it.exists() && it.length() != 0L }?.readText()?.let {
                                io.bidmachine.util.cache.s.f(JSONObject(it))
                            }
                        }.getOrNull()

                        if (cacheInfo == null) {
                            // no stored metadata: build an entry from the file itself
                            runCatching {
                                // Without metadata, the entry uses the file length, an empty
                                // string, zero durations, and lastModified for both dates. It is
                                // registered through cache.e, and any failure yields null.
                                io.bidmachine.util.cache.q(
                                    file,
                                    "",
                                    file.length(),
                                    0L,
                                    0.toDuration(DurationUnit.MILLISECONDS),
                                    0.toDuration(DurationUnit.MILLISECONDS),
                                    Date(file.lastModified()),
                                    Date(file.lastModified())
                                )
                            }.getOrNull()?.also { cache.e(it) }
                        } else {
                            // Parsed metadata is stored directly in d under the file name and
                            // returned.
                            cache.d[file.name] = cacheInfo
                            cacheInfo
                        }
                    }
                }
            } else {
                null
            }
        }
        19 -> {
            val cacheSettings = this.firstArg as io.bidmachine.util.cache.s
            val metadata = this.secondArg as io.bidmachine.util.cache.q

            // Writes the metadata JSON with two-space indentation to the file chosen by s.d. Any
            // error is dropped and the branch still returns Unit.
            runCatching {
                val entryFile = io.bidmachine.util.cache.s.d(metadata.a)
                entryFile.writeText(io.bidmachine.util.cache.s.a(cacheSettings, metadata).toString(2))
            }.getOrNull()
            Unit
        }
        else -> {
            // Any taskIndex outside 0 to 19 lands here. It needs firstArg to be an
            // io.ipinfo.device.u and receiver a Ref.BooleanRef, and it returns null.
            val detector = this.firstArg as io.ipinfo.device.u
            if ((this.receiver as Ref.BooleanRef).element) {
                detector.javaClass
            } else if ((this.secondArg as Ref.BooleanRef).element) {
                detector.javaClass
            } else {
                detector.javaClass
            }
            null
        }
    }
}
