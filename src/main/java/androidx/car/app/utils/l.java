// Minified name androidx.car.app.utils.l (written for the build): the car app
// library's remote call helpers that the code of this folder calls: b runs a host's call on the
// main thread and tells its callback the result (c kind 0), d sends one call to the host (a host
// gone away is logged under the call's name), e tells a callback that a call failed.
package androidx.car.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;
import androidx.car.app.FailureResponse;
import androidx.car.app.IOnDoneCallback;
import androidx.car.app.serialization.Bundleable;
import androidx.car.app.serialization.BundlerException;

public final class l {
    private static final String TAG = "CarApp";

    private l() {
    }

    public static void b(IOnDoneCallback callback, String callName, e call) {
        Runnable task = new c(callback, callName, call, 0);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public static void d(String callName, f call) {
        try {
            call.call();
        } catch (RuntimeException exception) {
            throw exception;
        } catch (Exception exception) {
            if (!(exception instanceof RemoteException)) {
                throw new RuntimeException(exception);
            }
            Log.e(TAG, "Host unresponsive when dispatching call " + callName, exception);
        }
    }

    public static void e(IOnDoneCallback callback, Exception exception, String callName) {
        // As g's failure form does (g itself waits for the car library's surface callback stub):
        // the exception goes to the callback in a FailureResponse; if it cannot be bundled, the
        // callback is not told.
        d(callName + " onFailure", () -> {
            try {
                callback.onFailure(Bundleable.create(new FailureResponse(exception)));
            } catch (BundlerException unbundled) {
            } catch (RemoteException gone) {
                // Reaches d unwrapped, which logs a host gone away.
                throw l.<RuntimeException>rethrow(gone);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
