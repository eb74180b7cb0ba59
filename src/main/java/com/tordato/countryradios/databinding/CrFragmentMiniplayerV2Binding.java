/*
 * Builds a binding for cr_fragment_miniplayer_v2, which holds two Lottie animation views, two
 * Group views and a ShapeableImageView beside the buttons and titles. inflate creates the tree and
 * looks up eleven required children in a fixed order. It stops at the first null with a
 * NullPointerException that names its id, and otherwise passes the root and children to the
 * constructor. getRoot returns the root typed as ConstraintLayout, so callers need no cast.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.tordato.radios.egypt.R;
import com.google.android.material.imageview.ShapeableImageView;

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
     * Assigns the twelve views as given without checks; inflate calls it only after every lookup
     * has succeeded.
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

    /**
     * Inflates cr_fragment_miniplayer_v2; with attachToParent the root is added to parent. The
     * first view missing from the layout is named in the NullPointerException.
     */
    public static CrFragmentMiniplayerV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false gives the root layout parameters from parent
        // without attaching it, so attachment depends only on attachToParent. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.cr_fragment_miniplayer_v2, parent, false);
        // Because this runs before any lookup, a failing lookup leaves the root already added to
        // parent.
        if (attachToParent) parent.addView(root);
        // i tracks the id of the lookup in progress so the throw can name it.
        int i = R.id.anim_is_playing_success;
        LottieAnimationView playing = (LottieAnimationView) com.facebook.appevents.ml.i.l(R.id.anim_is_playing_success, root);
        if (playing != null) {
            i = R.id.anim_play_started_once;
            LottieAnimationView started = (LottieAnimationView) com.facebook.appevents.ml.i.l(R.id.anim_play_started_once, root);
            if (started != null) {
                i = R.id.group_player_error;
                Group error = (Group) com.facebook.appevents.ml.i.l(R.id.group_player_error, root);
                if (error != null) {
                    i = R.id.has_playable_group;
                    Group hasPlayable = (Group) com.facebook.appevents.ml.i.l(R.id.has_playable_group, root);
                    if (hasPlayable != null) {
                        i = R.id.ib_icon_fav;
                        ImageButton fav = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_fav, root);
                        if (fav != null) {
                            i = R.id.ib_icon_more;
                            ImageButton more = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_more, root);
                            if (more != null) {
                                i = R.id.ib_icon_play;
                                ImageButton play = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_play, root);
                                if (play != null) {
                                    i = R.id.ib_icon_pro;
                                    ImageButton pro = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_pro, root);
                                    if (pro != null) {
                                        // Example: with every earlier view present and
                                        // iv_playable_icon missing, i holds R.id.iv_playable_icon
                                        // at the throw and the two TextViews are never fetched.
                                        i = R.id.iv_playable_icon;
                                        // Casting to ShapeableImageView means the layout must
                                        // declare that class or a subclass for this id, or a
                                        // ClassCastException follows.
                                        ShapeableImageView icon = (ShapeableImageView) com.facebook.appevents.ml.i.l(R.id.iv_playable_icon, root);
                                        if (icon != null) {
                                            i = R.id.tv_subtitle;
                                            TextView subtitle = (TextView) com.facebook.appevents.ml.i.l(R.id.tv_subtitle, root);
                                            if (subtitle != null) {
                                                i = R.id.tv_title;
                                                TextView title = (TextView) com.facebook.appevents.ml.i.l(R.id.tv_title, root);
                                                if (title != null) {
                                                    // The order matches the constructor's parameters:
                                                    // animations, groups, buttons, icon, then subtitle
                                                    // and title. The root must be a ConstraintLayout.
                                                    return new CrFragmentMiniplayerV2Binding((ConstraintLayout) root, playing, started, error, hasPlayable, fav, more, play, pro, icon, subtitle, title);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName gives the id's
        // package:type/name text.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }
}
