/*
 * A multi-role base class: the integer a_3 picks which behaviour an instance takes on, and the
 * single slot b_3 holds the state or delegate for that role. The roles are player convenience
 * logic built on a timeline window, a name-to-string-list store, a case-insensitive string map, an
 * identity set with first-added and last-removed hooks, a bounded pool, XML ad-node readers,
 * ad-callback forwarding and background task dispatch. The player methods reduce to the abstract
 * seeks v0 and u0 and to h0. Task handling runs F, then E, then an executor, and trigger checks go
 * through j0 under the evaluator's lock. Each method casts b_3 to its own type, so it only works
 * on an instance whose constructor stored that type.
 */
package androidx.compose.runtime.tooling

import android.net.Network
import android.net.NetworkCapabilities
import android.os.Bundle
import android.text.TextUtils
import androidx.compose.animation.core.c1
import androidx.compose.runtime.n
import androidx.compose.runtime.o1
import androidx.compose.runtime.y0
import androidx.media3.common.d0
import androidx.media3.common.o0
import androidx.media3.common.s0
import androidx.media3.exoplayer.rtsp.c0
import com.tordato.countryradios.screens.home.recents.RecentStationsCallback
import com.tordato.countryradios.screens.podcasts.WeakCastListener
import com.tordato.countryradios.screens.reorderfavorites.JobFactory
import com.tordato.countryradios.screens.search.SearchCallbacks
import com.bumptech.glide.load.model.t
import com.bumptech.glide.load.model.u
import com.google.android.exoplayer2.k1
import com.google.android.exoplayer2.y1
import com.google.common.collect.j0
import com.inmobi.media.yp
import com.ironsource.adqualitysdk.sdk.resolver.ob
import com.ironsource.adqualitysdk.sdk.resolver.uf
import com.cyleren.SetAppVisibleCommand
import com.cyleren.d3
import com.cyleren.ei
import com.cyleren.f0
import com.cyleren.hd
import com.cyleren.i9
import com.cyleren.SetConsentCommand
import com.cyleren.k4
import com.cyleren.o9
import com.cyleren.ApiKeyCommand
import com.cyleren.SdkTaskConfigCommand
import com.cyleren.MessageType
import com.cyleren.sk
import com.cyleren.u6
import com.cyleren.TaskTriggerReason
import com.cyleren.y5
import com.cyleren.ye
import com.tappx.ads.lj
import com.tappx.ads.u4
import com.tappx.ads.xd
import com.tappx.ads.yb
import io.bidmachine.AdProcessCallback
import io.bidmachine.media3.common.g0
import io.bidmachine.media3.common.util.v
import io.bidmachine.rendering.internal.controller.z
import io.bidmachine.rendering.model.h0
import org.w3c.dom.Node
import java.io.IOException
import java.io.InputStream
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Objects
import java.util.TreeMap

@Suppress("UNCHECKED_CAST")
abstract class b : o0, com.airbnb.lottie.model.animatable.f<Any?, Any?>, u, k1,
    com.google.android.play.core.hsdp.service.a, io.bidmachine.unified.c, g0, io.ktor.util.j,
    org.java_websocket.handshake.d {

    /**
     * Role selector read by the when branches in getContentDuration, isCommandAvailable,
     * seekToNext, seekToPrevious, toString and others; it is fixed at construction.
     */
    @JvmField
    val a_3: Int

    /**
     * Role state or delegate; its runtime type must match whatever the called method casts it to,
     * or the cast throws ClassCastException.
     */
    @JvmField
    var b_3: Any? = null

    /**
     * Sets only the role id and leaves b_3 null, so b_3 has to be assigned before any method that
     * casts it is called.
     */
    constructor(classId: Int, marker: Boolean) {
        a_3 = classId
    }

    /**
     * Wraps an existing delegate, such as a callback, an XML node or a controller, which the
     * forwarding methods later cast b_3 to.
     */
    constructor(delegate: Any?, classId: Int) {
        a_3 = classId
        b_3 = delegate
    }

    /**
     * Picks the initial b_3 storage from the id, so an instance built with id 27 gets the
     * case-insensitive map that c0 and s0 expect.
     */
    constructor(classId: Int) {
        a_3 = classId
        when (classId) {
            3 -> b_3 = androidx.media3.common.s0()
            // Deque starts with capacity 20, matching the cap that k0 enforces when entries are
            // returned.
            7 -> b_3 = ArrayDeque<Any?>(20)
            9 -> b_3 = y1()
            21 -> b_3 = io.bidmachine.media3.common.j0()
            // Identity-based set: two distinct objects that are equals() still count as separate
            // members in z0.
            24 -> b_3 = Collections.newSetFromMap(IdentityHashMap<Any?, Boolean>())
            25 -> b_3 = io.ktor.util.b()
            // Keys compare without regard to case, so c0("content-type") finds a value stored by
            // s0("Content-Type", ...).
            27 -> b_3 = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER)
            else -> b_3 = ArrayList<Any?>()
        }
    }

    companion object {
        /**
         * Runs V() on a possibly null instance; a null instance does nothing, and any Exception
         * from V() is swallowed so the caller continues.
         */
        @JvmStatic
        fun t0(instance: b?) {
            if (instance != null) {
                try {
                    instance.V()
                } catch (e: Exception) {
                    // failures are deliberately ignored
                }
            }
        }
    }

    open fun A0(name: String) {}

    open fun B0(value: String) {}

    /**
     * Reports a network change: it packs the TYPE, SUBTYPE and IS_CONNECTED fields of the state
     * into attributes and sends them, with the value of A(), under the event name NETWORK_CHANGED.
     */
    open fun C(state: o1) {
        // state.d is cast to Boolean?, so a non-Boolean value there throws ClassCastException
        // before anything is sent.
        val attributes = arrayOf(sk("TYPE", state.b_3), sk("SUBTYPE", state.c), sk("IS_CONNECTED", state.d as Boolean?))
        (b_3 as c1).b("NETWORK_CHANGED", attributes, A())
    }

    /**
     * Same attribute packing as C, but sent under NETWORK_DETECTED for the first detection rather
     * than a change.
     */
    open fun C0(state: o1) {
        val attributes = arrayOf(sk("TYPE", state.b_3), sk("SUBTYPE", state.c), sk("IS_CONNECTED", state.d as Boolean?))
        (b_3 as c1).b("NETWORK_DETECTED", attributes, A())
    }

    /**
     * Wraps the command, this dispatcher and the originating task in a yp object and hands it to
     * the executor from the SDK holder's W(), so the command runs off the caller's thread.
     */
    open fun E(task: b?, command: ei?) {
        (b_3 as d3).W().execute(yp(command, this, task, 9))
    }

    /**
     * Maps a task type to a command object and schedules it through E; task.b_3 is read as the
     * task's Bundle of parameters. Types with no matching case, including a null type (index -1),
     * fall to the default branch.
     */
    open fun F(taskType: MessageType?, task: b) {
        val sdk = b_3 as d3
        val data = task.b_3 as Bundle?
        // Position of the task type in the enum switch table; -1 when no type is given.
        val index = if (taskType == null) -1 else com.cyleren.sdk.data.task.d.`$SwitchMap$com$cyleren$s6`[taskType.ordinal]
        // Shared substitute for a missing string; getString already defaults to it, and the elvis
        // keeps the type non-null.
        val fallback = ""
        when (index) {
            1 -> {
                // data!! throws NullPointerException when a task of this type carries no Bundle;
                // the same holds for every case below that reads data.
                val string = data!!.getString("API_KEY", "")
                val apiKey = string ?: fallback
                E(task, ApiKeyCommand(sdk, apiKey))
            }
            // Two task types share one command constructed only from the SDK holder.
            2, 3 -> E(task, com.bumptech.glide.load.resource.bitmap.g(sdk))
            4 -> E(task, JobFactory(sdk))
            5 -> {
                // getLong returns 0 when SCHEDULE_TASK_ID is absent, so a bundle without it
                // schedules task id 0.
                val taskId = data!!.getLong("SCHEDULE_TASK_ID")
                val string = data.getString("SCHEDULE_TASK_TYPE", "")
                val scheduleTaskType = string ?: ""
                val string1 = data.getString("SCHEDULE_JOB_NAME", "")
                val jobName = string1 ?: ""
                val string2 = data.getString("TASK_NAME_OVERRIDE", "")
                val nameOverride = string2 ?: ""
                val sdkHolder = b_3 as d3
                // The schedule argument is the fixed u6.o rather than anything from the bundle.
                val schedule = u6.o
                E(task, k4(sdkHolder, taskId, scheduleTaskType, jobName, schedule, nameOverride))
            }
            6 -> E(task, SearchCallbacks(sdk, 22))
            7 -> {
                val consentGiven = data!!.getBoolean("CONSENT_GIVEN", false)
                E(task, SetConsentCommand(sdk, consentGiven))
            }
            8 -> {
                val appVisible = data!!.getBoolean("APP_VISIBLE", false)
                E(task, SetAppVisibleCommand(sdk, appVisible))
            }
            9 -> E(task, i9(sdk))
            10 -> {
                val string = data!!.getString("SDK_TASK_CONFIG", "")
                val config = string ?: fallback
                E(task, SdkTaskConfigCommand(sdk, config))
            }
            11 -> {
                val taskId = data!!.getLong("TASK_ID")
                E(task, c0(sdk, taskId, 11))
            }
            12 -> E(task, hd(sdk))
            13 -> {
                // Unlike the other cases, KEY and VALUE are read with no default, so either may be
                // null when passed to ye.
                val key = data!!.getString("KEY")
                val value = data.getString("VALUE")
                val analytics = sdk.M()
                // Lazily creates the holder's R4 store on first use and then reuses the same
                // instance for all later tasks of this type.
                if (sdk.R4 == null) {
                    sdk.R4 = com.google.android.exoplayer2.util.h(12)
                }
                val store = sdk.R4
                E(task, ye(analytics, key, value, store))
            }
            14 -> {
                val string = data!!.getString("METADATA", "")
                val metadata = string ?: fallback
                // Requires the holder's A0() to be a WeakCastListener; anything else throws
                // ClassCastException.
                val listener = sdk.A0() as WeakCastListener
                E(task, i9(4, listener, metadata))
            }
            15 -> {
                val listener = sdk.A0() as WeakCastListener
                E(task, RecentStationsCallback(listener, 21))
            }
            else -> {
                // Unhandled types pass the bundle to f0.p and then go to the subclass through D
                // instead of being scheduled.
                f0.p(data)
                D(task)
            }
        }
    }

    /**
     * Stores the trigger evaluator that e0 returns and that j0 locks on; passing null turns j0
     * into a no-op.
     */
    open fun G(evaluator: o9?) {
        this.b_3 = evaluator
    }

    /**
     * A schedule is due once the wall clock reaches its h field; for example with h = 1000 the
     * check passes at 1000 ms and later.
     */
    open fun H(schedule: u6): Boolean {
        return System.currentTimeMillis() >= schedule.h
    }

    /**
     * Walks Creatives, then each Creative, then CompanionAds, then each Companion under the
     * wrapped XML node, making one lj per Companion; a Creative missing either level is skipped,
     * and a missing Creatives returns an empty list.
     */
    open fun I(): ArrayList<lj> {
        val list = ArrayList<lj>()
        val creatives = xd.c(b_3 as Node, "Creatives")
        if (creatives != null) {
            val creativeNodes = xd.d(creatives, "Creative")
            if (creativeNodes != null) {
                for (creative in creativeNodes as List<Node>) {
                    val companionAds = xd.c(creative, "CompanionAds") ?: continue
                    val companions = xd.d(companionAds, "Companion") ?: continue
                    for (companion in companions as List<Node>) {
                        list.add(lj(companion))
                    }
                }
            }
        }
        return list
    }

    /**
     * Logs that the ad form was shown, tagged with the controller's b_3; it does not stop tracking
     * the form.
     */
    open fun J(adForm: io.bidmachine.rendering.internal.adform.a?) {
        com.bumptech.glide.d.e((b_3 as z).b_3, "AdsElement ($adForm) - onAdFormShown")
    }

    open fun K(adForm: io.bidmachine.rendering.internal.adform.a?, error: h0?) {
        com.bumptech.glide.d.e((b_3 as z).b_3, "AdsElement ($adForm) - onAdFormFailToShow - $error")
    }

    /**
     * Runs the value hook B0 first and then appends to the name's list; Y calls A0 only when the
     * name is new, so B0 runs before A0 on a first insert.
     */
    open fun L(name: String, value: String) {
        B0(value)
        Y(name).add(value)
    }

    /**
     * Registers a w wrapper around this instance with the target through its g method.
     */
    open fun M(target: io.ktor.util.i) {
        target.g(androidx.compose.runtime.w(this, 18))
    }

    /**
     * Depth-first search of a group's children for target. On success each enclosing level appends
     * an entry through O as the recursion unwinds, so the innermost entry is added first and the
     * outermost last. A group with no child list records index and counts as found.
     */
    open fun N(index: Int, group: y0, target: Any?): Boolean {
        val children = group.a
        if (children == null) {
            O(index, group, null)
            return true
        }
        val size = children.size
        for (i in 0 until size) {
            val child = children.get(i)
            // Anchors are compared to target directly and are never descended into.
            if (child is androidx.compose.runtime.a) {
                if (child == target) {
                    O(0, group, child)
                    return true
                }
            } else {
                // A child that is neither an anchor nor a nested group is treated as malformed
                // input and aborts the search with IllegalStateException.
                if (child !is y0) {
                    throw IllegalStateException(androidx.compose.foundation.text.modifiers.h.k(child,
                        "Unexpected child source info "))
                }
                // Nested groups are searched with the same index; entries recorded on the way back
                // out use index 0.
                if (N(index, child, target)) {
                    O(0, group, child)
                    return true
                }
            }
        }
        return false
    }

    /**
     * Appends one entry, built from index alone, to the ArrayList in b_3.
     */
    open fun O(index: Int, group: y0?, child: Any?) {
        val entry = androidx.compose.runtime.tooling.c(index, null, null)
        (b_3 as ArrayList<Any?>).add(entry)
    }

    /**
     * Collects every Error child of the wrapped node whose text from xd.a is non-empty;
     * TextUtils.isEmpty treats both null and "" as empty, so those nodes are skipped.
     */
    open fun Q(): ArrayList<yb> {
        val list = ArrayList<yb>()
        val errorNodes = xd.d(b_3 as Node, "Error")
        if (errorNodes != null) {
            for (node in errorNodes as List<Node>) {
                val url = xd.a(node)
                if (!TextUtils.isEmpty(url)) {
                    list.add(yb(url, true))
                }
            }
        }
        return list
    }

    /**
     * Logs the load and removes the form from the controller's o_2 collection, so loaded forms no
     * longer count as pending.
     */
    open fun R(adForm: io.bidmachine.rendering.internal.adform.a?) {
        val controller = this.b_3 as z
        com.bumptech.glide.d.e(controller.b_3, "AdsElement ($adForm) - onAdFormLoaded")
        controller.o_2.remove(adForm)
    }

    /**
     * Logs only; an expired form is not removed from o_2 here.
     */
    open fun S(adForm: io.bidmachine.rendering.internal.adform.a?, error: h0?) {
        com.bumptech.glide.d.e((b_3 as z).b_3, "AdsElement ($adForm) - onAdFormExpired - $error")
    }

    /**
     * Like Q but for Impression children, building yb with the single-argument constructor.
     */
    open fun T(): ArrayList<yb> {
        val impressionNodes = xd.d(b_3 as Node, "Impression")
        val list = ArrayList<yb>()
        for (node in impressionNodes as List<Node>) {
            val url = xd.a(node)
            if (!TextUtils.isEmpty(url)) {
                list.add(yb(url))
            }
        }
        return list
    }

    /**
     * A failed load also removes the form from o_2, so success and failure both end its pending
     * state.
     */
    open fun U(adForm: io.bidmachine.rendering.internal.adform.a?, error: h0?) {
        val controller = this.b_3 as z
        com.bumptech.glide.d.e(controller.b_3, "AdsElement ($adForm) - onAdFormFailToLoad - $error")
        controller.o_2.remove(adForm)
    }

    /**
     * One u4 per Creative that has a Linear child; creatives without one are skipped.
     */
    open fun X(): ArrayList<u4> {
        val list = ArrayList<u4>()
        val creatives = xd.c(b_3 as Node, "Creatives")
        if (creatives != null) {
            val creativeNodes = xd.d(creatives, "Creative")
            if (creativeNodes != null) {
                for (creative in creativeNodes as List<Node>) {
                    val linear = xd.c(creative, "Linear")
                    if (linear != null) {
                        list.add(u4(linear))
                    }
                }
            }
        }
        return list
    }

    /** Returns the value list for [name], creating and registering it when missing. */
    open fun Y(name: String): MutableList<String> {
        // b_3 must be a mutable map from name to a mutable list; the returned list is the stored
        // one, so adding to it changes the map.
        val values = this.b_3 as MutableMap<String, MutableList<String>>
        var list = values[name]
        if (list == null) {
            list = ArrayList()
            // The name hook fires once per name, only when its list is first created.
            A0(name)
            values[name] = list
        }
        return list
    }

    /**
     * First stored value for name; both a missing name and an empty list give null.
     */
    open fun Z(name: String): String? {
        val list = k(name)
        if (list != null) {
            return list.firstOrNull()
        }
        return null
    }

    open fun a0(): String? {
        return null
    }

    /**
     * Wraps the single item in a one-element list and delegates to the list insert.
     */
    override fun addMediaItem(index: Int, mediaItem: d0?) {
        addMediaItems(index, j0.B(mediaItem))
    }

    /**
     * Passes Int.MAX_VALUE, the largest possible index, as the insertion position.
     */
    override fun addMediaItems(mediaItems: List<d0>?) {
        addMediaItems(Int.MAX_VALUE, mediaItems)
    }

    /**
     * Another entry point that only re-runs the trigger check in j0.
     */
    open fun c() {
        j0()
    }

    /**
     * Looks up the case-insensitive map; a missing name yields "" rather than null.
     */
    open fun c0(name: String?): String {
        val value = (b_3 as TreeMap<String?, String?>)[name]
        return value ?: ""
    }

    override fun canAdvertiseSession(): Boolean {
        return true
    }

    override fun clear() {
        (b_3 as MutableMap<*, *>).clear()
    }

    /**
     * Removes the range from 0 up to Int.MAX_VALUE, covering every index.
     */
    override fun clearMediaItems() {
        removeMediaItems(0, Int.MAX_VALUE)
    }

    override fun contains(name: String): Boolean {
        return (b_3 as Map<String, *>).containsKey(name)
    }

    /**
     * Read-only view of the entries; changes to the map still show through it, but callers cannot
     * modify it.
     */
    override fun e(): Set<Map.Entry<String, List<String>>> {
        return Collections.unmodifiableSet((b_3 as Map<String, List<String>>).entries)
    }

    open fun e0(): o9? {
        return b_3 as o9?
    }

    override fun f(): Boolean {
        return true
    }

    /**
     * Buffered position as a percentage of duration, kept within 0 to 100.
     */
    override fun getBufferedPercentage(): Int {
        val bufferedPosition = getBufferedPosition()
        val duration = getDuration()
        // When either value equals the sentinel -9223372036854775807 the result is 0.
        if (bufferedPosition != -9223372036854775807L && duration != -9223372036854775807L) {
            // A zero duration counts as fully buffered, which also avoids dividing by zero.
            if (duration == 0L) {
                return 100
            }
            // If scaled hits a Long bound, the other formula divides first: buffered 5000 with
            // duration 200000 gives 5000 / (200000 / 100) = 5000 / 2000 = 2.
            val scaled = io.bidmachine.media3.common.audio.b.K(bufferedPosition, 100L)
            // when the product hit a long bound, divide the duration first instead
            return androidx.media3.common.util.d0.i(org.greenrobot.eventbus.h.l(if (scaled != Long.MAX_VALUE
                && scaled != Long.MIN_VALUE) scaled / duration else bufferedPosition / (duration / 100L)), 0, 100)
        }
        return 0
    }

    /**
     * Content duration of the current window: id 3 reads the window type stored in b_3, and the
     * other ids use p_2's timeline I0 with the other window type. An empty timeline returns the
     * sentinel.
     */
    override fun getContentDuration(): Long {
        when (a_3) {
            3 -> {
                val currentTimeline = getCurrentTimeline()
                return if (currentTimeline.p()) -9223372036854775807L
                else androidx.media3.common.util.d0.b0(currentTimeline.m(getCurrentMediaItemIndex(), b_3 as s0,
                    0L).m)
            }
            else -> {
                val player = this as io.bidmachine.media3.exoplayer.p_2
                val timeline = player.I0()
                return if (timeline.p()) -9223372036854775807L
                else v.Z(timeline.m(player.getCurrentMediaItemIndex(), b_3 as io.bidmachine.media3.common.j0, 0L).m)
            }
        }
    }

    /**
     * Reuses the window in b_3 as scratch output for timeline.m, then derives the offset as
     * d0.C(window.g) minus window.f minus the content position. It returns the sentinel when the
     * timeline is empty or window.f is the sentinel.
     */
    override fun getCurrentLiveOffset(): Long {
        val window = this.b_3 as s0
        val currentTimeline = getCurrentTimeline()
        if (currentTimeline.p()) {
            return -9223372036854775807L
        }
        if (currentTimeline.m(getCurrentMediaItemIndex(), window, 0L).f == -9223372036854775807L) {
            return -9223372036854775807L
        }
        return androidx.media3.common.util.d0.C(window.g) - window.f - getContentPosition()
    }

    /**
     * The current window's d_3 field, or null on an empty timeline.
     */
    override fun getCurrentManifest(): Any? {
        val currentTimeline = getCurrentTimeline()
        if (currentTimeline.p()) {
            return null
        }
        return currentTimeline.m(getCurrentMediaItemIndex(), b_3 as s0, 0L).d_3
    }

    override fun getCurrentMediaItem(): d0? {
        val currentTimeline = getCurrentTimeline()
        if (currentTimeline.p()) {
            return null
        }
        return currentTimeline.m(getCurrentMediaItemIndex(), b_3 as s0, 0L).c
    }

    override fun getCurrentWindowIndex(): Int {
        return getCurrentMediaItemIndex()
    }

    override fun getMediaItemAt(index: Int): d0? {
        return getCurrentTimeline().m(index, b_3 as s0, 0L).c
    }

    override fun getMediaItemCount(): Int {
        return getCurrentTimeline().o()
    }

    /**
     * Asks the timeline for the index after the current one; repeat mode 1 is replaced by 0 first,
     * and -1 means there is none.
     */
    override fun getNextMediaItemIndex(): Int {
        val currentTimeline = getCurrentTimeline()
        if (currentTimeline.p()) {
            return -1
        }
        val currentMediaItemIndex = getCurrentMediaItemIndex()
        val repeatMode = getRepeatMode()
        return currentTimeline.e(currentMediaItemIndex, if (repeatMode == 1) 0 else repeatMode, getShuffleModeEnabled())
    }

    override fun getNextWindowIndex(): Int {
        return getNextMediaItemIndex()
    }

    override fun getPreviousMediaItemIndex(): Int {
        val currentTimeline = getCurrentTimeline()
        if (currentTimeline.p()) {
            return -1
        }
        val currentMediaItemIndex = getCurrentMediaItemIndex()
        val repeatMode = getRepeatMode()
        return currentTimeline.k(currentMediaItemIndex, if (repeatMode == 1) 0 else repeatMode, getShuffleModeEnabled())
    }

    override fun getPreviousWindowIndex(): Int {
        return getPreviousMediaItemIndex()
    }

    /**
     * Dispatches h0 by role: id 3 calls f1 on the androidx player, and any other id calls c1 on
     * p_2.
     */
    open fun h0() {
        when (a_3) {
            3 -> (this as androidx.media3.exoplayer.f0).f1()
            else -> (this as io.bidmachine.media3.exoplayer.p_2).c1()
        }
    }

    override fun hasNextMediaItem(): Boolean {
        return getNextMediaItemIndex() != -1
    }

    override fun hasPreviousMediaItem(): Boolean {
        return getPreviousMediaItemIndex() != -1
    }

    /**
     * Looks the command up in the available-commands bit set. The path to that set differs by
     * role, and the default role calls c1 before reading p_2's P field.
     */
    override fun isCommandAvailable(command: Int): Boolean {
        when (a_3) {
            3 -> return getAvailableCommands().a.a.get(command)
            9 -> return getAvailableCommands_2().a_3.a_3.get(command)
            else -> {
                val player = this as io.bidmachine.media3.exoplayer.p_2
                player.c1()
                return player.P.a_3.a_3.get(command)
            }
        }
    }

    /**
     * True only when the timeline is non-empty and the current window's i flag is set.
     */
    override fun isCurrentMediaItemDynamic(): Boolean {
        when (a_3) {
            3 -> {
                val currentTimeline = getCurrentTimeline()
                return !currentTimeline.p() && currentTimeline.m(getCurrentMediaItemIndex(), b_3 as s0, 0L).i
            }
            else -> {
                val player = this as io.bidmachine.media3.exoplayer.p_2
                val timeline = player.I0()
                return !timeline.p() && timeline.m(player.getCurrentMediaItemIndex(),
                    b_3 as io.bidmachine.media3.common.j0, 0L).i
            }
        }
    }

    override fun isCurrentMediaItemLive(): Boolean {
        when (a_3) {
            3 -> {
                val currentTimeline = getCurrentTimeline()
                return !currentTimeline.p() && currentTimeline.m(getCurrentMediaItemIndex(), b_3 as s0, 0L).a()
            }
            9 -> {
                val currentTimeline = getCurrentTimeline_2()
                return !currentTimeline.p() && currentTimeline.m(getCurrentMediaItemIndex(), b_3 as y1, 0L).a()
            }
            else -> {
                val player = this as io.bidmachine.media3.exoplayer.p_2
                val timeline = player.I0()
                return !timeline.p() && timeline.m(player.getCurrentMediaItemIndex(),
                    b_3 as io.bidmachine.media3.common.j0, 0L).a()
            }
        }
    }

    override fun isCurrentMediaItemSeekable(): Boolean {
        when (a_3) {
            3 -> {
                val currentTimeline = getCurrentTimeline()
                return !currentTimeline.p() && currentTimeline.m(getCurrentMediaItemIndex(), b_3 as s0, 0L).h
            }
            else -> {
                val player = this as io.bidmachine.media3.exoplayer.p_2
                val timeline = player.I0()
                return !timeline.p() && timeline.m(player.getCurrentMediaItemIndex(),
                    b_3 as io.bidmachine.media3.common.j0, 0L).h
            }
        }
    }

    override fun isCurrentWindowDynamic(): Boolean {
        return isCurrentMediaItemDynamic()
    }

    override fun isCurrentWindowLive(): Boolean {
        return isCurrentMediaItemLive()
    }

    override fun isCurrentWindowSeekable(): Boolean {
        return isCurrentMediaItemSeekable()
    }

    override fun isEmpty(): Boolean {
        return (b_3 as Map<*, *>).isEmpty()
    }

    /**
     * True only when the playback state is 3, playWhenReady is on and the suppression reason is 0.
     */
    override fun isPlaying(): Boolean {
        when (a_3) {
            3 -> return getPlaybackState() == 3 && getPlayWhenReady() && getPlaybackSuppressionReason() == 0
            else -> return getPlaybackState() == 3 && getPlayWhenReady() && getPlaybackSuppressionReason() == 0
        }
    }

    /**
     * Static when there are no keyframes, or exactly one whose c() is true; two or more keyframes
     * are never static.
     */
    override fun isStatic(): Boolean {
        val keyframes = this.b_3 as List<*>
        return keyframes.isEmpty() || keyframes.size == 1 && (keyframes[0] as com.airbnb.lottie.value.a<*>).c()
    }

    /**
     * The event's content is not read; any event only leads to a trigger check through j0.
     */
    open fun j(event: y5?) {
        j0()
    }

    /**
     * Nothing happens when e0() is null. e, f(this) and g(z()) run as one unit while holding
     * evaluator.lock. Callers that share the evaluator therefore never interleave these three
     * steps. y() is called before the lock is taken.
     */
    open fun j0() {
        Objects.toString(e0())
        val evaluator = e0()
        if (evaluator != null) {
            val list = y()
            Objects.toString(this)
            Objects.toString(list)
            synchronized(evaluator.lock) {
                "Checking triggers against " + javaClass.simpleName
                evaluator.e()
                evaluator.f(this)
                evaluator.g(z())
            }
            return
        }
    }

    /**
     * Direct lookup with no copy; returns null for an unknown name.
     */
    override fun k(name: String): List<String>? {
        return (b_3 as Map<String, List<String>>)[name]
    }

    /** Returns [entry] to the pool, which holds at most 20 entries. */
    open fun k0(entry: com.bumptech.glide.load.engine.bitmap_recycle.h?) {
        val pool = this.b_3 as ArrayDeque<com.bumptech.glide.load.engine.bitmap_recycle.h?>
        // Keeps at most 20 pooled entries; when the pool is full the returned entry is dropped and
        // left for garbage collection.
        if (pool.size < 20) {
            pool.offer(entry)
        }
    }

    /**
     * l0, m0, n0 and o0 forward click, expiry, load failure and show failure to the
     * AdProcessCallback held in b_3.
     */
    open fun l0() {
        (b_3 as AdProcessCallback).processClicked()
    }

    open fun m0() {
        (b_3 as AdProcessCallback).processExpired()
    }

    /**
     * Moving to the same index does nothing; otherwise it moves the one-item range from
     * currentIndex to currentIndex+1.
     */
    override fun moveMediaItem(currentIndex: Int, newIndex: Int) {
        if (currentIndex != newIndex) {
            moveMediaItems(currentIndex, currentIndex + 1, newIndex)
        }
    }

    open fun n0(error: io.bidmachine.utils.a?) {
        (b_3 as AdProcessCallback).processLoadFail(error)
    }

    /**
     * Live key view of the backing map, not a copy.
     */
    override fun names(): Set<String> {
        return (b_3 as Map<String, *>).keys
    }

    /**
     * Gets or creates the list first, so A0 runs before B0 for each value, and then appends all
     * values in iteration order.
     */
    override fun o(values: Iterable<String>, name: String) {
        val list = Y(name)
        for (value in values) {
            B0(value)
        }
        // The iterable is traversed twice, once for the hooks and once for copying, so a one-shot
        // iterable would add nothing on the second pass.
        values.toCollection(list)
    }

    open fun o0(error: io.bidmachine.utils.a?) {
        (b_3 as AdProcessCallback).processShowFail(error)
    }

    /**
     * The three dismissal, error and shown callbacks forward the Bundle unchanged to the delegate
     * in b_3.
     */
    override fun onDismissed(bundle: Bundle?) {
        (b_3 as com.google.android.play.core.hsdp.service.a).onDismissed(bundle)
    }

    override fun onError(bundle: Bundle?) {
        (b_3 as com.google.android.play.core.hsdp.service.a).onError(bundle)
    }

    override fun onShown(bundle: Bundle?) {
        (b_3 as com.google.android.play.core.hsdp.service.a).onShown(bundle)
    }

    override fun pause() {
        setPlayWhenReady(false)
    }

    override fun play() {
        setPlayWhenReady(true)
    }

    /**
     * The network and capabilities are not read; a network callback only leads to a trigger check
     * through j0.
     */
    open fun q(network: Network?, capabilities: NetworkCapabilities?) {
        j0()
    }

    /**
     * Records an entry only when value is the n.b marker; any other value is ignored.
     */
    open fun r0(index: Int, value: Any?, group: y0?, child: Any?) {
        if (value != n.b) {
            return
        }
        O(index, group, null)
    }

    /**
     * Removes the one-item range from index to index+1.
     */
    override fun removeMediaItem(index: Int) {
        removeMediaItems(index, index + 1)
    }

    override fun replaceMediaItem(index: Int, mediaItem: d0?) {
        replaceMediaItems(index, index + 1, j0.B(mediaItem))
    }

    /**
     * Stores into the case-insensitive map, replacing any value whose key differs only in case.
     */
    open fun s0(name: String?, value: String?) {
        (b_3 as TreeMap<String?, String?>).put(name, value)
    }

    /**
     * Seeks back by the increment, clamped to the range 0 to duration: at position 4000 with
     * increment 10000 the target is -6000, which becomes 0.
     */
    override fun seekBack() {
        val offset = -getSeekBackIncrement()
        val target = getCurrentPosition() + offset
        val duration = getDuration()
        // When the duration is the sentinel, only the lower bound of 0 applies.
        v0(Math.max(if (duration != -9223372036854775807L) Math.min(target, duration) else target, 0L),
            getCurrentMediaItemIndex(), false)
    }

    /**
     * Seeks forward, clamped the same way: position 55000 plus increment 15000 gives 70000, which
     * a 60000 duration caps at 60000.
     */
    override fun seekForward() {
        val seekForwardIncrement = getSeekForwardIncrement()
        val target = getCurrentPosition() + seekForwardIncrement
        val duration = getDuration()
        v0(Math.max(if (duration != -9223372036854775807L) Math.min(target, duration) else target, 0L),
            getCurrentMediaItemIndex(), false)
    }

    override fun seekTo(mediaItemIndex: Int, positionMs: Long) {
        v0(positionMs, mediaItemIndex, false)
    }

    /**
     * Seeks the current item to the sentinel position rather than a concrete time.
     */
    override fun seekToDefaultPosition() {
        v0(-9223372036854775807L, getCurrentMediaItemIndex(), false)
    }

    /**
     * Id 3 and the default role follow the same decision tree: with no next item, a live dynamic
     * item jumps to its default position and anything else calls h0. Id 9 seeks through u0 with
     * command 9 and never calls h0.
     */
    override fun seekToNext() {
        when (a_3) {
            3 -> {
                // An empty timeline or a playing ad stops the seek and only calls h0.
                if (!getCurrentTimeline().p() && !isPlayingAd()) {
                    if (hasNextMediaItem()) {
                        val nextMediaItemIndex = getNextMediaItemIndex()
                        if (nextMediaItemIndex == -1) {
                            h0()
                        } else if (nextMediaItemIndex == getCurrentMediaItemIndex()) {
                            v0(-9223372036854775807L, getCurrentMediaItemIndex(), true)
                        } else {
                            v0(-9223372036854775807L, nextMediaItemIndex, false)
                        }
                    } else if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
                        v0(-9223372036854775807L, getCurrentMediaItemIndex(), false)
                    } else {
                        h0()
                    }
                } else {
                    h0()
                }
            }
            // Id 9 uses getCurrentTimeline_2 and the y1 window in b_3. With no next item it only
            // seeks when the current item is live and its i flag is set.
            9 -> {
                if (!getCurrentTimeline_2().p() && !isPlayingAd()) {
                    val currentTimeline = getCurrentTimeline_2()
                    val nextIndex: Int
                    if (currentTimeline.p()) {
                        nextIndex = -1
                    } else {
                        val currentMediaItemIndex = getCurrentMediaItemIndex()
                        val repeatMode = getRepeatMode()
                        nextIndex = currentTimeline.e(currentMediaItemIndex, if (repeatMode == 1) 0 else repeatMode,
                            getShuffleModeEnabled())
                    }
                    if (nextIndex != -1) {
                        val nextTimeline = getCurrentTimeline_2()
                        val next: Int
                        if (nextTimeline.p()) {
                            next = -1
                        } else {
                            val currentMediaItemIndex = getCurrentMediaItemIndex()
                            val repeatMode = getRepeatMode()
                            next = nextTimeline.e(currentMediaItemIndex, if (repeatMode != 1) repeatMode else 0,
                                getShuffleModeEnabled())
                        }
                        if (next != -1) {
                            if (next == getCurrentMediaItemIndex()) {
                                u0(getCurrentMediaItemIndex(), 9, -9223372036854775807L, true)
                            } else {
                                u0(next, 9, -9223372036854775807L, false)
                            }
                        }
                    } else if (isCurrentMediaItemLive()) {
                        val liveTimeline = getCurrentTimeline_2()
                        if (!liveTimeline.p() && liveTimeline.m(getCurrentMediaItemIndex(), b_3 as y1, 0L).i) {
                            u0(getCurrentMediaItemIndex(), 9, -9223372036854775807L, false)
                        }
                    }
                }
            }
            else -> {
                // Mirrors the id 3 path but reads repeat mode from p_2's H and shuffle from I,
                // calling c1 before each read.
                val player = this as io.bidmachine.media3.exoplayer.p_2
                if (!player.I0().p() && !player.isPlayingAd()) {
                    val timeline = player.I0()
                    val nextIndex: Int
                    if (timeline.p()) {
                        nextIndex = -1
                    } else {
                        val currentMediaItemIndex = player.getCurrentMediaItemIndex()
                        player.c1()
                        val repeatMode = player.H
                        val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        player.c1()
                        nextIndex = timeline.e(currentMediaItemIndex, effectiveRepeatMode, player.I)
                    }
                    if (nextIndex != -1) {
                        val nextTimeline = player.I0()
                        val next: Int
                        if (nextTimeline.p()) {
                            next = -1
                        } else {
                            val currentMediaItemIndex = player.getCurrentMediaItemIndex()
                            player.c1()
                            val repeatMode = player.H
                            val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                            player.c1()
                            next = nextTimeline.e(currentMediaItemIndex, effectiveRepeatMode, player.I)
                        }
                        if (next == -1) {
                            h0()
                        } else if (next == player.getCurrentMediaItemIndex()) {
                            v0(-9223372036854775807L, player.getCurrentMediaItemIndex(), true)
                        } else {
                            v0(-9223372036854775807L, next, false)
                        }
                    } else if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
                        v0(-9223372036854775807L, player.getCurrentMediaItemIndex(), false)
                    } else {
                        h0()
                    }
                } else {
                    h0()
                }
            }
        }
    }

    /**
     * -1 calls h0; the current index reseeks with repeatCurrent true; any other index seeks to
     * that item's sentinel position.
     */
    override fun seekToNextMediaItem() {
        val nextMediaItemIndex = getNextMediaItemIndex()
        if (nextMediaItemIndex == -1) {
            h0()
            return
        }
        if (nextMediaItemIndex == getCurrentMediaItemIndex()) {
            v0(-9223372036854775807L, getCurrentMediaItemIndex(), true)
            return
        }
        v0(-9223372036854775807L, nextMediaItemIndex, false)
    }

    /**
     * A live item that cannot be sought goes straight to the previous item. Otherwise the previous
     * item is chosen only when the position is within a threshold, and failing that the current
     * item restarts at 0.
     */
    override fun seekToPrevious() {
        when (a_3) {
            3 -> {
                if (!getCurrentTimeline().p() && !isPlayingAd()) {
                    val hasPreviousMediaItem = hasPreviousMediaItem()
                    // For a live, non-seekable item, y0(7) moves to the previous item if there is
                    // one; otherwise h0 is called.
                    if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
                        if (hasPreviousMediaItem) {
                            y0(7)
                        } else {
                            h0()
                        }
                    } else if (hasPreviousMediaItem && getCurrentPosition() <= getMaxSeekToPreviousPosition()) {
                        y0(7)
                    } else {
                        v0(0L, getCurrentMediaItemIndex(), false)
                    }
                } else {
                    h0()
                }
            }
            // Id 9 seeks through u0 with command 7. Its threshold is a fixed 3000 on the position,
            // and in every other case w0(7, 0) restarts the current item.
            9 -> {
                if (!getCurrentTimeline_2().p() && !isPlayingAd()) {
                    val currentTimeline = getCurrentTimeline_2()
                    val previousIndex: Int
                    if (currentTimeline.p()) {
                        previousIndex = -1
                    } else {
                        val currentMediaItemIndex = getCurrentMediaItemIndex()
                        val repeatMode = getRepeatMode()
                        previousIndex = currentTimeline.k(currentMediaItemIndex, if (repeatMode == 1) 0 else repeatMode,
                            getShuffleModeEnabled())
                    }
                    val hasPrevious = previousIndex != -1
                    if (isCurrentMediaItemLive()) {
                        val liveTimeline = getCurrentTimeline_2()
                        // live items that cannot be sought only move to the previous item
                        if (!(!liveTimeline.p() && liveTimeline.m(getCurrentMediaItemIndex(), b_3 as y1, 0L).h)) {
                            if (hasPrevious) {
                                val previousTimeline = getCurrentTimeline_2()
                                val previous: Int
                                if (previousTimeline.p()) {
                                    previous = -1
                                } else {
                                    val currentMediaItemIndex = getCurrentMediaItemIndex()
                                    val repeatMode = getRepeatMode()
                                    previous = previousTimeline.k(currentMediaItemIndex,
                                        if (repeatMode != 1) repeatMode else 0, getShuffleModeEnabled())
                                }
                                if (previous == -1) {
                                    return
                                }
                                if (previous == getCurrentMediaItemIndex()) {
                                    u0(getCurrentMediaItemIndex(), 7, -9223372036854775807L, true)
                                    return
                                }
                                u0(previous, 7, -9223372036854775807L, false)
                            }
                            return
                        }
                    }
                    if (hasPrevious) {
                        val currentPosition = getCurrentPosition()
                        getMaxSeekToPreviousPosition_2()
                        // For example, at position 2500 with a previous item the seek goes to that
                        // item, while at 4000 it falls through to w0(7, 0).
                        if (currentPosition <= 3000L) {
                            val previousTimeline = getCurrentTimeline_2()
                            val previous: Int
                            if (previousTimeline.p()) {
                                previous = -1
                            } else {
                                val currentMediaItemIndex = getCurrentMediaItemIndex()
                                val repeatMode = getRepeatMode()
                                previous = previousTimeline.k(currentMediaItemIndex,
                                    if (repeatMode != 1) repeatMode else 0, getShuffleModeEnabled())
                            }
                            if (previous == -1) {
                                return
                            }
                            if (previous == getCurrentMediaItemIndex()) {
                                u0(getCurrentMediaItemIndex(), 7, -9223372036854775807L, true)
                                return
                            }
                            u0(previous, 7, -9223372036854775807L, false)
                            return
                        }
                    }
                    // Reached when there is no previous item or the position is above 3000; it
                    // seeks the current item to 0.
                    w0(7, 0L)
                }
            }
            else -> {
                // The default role uses p_2's own y field as the threshold, reads repeat and
                // shuffle from H and I, and calls h0 when no previous index is found.
                val player = this as io.bidmachine.media3.exoplayer.p_2
                if (!player.I0().p() && !player.isPlayingAd()) {
                    val timeline = player.I0()
                    val previousIndex: Int
                    if (timeline.p()) {
                        previousIndex = -1
                    } else {
                        val currentMediaItemIndex = player.getCurrentMediaItemIndex()
                        player.c1()
                        val repeatMode = player.H
                        val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                        player.c1()
                        previousIndex = timeline.k(currentMediaItemIndex, effectiveRepeatMode, player.I)
                    }
                    val hasPrevious = previousIndex != -1
                    if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
                        if (hasPrevious) {
                            val previousTimeline = player.I0()
                            val previous: Int
                            if (previousTimeline.p()) {
                                previous = -1
                            } else {
                                val currentMediaItemIndex = player.getCurrentMediaItemIndex()
                                player.c1()
                                val repeatMode = player.H
                                val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                                player.c1()
                                previous = previousTimeline.k(currentMediaItemIndex, effectiveRepeatMode, player.I)
                            }
                            if (previous == -1) {
                                h0()
                            } else if (previous == player.getCurrentMediaItemIndex()) {
                                v0(-9223372036854775807L, player.getCurrentMediaItemIndex(), true)
                            } else {
                                v0(-9223372036854775807L, previous, false)
                            }
                        } else {
                            h0()
                        }
                    } else {
                        if (hasPrevious) {
                            val currentPosition = player.getCurrentPosition()
                            player.c1()
                            if (currentPosition <= player.y) {
                                val previousTimeline = player.I0()
                                val previous: Int
                                if (previousTimeline.p()) {
                                    previous = -1
                                } else {
                                    val currentMediaItemIndex = player.getCurrentMediaItemIndex()
                                    player.c1()
                                    val repeatMode = player.H
                                    val effectiveRepeatMode = if (repeatMode == 1) 0 else repeatMode
                                    player.c1()
                                    previous = previousTimeline.k(currentMediaItemIndex, effectiveRepeatMode, player.I)
                                }
                                if (previous == -1) {
                                    h0()
                                    return
                                }
                                if (previous == player.getCurrentMediaItemIndex()) {
                                    v0(-9223372036854775807L, player.getCurrentMediaItemIndex(), true)
                                    return
                                }
                                v0(-9223372036854775807L, previous, false)
                                return
                            }
                        }
                        // Restarts the current item at position 0 instead of changing items.
                        v0(0L, player.getCurrentMediaItemIndex(), false)
                    }
                } else {
                    h0()
                }
            }
        }
    }

    /**
     * Jumps straight to the previous item through y0, ignoring the current position.
     */
    override fun seekToPreviousMediaItem() {
        y0(6)
    }

    override fun setMediaItem(mediaItem: d0?) {
        setMediaItems(j0.B(mediaItem), true)
    }

    override fun setMediaItems(mediaItems: List<d0>?) {
        setMediaItems(mediaItems, true)
    }

    /**
     * Keeps the second field (b_3) of the current parameters and replaces only the speed.
     */
    override fun setPlaybackSpeed(speed: Float) {
        val playbackParameters = getPlaybackParameters()
        setPlaybackParameters(androidx.media3.common.j0(speed, playbackParameters.b_3))
    }

    /**
     * Id 5 prints its list as "values=" plus the array form, so [1, 2] gives "values=[1, 2]"; an
     * empty list gives "". Other ids use the default toString.
     */
    override fun toString(): String {
        when (a_3) {
            5 -> {
                val builder = StringBuilder()
                val values = this.b_3 as List<*>
                if (!values.isEmpty()) {
                    builder.append("values=")
                    builder.append(Arrays.toString(values.toTypedArray()))
                }
                return builder.toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * Builds a model loader around the c0 instance held in b_3, with mode 2.
     */
    override fun w(factory: com.bumptech.glide.load.model.z?): t<Any?, Any?> {
        return com.bumptech.glide.load.model.c(b_3 as com.bumptech.glide.load.model.c0, 2)
    }

    /**
     * Seeks the current item to positionMs through u0 without a repeat flag.
     */
    open fun w0(command: Int, positionMs: Long) {
        u0(getCurrentMediaItemIndex(), command, positionMs, false)
    }

    override fun x(): List<com.airbnb.lottie.value.a<Any?>> {
        return b_3 as List<com.airbnb.lottie.value.a<Any?>>
    }

    /**
     * Relative seek on p_2 with the same clamping as seekForward: position 1000 with offset -3000
     * becomes 0.
     */
    open fun x0(command: Int, offsetMs: Long) {
        val player = this as io.bidmachine.media3.exoplayer.p_2
        val target = player.getCurrentPosition() + offsetMs
        val duration = player.getDuration()
        v0(Math.max(if (duration != -9223372036854775807L) Math.min(target, duration) else target, 0L),
            player.getCurrentMediaItemIndex(), false)
    }

    /**
     * -1 calls h0; the current index reseeks with repeatCurrent true; otherwise it seeks to the
     * previous item's sentinel position.
     */
    open fun y0(command: Int) {
        val previousMediaItemIndex = getPreviousMediaItemIndex()
        if (previousMediaItemIndex == -1) {
            h0()
            return
        }
        if (previousMediaItemIndex == getCurrentMediaItemIndex()) {
            v0(-9223372036854775807L, getCurrentMediaItemIndex(), true)
            return
        }
        v0(-9223372036854775807L, previousMediaItemIndex, false)
    }

    /** Adds or removes [item]; [f0] runs for the first addition and [g0] when the last item is removed. */
    open fun z0(item: Any?, add: Boolean) {
        // The size is sampled before the change so the hooks can detect the empty-to-non-empty and
        // non-empty-to-empty transitions.
        val items = this.b_3 as MutableSet<Any?>
        val size = items.size
        if (add) {
            items.add(item)
            // f0 runs only when the set was empty before the add; adding to a set that already has
            // members fires nothing.
            if (size == 0) {
                f0()
                return
            }
        } else if (items.remove(item) && size == 1) {
            g0()
        }
    }

    override fun addMediaItem(mediaItem: d0?) {
        addMediaItems(j0.B(mediaItem))
    }

    override fun seekTo(positionMs: Long) {
        v0(positionMs, getCurrentMediaItemIndex(), false)
    }

    override fun seekToDefaultPosition(mediaItemIndex: Int) {
        v0(-9223372036854775807L, mediaItemIndex, false)
    }

    override fun setMediaItem(mediaItem: d0?, startPositionMs: Long) {
        setMediaItems(j0.B(mediaItem), 0, startPositionMs)
    }

    override fun setMediaItem(mediaItem: d0?, resetPosition: Boolean) {
        setMediaItems(j0.B(mediaItem), resetPosition)
    }

    /**
     * Supplies the extra value passed with the NETWORK_CHANGED and NETWORK_DETECTED events.
     */
    abstract fun A(): Long

    abstract fun B(schedule: u6?, index: Int, value: Long): u6?

    abstract fun D(task: b?)

    abstract fun D0(item: uf?): Boolean

    abstract fun P(item: ob?)

    /**
     * Called by t0, where any Exception it throws is discarded.
     */
    abstract fun V()

    @Throws(IOException::class)
    abstract fun W()

    abstract fun b0(): InputStream?

    abstract fun d0(): String?

    abstract fun f0()

    abstract fun g0()

    abstract fun i0(): Boolean

    abstract fun p0(value: String?)

    abstract fun q0()

    /**
     * Seek hook used by the id 9 role, taking an item index, a command code, a position and a
     * repeat-current flag.
     */
    abstract fun u0(mediaItemIndex: Int, command: Int, positionMs: Long, repeatCurrent: Boolean)

    /**
     * Seek hook that most of the player convenience methods reduce to, taking a position, an item
     * index and a repeat-current flag.
     */
    abstract fun v0(positionMs: Long, mediaItemIndex: Int, repeatCurrent: Boolean)

    abstract fun y(): List<*>?

    abstract fun z(): TaskTriggerReason?
}
