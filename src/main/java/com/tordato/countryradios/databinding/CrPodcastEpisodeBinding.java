/*
 * Binds one podcast episode card: four TextViews for the title, subtitle, duration and synopsis,
 * under a CardView root. inflate builds the card and calls bind, and bind finds each text by id,
 * throwing at the first one that is missing. A returned binding always holds all four views, so
 * adapter code can set text on them without null checks.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.cardview.widget.CardView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_podcast_episode, written for PodcastEpisodesAdapter: the views it reads.
 */
public final class CrPodcastEpisodeBinding implements ViewBinding {

    /**
     * The card itself is the root, returned by getRoot as a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvSynopsis;

    /**
     * The constructor is private, so bind's null checks always run before an instance exists.
     */
    private CrPodcastEpisodeBinding(@NonNull CardView rootView, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvDuration, @NonNull TextView tvSynopsis) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvDuration = tvDuration;
        this.tvSynopsis = tvSynopsis;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CrPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the card's layout_ attributes are dropped. For a list row, the
        // three-argument overload with the list as parent keeps them.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrPodcastEpisodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the card the parent's layout params without
        // adding it. Manual attaching needs a non-null parent.
        View root = inflater.inflate(R.layout.cr_podcast_episode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrPodcastEpisodeBinding bind(@NonNull View rootView) {
        // The checks run title, subtitle, duration, synopsis. If both tv_duration and tv_synopsis
        // are missing, only tv_duration is reported.
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_title));
        }
        TextView tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
        if (tvSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_subtitle));
        }
        TextView tvDuration = rootView.findViewById(R.id.tv_duration);
        if (tvDuration == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_duration));
        }
        TextView tvSynopsis = rootView.findViewById(R.id.tv_synopsis);
        if (tvSynopsis == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_synopsis));
        }
        // The root must be a CardView, or this cast throws ClassCastException.
        return new CrPodcastEpisodeBinding((CardView) rootView, tvTitle, tvSubtitle, tvDuration, tvSynopsis);
    }
}
