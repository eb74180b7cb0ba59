/*
 * A Handler that reports any Exception or OutOfMemoryError thrown while dispatching, handling or
 * enqueueing messages to ErrorReporter, using the same labels each time, instead of rethrowing it.
 * The constructor picks the main looper for ThreadKind.MAIN and the calling thread's looper for
 * every other kind.
 */
package p.haeg.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

public class SafeHandler extends Handler {

	public SafeHandler(ThreadKind kind) {
		// For kinds other than MAIN, the constructing thread needs a prepared Looper: myLooper
		// returns null otherwise, and Handler then fails on it.
		super(kind == ThreadKind.MAIN ? Looper.getMainLooper() : Looper.myLooper());
	}

	@Override
	public void dispatchMessage(@NonNull Message msg) {
		try {
			// dispatchMessage also runs posted Runnables and handleMessage, so this catch covers
			// both.
			super.dispatchMessage(msg);
		} catch (Exception | OutOfMemoryError e) {
			ErrorReporter.INSTANCE.report(e, "saved_exception", AdEventType.SDK_EXCEPTION, "exception", null);
		}
	}

	@Override
	public void handleMessage(@NonNull Message msg) {
		try {
			super.handleMessage(msg);
		} catch (Exception | OutOfMemoryError e) {
			ErrorReporter.INSTANCE.report(e, "saved_exception", AdEventType.SDK_EXCEPTION, "exception", null);
		}
	}

	@Override
	public boolean sendMessageAtTime(@NonNull Message msg, long uptimeMillis) {
		try {
			return super.sendMessageAtTime(msg, uptimeMillis);
		} catch (Exception | OutOfMemoryError e) {
			ErrorReporter.INSTANCE.report(e, "saved_exception", AdEventType.SDK_EXCEPTION, "exception", null);
			// Returning false follows Handler's meaning that the message was not placed in the
			// queue.
			return false;
		}
	}
}
