package com.tordato.countryradios.screens.main;

import androidx.lifecycle.ViewModel;

import com.garlano.mytuner.dataprovider.db.objects.Identifiable;
import com.garlano.mytuner.dataprovider.db.objects.MediaItem;
import com.hadilq.liveevent.LiveEvent;

public final class MainViewModel extends ViewModel {

    public final kotlin.s lazyMiniPlayer = new kotlin.s(new com.tordato.countryradios.common.miniplayer.MiniPlayerDependencyProvider(26));
    public final LiveEvent snackbarEventsSource = new LiveEvent();
    public final LiveEvent favoriteEventsSource = new LiveEvent();
    public final LiveEvent podcastEventsSource = new LiveEvent();
    public final LiveEvent messages = this.snackbarEventsSource;
    public final LiveEvent favoriteEvents = this.favoriteEventsSource;
    public final LiveEvent podcastEvents = this.podcastEventsSource;
    /** The view pool that the tab pages' lists share (the podcasts screen reads it). */
    public final androidx.recyclerview.widget.RecyclerView.RecycledViewPool selectedTabItemRecycler = new androidx.recyclerview.widget.RecyclerView.RecycledViewPool();
    /** The tooltips the marketing popup asks the main screen to show (TooltipRequest). */
    public final LiveEvent tooltipRequests = new LiveEvent();
    /** The home's first-session autoplay: dispatched once while the main screen lives (SessionPromptHelper). */
    public com.tordato.countryradios.common.HomeTopStationsAutoplayState homeAutoplayState = new com.tordato.countryradios.common.HomeTopStationsAutoplayState(false);

    public final void postMessage(Identifiable itemToShow, String t) {
        // Set on the main thread in turn, so a message posted before the last one is dispatched
        // is not replaced by it.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> this.snackbarEventsSource.setValue(new ClickedItem(itemToShow, t)));
    }

    /** A list's tap on an item: the main screen plays it, counting it for the list the source names. */
    public final void playMediaItem(MediaItem item, String source) {
        postMessage(item, source);
    }
}
