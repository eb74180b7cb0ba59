/*
 * Keeps an ordered list of media ids and a cursor into it; skip calls move the cursor and either
 * stop at the ends or wrap when looping is on. Every read and move holds one lock object, so the
 * list and index are seen together. After clearQueue the index is -1, so getCurrentPlayable
 * returns null.
 */
package com.garlano.ituner.media.service2.queue

import com.garlano.ituner.media.service2.session.mapping.MediaServiceMediaId

class PlaybackQueueManager {

    private val lock = Any()
    private var queue = mutableListOf<MediaServiceMediaId>()
    /**
     * A value of -1 means no current item, which getOrNull turns into null.
     */
    private var queueIndex = -1
    private var loopQueue = false

    fun clearQueue() {
        synchronized(lock) {
            queue.clear()
            queueIndex = -1
        }
    }

    fun getCurrentPlayable(): MediaServiceMediaId? {
        synchronized(lock) {
            return queue.getOrNull(queueIndex)
        }
    }

    val hasNext: Boolean
        get() {
            synchronized(lock) {
                return queue.isNotEmpty() && (loopQueue || queueIndex < queue.lastIndex)
            }
        }

    val hasPrevious: Boolean
        get() {
            synchronized(lock) {
                return queue.isNotEmpty() && (loopQueue || queueIndex > 0)
            }
        }

    fun setQueue(items: List<MediaServiceMediaId>, startIndex: Int = 0, loopQueue: Boolean = false) {
        synchronized(lock) {
            if (items.isNotEmpty()) {
                queue.clear()
                queue.addAll(items)

                // An out-of-range start index falls back to 0. Note that queue.size itself is
                // out of range, since the last item sits at queue.size - 1.
                queueIndex = if (startIndex in queue.indices) startIndex else 0
                this.loopQueue = loopQueue
            } else {
                // An empty list clears the queue and leaves loopQueue unchanged; re-entering the
                // same lock here is allowed because JVM monitors are reentrant.
                clearQueue()
            }
        }
    }

    fun skipToNext(): MediaServiceMediaId? {
        synchronized(lock) {
            if (queue.isNotEmpty()) {
                queueIndex++
                val size = queue.size
                // With size 3 and index 2, looping gives 3 % 3 = 0; otherwise the index stays at 2
                // and the last item is returned again.
                queueIndex = if (loopQueue) queueIndex % size else queueIndex.coerceAtMost(size - 1)
                return queue[queueIndex]
            }
            return null
        }
    }

    fun skipToPrevious(): MediaServiceMediaId? {
        synchronized(lock) {
            if (queue.isNotEmpty()) {
                queueIndex--
                val size = queue.size
                // Adding size before the second modulo keeps the result non-negative: from index
                // 0, (-1 % 3 + 3) % 3 = 2.
                queueIndex = if (loopQueue) (queueIndex % size + size) % size else queueIndex.coerceAtLeast(0)
                return queue[queueIndex]
            }
            return null
        }
    }

}
