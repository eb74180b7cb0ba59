/*
 * Presents an alarm screen that wakes the device, shows over the lock screen and displays what is
 * playing. onCreate binds the layout, sets window flags, wires the three buttons and creates the
 * CastManager with a relay callback. onStart fills the views and then connects, and onStop
 * disconnects. When no playable item is found, updateContent falls back to showDefaultContent.
 */
package com.garlano.ituner.application.activities

import android.os.Bundle
import android.support.v4.media.i
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.garlano.ituner.media.player.cast.CastManager
import com.garlano.itunerlib.databinding.AlarmDialogBinding
import com.tordato.picasso.transformations.BlurTransformation
import com.tordato.radios.egypt.R
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference

class AlarmActivity : AppCompatActivity() {

    lateinit var binding: AlarmDialogBinding

    lateinit var castPlayer: CastManager

    fun showDefaultContent() {

        binding.subtitleText.text =
            getString(R.string.TRANS_WELCOME_COUNTRY_RADIOS, getString(R.string.app_name))
        binding.titleText.text = ""
        binding.iconImage.setImageResource(R.drawable.mytuner_vec_placeholder_stations)
    }

    fun updateContent() {
        // A null holder means nothing is loaded, so the default welcome content is shown instead.
        val holder = castPlayer.streamUrl as i?
        if (holder == null) {
            showDefaultContent()
            return
        }

        val playableItem = com.garlano.ituner.media.service2.session.MediaMetadataUtils.fromMetadataToPlayable(holder.n())
        if (playableItem == null) {
            showDefaultContent()
            return
        }

        // Artwork comes from the metadata first, else from the item's artworkUrl if it is
        // non-empty. When both are empty, artworkUrl stays null and the placeholder is used.
        var artworkUrl = playableItem.metadata?.artwork
        if (artworkUrl.isNullOrEmpty()) {
            artworkUrl = playableItem.artworkUrl.takeIf { it.isNotEmpty() }
        }
        val title = playableItem.title

        // Song text prefers the metadata's combined title and falls back to the item's subtitle.
        var songTitle = playableItem.metadata?.combinedTitle
        if (songTitle.isNullOrEmpty()) {
            songTitle = playableItem.subtitle
        }

        if (!artworkUrl.isNullOrEmpty()) {
            val builder = Picasso.get()
            builder.load(artworkUrl).into(binding.iconImage)
            // The same image is loaded a second time, blurred to actionImage's current width and
            // height.
            builder.load(artworkUrl)
                    .transform(BlurTransformation(binding.actionImage.width, binding.actionImage.height))
                    .into(binding.actionImage)
        } else {
            binding.iconImage.setImageResource(R.drawable.mytuner_vec_placeholder_stations)
        }

        // The station title goes into subtitleText and the song text into titleText, each shown
        // empty when null.
        binding.subtitleText.text =
                title ?: ""
        binding.titleText.text =
                songTitle ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touch the decor view early; any failure here is ignored.
        try {
            val window = getWindow()
            window.decorView
        } catch (error: Throwable) {
        }

        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_alarm, null, false)
        val newBinding = AlarmDialogBinding.bind(rootView)
        binding = newBinding
        setContentView(rootView)
        window.addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                        WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                        WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        )

        // The three listeners differ only in the index passed with the activity: 0, 1 or 2.
        newBinding.positiveButton.setOnClickListener(AlarmClickListener(this, 0))
        newBinding.neutralButton.setOnClickListener(AlarmClickListener(this, 1))
        newBinding.negativeButton.setOnClickListener(AlarmClickListener(this, 2))

        castPlayer = CastManager(this)
        // The relay holds the activity weakly, so the CastManager does not keep it alive. One
        // object serves as both metadataImageUrl and connection.
        val callback = MediaCallbackRelay(WeakReference(this), 0)

        castPlayer.metadataImageUrl = callback

        castPlayer.addConnection(callback)
    }

    override fun onStart() {
        super.onStart()

        // Content is filled from the current stream state before connect is called.
        updateContent()

        castPlayer.connect()

    }

    override fun onStop() {
        super.onStop()

        castPlayer.disconnect()
    }

    companion object {

        const val INITIAL_VALUE: Int = 0
    }
}
