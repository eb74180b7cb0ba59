// Stand-in for the minified name androidx.compose.runtime.i2: a group of functions of no arguments
// (lazy initializers, actions) that capture one value, which R8 merged into one class; the callers
// build it with that value and the number of the function (selector). The functions' bodies were
// not in the source: each is written here with the file that creates it.
package androidx.compose.runtime;

public final class i2 implements kotlin.jvm.functions.a<Object> {
    public final Object b_3;
    public final int a;

    public i2(Object captured, int selector) {
        this.b_3 = captured;
        this.a = selector;
    }

    @Override
    public Object invoke() {
        switch (a) {
            case 24:
                // RemoteConfigManager.fetchRemoteConfig's fallback (read when LOCAL_PUSHES is not
                // set or does not parse): no local pushes, the manager's own starting value.
                return com.tordato.countryradios.localpushes.spec.LocalPushNotificationSpec.EMPTY;
            case 19: {
                // MediaService2.repositoriesLazy: the station lookup over the location and the user's data,
                // built as RecentsDependencyFactory kind 0 builds it.
                com.garlano.ituner.media.service2.MediaService2 service = (com.garlano.ituner.media.service2.MediaService2) b_3;
                return new com.garlano.ituner.repositories.RadioLookup(
                    new androidx.appcompat.app.h0(com.garlano.ituner.usecases.location.LocationUseCase.instance),
                    (com.garlano.ituner.repositories.UserDataSorter) service.getSessionDataLazy().getValue());
            }
            case 16:
                // BaseConsentManager.preferences: the consent preferences of the application it was built on.
                return new com.garlano.coreprovider.preferences.ConsentPreferences(
                    ((com.garlano.coreprovider.consent.BaseConsentManager) b_3).context);
            case 17:
                // ConsentDispatcher type 1 (AppLovin, registered by InitSdkLambda 10): the consent the
                // details give goes to AppLovin's privacy settings, as its ads-consent change does.
                com.applovin.sdk.AppLovinPrivacySettings.setHasUserConsent(
                    ((androidx.compose.runtime.snapshots.a0) b_3).k(),
                    com.garlano.ituner.ObfuscatedApplicationBase.getInstance());
                return kotlin.Unit.INSTANCE;
            default:
                throw new UnsupportedOperationException("androidx.compose.runtime.i2: function " + a + " is not written yet");
        }
    }
}
