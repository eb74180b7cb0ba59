// Minified name io.reactivex.q: a scheduler (wraps RxJava 2's served Scheduler); b schedules a task
// at once and hands back its disposable.
package io.reactivex;

import io.reactivex.disposables.b;
import io.reactivex.disposables.c;

public class q {
    protected final Scheduler scheduler;

    public q(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /** scheduleDirect: runs task on this scheduler; disposing the result cancels it. */
    public b b(Runnable task) {
        c holder = new c();
        holder.lazySet(scheduler.scheduleDirect(task));
        return holder;
    }
}
