/*
 * Reacts to tab events for one of four hosts chosen by kind: 0 a HomeFragment, 1 a
 * PodcastEpisodeDetailFragment, 2 a ViewPager, and any other value a ViewPager2, with target cast
 * to match. Method a treats the tab's b field as the position. For the home fragment it stores the
 * selected tab's type key, picks a marketing section and sends analytics events. For the episode
 * screen it swaps the summary and transcript views, and for the pagers it moves to the same page.
 * Method b acts only for kind 1, resetting the app bar and scroll positions.
 */
package com.tordato.countryradios.screens.home;

import android.text.Editable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.garlano.ituner.ObfuscatedApplicationBase;
import com.garlano.ituner.managers.analytics.AnalyticsDispatcher;
import com.garlano.ituner.managers.analytics.events.ClickedEpisodeTranscriptionTab;
import com.garlano.ituner.managers.analytics.events.ClickedFavorites;
import com.garlano.ituner.managers.analytics.events.ClickedHomeTab;
import com.garlano.ituner.managers.analytics.events.ClickedHomeTabFavorites;
import com.garlano.ituner.managers.analytics.events.FirstSessionAnyClick;
import com.garlano.ituner.managers.analytics.events.HomeTab;
import com.garlano.ituner.repositories.hometabs.HomeTabInfo;
import com.garlano.ituner.usagetracker.UsageTracker;
import com.tordato.countryradios.remoteconfig.marketing.MarketingSection;
import com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment;
import com.tordato.radios.egypt.R;

import java.util.List;

import kotlin.s;
import kotlin.text.o;

public final class HomeTabSelectedListener implements com.google.android.material.tabs.d {
    // Selects which tab host this listener serves.
    public final int kind;

    /**
     * Host object whose runtime type must match kind, since every branch casts it without a check
     * and a mismatch throws ClassCastException.
     */
    public final Object target;

    public HomeTabSelectedListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void initTabs() {}

    private final void releaseTabs() {}

    private final void resetTabs() {}

    @Override
    public final void a(com.google.android.material.tabs.g tab) {
        switch (this.kind) {
            case 0:
                {
                    HomeFragment fragment = (HomeFragment) this.target;
                    s analytics = fragment.analytics;
                    // ignoreNextTabSelection swallows a single selection: when it is set, or when
                    // tab is null, the else branch clears the flag and nothing else runs.
                    if (tab != null && !fragment.ignoreNextTabSelection) {
                        HomeTabsAdapter adapter = fragment.getAdapter();
                        // A null adapter means there is no tab list to look up, so the event is
                        // dropped with no side effects.
                        if (adapter != null) {
                            int position = tab.b;
                            List tabs = adapter.tabs;
                            HomeTabInfo tabInfo;
                            String tabKey;
                            // Any missing link in the chain (no list, a null entry or a null type)
                            // falls back to an empty key, so later steps always get a non-null
                            // string. tabs.get still throws if the position is outside the list.
                            if (tabs == null
                                    || (tabInfo = (HomeTabInfo) tabs.get(position)) == null
                                    || (tabKey = tabInfo.getType()) == null) {
                                tabKey = "";
                            }
                            CharSequence tabTitle = tab.a;
                            // When suppressTabEvents is set, the selection stores no key, picks no
                            // marketing section and sends no analytics event.
                            if (!fragment.suppressTabEvents) {
                                _COROUTINE.a.E(R.string.pref_key_other_home_tab_key, fragment.requireContext(), tabKey);
                                // A true result from o.U on the key, "podcast" and true selects
                                // PODCASTS, and every other key selects RADIOS.
                                MarketingSection section = o.U(tabKey, "podcast", true) ? MarketingSection.PODCASTS : MarketingSection.RADIOS;
                                androidx.car.app.versioning.a.u(fragment.requireContext(), section);
                                // A null tab title skips only the two title-based events; the
                                // favorites events below still depend solely on the key.
                                if (tabTitle != null) {
                                    ((AnalyticsDispatcher) analytics.getValue())
                                            .dispatchEvent(new ClickedHomeTab(tabTitle.toString()));
                                    UsageTracker usageTracker = ObfuscatedApplicationBase.instance.usageTracker;
                                    // A sessions count of 0 or 1 counts as the first session, so
                                    // such users also get FirstSessionAnyClick wrapping a HomeTab
                                    // with the same title.
                                    if (usageTracker.getSessionsCount() <= 1) {
                                        ((AnalyticsDispatcher) analytics.getValue())
                                                .dispatchEvent(new FirstSessionAnyClick(new HomeTab(tabTitle.toString())));
                                    }
                                }
                                String tabName = "FAVORITES";
                                // contentEquals is case-sensitive, so only the exact key FAVORITES
                                // sends ClickedHomeTabFavorites and then ClickedFavorites, in that
                                // order.
                                if (tabKey.contentEquals("FAVORITES")) {
                                    ((AnalyticsDispatcher) analytics.getValue()).dispatchEvent(ClickedHomeTabFavorites.INSTANCE);
                                    ((AnalyticsDispatcher) analytics.getValue()).dispatchEvent(ClickedFavorites.INSTANCE);
                                }
                                String topName;
                                switch (tabKey.hashCode()) {
                                    case -1751180017:
                                        {
                                            tabName = "NEAR_ME";
                                            tabKey.equals(tabName);
                                            break;
                                        }
                                    case 677686508:
                                        {
                                            topName = "COUNTRY_TOP";
                                            tabKey.equals(topName);
                                            break;
                                        }
                                    case 1001355831:
                                        {
                                            tabKey.equals(tabName);
                                            break;
                                        }
                                    case 1179614606:
                                        {
                                            topName = "REGIONAL_APP_COUNTRY_TOP";
                                            tabKey.equals(topName);
                                            break;
                                        }
                                    case 1800278360:
                                        {
                                            tabName = "RECENTS";
                                            tabKey.equals(tabName);
                                            break;
                                        }
                                    default:
                                        break;
                                }
                                fragment.gamesApi.getValue().getClass();
                            }
                        }
                    } else {
                        fragment.ignoreNextTabSelection = false;
                    }
                    return;
                }
            case 1:
                PodcastEpisodeDetailFragment podcastEpisodeDetailFragment = (PodcastEpisodeDetailFragment) this.target;
                // Position 0 is reported as summary and every other position as transcription,
                // while the views below only change for positions 0 and 1.
                String str = tab.b == 0 ? "summary" : "transcription";
                podcastEpisodeDetailFragment.getAnalytics().dispatchEvent(new ClickedEpisodeTranscriptionTab(str));
                int i = tab.b;
                if (i == 0) {
                    podcastEpisodeDetailFragment.getBinding().summaryScrollView.setVisibility(View.VISIBLE);
                    podcastEpisodeDetailFragment.getBinding().summaryFooter.setVisibility(View.VISIBLE);
                    podcastEpisodeDetailFragment.getBinding().rvTranscript.setVisibility(View.GONE);
                    podcastEpisodeDetailFragment.getBinding().searchContainer.setVisibility(View.GONE);
                } else if (i == 1) {
                    podcastEpisodeDetailFragment.getBinding().summaryScrollView.setVisibility(View.GONE);
                    podcastEpisodeDetailFragment.getBinding().summaryFooter.setVisibility(View.GONE);
                    podcastEpisodeDetailFragment.getBinding().rvTranscript.setVisibility(View.VISIBLE);
                    // On the transcript tab the search box is shown only when auto-sync is off.
                    // With auto-sync on, its visibility is left as it was.
                    if (!podcastEpisodeDetailFragment.isAutoSyncEnabled()) {
                        podcastEpisodeDetailFragment.getBinding().searchContainer.setVisibility(View.VISIBLE);
                    }
                }
                // The current search text, or an empty string when the field holds none, is
                // re-applied so the newly shown pane reflects the same query.
                Editable text = podcastEpisodeDetailFragment.getBinding().etSearch.getText();
                String str2 = "";
                if (text != null) {
                    str2 = text.toString();
                }
                podcastEpisodeDetailFragment.onSearchQueryChanged(str2);
                // Both panes go back to the top, so a tab switch never keeps an old scroll offset.
                podcastEpisodeDetailFragment.getBinding().summaryScrollView.scrollTo(0, 0);
                podcastEpisodeDetailFragment.getBinding().rvTranscript.scrollToPosition(0);
                return;
            case 2:
                ((ViewPager) this.target).setCurrentItem(tab.b);
                return;
            default:
                ((ViewPager2) this.target).setCurrentItem(tab.b, true);
                return;
        }
    }

    @Override
    public final void b() {
        // Kind 0 does nothing here. Kind 1 expands the app bar with animation and scrolls both
        // panes to the top, and every other kind returns at once.
        switch (this.kind) {
            case 0:
                break;
            case 1:
                {
                    PodcastEpisodeDetailFragment podcastEpisodeDetailFragment = (PodcastEpisodeDetailFragment) this.target;
                    podcastEpisodeDetailFragment.getBinding().appBarLayout.setExpanded(true, true);
                    podcastEpisodeDetailFragment.getBinding().summaryScrollView.scrollTo(0, 0);
                    podcastEpisodeDetailFragment.getBinding().rvTranscript.scrollToPosition(0);
                    break;
                }
            default:
                return;
        }
    }
}
