/*
 * Binds the world playables layout: a dynamic header, a loading indicator, the item list and an
 * empty-state text, all under a ConstraintLayout root. inflate creates the tree and passes it to
 * bind, which looks up the four children by id and throws at the first one that is missing. The
 * constructor is public, so a binding can also be assembled from views a caller already has,
 * without bind's checks.
 */
package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_world_playables, written for WorldPlayablesFragment: the views it reads.
 */
public final class CrFragmentWorldPlayablesBinding implements ViewBinding {

    /**
     * The root here is a ConstraintLayout, and getRoot returns it with that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MainActivityDynamicHeader dynamicHeader;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvEmpty;

    public CrFragmentWorldPlayablesBinding(@NonNull ConstraintLayout rootView, @NonNull MainActivityDynamicHeader dynamicHeader, @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvList, @NonNull TextView tvEmpty) {
        this.rootView = rootView;
        this.dynamicHeader = dynamicHeader;
        this.pbLoading = pbLoading;
        this.rvList = rvList;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentWorldPlayablesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the layout_ attributes on the root element get no container and are
        // ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrFragmentWorldPlayablesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params. When attachToParent is true, parent must be
        // non-null, or addView throws.
        View root = inflater.inflate(R.layout.cr_fragment_world_playables, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentWorldPlayablesBinding bind(@NonNull View rootView) {
        // The lookups follow the header, indicator, list and empty text order. A missing
        // pb_loading is reported only if dynamic_header was found first.
        MainActivityDynamicHeader dynamicHeader = rootView.findViewById(R.id.dynamic_header);
        if (dynamicHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dynamic_header));
        }
        ProgressBar pbLoading = rootView.findViewById(R.id.pb_loading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pb_loading));
        }
        RecyclerView rvList = rootView.findViewById(R.id.rv_list);
        if (rvList == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.rv_list));
        }
        TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
        if (tvEmpty == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_empty));
        }
        // The root is cast to ConstraintLayout. A root of any other type throws
        // ClassCastException.
        return new CrFragmentWorldPlayablesBinding((ConstraintLayout) rootView, dynamicHeader, pbLoading, rvList, tvEmpty);
    }
}
