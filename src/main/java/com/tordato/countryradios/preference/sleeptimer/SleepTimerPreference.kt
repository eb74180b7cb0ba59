/*
 * Shows the sleep timer as a preference row with a duration button, a play/pause button and a
 * "Stopping at" line. On attach it loads the duration (default 15) and the start timestamp from
 * shared preferences, treating any timestamp above 0 as running. onBindViewHolder checks the
 * required views, builds the binding, refreshes the three displays and attaches
 * SleepTimerClickListener with kinds 0 and 1. saveStartedTimestamp writes the start time back, or
 * 0 when stopped, and does nothing while binding.
 */
package com.tordato.countryradios.preference.sleeptimer

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.preference.PreferenceManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder

import com.tordato.countryradios.databinding.BestListItemBinding
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper
import com.tordato.radios.egypt.R
import com.facebook.appevents.ml.i

import java.text.DateFormat
import java.util.Date

class SleepTimerPreference constructor(
    context: Context,
    attrs: AttributeSet
) : Preference(context, attrs) {

    @JvmField var durationMinutes: Int = 0
    @JvmField var running: Boolean = false
    /**
     * Milliseconds since the epoch, since it is turned into a Date; 0 means not started.
     */
    @JvmField var startedTimestamp: Long = 0
    @JvmField var binding: BestListItemBinding? = null
    /**
     * True only while onBindViewHolder refreshes the views and sets listeners, so
     * saveStartedTimestamp writes nothing during that span.
     */
    var bindingInProgress: Boolean = false
    @JvmField var listingTypeHelper: ListingTypeHelper? = null

    init {
        layoutResource = R.layout.preference_sleep_timer
    }

    override fun onAttachedToHierarchy(preferenceManager: PreferenceManager) {
        super.onAttachedToHierarchy(preferenceManager)
        // Throws if the preference has no shared preferences when attached.
        val prefs = sharedPreferences!!
        durationMinutes = prefs.getInt(
            context.getString(R.string.pref_key_sleep_timer_duration),
            15
        )
        startedTimestamp = prefs.getLong(
            context.getString(R.string.pref_key_sleep_timer_started_timestamp),
            0
        )
        running = startedTimestamp > 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val root = holder.itemView

        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.fl_play_container
        // Each lookup casts the result of i.l for one id. A null leaves missingId naming that id
        // and falls through to the throw below.
        val playContainer = i.l(R.id.fl_play_container, root) as FrameLayout?
        if (playContainer != null) {
            missingId = R.id.play_pause_button
            val playButton = i.l(R.id.play_pause_button, root) as ImageButton?
            if (playButton != null) {
                missingId = R.id.sleep_timer_duration
                val durationButton = i.l(R.id.sleep_timer_duration, root) as Button?
                if (durationButton != null) {
                    missingId = R.id.stopping_at
                    val stoppingAt = i.l(R.id.stopping_at, root) as TextView?
                    if (stoppingAt != null) {
                        missingId = android.R.id.title
                        // The title is checked for presence but not kept in the binding.
                        if (i.l(android.R.id.title, root) as TextView? != null) {
                            binding = BestListItemBinding(root as ConstraintLayout, playContainer, playButton, durationButton, stoppingAt)
                            bindingInProgress = true

                            updateDurationText()
                            updatePlayButton()
                            updateStoppingAt()

                            binding!!.titleView.setOnClickListener(SleepTimerClickListener(this, 0))
                            binding!!.favoriteButton.setOnClickListener(SleepTimerClickListener(this, 1))
                            bindingInProgress = false
                            return
                        }
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    @SuppressLint("DefaultLocale")
    fun updateDurationText() {
        val seconds = durationMinutes * 60
        // For example, 15 minutes is 900 seconds, under 3600, so the second argument gives "15m".
        // 90 minutes is 5400 seconds, which gives "1h 30m" from the first and third arguments.
        val durationText = if (seconds < 3600)
            String.format("%2\$dm", seconds / 3600, seconds / 60, (seconds / 60) % 60)
        else
            String.format("%1\$dh %3\$02dm", seconds / 3600, seconds / 60, (seconds / 60) % 60)
        binding!!.titleView.text = durationText
    }

    fun updatePlayButton() {
        val resource = if (running) R.drawable.mytuner_vec_pause else R.drawable.mytuner_vec_play
        (binding!!.favoriteButton as ImageButton).setImageResource(resource)
        // The duration control is disabled while the timer runs.
        binding!!.titleView.isEnabled = !running
    }

    fun updateStoppingAt() {
        if (!running) {
            // INVISIBLE keeps the line's space in the layout.
            binding!!.subtitleView.visibility = View.INVISIBLE
            return
        }

        // The Long multiplier keeps the product from overflowing Int; 15 minutes adds 900000 ms to
        // the start time.
        val stoppingMoment = Date(startedTimestamp + durationMinutes * 60_000L)
        val stoppingTime = DateFormat.getTimeInstance(DateFormat.SHORT).format(stoppingMoment)

        binding!!.subtitleView.visibility = View.VISIBLE
        (binding!!.subtitleView as TextView).text = "Stopping at $stoppingTime"
    }

    fun saveStartedTimestamp() {
        // Nothing is persisted while the views are being bound
        if (bindingInProgress) return

        val prefs = sharedPreferences ?: return
        // A stopped timer stores 0, which onAttachedToHierarchy reads back as not running.
        val timestamp = if (running) startedTimestamp else 0L
        prefs.edit {
            putLong(context.getString(R.string.pref_key_sleep_timer_started_timestamp), timestamp)
        }
    }

    companion object

}
