/*
 * Builds the mini player bar: it inflates a layout into this FrameLayout, requires a fixed set of
 * its child views, keeps part of them in binding and forwards clicks from the root and five
 * buttons to MiniPlayerClickListener instances, each with its own index. The public playing flag
 * links the animation methods: resetAnimation clears it, strips the tint and loads the stopped
 * animation, and applyTint adds a yellow filter only while the flag is true.
 */
package com.tordato.countryradios.common.miniplayer

import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.garlano.coreprovider.ads.databinding.AdsLayoutBinding
import com.tordato.radios.egypt.R
import com.facebook.appevents.ml.i
import com.google.android.material.imageview.ShapeableImageView

class MiniPlayer2026View(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0, 0) {

    /**
     * Set once in init from the inflated root and the views held in locals; lookups whose result
     * is not kept are not part of it.
     */
    @JvmField val binding: AdsLayoutBinding

    @JvmField var listener: MiniPlayerController? = null
    /**
     * Read only by applyTint; within this class only resetAnimation writes it, setting it false,
     * so the tint needs outside code to set it true first.
     */
    @JvmField var playing = false

    /**
     * Returns Nothing, so an elvis chain ending in this call yields a non-null value; the message
     * carries the resource's full name from getResourceName.
     */
    private fun View.missingView(id: Int): Nothing {
        val name = resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $name")
    }

    init {
        // Inflated against this view without attaching, so the root gets layout params for a
        // FrameLayout parent before the also block adds it.
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.cr_mini_player_2026, this, false)
            .also { addView(it) }

        // Each lookup result is cast to the view type the layout must provide; a null result ends
        // construction with the NullPointerException from missingView.
        val animIsPlayingSuccess = i.l(R.id.anim_is_playing_success, view) as LottieAnimationView?
            ?: view.missingView(R.id.anim_is_playing_success)
        val animPlayStartedOnce = i.l(R.id.anim_play_started_once, view) as LottieAnimationView?
            ?: view.missingView(R.id.anim_play_started_once)
        i.l(R.id.fl_playable_icon_container, view) as CardView?
            ?: view.missingView(R.id.fl_playable_icon_container)
        val errorContainer = i.l(R.id.group_player_error, view) as FrameLayout?
            ?: view.missingView(R.id.group_player_error)
        val equalizerButton = i.l(R.id.ib_equalizer, view) as ImageButton?
            ?: view.missingView(R.id.ib_equalizer)
        val favoriteButton = i.l(R.id.ib_icon_fav, view) as ImageButton?
            ?: view.missingView(R.id.ib_icon_fav)
        val actionButton = i.l(R.id.ib_icon_play, view) as ImageButton?
            ?: view.missingView(R.id.ib_icon_play)
        val noAdsButton = i.l(R.id.ib_no_ads, view) as ImageButton?
            ?: view.missingView(R.id.ib_no_ads)
        val playerButton = i.l(R.id.ib_open_player, view) as ImageButton?
            ?: view.missingView(R.id.ib_open_player)
        val coverImage = i.l(R.id.iv_playable_icon, view) as ShapeableImageView?
            ?: view.missingView(R.id.iv_playable_icon)
        i.l(R.id.ll_normal_state, view) as LinearLayout?
            ?: view.missingView(R.id.ll_normal_state)
        i.l(R.id.ll_other_actions, view) as LinearLayout?
            ?: view.missingView(R.id.ll_other_actions)
        i.l(R.id.player_error_description, view) as TextView?
            ?: view.missingView(R.id.player_error_description)
        i.l(R.id.player_error_icon, view) as ImageView?
            ?: view.missingView(R.id.player_error_icon)
        i.l(R.id.player_error_text_background, view) as ImageView?
            ?: view.missingView(R.id.player_error_text_background)
        val subtitleText = i.l(R.id.tv_subtitle, view) as TextView?
            ?: view.missingView(R.id.tv_subtitle)
        val titleText = i.l(R.id.tv_title, view) as TextView?
            ?: view.missingView(R.id.tv_title)

        // The root is cast to LinearLayout, so the layout's top-level element must be one or a
        // ClassCastException follows.
        binding = AdsLayoutBinding(
            view as LinearLayout,
            animIsPlayingSuccess,
            animPlayStartedOnce,
            errorContainer,
            equalizerButton,
            favoriteButton,
            actionButton,
            noAdsButton,
            playerButton,
            coverImage,
            subtitleText,
            titleText
        )

        setBackgroundColor(0)
        // INVISIBLE, unlike GONE, keeps the text views' space, so the bar does not shift when they
        // are shown.
        titleText.visibility = View.INVISIBLE
        subtitleText.visibility = View.INVISIBLE
        // Selection lets a TextView marquee scroll when the layout asks for marquee ellipsizing;
        // without it long text stays still.
        titleText.isSelected = true
        subtitleText.isSelected = true

        // Each listener gets this view and a distinct index: root 0, open-player 1, play 2,
        // favorite 3, no-ads 4, equalizer 5.
        view.setOnClickListener(MiniPlayerClickListener(this, 0))
        playerButton.setOnClickListener(MiniPlayerClickListener(this, 1))
        actionButton.setOnClickListener(MiniPlayerClickListener(this, 2))
        favoriteButton.setOnClickListener(MiniPlayerClickListener(this, 3))
        noAdsButton.setOnClickListener(MiniPlayerClickListener(this, 4))
        equalizerButton.setOnClickListener(MiniPlayerClickListener(this, 5))
    }

    fun setActionsListener(listener: MiniPlayerController?) {
        this.listener = listener
    }

    fun setPlayerVisible(show: Boolean) {
        binding.contentLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun setSubtitle(subtitle: String) {
        binding.titleText.text = subtitle
    }

    fun resetAnimation() {
        playing = false
        with(binding.actionButton as LottieAnimationView) {
            cancelAnimation()
            // Progress 0 rewinds to the first frame; the null callback on the "**" key path
            // removes any color filter from every layer before the stopped animation loads.
            progress = 0f
            addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, null as LottieValueCallback<ColorFilter>?)
            setAnimation(R.raw.miniplayer_bars_off)
        }
    }

    /** Shows the playing bars (the animation the controller set), tinted while playing. */
    fun showPlayingBars() {
        // Made visible before tinting; with playing false, applyTint returns at once and the bars
        // show untinted.
        binding.actionButton.visibility = View.VISIBLE
        applyTint()
    }

    /** The bars go back to their stopped animation, untinted. */
    fun hidePlayingBars() = resetAnimation()

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // applyTint resolves yellow_100 again, so if the color has a variant for the new
        // configuration the filter picks it up.
        applyTint()
    }

    fun applyTint() {
        if (!playing) return
        with(binding.actionButton as LottieAnimationView) {
            // SRC_ATOP paints the color over each layer's own pixels, keeping their alpha, and
            // "**" applies it to every layer.
            addValueCallback(
                KeyPath("**"),
                LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(
                    PorterDuffColorFilter(
                        ContextCompat.getColor(this@MiniPlayer2026View.context, R.color.yellow_100),
                        PorterDuff.Mode.SRC_ATOP
                    )
                )
            )
        }
    }
}
