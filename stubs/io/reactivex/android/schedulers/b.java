// Minified name io.reactivex.android.schedulers.b: holds the main-thread scheduler (RxAndroid's
// served AndroidSchedulers.mainThread()).
package io.reactivex.android.schedulers;

public final class b {
    public static final e a_3 = new e(AndroidSchedulers.mainThread());

    private b() {
    }
}
