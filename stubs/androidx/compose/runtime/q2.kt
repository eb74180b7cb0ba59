// Stand-in for the minified Compose name androidx.compose.runtime.q2: a recomposer's
// state as the merged run loop (p2), its runner (foundation.gestures.m case 1) and its shutdown
// (j2 case 1) read and change it. The served Recomposer keeps this state internal; this stand-in
// holds it and recomposes nothing (it knows no compositions but the ones handed to it).
// c_3: the lock; d: the job running the loop; e_3: the cause it was closed with; u: its state;
// x_2: what it registers in y, the running recomposers; k: the references waiting to be inserted;
// l, m, n, o: the movable content it tracks; r_3: the loop's continuation waiting for work;
// b: what the loop resets after each pass (b_3 a shared count, c_3 a per-thread nesting level).
package androidx.compose.runtime

import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.persistentOrderedSet.c
import kotlinx.coroutines.flow.MutableStateFlow

class q2 {
    @JvmField
    val c_3 = Any()

    @JvmField
    var d: kotlinx.coroutines.i1? = null

    @JvmField
    var e_3: Throwable? = null

    @JvmField
    val u: MutableStateFlow<Recomposer.State> = MutableStateFlow(Recomposer.State.Inactive)

    @JvmField
    val x_2 = Any()

    @JvmField
    val k: MutableList<Any?> = ArrayList()

    @JvmField
    val l = References()

    @JvmField
    val m = Nested()

    @JvmField
    val n = Values()

    @JvmField
    val o = References()

    @JvmField
    var r_3: Any? = null

    @JvmField
    val b = PassState()

    private val compositions = ArrayList<Any?>()

    /** Whether there is work for the loop: references to insert or content to move. */
    fun A(): Boolean = k.isNotEmpty() || l.j()

    /** The compositions it knows, copied. */
    fun B(): List<Any?> = ArrayList(compositions)

    /** Forgets a composition. */
    fun G(composition: Any?) {
        compositions.remove(composition)
    }

    /**
     * Derives the state from what it holds (shut down once closed, pending work, idle with a
     * running loop, inactive without one) and, when there is work, hands back the waiting loop's
     * continuation for the caller to resume outside the lock.
     */
    fun w(): Any? {
        val current = u.value
        if (current <= Recomposer.State.ShuttingDown) return null
        u.value = when {
            e_3 != null -> Recomposer.State.ShutDown
            d == null -> Recomposer.State.Inactive
            A() -> Recomposer.State.PendingWork
            else -> Recomposer.State.Idle
        }
        if (u.value == Recomposer.State.PendingWork) {
            val waiting = r_3
            r_3 = null
            return waiting
        }
        return null
    }

    /** What a pass resets: b_3 a shared count, c_3 a per-thread nesting level (its A sets it). */
    class PassState {
        @JvmField
        val b_3: Any = androidx.compose.runtime.internal.a()

        @JvmField
        val c_3: Any = androidx.compose.runtime.internal.b(null, null, null, null, null, 0)
    }

    /** A set of references: j() whether it has any, a() empties it. */
    class References {
        @JvmField
        val items: MutableList<Any?> = ArrayList()

        fun j(): Boolean = items.isNotEmpty()

        fun a() {
            items.clear()
        }
    }

    /** The nested movable content: b_3 and c_3 its two tables. */
    class Nested {
        @JvmField
        val b_3 = androidx.collection.f0<Any?, Any?>()

        @JvmField
        val c_3 = androidx.collection.f0<Any?, Any?>()
    }

    /** The values of moved content: g(reference) the value kept for it, a() forgets them all. */
    class Values {
        private val values = HashMap<Any?, Any?>()

        fun g(reference: Any?): Any? = values[reference]

        fun a() {
            values.clear()
        }
    }

    /** The running recomposers: value is the set, i(expected, updated) replaces it if unchanged. */
    class Running(@Volatile @JvmField var value: Any?) {
        @Synchronized
        fun i(expected: Any?, updated: Any?): Boolean {
            if (value !== expected) return false
            value = updated
            return true
        }
    }

    companion object {
        @JvmField
        val y = Running(c.a)

        /** Whether a frame has work: references waiting or content to move. */
        @JvmStatic
        fun t(recomposer: q2): Boolean = synchronized(recomposer.c_3) { recomposer.A() }
    }
}
