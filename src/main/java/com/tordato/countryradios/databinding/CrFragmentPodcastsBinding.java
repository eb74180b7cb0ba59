/*
 * Inflates or wraps the podcasts screen layout and hands back its root plus four child views as
 * final fields, so callers look each view up only once. Both inflate overloads end in bind, which
 * does every lookup. bind either returns a fully filled object or throws, so a caller never holds
 * a binding with a null view.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_podcasts, written for PodcastsFragment: the views it reads.
 */
public final class CrFragmentPodcastsBinding implements ViewBinding {

    /**
     * Root of the layout. It is kept private and reached through getRoot, which returns it already
     * typed as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MainActivityDynamicHeader dynamicHeader;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final RecyclerView rvPodcasts;

    /**
     * The constructor is private, so instances come only from bind, which has already null-checked
     * every argument it passes here.
     */
    private CrFragmentPodcastsBinding(@NonNull LinearLayout rootView, @NonNull MainActivityDynamicHeader dynamicHeader, @NonNull ProgressBar pbLoading, @NonNull TextView tvEmpty, @NonNull RecyclerView rvPodcasts) {
        this.rootView = rootView;
        this.dynamicHeader = dynamicHeader;
        this.pbLoading = pbLoading;
        this.tvEmpty = tvEmpty;
        this.rvPodcasts = rvPodcasts;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no container to build layout params from, so the
        // layout_ attributes on the layout's root element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrFragmentPodcastsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build the root's
        // layout params from it without adding the root. Attaching happens separately below. When
        // attachToParent is true, parent must not be null, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.cr_fragment_podcasts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentPodcastsBinding bind(@NonNull View rootView) {
        // Each lookup searches rootView and its descendants by id. The checks run in field order,
        // so the exception names the earliest missing view.
        MainActivityDynamicHeader dynamicHeader = rootView.findViewById(R.id.dynamic_header);
        if (dynamicHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dynamic_header));
        }
        ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_loading));
        }
        TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
        if (tvEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_empty));
        }
        RecyclerView rvPodcasts = rootView.findViewById(R.id.rv_podcasts);
        if (rvPodcasts == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_podcasts));
        }
        // The cast assumes the layout's root is a LinearLayout. If bind is called on any other
        // view, it fails here with ClassCastException, after all the child lookups have passed.
        return new CrFragmentPodcastsBinding((LinearLayout) rootView, dynamicHeader, pbLoading, tvEmpty, rvPodcasts);
    }
}
