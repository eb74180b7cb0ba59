/*
 * Holds typed references to the views of the podcast detail layout. These are an app bar with
 * toolbar, title and close button, a header with icon, titles, favourite toggle and description,
 * and loading, message, episode list and scroll-to-top views. Both inflate overloads end in bind,
 * which looks up each required child under the root in a fixed order and throws at the first one
 * absent, so a returned binding has every field non-null. The private constructor only stores what
 * bind found, in the same argument order.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_podcast_detail, written for PodcastDetailFragment: the views it reads.
 */
public final class CrFragmentPodcastDetailBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * This is the androidx appcompat Toolbar, not the platform one, so the view under the toolbar
     * id must be of that class or bind throws ClassCastException.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView ivPodcastIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final ImageButton btnToggleFavorite;

    @NonNull
    public final TextView tvPodcastDescription;

    @NonNull
    public final TextView tvSeeMore;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final RecyclerView rvEpisodes;

    @NonNull
    public final FloatingActionButton fabScrollToTop;

    /** The toolbar's image that AppBarOffsetListener shows once the bar is half collapsed. */
    @NonNull
    public final ImageView backgroundImage;

    /**
     * Takes the views positionally, and bind must pass them in this exact order. Several arguments
     * share a type (TextView, ImageButton, ImageView), so a swapped pair would still compile and
     * put the wrong view in a field.
     */
    private CrFragmentPodcastDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull Toolbar toolbar, @NonNull ImageButton btnClose, @NonNull TextView tvToolbarTitle, @NonNull LinearLayout headerLayout, @NonNull ImageView ivPodcastIcon, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull ImageButton btnToggleFavorite, @NonNull TextView tvPodcastDescription, @NonNull TextView tvSeeMore, @NonNull ProgressBar pbLoading, @NonNull TextView tvMessage, @NonNull RecyclerView rvEpisodes, @NonNull FloatingActionButton fabScrollToTop, @NonNull ImageView backgroundImage) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.btnClose = btnClose;
        this.tvToolbarTitle = tvToolbarTitle;
        this.headerLayout = headerLayout;
        this.ivPodcastIcon = ivPodcastIcon;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.btnToggleFavorite = btnToggleFavorite;
        this.tvPodcastDescription = tvPodcastDescription;
        this.tvSeeMore = tvSeeMore;
        this.pbLoading = pbLoading;
        this.tvMessage = tvMessage;
        this.rvEpisodes = rvEpisodes;
        this.fabScrollToTop = fabScrollToTop;
        this.backgroundImage = backgroundImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentPodcastDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the view unattached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrFragmentPodcastDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, and it is added afterwards
        // only when asked, so parent must then be non-null.
        View root = inflater.inflate(R.layout.cr_fragment_podcast_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentPodcastDetailBinding bind(@NonNull View rootView) {
        // Lookups follow the constructor's argument order, from app_bar_layout first to
        // iv_background_image last. If toolbar is found but btn_close is not, the message names
        // btn_close and nothing after it is looked up.
        AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.app_bar_layout));
        }
        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
        }
        ImageButton btnClose = rootView.findViewById(R.id.btn_close);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_close));
        }
        TextView tvToolbarTitle = rootView.findViewById(R.id.tv_toolbar_title);
        if (tvToolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_toolbar_title));
        }
        LinearLayout headerLayout = rootView.findViewById(R.id.header_layout);
        if (headerLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.header_layout));
        }
        ImageView ivPodcastIcon = rootView.findViewById(R.id.iv_podcast_icon);
        if (ivPodcastIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_podcast_icon));
        }
        // The mini-player layout also uses the ids tv_title and tv_subtitle. Each binding searches
        // only its own tree, so the two layouts do not clash.
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        TextView tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
        if (tvSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_subtitle));
        }
        ImageButton btnToggleFavorite = rootView.findViewById(R.id.btn_toggle_favorite);
        if (btnToggleFavorite == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_toggle_favorite));
        }
        TextView tvPodcastDescription = rootView.findViewById(R.id.tv_podcast_description);
        if (tvPodcastDescription == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_podcast_description));
        }
        TextView tvSeeMore = rootView.findViewById(R.id.tv_see_more);
        if (tvSeeMore == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_see_more));
        }
        ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_loading));
        }
        TextView tvMessage = rootView.findViewById(R.id.tv_message);
        if (tvMessage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_message));
        }
        RecyclerView rvEpisodes = rootView.findViewById(R.id.rv_episodes);
        if (rvEpisodes == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_episodes));
        }
        FloatingActionButton fabScrollToTop = rootView.findViewById(R.id.fab_scroll_to_top);
        if (fabScrollToTop == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fab_scroll_to_top));
        }
        // The field name and the id differ: the view is looked up as iv_background_image and
        // stored as backgroundImage, so renaming the id means changing this lookup, not the field.
        ImageView backgroundImage = rootView.findViewById(R.id.iv_background_image);
        if (backgroundImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_background_image));
        }
        // Reached only after all sixteen lookups succeeded; the cast throws ClassCastException if
        // rootView is not a LinearLayout.
        return new CrFragmentPodcastDetailBinding((LinearLayout) rootView, appBarLayout, toolbar, btnClose, tvToolbarTitle, headerLayout, ivPodcastIcon, tvTitle, tvSubtitle, btnToggleFavorite, tvPodcastDescription, tvSeeMore, pbLoading, tvMessage, rvEpisodes, fabScrollToTop, backgroundImage);
    }
}
