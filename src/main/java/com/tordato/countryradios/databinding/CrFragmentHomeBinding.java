package com.tordato.countryradios.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;

import com.tordato.radios.egypt.R;

/**
 * View binding of layout cr_fragment_home, written for HomeFragment and HomeAbstractFragment: the
 * views they read.
 */
public final class CrFragmentHomeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MainActivityDynamicHeader dynamicHeader;

    @NonNull
    public final FrameLayout flHomeTabsBackground;

    @NonNull
    public final TabLayout crHomeTabs;

    @NonNull
    public final ViewPager2 crHomeViewPager;

    @NonNull
    public final FrameLayout crHomeTabsContainer;

    @NonNull
    public final View emptyContentShadow;

    @NonNull
    public final ProgressBar crHomeProgress;

    @NonNull
    public final TextView tvError;

    private CrFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull MainActivityDynamicHeader dynamicHeader, @NonNull FrameLayout flHomeTabsBackground, @NonNull TabLayout crHomeTabs, @NonNull ViewPager2 crHomeViewPager, @NonNull FrameLayout crHomeTabsContainer, @NonNull View emptyContentShadow, @NonNull ProgressBar crHomeProgress, @NonNull TextView tvError) {
        this.rootView = rootView;
        this.dynamicHeader = dynamicHeader;
        this.flHomeTabsBackground = flHomeTabsBackground;
        this.crHomeTabs = crHomeTabs;
        this.crHomeViewPager = crHomeViewPager;
        this.crHomeTabsContainer = crHomeTabsContainer;
        this.emptyContentShadow = emptyContentShadow;
        this.crHomeProgress = crHomeProgress;
        this.tvError = tvError;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CrFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CrFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cr_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view the layout lacks. */
    @NonNull
    public static CrFragmentHomeBinding bind(@NonNull View rootView) {
        MainActivityDynamicHeader dynamicHeader = rootView.findViewById(R.id.dynamic_header);
        if (dynamicHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.dynamic_header));
        }
        FrameLayout flHomeTabsBackground = rootView.findViewById(R.id.fl_home_tabs_background);
        if (flHomeTabsBackground == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fl_home_tabs_background));
        }
        TabLayout crHomeTabs = rootView.findViewById(R.id.cr_home_tabs);
        if (crHomeTabs == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cr_home_tabs));
        }
        ViewPager2 crHomeViewPager = rootView.findViewById(R.id.cr_home_view_pager);
        if (crHomeViewPager == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cr_home_view_pager));
        }
        FrameLayout crHomeTabsContainer = rootView.findViewById(R.id.cr_home_tabs_container);
        if (crHomeTabsContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cr_home_tabs_container));
        }
        View emptyContentShadow = rootView.findViewById(R.id.empty_content_shadow);
        if (emptyContentShadow == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.empty_content_shadow));
        }
        ProgressBar crHomeProgress = rootView.findViewById(R.id.cr_home_progress);
        if (crHomeProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.cr_home_progress));
        }
        TextView tvError = rootView.findViewById(R.id.tv_error);
        if (tvError == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.tv_error));
        }
        return new CrFragmentHomeBinding((LinearLayout) rootView, dynamicHeader, flHomeTabsBackground, crHomeTabs, crHomeViewPager, crHomeTabsContainer, emptyContentShadow, crHomeProgress, tvError);
    }
}
