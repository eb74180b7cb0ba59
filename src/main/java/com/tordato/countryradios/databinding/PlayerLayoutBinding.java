/*
 * Holds 33 members of the full player layout, 30 views and three nested bindings, all passed in by
 * the caller and stored without checks. getRoot always returns the FrameLayout root. headerBinding
 * is a SearchBarBinding, whose own getRoot depends on its kind, and nativeAdBinding and
 * interstitialAdBinding are WidgetLayoutBindings. Every field is final, so a changed layout needs
 * a new binding object rather than reassigned fields.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.mediarouter.app.MediaRouteButton;
import androidx.viewbinding.ViewBinding;

import com.garlano.coreprovider.ads.databinding.WidgetLayoutBinding;
import com.garlano.ituner.ui.view.SquareImageView;

public final class PlayerLayoutBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final ImageButton backButton;
    /**
     * A MediaRouteButton from androidx.mediarouter, which opens the media route chooser when
     * tapped.
     */
    public final MediaRouteButton castButton;
    public final ImageView artworkView;
    public final ImageButton shuffleButton;
    public final ImageButton repeatButton;
    public final ImageButton previousButton;
    public final ImageButton nextButton;
    public final SquareImageView coverImage;
    public final SquareImageView thumbnailImage;
    public final LinearLayout queueContainer;
    public final LinearLayout timerContainer;
    public final LinearLayout sleepContainer;
    /**
     * Not a view: its getRoot returns a LinearLayout, RelativeLayout, CardView, ConstraintLayout
     * or FrameLayout depending on the kind it was built with, so callers reach the header view
     * through that getRoot.
     */
    public final SearchBarBinding headerBinding;
    public final FrameLayout progressContainer;
    public final RelativeLayout topControls;
    public final RelativeLayout middleControls;
    public final RelativeLayout bottomControls;
    public final SeekBar volumeSeekBar;
    public final SeekBar progressSeekBar;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final View dividerTop;
    public final View dividerBottom;
    public final FrameLayout adContainer;
    public final FrameLayout bannerContainer;
    /**
     * nativeAdBinding and interstitialAdBinding are two separate instances of one type; only the
     * field tells them apart.
     */
    public final WidgetLayoutBinding nativeAdBinding;
    public final WidgetLayoutBinding interstitialAdBinding;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView timeText;
    public final TextView durationText;
    public final TextView statusText;

    /**
     * Takes the 33 arguments in declared field order. Many share a type (five TextViews, five
     * ImageButtons, five LinearLayouts, four FrameLayouts and three RelativeLayouts), so swapping
     * two arguments of the same type still compiles and binds the wrong view to the field.
     */
    public PlayerLayoutBinding(FrameLayout rootLayout,
                            ImageButton backButton,
                            MediaRouteButton castButton,
                            ImageView artworkView,
                            ImageButton shuffleButton,
                            ImageButton repeatButton,
                            ImageButton previousButton,
                            ImageButton nextButton,
                            SquareImageView coverImage,
                            SquareImageView thumbnailImage,
                            LinearLayout queueContainer,
                            LinearLayout timerContainer,
                            LinearLayout sleepContainer,
                            SearchBarBinding headerBinding,
                            FrameLayout progressContainer,
                            RelativeLayout topControls,
                            RelativeLayout middleControls,
                            RelativeLayout bottomControls,
                            SeekBar volumeSeekBar,
                            SeekBar progressSeekBar,
                            LinearLayout leftPanel,
                            LinearLayout rightPanel,
                            View dividerTop,
                            View dividerBottom,
                            FrameLayout adContainer,
                            FrameLayout bannerContainer,
                            WidgetLayoutBinding nativeAdBinding,
                            WidgetLayoutBinding interstitialAdBinding,
                            TextView titleText,
                            TextView subtitleText,
                            TextView timeText,
                            TextView durationText,
                            TextView statusText) {
        super();
        this.rootLayout = rootLayout;
        this.backButton = backButton;
        this.castButton = castButton;
        this.artworkView = artworkView;
        this.shuffleButton = shuffleButton;
        this.repeatButton = repeatButton;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
        this.coverImage = coverImage;
        this.thumbnailImage = thumbnailImage;
        this.queueContainer = queueContainer;
        this.timerContainer = timerContainer;
        this.sleepContainer = sleepContainer;
        this.headerBinding = headerBinding;
        this.progressContainer = progressContainer;
        this.topControls = topControls;
        this.middleControls = middleControls;
        this.bottomControls = bottomControls;
        this.volumeSeekBar = volumeSeekBar;
        this.progressSeekBar = progressSeekBar;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.adContainer = adContainer;
        this.bannerContainer = bannerContainer;
        this.nativeAdBinding = nativeAdBinding;
        this.interstitialAdBinding = interstitialAdBinding;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.timeText = timeText;
        this.durationText = durationText;
        this.statusText = statusText;
    }


    @Override
    public final View getRoot() {
        // Returns rootLayout; the nested bindings' roots are reached through their own getRoot.
        return this.rootLayout;
    }
}
