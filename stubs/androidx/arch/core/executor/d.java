// Stand-in for the minified name androidx.arch.core.executor.d: made with a Handler (and the job
// number 4 that CompatUtils.createMainExecutor passes) it is an Executor that posts each task to
// that handler.
package androidx.arch.core.executor;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class d implements Executor {
    public final Handler a;
    public final int b;

    public d(Handler handler, int job) {
        this.a = handler;
        this.b = job;
    }

    @Override
    public void execute(Runnable command) {
        a.post(command);
    }
}
