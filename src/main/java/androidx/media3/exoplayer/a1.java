/*
 * Packs the arguments of one of five deferred actions into six generic fields and runs the chosen
 * action when run is called, with field a selecting the branch. Kinds 2 and 3 do real work: each
 * builds a fresh OkHttp client whose three timeouts all equal b seconds, downloads one file to a
 * local path taken from the worker held in c, and, when the whole download finishes within b
 * seconds, records size, total time and first-byte delay into the FileTransferMetric held in e.
 * Kinds 0, 1 and the default branch only cast the stored objects back to their types and forward
 * them to another object's method. Casts happen inside run, so objects that do not match the kind
 * fail only when run executes.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.util.Pair;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

import com.obrazo.sdk.networking.ApiClient;
import com.obrazo.sdk.networking.RequestEventListener;
import com.obrazo.sdk.networking.TLSSocketFactory;
import com.obrazo.sdk.networking.TokenAuthenticator;
import com.obrazo.sdk.networking.beans.request.FileTransferMetric;
import com.obrazo.sdk.networking.beans.response.ProgressResponseBody;
import com.obrazo.sdk.utils.TelephonyHelper;
import com.obrazo.sdk.utils.TimberUtils;
import com.obrazo.sdk.workers.BaseMetricsWorker;
import com.obrazo.sdk.workers.CollectCdnDownloadMetricsWorker;
import com.obrazo.sdk.workers.CollectFileTransferMetricsWorker;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.TlsVersion;

/**
 * All state is final and set once by a constructor, so an instance describes one action; calling
 * run again repeats that action from scratch.
 */
public final class a1 implements Runnable {
    /**
     * Branch selector read by run: 0, 1, 2 and 3 pick their cases and any other value falls to the
     * default case; the third constructor always stores 1.
     */
    public final int a;
    /**
     * The Context for kinds 2 and 3, used only after a successful timed download; the load data or
     * the p_2 value for the other kinds.
     */
    public final Object f;
    /**
     * The FileTransferMetric that kinds 2 and 3 fill in on success; the load event or the Sensor
     * for the other kinds.
     */
    public final Object e;
    /**
     * A Pair for kind 0 and the default case, a SensorEventListener for kind 1, and the OkHttp
     * RequestEventListener for kinds 2 and 3.
     */
    public final Object d;
    /**
     * For kinds 2 and 3 the timeout in seconds, applied to connect, read and write and also used
     * as the upper bound on total download time; the other kinds pass it through unchanged as
     * their final int argument.
     */
    public final int b;
    /**
     * The object acted on: the metrics worker for kinds 2 and 3, whose fields supply the URL and
     * output path, or the receiving object for the other kinds.
     */
    public final Object c;

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.a;
        int timeoutSeconds = this.b;
        Object extra = this.f;
        Object metric = this.e;
        Object payload = this.d;
        Object target = this.c;
        switch (kind) {
            case 0:
                c1 eventListener = (c1) target;
                Pair pair = (Pair) payload;
                androidx.media3.exoplayer.source.u loadEvent = (androidx.media3.exoplayer.source.u) metric;
                androidx.media3.exoplayer.source.z loadData = (androidx.media3.exoplayer.source.z) extra;
                ((AnalyticsCollector) eventListener.b.j).onLoadStarted(((Integer) pair.first).intValue(), (androidx.media3.exoplayer.source.d0) pair.second, loadEvent, loadData, this.b);
                return;
            case 1:
                // Passes the four stored objects and b to the static a method of h0, in the same
                // order the third constructor received them.
                com.applovin.impl.h0.a((com.applovin.impl.h0) target, (SensorEventListener) payload, (Sensor) metric, timeoutSeconds, (com.applovin.impl.sdk.p_2) extra);
                return;
            case 2:
                CollectCdnDownloadMetricsWorker cdnWorker = (CollectCdnDownloadMetricsWorker) target;
                RequestEventListener cdnListener = (RequestEventListener) payload;
                FileTransferMetric cdnMetric = (FileTransferMetric) metric;
                Context cdnContext = (Context) extra;
                int cdnWorkerValue = CollectCdnDownloadMetricsWorker.v;
                try {
                    // A new client per run with no cache, so the file comes from the network
                    // rather than a local HTTP cache, and no retry on connection failure, so one
                    // failed attempt ends the measurement instead of being retried inside the
                    // timed window.
                    OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(null).readTimeout(timeoutSeconds, TimeUnit.SECONDS).writeTimeout(timeoutSeconds, TimeUnit.SECONDS).connectTimeout(timeoutSeconds, TimeUnit.SECONDS).retryOnConnectionFailure(false);
                    builder.addInterceptor(new com.obrazo.sdk.networking.a(3));
                    try {
                        // Builds a TLSv1.2 context with the default key managers, trust managers
                        // and random source; if any step throws, the error goes to TimberUtils.b
                        // and the builder keeps OkHttp's default socket factory.
                        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                        sslContext.init(null, null, null);
                        // OkHttp's two-argument sslSocketFactory needs an X509TrustManager
                        // alongside the factory; ApiClient.b supplies that second argument.
                        builder.sslSocketFactory(new TLSSocketFactory(sslContext.getSocketFactory()), ApiClient.b());
                    } catch (OutOfMemoryError | Exception e) {
                        TimberUtils.b(e);
                        e.getMessage();
                    }
                    // OkHttp tries these specs in order: TLS restricted to 1.2 first, then the
                    // broader compatible TLS set, while CLEARTEXT lets plain http URLs connect at
                    // all.
                    ArrayList specs = new ArrayList();
                    specs.add(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build());
                    specs.add(ConnectionSpec.COMPATIBLE_TLS);
                    specs.add(ConnectionSpec.CLEARTEXT);
                    builder.connectionSpecs(specs);
                    // Attaching the listener lets it observe connection and transfer events of
                    // this one call.
                    builder.eventListener(cdnListener);
                    OkHttpClient client = builder.build();
                    // The clock starts before the call executes, so elapsed covers connecting, the
                    // response and writing the whole file to disk.
                    long startTime = System.currentTimeMillis();
                    // Executes synchronously, blocking whichever thread runs this Runnable until
                    // the response headers arrive or a timeout fires.
                    Response response = FirebasePerfOkHttpClient.execute(client.newCall(new Request.Builder().url(cdnWorker.n).build()));
                    if (response.isSuccessful()) {
                        // The cast requires the body to be a ProgressResponseBody; any other type
                        // throws ClassCastException, which the outer catch absorbs with the metric
                        // untouched.
                        ProgressResponseBody body = (ProgressResponseBody) response.body();
                        File file = new File(cdnWorker.m);
                        InputStream input = body.byteStream();
                        try {
                            FileOutputStream output = new FileOutputStream(file);
                            try {
                                try {
                                    // Copies in 4096-byte chunks until read returns -1; an empty
                                    // body ends the loop at once and leaves an empty file.
                                    byte[] buffer = new byte[4096];
                                    while (true) {
                                        int read = input.read(buffer);
                                        if (read == -1) {
                                            break;
                                        } else {
                                            output.write(buffer, 0, read);
                                        }
                                    }
                                    output.flush();
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    // Metrics are recorded only if the download beat the timeout:
                                    // with b = 10 the bound is 10000 ms, so 9800 ms records and
                                    // 10200 ms leaves the metric unchanged.
                                    if (elapsed <= timeoutSeconds * 1000) {
                                        // Delay to the first body byte, for example firstByteTime
                                        // 1250 minus startTime 1000 gives 250 ms.
                                        long firstByteDelay = body.firstByteTime - startTime;
                                        long length = file.length();
                                        // Size is stored in whole kilobytes by integer division:
                                        // 5000 bytes gives 4, 1023 bytes gives 0, and an empty
                                        // file leaves fileSize at its prior value.
                                        if (length > 0) {
                                            cdnMetric.fileSize = length / 1024;
                                        }
                                        cdnMetric.isFileDownLoaded(true);
                                        cdnMetric.downLoadFileTime(elapsed);
                                        cdnMetric.downloadFirstByteTime(firstByteDelay);
                                        // Stores the value TelephonyHelper returns for this
                                        // context on the worker, only on the same timed success
                                        // path.
                                        cdnWorker.s = TelephonyHelper.r().i(cdnContext);
                                    }
                                } catch (IOException ignored) {
                                }
                            } finally {
                                // Amounts to a plain null check on output before closing it.
                                if (Collections.singletonList(output).get(0) != null) {
                                    output.close();
                                }
                            }
                        } finally {
                            if (Collections.singletonList(input).get(0) != null) {
                                input.close();
                            }
                        }
                    }
                    // Reached for both successful and unsuccessful responses, so the body is
                    // released even when nothing was written and the metric stayed unchanged.
                    ResponseBody responseBody = response.body();
                    if (responseBody != null) {
                        responseBody.close();
                    }
                } catch (OutOfMemoryError | Exception failure) {
                }
                return;
            case 3:
                CollectFileTransferMetricsWorker transferWorker = (CollectFileTransferMetricsWorker) target;
                RequestEventListener transferListener = (RequestEventListener) payload;
                FileTransferMetric transferMetric = (FileTransferMetric) metric;
                Context transferContext = (Context) extra;
                int transferWorkerValue = CollectFileTransferMetricsWorker.A;
                try {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(null).readTimeout(timeoutSeconds, TimeUnit.SECONDS).writeTimeout(timeoutSeconds, TimeUnit.SECONDS).connectTimeout(timeoutSeconds, TimeUnit.SECONDS).retryOnConnectionFailure(false);
                    // OkHttp consults the authenticator when the server answers 401; apart from
                    // this and the interceptor argument, client setup matches kind 2.
                    builder.authenticator(new TokenAuthenticator());
                    builder.eventListener(transferListener);
                    builder.addInterceptor(new com.obrazo.sdk.networking.a(4));
                    try {
                        SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
                        sslContext.init(null, null, null);
                        builder.sslSocketFactory(new TLSSocketFactory(sslContext.getSocketFactory()), ApiClient.b());
                    } catch (OutOfMemoryError | Exception e) {
                        TimberUtils.b(e);
                        e.getMessage();
                    }
                    ArrayList specs = new ArrayList();
                    specs.add(new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_2).build());
                    specs.add(ConnectionSpec.COMPATIBLE_TLS);
                    specs.add(ConnectionSpec.CLEARTEXT);
                    builder.connectionSpecs(specs);
                    OkHttpClient client = builder.build();
                    // The URL joins the worker's o and n around a fixed path segment: o "X" and n
                    // "f1" give "X/downloadFile/f1".
                    String url = transferWorker.o + "/downloadFile/" + transferWorker.n;
                    long startTime = System.currentTimeMillis();
                    Response response = FirebasePerfOkHttpClient.execute(client.newCall(new Request.Builder().url(url).build()));
                    if (response.isSuccessful()) {
                        ProgressResponseBody body = (ProgressResponseBody) response.body();
                        File file = new File(transferWorker.m);
                        InputStream input = body.byteStream();
                        try {
                            FileOutputStream output = new FileOutputStream(file);
                            try {
                                try {
                                    byte[] buffer = new byte[4096];
                                    while (true) {
                                        int read = input.read(buffer);
                                        if (read == -1) {
                                            break;
                                        } else {
                                            output.write(buffer, 0, read);
                                        }
                                    }
                                    output.flush();
                                } catch (IOException ignored) {
                                    // Unlike kind 2, a copy failure returns at once: the finally
                                    // blocks still close output and input, but the metric is not
                                    // filled in and the body close below is not reached.
                                    return;
                                }
                                // Timing and the timeout check follow the same rules and
                                // arithmetic as in kind 2.
                                long elapsed = System.currentTimeMillis() - startTime;
                                if (elapsed <= timeoutSeconds * 1000) {
                                    long firstByteDelay = body.firstByteTime - startTime;
                                    long length = file.length();
                                    if (length > 0) {
                                        transferMetric.fileSize = length / 1024;
                                    }
                                    transferMetric.isFileDownLoaded(true);
                                    transferMetric.downLoadFileTime(elapsed);
                                    transferMetric.downloadFirstByteTime(firstByteDelay);
                                    transferWorker.x = TelephonyHelper.r().i(transferContext);
                                }
                            } finally {
                                if (Collections.singletonList(output).get(0) != null) {
                                    output.close();
                                }
                            }
                        } finally {
                            if (Collections.singletonList(input).get(0) != null) {
                                input.close();
                            }
                        }
                    }
                    ResponseBody responseBody = (ProgressResponseBody) response.body();
                    if (responseBody != null) {
                        responseBody.close();
                    }
                } catch (OutOfMemoryError | Exception failure) {
                }
                return;
            default:
                // Any kind other than 0 to 3 lands here and forwards the pair's Integer first
                // element, its second element, the load event, load data and b to r, mirroring
                // kind 0.
                io.bidmachine.media3.exoplayer.c0 bidEventListener = (io.bidmachine.media3.exoplayer.c0) target;
                Pair bidPair = (Pair) payload;
                io.bidmachine.media3.exoplayer.source.r bidLoadEvent = (io.bidmachine.media3.exoplayer.source.r) metric;
                androidx.media3.exoplayer.rtsp.reader.g bidLoadData = (androidx.media3.exoplayer.rtsp.reader.g) extra;
                ((io.bidmachine.media3.exoplayer.analytics.d) bidEventListener.b.j).r(((Integer) bidPair.first).intValue(), (io.bidmachine.media3.exoplayer.source.z) bidPair.second, bidLoadEvent, bidLoadData, this.b);
                return;
        }
    }

    /**
     * Used for kinds 2 and 3, storing worker in c, timeout in b, listener in d, metric in e and
     * context in f; kind is kept exactly as given.
     */
    public a1(BaseMetricsWorker worker, int timeoutSeconds, RequestEventListener listener, FileTransferMetric metric, Context context, int kind) {
        this.a = kind;
        this.c = worker;
        this.b = timeoutSeconds;
        this.d = listener;
        this.e = metric;
        this.f = context;
    }

    /**
     * Used for kind 0 and the default case; the int comes fifth here but lands in b like the
     * timeout, and kind is kept as given.
     */
    public a1(Object target, Pair pair, Object metric, Object extra, int value, int kind) {
        this.a = kind;
        this.c = target;
        this.d = pair;
        this.e = metric;
        this.f = extra;
        this.b = value;
    }

    /**
     * Always stores kind 1, the only branch these argument types match.
     */
    public a1(com.applovin.impl.h0 target, SensorEventListener sensorListener, Sensor sensor, int value, com.applovin.impl.sdk.p_2 extra) {
        this.a = 1;
        this.c = target;
        this.d = sensorListener;
        this.e = sensor;
        this.b = value;
        this.f = extra;
    }
}
