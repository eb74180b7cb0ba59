// Stand-in for the minified name androidx.arch.core.executor.d: made with a Handler (and the job
// number 4 that CompatUtils.createMainExecutor passes) it is an Executor that posts each task to
// that handler. x(context) tells whether the code runs in the app's main process; v(view) hides the
// soft keyboard that the view's window shows; G(fragment, message) tells the user in a toast.
package androidx.arch.core.executor;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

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

    /** The executor that runs tasks on the context's main thread. */
    public static Executor a(Context context) {
        return androidx.core.content.ContextCompat.getMainExecutor(context);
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

    public static void v(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Tells the user the message in a short toast over the fragment's screen. */
    public static void G(androidx.fragment.app.Fragment fragment, String message) {
        android.widget.Toast.makeText(fragment.requireContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }
}
