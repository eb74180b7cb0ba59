/*
 * Builds an explicit intent to this receiver for the stop-timer action. On receiving that intent,
 * it passes the sleep-timer start timestamp key with 0L to _COROUTINE.a.n, then sends a stop
 * media-button event.
 */
package com.garlano.ituner.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.session.MediaButtonReceiver

import com.tordato.radios.egypt.R

class SleepTimerFinishedReceiver : BroadcastReceiver() {
    companion object {
        /**
         * Only intents carrying this exact action, as built by intent(), do anything in onReceive.
         */
        private const val ACTION_STOP_TIMER = "com.tordato.action.ACTION_STOP_TIMER"

        fun intent(context: Context): Intent =
            Intent(context, SleepTimerFinishedReceiver::class.java).setAction(ACTION_STOP_TIMER)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        when (intent.action) {
            ACTION_STOP_TIMER -> {
                _COROUTINE.a.n(context, R.string.pref_key_sleep_timer_started_timestamp, 0L)
                MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP).send()
            }
        }
    }
}
