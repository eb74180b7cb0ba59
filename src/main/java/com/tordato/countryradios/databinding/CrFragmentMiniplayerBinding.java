/*
 * Builds a binding for the cr_fragment_miniplayer layout. inflate creates the view tree, fetches
 * ten required children by id in a fixed order and hands them with the root to the constructor,
 * failing with a NullPointerException as soon as one lookup returns null. The binding is then only
 * a holder: every field is final and getRoot returns the ConstraintLayout root.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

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
     * Stores each view as given, with no null checks; inflate calls it only after all ten lookups
     * have passed.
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

    /**
     * Inflates cr_fragment_miniplayer; with attachToParent the root is added to parent. The first
     * view missing from the layout is named in the NullPointerException.
     */
    public static CrFragmentMiniplayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false lets parent supply layout parameters without adding
        // the view, so the add can be done separately. With attachToParent true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.cr_fragment_miniplayer, parent, false);
        // The view is added before the children are checked, so when a required child is missing
        // the root stays in parent even though the exception is thrown.
        if (attachToParent) parent.addView(root);
        // i is reassigned just before each lookup and so always names the view currently being
        // checked.
        int i = R.id.fake_background_watermark;
        FrameLayout watermark = (FrameLayout) com.facebook.appevents.ml.i.l(R.id.fake_background_watermark, root);
        if (watermark != null) {
            i = R.id.fake_playable_icon;
            ImageView playableIcon = (ImageView) com.facebook.appevents.ml.i.l(R.id.fake_playable_icon, root);
            if (playableIcon != null) {
                i = R.id.has_playable_group;
                Group hasPlayable = (Group) com.facebook.appevents.ml.i.l(R.id.has_playable_group, root);
                if (hasPlayable != null) {
                    i = R.id.ib_icon_fav;
                    ImageButton fav = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_fav, root);
                    if (fav != null) {
                        i = R.id.ib_icon_loading;
                        ImageView loading = (ImageView) com.facebook.appevents.ml.i.l(R.id.ib_icon_loading, root);
                        if (loading != null) {
                            i = R.id.ib_icon_more;
                            ImageButton more = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_more, root);
                            if (more != null) {
                                i = R.id.ib_icon_play;
                                // Example: if everything through ib_icon_more is found but
                                // ib_icon_play is not, i is R.id.ib_icon_play when control falls
                                // through to the throw. ib_icon_pro and the two text views are
                                // then never looked up.
                                ImageButton play = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_play, root);
                                if (play != null) {
                                    i = R.id.ib_icon_pro;
                                    ImageButton pro = (ImageButton) com.facebook.appevents.ml.i.l(R.id.ib_icon_pro, root);
                                    if (pro != null) {
                                        i = R.id.tv_subtitle;
                                        TextView subtitle = (TextView) com.facebook.appevents.ml.i.l(R.id.tv_subtitle, root);
                                        if (subtitle != null) {
                                            i = R.id.tv_title;
                                            TextView title = (TextView) com.facebook.appevents.ml.i.l(R.id.tv_title, root);
                                            if (title != null) {
                                                // Arguments follow the constructor's order; root
                                                // must be a ConstraintLayout or the cast throws
                                                // ClassCastException.
                                                return new CrFragmentMiniplayerBinding((ConstraintLayout) root, watermark, playableIcon, hasPlayable, fav, loading, more, play, pro, subtitle, title);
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
        // getResourceName turns the saved id into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
