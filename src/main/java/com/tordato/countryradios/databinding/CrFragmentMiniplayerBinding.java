package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the mini player layout's views, bound once so callers skip repeated lookups. Every field
 * is final and set only by the constructor.
 */
public final class CrFragmentMiniplayerBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final FrameLayout fakeBackgroundWatermark;

    public final ImageView fakePlayableIcon;

    public final Group hasPlayableGroup;

    public final ImageButton ibIconFav;

    public final ImageView ibIconLoading;

    public final ImageButton ibIconMore;

    public final ImageButton ibIconPlay;

    public final ImageButton ibIconPro;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    /**
     * Argument order must match the field order; several parameters share a type, so swapping two
     * ImageButtons still compiles but wires the wrong view.
     */
    public CrFragmentMiniplayerBinding(ConstraintLayout rootView, FrameLayout fakeBackgroundWatermark, ImageView fakePlayableIcon, Group hasPlayableGroup, ImageButton ibIconFav, ImageView ibIconLoading, ImageButton ibIconMore, ImageButton ibIconPlay, ImageButton ibIconPro, TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.fakeBackgroundWatermark = fakeBackgroundWatermark;
        this.fakePlayableIcon = fakePlayableIcon;
        this.hasPlayableGroup = hasPlayableGroup;
        this.ibIconFav = ibIconFav;
        this.ibIconLoading = ibIconLoading;
        this.ibIconMore = ibIconMore;
        this.ibIconPlay = ibIconPlay;
        this.ibIconPro = ibIconPro;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
