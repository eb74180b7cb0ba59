// Minified name io.reactivex.android.schedulers.e: the type of RxAndroid's main-thread scheduler
// (a scheduler wrapped as io.reactivex.q).
package io.reactivex.android.schedulers;

import io.reactivex.Scheduler;
import io.reactivex.q;

public class e extends q {
    public e(Scheduler scheduler) {
        super(scheduler);
    }
}
