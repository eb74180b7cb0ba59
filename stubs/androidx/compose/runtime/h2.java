// Stand-in for the minified name androidx.compose.runtime.h2: a group of functions of one argument
// (click, link and observer callbacks) that capture one value, which R8 merged into one class; the
// callers build it with that value and the number of the function (selector). The functions'
// bodies were not in the source: each is written here with the file that creates it.
package androidx.compose.runtime;

import kotlin.jvm.functions.Function1;

public final class h2 implements Function1<Object, Object> {
    public final Object b_3;
    public final int a;

    public h2(Object captured, int selector) {
        this.b_3 = captured;
        this.a = selector;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object argument) {
        switch (a) {
            case 24: {
                // PodcastEpisodeDetailFragment (its view model's episodes, after fetchEpisodeInsights):
                // the episode's AI summary (null when the catalogue has none). Chapters and highlights
                // each become a line of their section whose tap (EpisodeActionClickListener, kind 1 a
                // chapter, 0 a highlight) reports it and seeks to its time, the segments
                // fill the transcript, and the loading indicator hides.
                com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment fragment =
                    (com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment) b_3;
                com.tordato.countryradios.databinding.CrFragmentPodcastEpisodeDetailBinding binding = fragment._binding;
                if (binding == null) {
                    return kotlin.Unit.INSTANCE;
                }
                binding.pbLoading.setVisibility(android.view.View.GONE);
                com.garlano.mytuner.dataprovider.api.APIResponse.APIExtendedInfo info =
                    (com.garlano.mytuner.dataprovider.api.APIResponse.APIExtendedInfo) argument;
                if (info == null) {
                    return kotlin.Unit.INSTANCE;
                }
                boolean includeHours = fragment.getEpisodeDuration() >= 3600L;
                java.util.List<Object[]> lines = new java.util.ArrayList<>();
                if (info.chapterBreakdown != null) {
                    for (com.garlano.mytuner.dataprovider.api.APIResponse.APIChapter chapter : info.chapterBreakdown) {
                        lines.add(new Object[]{binding.sectionChapters, fragment.getChapterItems(), chapter.timestamp, chapter.title, 1});
                    }
                }
                if (info.contentHighlights != null) {
                    for (com.garlano.mytuner.dataprovider.api.APIResponse.APIHighlight highlight : info.contentHighlights) {
                        String text = highlight.context.isEmpty() ? highlight.quote : highlight.quote + "\n" + highlight.context;
                        lines.add(new Object[]{binding.sectionHighlights, fragment.getHighlightItems(), highlight.timestamp, text, 0});
                    }
                }
                binding.sectionChapters.setOrientation(android.widget.LinearLayout.VERTICAL);
                binding.sectionHighlights.setOrientation(android.widget.LinearLayout.VERTICAL);
                for (Object[] line : lines) {
                    String timestamp = (String) line[2];
                    String text = com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment.formatTimestamp(timestamp, includeHours) + "  " + line[3];
                    android.widget.TextView view = new android.widget.TextView(fragment.requireContext());
                    view.setText(text);
                    long positionMs = com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment.parseTimestampMs(timestamp);
                    view.setOnClickListener(new com.tordato.countryradios.screens.podcasts.EpisodeActionClickListener(fragment, positionMs, (Integer) line[4]));
                    ((android.widget.LinearLayout) line[0]).addView(view);
                    ((java.util.List<com.tordato.countryradios.screens.podcasts.SearchableItem>) line[1]).add(
                        new com.tordato.countryradios.screens.podcasts.SearchableItem(view, text.toLowerCase(java.util.Locale.ROOT)));
                }
                binding.sectionChapters.setVisibility(fragment.getChapterItems().isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
                binding.sectionHighlights.setVisibility(fragment.getHighlightItems().isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE);
                java.util.List<com.tordato.countryradios.screens.podcasts.TranscriptItem> segments = new java.util.ArrayList<>();
                if (info.transcriptSegments != null) {
                    for (com.garlano.mytuner.dataprovider.api.APIResponse.APITranscriptSegment segment : info.transcriptSegments) {
                        long startMs = (long) (segment.start * 1000);
                        String text = segment.speaker.isEmpty() ? segment.text : segment.speaker + ": " + segment.text;
                        segments.add(new com.tordato.countryradios.screens.podcasts.TranscriptItem(text,
                            com.tordato.countryradios.common.miniplayer.MiniPlayer2026Controller.formatDuration(startMs),
                            startMs, (long) (segment.end * 1000), text.toLowerCase(java.util.Locale.ROOT)));
                    }
                }
                fragment.transcriptAdapter.allItems = segments;
                fragment.transcriptAdapter.filterItems();
                fragment.setScrollPending(true);
                fragment.scrollToCurrentSegment();
                return kotlin.Unit.INSTANCE;
            }
            case 26: {
                // RegionsListFragment.observeRegions: the regions view model's state; a loaded list
                // fills the regions adapter (loading and failure leave the list as it is).
                com.tordato.countryradios.screens.regions.RegionsAdapter adapter =
                    ((com.tordato.countryradios.screens.regions.RegionsListFragment) b_3).getAdapter();
                if (adapter != null && argument instanceof com.tordato.countryradios.base.viewmodel.Success) {
                    adapter.items = (java.util.List) ((com.tordato.countryradios.base.viewmodel.Success) argument).data;
                    adapter.notifyDataSetChanged();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 27: {
                // SearchResultsFragment.observeViewModel (exposedResults, as SearchFragment posts it):
                // the loaded flag and the playing item are kept and the results show that item selected.
                com.tordato.countryradios.screens.search.SearchResultsFragment fragment =
                    (com.tordato.countryradios.screens.search.SearchResultsFragment) b_3;
                com.tordato.countryradios.screens.common.UiPlayerState state =
                    (com.tordato.countryradios.screens.common.UiPlayerState) argument;
                fragment.isLoaded = state.isPlaying;
                fragment.selectedMedia = state.currentPlayable;
                if (fragment.resultsAdapter != null) {
                    fragment.resultsAdapter.setSelectedMedia(fragment.isLoaded, fragment.selectedMedia);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 28: {
                // WorldPlayablesFragment's category list (WorldCategoryAdapter, a defined category): the
                // tapped category opens the world's stations by genre or by country.
                int destination = argument == com.tordato.countryradios.screens.world.WorldCategory.TOP_BY_GENRE
                    ? com.tordato.radios.egypt.R.id.worldPlayablesByGenreFragment
                    : com.tordato.radios.egypt.R.id.worldPlayablesByCountryFragment;
                androidx.navigation.fragment.NavHostFragment.findNavController((androidx.fragment.app.Fragment) b_3).navigate(destination);
                return kotlin.Unit.INSTANCE;
            }
            case 29: {
                // WorldPlayablesByCountryFragment.observeStations: the countries with their station
                // counts; a loaded list replaces the adapter's items (as the by-genre screen does).
                com.tordato.countryradios.screens.world.bycountry.WorldPlayablesByCountryFragment fragment =
                    (com.tordato.countryradios.screens.world.bycountry.WorldPlayablesByCountryFragment) b_3;
                com.tordato.countryradios.screens.common.adapters.simple.StationCountAdapter adapter = fragment.simpleAdapter;
                if (adapter != null && argument instanceof com.tordato.countryradios.base.viewmodel.Success) {
                    java.util.List items = (java.util.List) ((com.tordato.countryradios.base.viewmodel.Success) argument).data;
                    adapter.notifyItemRangeRemoved(0, adapter.items.size());
                    adapter.items = items;
                    adapter.notifyItemRangeInserted(0, items.size());
                }
                return kotlin.Unit.INSTANCE;
            }
            case 30:
                // A callback its caller wrote as a Kotlin function (the data-collection notice's
                // link taps, which open the tapped page; the marketing popup's tile taps): hands the
                // argument to it.
                return ((Function1<Object, Object>) b_3).invoke(argument);
            default:
                throw new UnsupportedOperationException("androidx.compose.runtime.h2: function " + a + " is not written yet");
        }
    }
}
