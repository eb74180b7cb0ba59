/*
 * Wraps the views of one inflated mini-player layout so callers reach them as typed fields instead
 * of by id. The static inflate builds the view tree and can attach it to a parent. It then
 * resolves each required child in a fixed order and hands them all to the constructor, and getRoot
 * exposes the top-level view. Resolution stops at the first child that comes back null and reports
 * it, so a binding returned by inflate has every field non-null.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

/**
 * Binds cr_fragment_miniplayer_alternative, the bar of the Kotlin common.MiniPlayerFragment: its
 * play button sits in a wrapper that spins while the stream loads.
 */
public final class CrFragmentMiniplayerAlternativeBinding implements ViewBinding {
    /**
     * Public here, so callers may read the root directly as well as through getRoot. It must be
     * the layout's top-level view, and inflate casts that view to ConstraintLayout, throwing
     * ClassCastException if it is another type.
     */
    public final ConstraintLayout rootView;

    public final ImageButton ibIconFav;

    public final ImageButton ibIconMore;

    public final ImageButton ibIconPlay;

    public final FrameLayout ibIconPlayWrapper;

    public final ImageButton ibIconPro;

    public final TextView tvSubtitle;

    public final TextView tvTitle;

    /**
     * Stores the given references as they are, with no null checks of its own; inflate calls it
     * only after all seven children were found.
     */
    public CrFragmentMiniplayerAlternativeBinding(ConstraintLayout rootView, ImageButton ibIconFav, ImageButton ibIconMore, ImageButton ibIconPlay, FrameLayout ibIconPlayWrapper, ImageButton ibIconPro, TextView tvSubtitle, TextView tvTitle) {
        this.rootView = rootView;
        this.ibIconFav = ibIconFav;
        this.ibIconMore = ibIconMore;
        this.ibIconPlay = ibIconPlay;
        this.ibIconPlayWrapper = ibIconPlayWrapper;
        this.ibIconPro = ibIconPro;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * parent may be null only when attachToParent is false, since addView is called on it
     * otherwise.
     */
    public static CrFragmentMiniplayerAlternativeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view itself, while a non-null parent
        // still supplies its layout params.
        View root = inflater.inflate(R.layout.cr_fragment_miniplayer_alternative, parent, false);
        if (attachToParent) parent.addView(root);
        // i holds the id being checked, so the error message names the first missing view.
        int i = R.id.ib_icon_fav;
        // Lookups are nested, so each runs only if the one before found its view. For example, if
        // ib_icon_fav and ib_icon_more are found but ib_icon_play is not, i is ib_icon_play when
        // control falls through to the throw.
        ImageButton fav = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_fav, root);
        if (fav != null) {
            i = R.id.ib_icon_more;
            ImageButton more = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_more, root);
            if (more != null) {
                i = R.id.ib_icon_play;
                ImageButton play = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_play, root);
                if (play != null) {
                    i = R.id.ib_icon_play_wrapper;
                    FrameLayout playWrapper = (FrameLayout) com.facebook.appevents.ml.i.l(R.id.ib_icon_play_wrapper, root);
                    if (playWrapper != null) {
                        i = R.id.ib_icon_pro;
                        ImageButton pro = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_pro, root);
                        if (pro != null) {
                            i = R.id.tv_subtitle;
                            TextView subtitle = (TextView) com.facebook.appevents.ml.i.l(R.id.tv_subtitle, root);
                            if (subtitle != null) {
                                i = R.id.tv_title;
                                TextView title = (TextView) com.facebook.appevents.ml.i.l(R.id.tv_title, root);
                                if (title != null) {
                                    return new CrFragmentMiniplayerAlternativeBinding((ConstraintLayout) root, fav, more, play, playWrapper, pro, subtitle, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
