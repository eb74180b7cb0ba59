/*
 * Plain holder for the home tabs screen: a RelativeLayout root with a ProgressBar, a TabLayout, a
 * ViewPager2, the dynamic header, a FrameLayout and a TextView, all found by the caller and handed
 * to the constructor. getRoot always returns the RelativeLayout; there is no kind to switch on.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.tordato.countryradios.base.customviews.MainActivityDynamicHeader;
import com.google.android.material.tabs.TabLayout;

public final class HomeTabsBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final ProgressBar loadingIndicator;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final MainActivityDynamicHeader header;
    public final FrameLayout contentContainer;
    public final TextView emptyText;

    /**
     * Arguments map one to one onto fields in the order given; nothing is null-checked here, so a
     * missing view surfaces only when its field is used.
     */
    public HomeTabsBinding(RelativeLayout relativeLayout,
                            ProgressBar progressBar,
                            TabLayout tabLayout,
                            ViewPager2 viewPager,
                            MainActivityDynamicHeader dynamicHeader,
                            FrameLayout contentContainer,
                            TextView emptyText) {
        super();
        this.rootLayout = relativeLayout;
        this.loadingIndicator = progressBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.header = dynamicHeader;
        this.contentContainer = contentContainer;
        this.emptyText = emptyText;
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
