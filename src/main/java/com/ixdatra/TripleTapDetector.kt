package com.ixdatra

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import kotlin.math.max
import kotlin.time.Duration.Companion.seconds

/**
 * Detects three quick three-finger taps followed, within a few seconds, by a
 * three-finger press that is held down long enough.
 */
class TripleTapDetector(private val onTrigger: () -> Unit) {
    /**
     * Reset to 1 on each ACTION_DOWN, so it holds the highest pointer count of the current
     * gesture.
     */
    private var maxPointers = 0
    private var tapCount = 0
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Clears lastTriggerTime before firing, so one tap sequence triggers at most once.
     */
    private val triggerRunnable = Runnable {
        lastTriggerTime = 0
        onTrigger()
    }

    companion object {
        /** How long after the taps a three-finger press can still arm the trigger, in ms. */
        private val TRIGGER_MAX_WINDOW = 5.seconds.inWholeMilliseconds

        /** How long three fingers must stay down before the trigger fires, in ms. */
        private val TRIGGER_WINDOW = 2.seconds.inWholeMilliseconds

        /** Longest duration of a single three-finger tap, in ms. */
        private val HOLD_WINDOW = 400

        /** Longest gap between two taps of the sequence, in ms. */
        private val TAP_DOUBLE_TIME_MS = 750
    }

    private var downTime = 0L
    /**
     * Zero means not armed; the third tap stores that tap's up time here.
     */
    private var lastTriggerTime = 0L
    private var lastTapTime = 0L

    private fun cancelScheduled() {
        handler.removeCallbacks(triggerRunnable)
    }

    /**
     * Counts a tap only when exactly three fingers were down and the gesture lasted at most 400
     * ms. Taps whose up times are more than 750 ms apart restart the count. A longer press resets
     * the count and leaves lastTapTime unchanged.
     */
    private fun recordTap(now: Long) {
        if (maxPointers == 3) {
            val pressDuration = now - downTime
            if (pressDuration > HOLD_WINDOW) {
                tapCount = 0
                return
            }
            if (now - lastTapTime > TAP_DOUBLE_TIME_MS) {
                tapCount = 0
            }
            lastTapTime = now
            tapCount++
            if (tapCount >= 3) {
                lastTriggerTime = now
                tapCount = 0
            }
        } else {
            tapCount = 0
        }
    }

    /**
     * For example, if the taps end at 10000 and a press reaches three pointers at 14000, the
     * trigger fires at 16000 unless a finger lifts first.
     */
    private fun scheduleTrigger(now: Long) {
        if (lastTriggerTime > 0L && now - lastTriggerTime <= TRIGGER_MAX_WINDOW) {
            handler.postDelayed(
                triggerRunnable,
                TRIGGER_WINDOW,
            )
        }
    }

    fun onTouchEvent(event: MotionEvent) {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downTime = event.eventTime
                maxPointers = 1
            }

            // Lifting any finger cancels a pending trigger, so all three must stay down for the
            // full 2 s.
            MotionEvent.ACTION_POINTER_UP -> {
                cancelScheduled()
            }

            MotionEvent.ACTION_UP -> {
                recordTap(event.eventTime)
                cancelScheduled()
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                // Track max pointers seen during this gesture
                maxPointers = max(maxPointers, event.pointerCount)
                // Only consider triple tap with exactly 3 pointers on screen
                if (event.pointerCount == 3) {
                    scheduleTrigger(event.eventTime)
                } else {
                    // If additional pointers confuse the gesture, cancel
                    cancelScheduled()
                }
            }

            // A cancelled gesture drops the partial tap count and any pending trigger.
            MotionEvent.ACTION_CANCEL -> {
                tapCount = 0
                cancelScheduled()
            }
        }
    }


}
