/*
 * Runs one of three background jobs, chosen by the kind set in each constructor: reading
 * advertising ID info into a JSON string, sending a metric and then posting a Runnable to the main
 * thread, or downloading a URL's bytes into a file. doInBackground(Object[]) dispatches on kind,
 * and onPostExecute consumes the result for kinds 0 and 2. The three Object fields hold different
 * types per kind, so every cast is only valid for the constructor that built the task. Kind 0
 * needs a Context as the first execute argument; kinds 1 and 2 ignore the arguments.
 */
package com.calsavex.ads.device;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.calsavex.ads.Controller;
import com.calsavex.ads.Controller$GeoPermissionListener;
import com.calsavex.ads.consent.ConsentIManager;
import com.obrazo.sdk.networking.beans.request.BaseMetric;
import com.obrazo.sdk.workers.BaseMetricsWorker;
import com.facebook.appevents.internal.FileDownloadTask$Callback;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.tappx.internal.AdvertisingIdReader$Result$Info;

import io.grpc.NameResolver;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceDescriptor$DeviceInfoTask extends AsyncTask {
    // 0: advertising info lookup, 1: metric upload, 2: file download
    public final /* synthetic */ int kind;
    /**
     * Kind 0 holds the ConsentIManager, kind 1 the Context passed to the metrics worker, and kind
     * 2 the URL string to download.
     */
    public final Object input;
    /**
     * Kind 0 holds the GeoPermissionListener, kind 1 a Runnable that may be null, and kind 2 the
     * download callback.
     */
    public final Object listener;
    /**
     * Kind 0 holds the ConsentIManager that receives the parsed values, kind 1 the metric to send,
     * and kind 2 the destination file.
     */
    public final Object target;

    /**
     * Builds a kind 0 task; input and target both reference the same manager.
     */
    public DeviceDescriptor$DeviceInfoTask(ConsentIManager consentIManager, Controller$GeoPermissionListener geoPermissionListener) {
        this.kind = 0;
        this.target = consentIManager;
        this.listener = geoPermissionListener;
        this.input = consentIManager;
    }

    /**
     * Produces JSON such as {"id":"abc","dnt":false}. If any step throws, the failure is only
     * logged and "{}" is returned, so onPostExecute still runs and its per-key reads fail and are
     * caught there.
     */
    public final Object fetchAdvertisingInfo(Object[] objArr) {
        Context context = ((Context[]) objArr)[0];
        JSONObject jSONObject = new JSONObject();
        try {
            AdvertisingIdReader$Result$Info info = NameResolver.a(context);
            jSONObject.put("id", (String) info.id);
            jSONObject.put("dnt", info.doNotTrack);
        } catch (Exception e) {
            Log.i("com.calsavex.ads.device", "couldn't get advertising ID");
        }
        return jSONObject.toString();
    }

    /**
     * Buffers the whole body in memory and then writes it out. It returns true on success and
     * false on any Exception. For example, a content length of -1 makes the array allocation
     * throw, which yields false. It returns null when the crash shield flags this object or a
     * non-Exception Throwable occurs.
     */
    public final Boolean doInBackground() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null;
        }
        try {
            URL url = new URL((String) this.input);
            int contentLength = ((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).getContentLength();
            byte[] bArr = new byte[contentLength];
            DataInputStream dataInputStream = new DataInputStream(FirebasePerfUrlConnection.openStream(url));
            try {
                // Throws EOFException if the stream ends before contentLength bytes arrive; the
                // stream is still closed by the finally block.
                dataInputStream.readFully(bArr);
            } finally {
                dataInputStream.close();
            }
            // The file is opened only after the full download succeeded, so an earlier failure
            // never touches it.
            DataOutputStream dataOutputStream = new DataOutputStream(new FileOutputStream((File) this.target));
            try {
                dataOutputStream.write(bArr);
                dataOutputStream.flush();
            } finally {
                dataOutputStream.close();
            }
            return true;
        } catch (Exception e) {
            return false;
        } catch (Throwable th) {
            CrashShieldHandler.handleThrowable(this, th);
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                try {
                    // Each key is read in its own try block, so a missing "id" still lets "dnt" be
                    // read. The listener below is notified even if parsing fails.
                    JSONObject jSONObject = new JSONObject(str);
                    try {
                        ((ConsentIManager) this.target).consentWording = jSONObject.getString("id");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        ((ConsentIManager) this.target).consentChanged = jSONObject.getBoolean("dnt");
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                } catch (JSONException e3) {
                    e3.printStackTrace();
                }
                Controller$GeoPermissionListener geoPermissionListener = (Controller$GeoPermissionListener) this.listener;
                Controller controller = (Controller) geoPermissionListener.controller;
                controller.advertisingInfoLoaded = true;
                // completeInit runs only when initialisation was waiting on this result.
                if (controller.initPending) {
                    controller.completeInit();
                }
                controller.deviceInfoReady = true;
                // The geo-permission callback fires only while geoPermissionRequested is false.
                if (!controller.geoPermissionRequested) {
                    geoPermissionListener.onGeoPermissionRequestResult();
                    controller.geoPermissionRequested = false;
                    return;
                }
                return;
            case 1:
            default:
                super.onPostExecute(obj);
                return;
            case 2:
                // A null result reaches booleanValue() and throws; the outer catch hands that to
                // the crash shield, so the callback never runs.
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        if (!CrashShieldHandler.isObjectCrashing(this) && ((Boolean) obj).booleanValue()) {
                            try {
                                ((FileDownloadTask$Callback) this.listener).onComplete((File) this.target);
                                return;
                            } catch (Throwable th) {
                                CrashShieldHandler.handleThrowable(this, th);
                                return;
                            }
                        } else {
                            return;
                        }
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(this, th);
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (this.kind) {
            case 0:
                return fetchAdvertisingInfo(objArr);
            case 1:
                BaseMetricsWorker.sendMetric((Context)this.input, (BaseMetric)this.target);
                Runnable runnable = (Runnable)this.listener;
                if (runnable != null) {
                    // Looper.prepare runs only when this thread has no looper; the Runnable itself
                    // is posted to the main looper and runs there.
                    if (Looper.myLooper() == null) {
                        Looper.prepare();
                    }
                    new Handler(Looper.getMainLooper()).post(runnable);
                    return null;
                } else {
                    return null;
                }
            default:
                // Kind 2 and any unknown kind land here; the result stays null when the crash
                // shield flags this object.
                Boolean result = null;
                if (!CrashShieldHandler.isObjectCrashing(this)) {
                    try {
                        result = doInBackground();
                    } catch (Throwable th) {
                        CrashShieldHandler.handleThrowable(this, th);
                    }
                }
                return result;
        }
    }

    /**
     * Builds a kind 2 download task.
     */
    public DeviceDescriptor$DeviceInfoTask(String str, File file, FileDownloadTask$Callback callback) {
        super();
        this.kind = 2;
        this.input = str;
        this.target = file;
        this.listener = callback;
    }

    /**
     * Builds a kind 1 metric task; a null Runnable means nothing is posted after sending.
     */
    public DeviceDescriptor$DeviceInfoTask(Context context, BaseMetric baseMetric, Runnable runnable) {
        this.kind = 1;
        this.target = baseMetric;
        this.listener = runnable;
        this.input = context;
    }
}
