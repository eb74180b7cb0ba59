/*
 * Drives a looping suspend body over the q2 in B: it suspends unless B.A() is true, then, when
 * q2.t(B) also holds, hands a block built over eight shared collections to the i1 passed in, and
 * afterwards drains several of B's collections under B.c_3 before starting over. The collections
 * and the i1 live in fields so the state machine in invokeSuspend can rebuild its locals after
 * each suspension, with z recording where to resume. Two companion helpers use the same lock: b
 * empties the given collections, calling a() and q2.G on most elements it drops, and f moves B's
 * list k into a caller's list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package androidx.compose.runtime

import androidx.collection.g0
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.jvm.internal.probeCoroutineSuspended

class p2(@JvmField val B: q2, completion: Continuation<Any?>?) :
    SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Second invoke argument; read back after each resumption and used in state 1 as the receiver
     * of e.
     */
    @JvmField
    var A: i1? = null

    /**
     * The fields r through y hold the body's locals across suspension: they are written just
     * before each possible suspension and read back when z is 1 or 2.
     */
    @JvmField
    var r: MutableList<Any?>? = null

    @JvmField
    var s: MutableList<Any?>? = null

    @JvmField
    var t: MutableList<Any?>? = null

    @JvmField
    var u: g0<Any?>? = null

    @JvmField
    var v: g0<Any?>? = null

    @JvmField
    var w: g0<Any?>? = null

    /**
     * Built by collection.g from the set also kept in w.
     */
    @JvmField
    var x: Set<Any?>? = null

    @JvmField
    var y: g0<Any?>? = null

    /**
     * Resume label: 0 before the first run, 1 after state 0's possible suspension, 2 after state
     * 1's call to e; any other value makes invokeSuspend throw.
     */
    @JvmField
    var z: Int = 0

    companion object {
        @JvmStatic
        fun b(
            shutdown: q2,
            pendingChanges: MutableList<Any?>,
            pendingRemovals: MutableList<Any?>,
            pendingLate: MutableList<Any?>,
            changedStates: g0<Any?>,
            invalidatedScopes: g0<Any?>,
            pendingComposers: g0<Any?>,
            movedObjects: g0<Any?>
        ) {
            // Holds shutdown.c_3 for the whole drain, the same lock taken by f and by
            // invokeSuspend around B's state.
            synchronized(shutdown.c_3) {
                pendingChanges.clear()
                pendingRemovals.clear()
                // Each late entry gets a() and then shutdown.G before the list is cleared; an
                // element that is not c0 throws mid-loop and leaves the list uncleared.
                val lateSize = pendingLate.size
                for (i in 0 until lateSize) {
                    val composition = pendingLate[i] as c0
                    composition.a()
                    shutdown.G(composition)
                }
                pendingLate.clear()

                // walk the full slots of each set's metadata groups
                val changedElements = changedStates.b
                // Each metadata Long packs one control byte for each of eight element slots; the
                // last group index is size - 2, so a metadata array shorter than two words is
                // skipped entirely.
                val changedMetadata = changedStates.a_3
                val changedLast = changedMetadata.size - 2
                if (changedLast >= 0) {
                    var i = 0
                    while (true) {
                        var slot = changedMetadata[i]
                        // The mask keeps the high bit of each byte whose own high bit is set and
                        // lowest bit clear; a group is skipped only when all eight bytes are like
                        // that, meaning none has its high bit clear, which is what the inner loop
                        // treats as full.
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for every group before the last and 7 for the last: with
                            // changedLast 2, i = 0 gives (-2).inv() = 1, shifted to 0, count 8,
                            // while i = 2 gives 0.inv() = -1, shifted to 1, count 7.
                            val count = 8 - ((i - changedLast).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    // Group i byte j maps to element (i shl 3) + j, so group 2
                                    // byte 3 is element 19; the shift by 8 afterwards brings the
                                    // next byte to the low end.
                                    val composition = changedElements[(i shl 3) + j] as c0
                                    composition.a()
                                    shutdown.G(composition)
                                }
                                slot = slot shr 8
                            }
                            // A count below 8 means the last group was just walked, so the walk
                            // ends here.
                            if (count != 8) {
                                break
                            }
                        }
                        // Also ends the walk when the last group had no full slot and so skipped
                        // the inner loop.
                        if (i == changedLast) {
                            break
                        }
                        i++
                    }
                }
                // Cleared only after the walk, so every full slot is visited before removal.
                changedStates.b()

                // Same walk as above, but each element only gets g(), with no call into shutdown.
                val invalidatedElements = invalidatedScopes.b
                val invalidatedMetadata = invalidatedScopes.a_3
                val invalidatedLast = invalidatedMetadata.size - 2
                if (invalidatedLast >= 0) {
                    var i = 0
                    while (true) {
                        var slot = invalidatedMetadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - invalidatedLast).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    (invalidatedElements[(i shl 3) + j] as c0).g()
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == invalidatedLast) {
                            break
                        }
                        i++
                    }
                }
                invalidatedScopes.b()
                // Cleared without visiting its elements.
                pendingComposers.b()

                // Same walk again; moved entries get the same a() and G calls as changed ones.
                val movedElements = movedObjects.b
                val movedMetadata = movedObjects.a_3
                val movedLast = movedMetadata.size - 2
                if (movedLast >= 0) {
                    var i = 0
                    while (true) {
                        var slot = movedMetadata[i]
                        if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            val count = 8 - ((i - movedLast).inv() ushr 31)
                            for (j in 0 until count) {
                                if ((slot and 0xffL) < 128L) {
                                    val composition = movedElements[(i shl 3) + j] as c0
                                    composition.a()
                                    shutdown.G(composition)
                                }
                                slot = slot shr 8
                            }
                            if (count != 8) {
                                break
                            }
                        }
                        if (i == movedLast) {
                            break
                        }
                        i++
                    }
                }
                movedObjects.b()
            }
        }

        @JvmStatic
        fun f(into: MutableList<Any?>, shutdown: q2) {
            // into is cleared before the lock is taken; only the copy and the clearing of k happen
            // under shutdown.c_3, so no other holder of that lock can add to k between them.
            into.clear()
            synchronized(shutdown.c_3) {
                val pending = shutdown.k
                val size = pending.size
                for (i in 0 until size) {
                    // Each entry is cast to k1, so an element of another type throws before k is
                    // cleared, leaving k intact.
                    into.add(pending[i] as k1)
                }
                shutdown.k.clear()
            }
        }
    }

    override fun invoke(scope: Any?, frameClock: Any?, completion: Any?): Any? {
        // Each invocation builds a new instance sharing B, so r through z start fresh; the second
        // argument becomes A and the first is ignored.
        val lambda = p2(B, completion as Continuation<Any?>)
        lambda.A = frameClock as i1
        lambda.invokeSuspend(Result.success(Unit))
        return COROUTINE_SUSPENDED
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        // z tells a first run (0) from a resumption with saved locals (1 or 2); any other value is
        // rejected.
        val label = z
        var pendingChanges: MutableList<Any?>
        var pendingRemovals: MutableList<Any?>
        var pendingLate: MutableList<Any?>
        var changedStates: g0<Any?>
        var invalidatedScopes: g0<Any?>
        var pendingComposers: g0<Any?>
        var pendingComposersView: Set<Any?>
        var movedObjects: g0<Any?>
        val frameClock: i1?
        var state: Int
        if (label != 0) {
            if (label != 1 && label != 2) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Locals come back from the fields written before the suspension, and state takes the
            // label so the loop re-enters the step after the one that suspended.
            movedObjects = y!!
            pendingComposersView = x!!
            pendingComposers = w!!
            invalidatedScopes = v!!
            changedStates = u!!
            pendingLate = t!!
            pendingRemovals = s!!
            pendingChanges = r!!
            frameClock = A
            io.ktor.util.pipeline.k.z(result)
            state = label
        } else {
            io.ktor.util.pipeline.k.z(result)
            frameClock = A
            // First run only: these collections are reused on every later pass of the loop and by
            // each o2 block built in state 1.
            pendingChanges = ArrayList()
            pendingRemovals = ArrayList()
            pendingLate = ArrayList()
            androidx.collection.o0.a
            changedStates = g0()
            invalidatedScopes = g0()
            val composers = g0<Any?>()
            pendingComposers = composers
            pendingComposersView = androidx.compose.runtime.collection.g(composers)
            movedObjects = g0()
            state = 0
        }
        // State 0 may suspend on B.A(), state 1 runs the block through the i1 when q2.t(B) holds
        // and otherwise returns to 0, and state 2 drains B and returns to 0; the loop is left only
        // by suspension or an exception.
        while (true) {
            when (state) {
                0 -> {
                    synchronized(B.c_3) {}
                    val recomposer = B
                    A = frameClock
                    // Saved with z = 1 before anything can suspend, so a resumption restores the
                    // same collections and enters state 1.
                    this.r = pendingChanges
                    this.s = pendingRemovals
                    this.t = pendingLate
                    this.u = changedStates
                    this.v = invalidatedScopes
                    this.w = pendingComposers
                    this.x = pendingComposersView
                    this.y = movedObjects
                    this.z = 1
                    var awaitResult: Any?
                    if (!recomposer.A()) {
                        val continuation = kotlinx.coroutines.m<Unit>(1, androidx.media3.common.audio.b.r(this))
                        continuation.x()
                        // B.A() is checked again under c_3 before the continuation is stored in
                        // B.r_3; if it turned true between the two checks, the continuation is
                        // resumed at once rather than left stored.
                        val toResume = synchronized(recomposer.c_3) {
                            if (recomposer.A()) {
                                continuation
                            } else {
                                recomposer.r_3 = continuation
                                null
                            }
                        }
                        toResume?.resumeWith(Result.success(Unit))
                        // Any result of w() other than COROUTINE_SUSPENDED is replaced by Unit;
                        // the suspended marker makes the body return it.
                        awaitResult = continuation.w()
                        if (awaitResult === COROUTINE_SUSPENDED) {
                            probeCoroutineSuspended(this)
                        }
                        if (awaitResult !== COROUTINE_SUSPENDED) {
                            awaitResult = Unit
                        }
                    } else {
                        awaitResult = Unit
                    }
                    if (awaitResult === coroutineSuspended) {
                        return coroutineSuspended
                    }
                    state = 1
                }
                1 -> {
                    // When q2.t(B) is false the loop goes back to state 0 and checks B.A() again.
                    if (q2.t(B)) {
                        val recomposer = B
                        // The block receives B and all eight collections that the loop keeps
                        // across passes.
                        val block = o2(
                            recomposer,
                            pendingComposers,
                            movedObjects,
                            pendingChanges,
                            pendingRemovals,
                            changedStates,
                            pendingLate,
                            invalidatedScopes,
                            pendingComposersView
                        )
                        A = frameClock
                        this.r = pendingChanges
                        this.s = pendingRemovals
                        this.t = pendingLate
                        this.u = changedStates
                        this.v = invalidatedScopes
                        this.w = pendingComposers
                        this.x = pendingComposersView
                        this.y = movedObjects
                        // Saved with z = 2 before calling e, so a resumption goes straight to the
                        // draining step.
                        this.z = 2
                        // The non-null assertion holds because invoke sets A from its second
                        // argument through a non-null cast.
                        if (frameClock!!.e(block, this) === coroutineSuspended) {
                            return coroutineSuspended
                        }
                        state = 2
                    } else {
                        state = 0
                    }
                }
                else -> {
                    val recomposer = B
                    // Under c_3, when B.l.j() is true, B's l, both maps in m, o and n are cleared,
                    // and each reference taken from l is paired with its value from n; otherwise
                    // m0.b is used and nothing is cleared.
                    val collected: androidx.collection.e0<*> = synchronized(recomposer.c_3) {
                        if (recomposer.l.j()) {
                            val references = androidx.compose.runtime.collection.a.b(recomposer.l)
                            recomposer.l.a()
                            val nestedStates = recomposer.m
                            (nestedStates.b_3 as androidx.collection.f0<*, *>).a()
                            (nestedStates.c_3 as androidx.collection.f0<*, *>).a()
                            recomposer.o.a()
                            val pairs = androidx.collection.e0<Any?>(references.b)
                            val referenceItems = references.a_3
                            val referenceCount = references.b
                            for (i in 0 until referenceCount) {
                                val reference = referenceItems[i] as k1
                                // n.g is read before n.a() clears n, so each pair holds the value
                                // n had for that reference.
                                val stateValue = recomposer.n.g(reference)
                                pairs.a(Pair(reference, stateValue))
                            }
                            recomposer.n.a()
                            pairs
                        } else {
                            androidx.collection.m0.b
                        }
                    }
                    val items = collected.a_3
                    val count = collected.b
                    for (i in 0 until count) {
                        val pair = items[i] as Pair<*, *>
                        val reference = pair.first as k1?
                        val stateValue = pair.second as j1?
                    }
                    // After draining, B.b's b_3 is set to 0 and its c_3 receives a new n1(0), and
                    // then the loop returns to state 0.
                    val holder = B.b
                    (holder.b_3 as androidx.compose.runtime.internal.a).set(0)
                    (holder.c_3 as androidx.compose.runtime.internal.b).A(n1(0))
                    state = 0
                }
            }
        }
    }
}
