// Stand-in for com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks (Firebase is
// not served): a ends a race of two tasks: the first to succeed or fail sets the shared result; when
// both were cancelled, the second cancels the shared token.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashlyticsTasks {
    private CrashlyticsTasks() {
    }

    public static Object a(TaskCompletionSource source, AtomicBoolean otherCancelled, CancellationTokenSource cancellation, Task task) {
        if (task.isSuccessful()) {
            source.trySetResult(task.getResult());
        } else if (task.getException() != null) {
            source.trySetException(task.getException());
        } else if (otherCancelled.getAndSet(true)) {
            cancellation.cancel();
        }
        return null;
    }
}
