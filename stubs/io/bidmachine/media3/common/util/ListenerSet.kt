// Stand-in for the ad SDK's copy of media3's ListenerSet (its minified name is not in the first
// commit; held as a player's n): a adds a listener, i sends an event to each listener not
// released, e releases them all.
package io.bidmachine.media3.common.util

import java.util.concurrent.CopyOnWriteArraySet

class ListenerSet {
    @JvmField
    val a_3: CopyOnWriteArraySet<k> = CopyOnWriteArraySet()

    fun a(listener: Any) {
        a_3.add(k(listener))
    }

    fun i(eventFlag: Int, event: i) {
        for (holder in a_3) {
            if (!holder.d) {
                holder.b.a(eventFlag)
                event.invoke(holder.a)
            }
        }
    }

    fun e() {
        for (holder in a_3) holder.d = true
        a_3.clear()
    }
}
