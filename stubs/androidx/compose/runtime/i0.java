// Stand-in for the minified name androidx.compose.runtime.i0: a group of functions of no arguments
// (lazy initializers, actions) that R8 merged into one class; the callers build it with the number
// of the function (selector), or with the one value a function captures. The functions' bodies
// were not in the source: each is written here with the file that creates it.
package androidx.compose.runtime;

public final class i0 implements kotlin.jvm.functions.a<Object> {
    public final int a;
    public final Object b;

    public i0(int selector) {
        this.a = selector;
        this.b = null;
    }

    public i0(Object captured) {
        this.a = -1;
        this.b = captured;
    }

    @Override
    public Object invoke() {
        if (b instanceof androidx.compose.runtime.snapshots.a0) {
            // ConsentDispatcher type 11 (the ixdatra hub, registered by CountryRadiosApplication):
            // the consent the details give goes to the hub as its ads-consent change does
            // (ConsentAction 1: the app's hub key first, then Ixdatra.Consent).
            return new com.garlano.ituner.ConsentAction(((androidx.compose.runtime.snapshots.a0) b).k(), 1).invoke();
        }
        switch (a) {
            case 15: {
                // MibeFenConfigHolder.config: the started thread whose looper runs the MibeFen setup.
                android.os.HandlerThread thread = new android.os.HandlerThread("MibeFenConfig");
                thread.start();
                return thread;
            }
            case 16:
                // ObfuscatedApplicationBase's JSON reader for the catalogue API (generated adapters).
                return new com.squareup.moshi.Moshi.Builder().build();
            case 21:
            case 22:
                // AdConfigurator's KVP (21) and normal (22) AdMob interstitials: the Amazon slot
                // id, read at each load (empty until the Amazon setup sets it).
                return com.garlano.coreprovider.ads.networks.amazon.AmazonAdsInitializer.INSTANCE.getSLOT_ID_INTERSTITIAL();
            case 26:
                // UserDataSorter.primarySort (the favourites, LocalPushResolver type 1): the order the
                // user gave them, the highest first (as the stored favourites list and the reorder
                // screen's save, which gives the first row the highest, have it).
                return (java.util.Comparator<com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity>)
                    (x, y) -> Integer.compare(y.getOrder(), x.getOrder());
            case 27:
                // UserDataSorter.secondarySort (the recents, type 2): the last played first.
                return (java.util.Comparator<com.garlano.mytuner.dataprovider.db.objects.userdata.UserSelectedEntity>)
                    (x, y) -> Long.compare(y.getTimestamp(), x.getTimestamp());
            case 23:
                // MediaService2.locationUseCase: the app's one location use case.
                return com.garlano.ituner.usecases.location.LocationUseCase.instance;
            case 24:
                // MediaService2.sessionDataLazy: the user's favourites and recents (SessionsRepository).
                return new com.garlano.ituner.repositories.UserDataSorter();
            default:
                throw new UnsupportedOperationException("androidx.compose.runtime.i0: function " + a + " is not written yet");
        }
    }
}
