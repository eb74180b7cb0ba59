package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds the second mini player layout's views, including two Lottie animations and separate groups
 * for the playable state and the player error state.
 */
public final class CrFragmentMiniplayerV2Binding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final LottieAnimationView animIsPlayingSuccess;

    public final LottieAnimationView animPlayStartedOnce;

    public final Group groupPlayerError;

    public final Group hasPlayableGroup;

    public final ImageButton ibIconFav;

    public final ImageButton ibIconMore;

    public final ImageButton ibIconPlay;

    public final ImageButton ibIconPro;

    public final ShapeableImageView ivPlayableIcon;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    /**
     * Several parameters share a type, such as the four ImageButtons and two Groups, so a swapped
     * argument still compiles and binds the wrong view.
     */
    public CrFragmentMiniplayerV2Binding(ConstraintLayout rootView, LottieAnimationView animIsPlayingSuccess, LottieAnimationView animPlayStartedOnce, Group groupPlayerError, Group hasPlayableGroup, ImageButton ibIconFav, ImageButton ibIconMore, ImageButton ibIconPlay, ImageButton ibIconPro, ShapeableImageView ivPlayableIcon, TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.animIsPlayingSuccess = animIsPlayingSuccess;
        this.animPlayStartedOnce = animPlayStartedOnce;
        this.groupPlayerError = groupPlayerError;
        this.hasPlayableGroup = hasPlayableGroup;
        this.ibIconFav = ibIconFav;
        this.ibIconMore = ibIconMore;
        this.ibIconPlay = ibIconPlay;
        this.ibIconPro = ibIconPro;
        this.ivPlayableIcon = ivPlayableIcon;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
