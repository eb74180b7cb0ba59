package p.haeg.ads;

import androidx.annotation.NonNull;

public class SafeRunnable implements Runnable {

    public Runnable task;

    public SafeRunnable(@NonNull Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        // IllegalStateException is dropped silently; other exceptions and OutOfMemoryError are
        // reported. Since task is cleared, running again reports a NullPointerException.
        try {
            task.run();
        } catch (Exception | OutOfMemoryError e) {
            if (!(e instanceof IllegalStateException)) {
                ErrorReporter.INSTANCE.report(e, "saved_exception", AdEventType.SDK_EXCEPTION, "exception", null);
            }
        } catch (Throwable ignored) {
            // Any other error is swallowed.
        } finally {
            this.task = null;
        }
    }
}
