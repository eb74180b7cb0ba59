/*
 * Holds typed references to the views of the podcast episode detail layout. These are an app bar
 * with close button and title, episode artwork, titles and play button, a synopsis with chapter
 * and highlight sections and a show-more button, and a tab layout, transcript search row, progress
 * bar, transcript list and two floating buttons. Both inflate overloads end in bind, which looks
 * up each required child under the root in a fixed order and throws at the first one absent. The
 * private constructor stores those views and also fills two alias fields from them, so two views
 * are reachable under two names each.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_podcast_episode_detail, written for PodcastEpisodeDetailFragment: the views it reads.
 */
public final class CrFragmentPodcastEpisodeDetailBinding implements ViewBinding {

    /**
     * Private and reached only through getRoot, which returns it as a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageButton btnClose;

    @NonNull
    public final TextView tvToolbarTitle;

    @NonNull
    public final ImageView ivEpisodeArtwork;

    @NonNull
    public final TextView tvEpisodeTitle;

    @NonNull
    public final TextView tvEpisodeSubtitle;

    @NonNull
    public final ImageButton btnPlayEpisode;

    @NonNull
    public final TextView tvSynopsis;

    @NonNull
    public final LinearLayout sectionChapters;

    @NonNull
    public final LinearLayout sectionHighlights;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final EditText etSearch;

    @NonNull
    public final ImageButton btnClearSearch;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvTranscript;

    /**
     * Also stored as jumpToCurrentButton; both fields hold this one instance, so a listener or
     * visibility change made through either name affects the same button.
     */
    @NonNull
    public final FloatingActionButton fabSyncTranscript;

    @NonNull
    public final FloatingActionButton fabScrollToTop;

    /** The toolbar's image that AppBarOffsetListener shows once the bar is half collapsed. */
    @NonNull
    public final ImageView headerImage;

    /** The names the Java listeners give fabSyncTranscript and tvSynopsis. */
    @NonNull
    public final FloatingActionButton jumpToCurrentButton;

    /**
     * Holds the same reference as tvSynopsis, set in the constructor rather than looked up, so
     * text set through either field shows on one view.
     */
    @NonNull
    public final TextView episodeDescription;

    /**
     * Looked up under btn_show_more; the field name and the id differ.
     */
    @NonNull
    public final Button showMoreButton;

    /** The summary tab's pane (synopsis, chapters, highlights) with its footer, and the transcript search row. */
    @NonNull
    public final NestedScrollView summaryScrollView;

    /**
     * Typed as plain View, so a view of any class under summary_footer passes the lookup.
     */
    @NonNull
    public final View summaryFooter;

    @NonNull
    public final LinearLayout searchContainer;

    /**
     * The argument order differs from the field order: showMoreButton comes after fabScrollToTop
     * and before headerImage, and bind must match this order. Several arguments share a type, so a
     * swapped pair would still compile and bind the wrong view.
     */
    private CrFragmentPodcastEpisodeDetailBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBarLayout, @NonNull ImageButton btnClose, @NonNull TextView tvToolbarTitle, @NonNull ImageView ivEpisodeArtwork, @NonNull TextView tvEpisodeTitle, @NonNull TextView tvEpisodeSubtitle, @NonNull ImageButton btnPlayEpisode, @NonNull TextView tvSynopsis, @NonNull LinearLayout sectionChapters, @NonNull LinearLayout sectionHighlights, @NonNull TabLayout tabLayout, @NonNull EditText etSearch, @NonNull ImageButton btnClearSearch, @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvTranscript, @NonNull FloatingActionButton fabSyncTranscript, @NonNull FloatingActionButton fabScrollToTop, @NonNull Button showMoreButton, @NonNull ImageView headerImage, @NonNull NestedScrollView summaryScrollView, @NonNull View summaryFooter, @NonNull LinearLayout searchContainer) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.btnClose = btnClose;
        this.tvToolbarTitle = tvToolbarTitle;
        this.ivEpisodeArtwork = ivEpisodeArtwork;
        this.tvEpisodeTitle = tvEpisodeTitle;
        this.tvEpisodeSubtitle = tvEpisodeSubtitle;
        this.btnPlayEpisode = btnPlayEpisode;
        this.tvSynopsis = tvSynopsis;
        this.sectionChapters = sectionChapters;
        this.sectionHighlights = sectionHighlights;
        this.tabLayout = tabLayout;
        this.etSearch = etSearch;
        this.btnClearSearch = btnClearSearch;
        this.pbLoading = pbLoading;
        this.rvTranscript = rvTranscript;
        this.fabSyncTranscript = fabSyncTranscript;
        // The aliases take the same references as fabSyncTranscript and tvSynopsis. They have no
        // lookup of their own, so they can never point at a different view than those fields.
        this.jumpToCurrentButton = fabSyncTranscript;
        this.episodeDescription = tvSynopsis;
        this.showMoreButton = showMoreButton;
        this.fabScrollToTop = fabScrollToTop;
        this.headerImage = headerImage;
        this.summaryScrollView = summaryScrollView;
        this.summaryFooter = summaryFooter;
        this.searchContainer = searchContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentPodcastEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the view unattached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrFragmentPodcastEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view, and it is added afterwards
        // only when asked, so parent must then be non-null.
        View root = inflater.inflate(R.layout.cr_fragment_podcast_episode_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentPodcastEpisodeDetailBinding bind(@NonNull View rootView) {
        // Lookups follow the constructor's argument order. If btn_close and tv_toolbar_title are
        // found but iv_episode_artwork is not, the message names iv_episode_artwork and no later
        // view is looked up.
        AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        if (appBarLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.app_bar_layout));
        }
        ImageButton btnClose = rootView.findViewById(R.id.btn_close);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_close));
        }
        TextView tvToolbarTitle = rootView.findViewById(R.id.tv_toolbar_title);
        if (tvToolbarTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_toolbar_title));
        }
        ImageView ivEpisodeArtwork = rootView.findViewById(R.id.iv_episode_artwork);
        if (ivEpisodeArtwork == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_episode_artwork));
        }
        TextView tvEpisodeTitle = rootView.findViewById(R.id.tv_episode_title);
        if (tvEpisodeTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_episode_title));
        }
        TextView tvEpisodeSubtitle = rootView.findViewById(R.id.tv_episode_subtitle);
        if (tvEpisodeSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_episode_subtitle));
        }
        ImageButton btnPlayEpisode = rootView.findViewById(R.id.btn_play_episode);
        if (btnPlayEpisode == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_play_episode));
        }
        // This one lookup fills both tvSynopsis and episodeDescription through the constructor.
        TextView tvSynopsis = rootView.findViewById(R.id.tv_synopsis);
        if (tvSynopsis == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_synopsis));
        }
        LinearLayout sectionChapters = rootView.findViewById(R.id.section_chapters);
        if (sectionChapters == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.section_chapters));
        }
        LinearLayout sectionHighlights = rootView.findViewById(R.id.section_highlights);
        if (sectionHighlights == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.section_highlights));
        }
        TabLayout tabLayout = rootView.findViewById(R.id.tab_layout);
        if (tabLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tab_layout));
        }
        EditText etSearch = rootView.findViewById(R.id.et_search);
        if (etSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.et_search));
        }
        ImageButton btnClearSearch = rootView.findViewById(R.id.btn_clear_search);
        if (btnClearSearch == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_clear_search));
        }
        ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_loading));
        }
        RecyclerView rvTranscript = rootView.findViewById(R.id.rv_transcript);
        if (rvTranscript == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_transcript));
        }
        // This one lookup fills both fabSyncTranscript and jumpToCurrentButton through the
        // constructor.
        FloatingActionButton fabSyncTranscript = rootView.findViewById(R.id.fab_sync_transcript);
        if (fabSyncTranscript == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fab_sync_transcript));
        }
        FloatingActionButton fabScrollToTop = rootView.findViewById(R.id.fab_scroll_to_top);
        if (fabScrollToTop == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fab_scroll_to_top));
        }
        Button showMoreButton = rootView.findViewById(R.id.btn_show_more);
        if (showMoreButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.btn_show_more));
        }
        // Looked up as iv_header_image and stored as headerImage; the id and the field name
        // differ.
        ImageView headerImage = rootView.findViewById(R.id.iv_header_image);
        if (headerImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iv_header_image));
        }
        NestedScrollView summaryScrollView = rootView.findViewById(R.id.summary_scroll_view);
        if (summaryScrollView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.summary_scroll_view));
        }
        View summaryFooter = rootView.findViewById(R.id.summary_footer);
        if (summaryFooter == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.summary_footer));
        }
        LinearLayout searchContainer = rootView.findViewById(R.id.search_container);
        if (searchContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.search_container));
        }
        // Reached only after all 22 lookups succeeded. tvSynopsis and fabSyncTranscript are passed
        // once each, and the constructor copies them into their aliases.
        return new CrFragmentPodcastEpisodeDetailBinding((LinearLayout) rootView, appBarLayout, btnClose, tvToolbarTitle, ivEpisodeArtwork, tvEpisodeTitle, tvEpisodeSubtitle, btnPlayEpisode, tvSynopsis, sectionChapters, sectionHighlights, tabLayout, etSearch, btnClearSearch, pbLoading, rvTranscript, fabSyncTranscript, fabScrollToTop, showMoreButton, headerImage, summaryScrollView, summaryFooter, searchContainer);
    }
}
