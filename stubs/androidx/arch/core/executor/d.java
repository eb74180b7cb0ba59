// Stand-in for the minified name androidx.arch.core.executor.d: made with a Handler (and the job
// number 4 that CompatUtils.createMainExecutor passes) it is an Executor that posts each task to
// that handler. x(context) tells whether the code runs in the app's main process.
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

    /** Whether the current process is the app's main process (its name is the package name). */
    public static boolean x(android.content.Context context) {
        String processName;
        if (android.os.Build.VERSION.SDK_INT >= 28) {
            processName = android.app.Application.getProcessName();
        } else {
            processName = context.getApplicationInfo().processName;
        }
        return context.getPackageName().equals(processName);
    }
}
