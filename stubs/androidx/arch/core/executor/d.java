// Stand-in for the minified name androidx.arch.core.executor.d: made with a Handler (and the job
// number 4 that CompatUtils.createMainExecutor passes) it is an Executor that posts each task to
// that handler; x(context) tells whether this is the app's main process.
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

    /** True in the app's main process (the one named after the package). */
    public static boolean x(android.content.Context context) {
        return context.getPackageName().equals(android.app.Application.getProcessName());
    }
}
