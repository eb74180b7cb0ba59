// Stand-in for the minified name androidx.appcompat.app.p0: a group of runnables that capture one
// value (a controller, fragment or banner manager), which R8 merged into one class; the callers
// build it with that value and the number of the runnable (selector). The runnables' bodies were
// not in the source: each is written here with the file that creates it.
package androidx.appcompat.app;

public final class p0 implements Runnable {
    public final Object b;
    public final int a;

    public p0(Object captured, int selector) {
        this.b = captured;
        this.a = selector;
    }

    @Override
    public void run() {
        switch (a) {
            case 19:
                // BannerManager.loadBanner: the next banner load, after the refresh delay it was posted with.
                ((com.garlano.coreprovider.ads.banners.BannerManager) b).loadBanner();
                return;
            case 21: {
                // PodcastEpisodeDetailFragment.progressRunnable (posted in onStart, removed in onStop): the
                // transcript follows the playback position, again every second while the screen shows.
                com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment fragment =
                    (com.tordato.countryradios.screens.podcasts.PodcastEpisodeDetailFragment) b;
                fragment.scrollToCurrentSegment();
                fragment.getHandler().postDelayed(this, 1000L);
                return;
            }
            case 20:
                // MiniPlayer2026Controller.refreshRunnable: the mini player is drawn again.
                ((com.tordato.countryradios.common.miniplayer.MiniPlayer2026Controller) b).updateMiniPlayer();
                return;
            default:
                throw new UnsupportedOperationException("androidx.appcompat.app.p0: runnable " + a + " is not written yet");
        }
    }
}
