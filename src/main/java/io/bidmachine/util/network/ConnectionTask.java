/*
 * Runs one of two jobs for a NetworkRequest, chosen by mode: mode 0 performs the HTTP call and
 * reports its outcome, and any other mode tears the request down. Both jobs share the request's
 * destroyed flag. Teardown sets it and cancels the running and pending tasks. The HTTP run checks
 * it around the blocking steps and sends no callback once it is set. The completed flag, flipped
 * with compareAndSet, lets at most one success through from this task.
 */
package io.bidmachine.util.network;

import android.os.SystemClock;
import android.support.v4.media.m;

import androidx.compose.ui.node.q0;

import com.facebook.appevents.iap.v;

import io.bidmachine.ads.networks.gam_dynamic.TaskRunnable;
import io.bidmachine.rendering.internal.meanbackground.MeanBackgroundHost;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ConnectionTask extends io.bidmachine.rendering.utils.taskmanager.Task {

    /**
     * 0 selects the HTTP run; every other value selects teardown.
     */
    public final int mode;

    public final NetworkRequest request;

    public ConnectionTask(NetworkRequest request, int mode) {
        super(1);
        this.mode = mode;
        this.request = request;
    }

    @Override
    public final void execute() {
        switch (this.mode) {
            case 0:
                NetworkRequest request = this.request;
                ResponseCallback responseCallback = request.callback;
                AtomicBoolean atomicBoolean = request.completed;
                AtomicBoolean atomicBoolean2 = request.destroyed;
                // Captured before the URL is built and passed, with the request, into
                // finishAction.
                long elapsedRealtime = SystemClock.elapsedRealtime();
                q0 finishAction = new q0(request, elapsedRealtime, 2);
                // Stays null if building the URL or opening the connection throws, so the finally
                // block can receive null.
                HttpURLConnection httpURLConnection = null;
                Object obj = null;
                try {
                    // v.i combines the URL with the params; a malformed result makes the URL
                    // constructor throw MalformedURLException, which is reported through
                    // notifyError below.
                    URL url = new URL(v.i(request.url, request.params));
                    httpURLConnection = request.openConnection(url);
                    if (!atomicBoolean2.get()) {
                        int responseCode = httpURLConnection.getResponseCode();
                        // Checked again because getResponseCode blocks until the server answers,
                        // and the request may be destroyed in the meantime; if it was, no callback
                        // and no deep-link notice is sent.
                        if (!atomicBoolean2.get()) {
                            if (responseCode == 200) {
                                ResponseParser responseParser = request.responseParser;
                                if (responseParser != null) {
                                    // With no parser set, a 200 response reports success with
                                    // null.
                                    obj = responseParser.parse(httpURLConnection);
                                }
                                finishAction.invoke();
                                // Success reaches the callback only if this is the first
                                // completion, the request is not destroyed and a callback was
                                // given.
                                if (atomicBoolean.compareAndSet(false, true) && !atomicBoolean2.get() && responseCallback != null) {
                                    responseCallback.onSuccess(obj);
                                }
                            } else if (responseCode != 204) {
                                finishAction.invoke();
                                IllegalResponseException illegalResponseException = new IllegalResponseException(m.j(responseCode, "Server returned ", " code"));
                                request.notifyError(false, new ThrowableWrapper(illegalResponseException));
                            } else {
                                finishAction.invoke();
                                if (atomicBoolean.compareAndSet(false, true) && !atomicBoolean2.get() && responseCallback != null) {
                                    responseCallback.onSuccess(null);
                                }
                            }
                            // Reached after every handled code, errors included, and receives the
                            // code and the header map.
                            io.bidmachine.rendering.internal.deeplinkprocessor.DeepLinkHandler deepLinkHandler = request.deepLinkHandler;
                            if (deepLinkHandler != null) {
                                deepLinkHandler.onResponse(new MeanBackgroundHost(4, Integer.valueOf(responseCode), httpURLConnection.getHeaderFields()));
                            }
                        }
                    }
                } catch (RequestInDestroyedStateException unused) {
                    // The request was destroyed; nothing is reported.
                } catch (Throwable th) {
                    // Any other failure, such as an IOException from connecting or from the
                    // parser, is wrapped and passed to notifyError.
                    request.notifyError(false, new ThrowableWrapper(th));
                } finally {
                    // Runs on every path, so finishAction is called here even when a branch above
                    // already called it.
                    finishAction.invoke();
                    com.facebook.appevents.internal.d.j(httpURLConnection);
                }
                break;
            // Only a call made while destroyed is still unset does any teardown work.
            default:
                NetworkRequest request2 = this.request;
                AtomicBoolean atomicBoolean3 = request2.destroyed;
                if (!atomicBoolean3.get()) {
                    atomicBoolean3.set(true);
                    ConnectionTask connectionTask = request2.connectionTask;
                    // The running connection task is cancelled through the static taskExecutor
                    // before its reference is cleared.
                    if (connectionTask != null) {
                        NetworkRequest.taskExecutor.cancel(connectionTask, true);
                    }
                    request2.connectionTask = null;
                    ConnectionTask connectionTask2 = request2.pendingTask;
                    // The pending task is cancelled only if a task manager is still attached; both
                    // references are cleared either way.
                    if (connectionTask2 != null) {
                        io.bidmachine.util.taskmanager.TaskManager taskManager = request2.taskManager;
                        if (taskManager != null) {
                            ((io.bidmachine.util.taskmanager.TaskManagerImpl) taskManager).cancel(connectionTask2, true);
                        }
                    }
                    request2.taskManager = null;
                    request2.pendingTask = null;
                    request2.payload = null;
                    // Posted last, after every reference on the request has been cleared.
                    NetworkRequest.callbackHandler.post(new TaskRunnable(request2, 20));
                }
                break;
        }
    }
}
