package com.cyleren;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The HTTP upload phase's threads: each waits on the barrier n, opens a POST to its target (w9),
 * sets it up (n chunked streaming, p method, q headers), writes payload chunks (m) until the
 * time is up, the byte limit is reached (then H is set) or the phase stops, and reads the reply
 * (l). L is the registry of running test threads, N the upload job. g() chooses 1 MiB chunks
 * over 1 KiB ones; o() starts the phase's clock and its timer.
 */
public class ne extends p5 {
    public final AtomicBoolean H = new AtomicBoolean(false);
    public final i9 L;
    public ig N;
    private final boolean largeChunks;

    public ne(int threads, long durationMs, long byteLimit, i9 threadRegistry, ig job, boolean largeChunks) {
        super(threads, durationMs, byteLimit);
        this.L = threadRegistry;
        this.N = job;
        this.largeChunks = largeChunks;
    }

    public boolean g() {
        return largeChunks;
    }

    public void n(HttpURLConnection connection, int chunkSize) {
        connection.setChunkedStreamingMode(chunkSize);
    }

    public void p(HttpURLConnection connection) throws IOException {
        connection.setDoOutput(true);
        connection.setRequestMethod("POST");
    }

    public void q(HttpURLConnection connection) {
        connection.setRequestProperty("Content-Type", "application/octet-stream");
        connection.setRequestProperty("Cache-Control", "no-cache");
    }

    public static DataOutputStream j(HttpURLConnection connection) throws IOException {
        return new DataOutputStream(connection.getOutputStream());
    }

    /** The request headers go out before the first chunk. */
    public static void k(w9 target, DataOutputStream out) throws IOException {
        out.flush();
    }

    public void m(DataOutputStream out, int chunkSize, UploadPayload payload) throws IOException {
        while (!Thread.currentThread().isInterrupted() && !d) {
            out.write(payload.a(chunkSize), 0, chunkSize);
            bytes.addAndGet(chunkSize);
            if (i(null)) {
                H.set(true);
                break;
            }
            if (f(null)) {
                h();
                break;
            }
        }
        out.flush();
    }

    /** Reads the server's reply; a failure status is the thread's error. The thread is then done. */
    public static void l(ne task, w9 target, HttpURLConnection connection) throws IOException {
        int status = connection.getResponseCode();
        if (status >= 400) {
            task.c(new IOException("HTTP " + status + " from " + target.h()));
        }
        task.k();
    }

    public void o() {
        if (!v.getAndSet(true)) {
            i = android.os.SystemClock.elapsedRealtime();
        }
        if (q == null) {
            q = new java.util.Timer();
            q.schedule(s, durationMs);
        }
    }
}
