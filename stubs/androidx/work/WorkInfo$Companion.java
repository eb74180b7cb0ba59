// Stand-in for the minified name androidx.work.WorkInfo$Companion (not in the served work-runtime
// 2.8.1): a class the code builds with a selector and a second value and drops at once
// (FavoritesRecentsFragmentDirections' initializer); it keeps the two values it is given. Its
// static getInstance() is the running application, whose parts MiniPlayerABtestView reads
// (getUiRemoteConfig()).
package androidx.work;

import com.tordato.countryradios.CountryRadiosApplication;

public final class WorkInfo$Companion {
    public final int selector;
    public final int value;

    public WorkInfo$Companion(int selector, int value) {
        this.selector = selector;
        this.value = value;
    }

    public static CountryRadiosApplication getInstance() {
        return CountryRadiosApplication.Companion.getAppComponent();
    }
}
