/*
 * Adapts Play services Task listeners and OkHttp callbacks into resumptions of one stored
 * continuation. onComplete resumes with the task result, passes null to a() on cancellation, and
 * wraps any exception in o; the Task onFailure wraps its exception the same way. For OkHttp, mode
 * 1 hands the whole Response to g() with a CallbackLambda unless B() reports true, while other
 * modes read the body as a string and then close the response.
 */
package com.garlano.coreprovider.location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import com.garlano.mytunerlib.callbacks.CallbackLambda;
import com.bumptech.glide.c;

import java.io.IOException;

import kotlin.o;

import kotlinx.coroutines.m;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LocationTaskCallback implements OnFailureListener, Callback, OnCompleteListener {
    public final int mode;
    public final m continuation;

    public LocationTaskCallback(m continuation, int mode) {
        this.mode = mode;
        this.continuation = continuation;
    }

    @Override
    public void onComplete(Task task) {
        Exception exception = task.getException();
        m continuation = this.continuation;
        // The exception is checked before cancellation, so a cancelled task that also carries an
        // exception resumes with the exception.
        if (exception == null) {
            if (task.isCanceled()) {
                continuation.a(null);
                return;
            }
            Object result = task.getResult();
            continuation.resumeWith(result);
            return;
        }
        continuation.resumeWith(new o(exception));
    }

    @Override
    public void onFailure(Exception exception) {
        this.continuation.resumeWith(new o(exception));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        switch (this.mode) {
            case 1:
                m continuation = this.continuation;
                // Once B() reports true, the response is closed and nothing resumes.
                if (!continuation.B()) {
                    continuation.g(response, new CallbackLambda(response, 2));
                    return;
                }
                response.close();
                return;
            default:
                m bodyContinuation = this.continuation;
                try {
                    ResponseBody body = response.body();
                    String str;
                    // A missing body and a null string both resume with an empty string, so this
                    // path never resumes with null.
                    if (body == null || (str = body.string()) == null) {
                        str = "";
                    }
                    bodyContinuation.resumeWith(str);
                } catch (Throwable error) {
                    // On a read failure the response is passed to c.h with the error before
                    // rethrowing, and the close below is reached only after a successful resume.
                    c.h(response, error);
                    throw error;
                }
                response.close();
                return;
        }
    }

    @Override
    public void onFailure(Call call, IOException ioException) {
        switch (this.mode) {
            case 1:
                m continuation = this.continuation;
                // As in onResponse, when B() reports true the failure is dropped without resuming.
                if (!continuation.B()) {
                    continuation.resumeWith(new o(ioException));
                    return;
                }
                return;
            default:
                this.continuation.resumeWith(new o(ioException));
                return;
        }
    }
}
