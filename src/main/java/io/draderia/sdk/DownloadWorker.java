/*
 * Measures download throughput by fetching one URL over and over and adding every byte read to a
 * caller-supplied AtomicLong until a wall-clock deadline. download loops downloadOnce, which opens
 * a fresh connection, streams the body through copyStream and disconnects; any failure is logged
 * and the next pass reconnects. Because the counter is atomic, several workers on separate threads
 * can add to one total.
 */
package io.draderia.sdk;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicLong;

public final class DownloadWorker {
    private final int bufferSize;
    /**
     * Absolute time in epoch milliseconds, compared against System.currentTimeMillis(); a value
     * already in the past makes download return at once.
     */
    private final long deadline;
    private final String url;

    public DownloadWorker(String url, int bufferSize, long deadline) {
        this.url = url;
        this.bufferSize = bufferSize;
        this.deadline = deadline;
    }

    private final boolean isPastDeadline() {
        return System.currentTimeMillis() >= this.deadline;
    }

    // Keeps reconnecting until the deadline has passed.
    public final void download(AtomicLong bytesTransferred) {
        while (!isPastDeadline()) {
            downloadOnce(bytesTransferred);
        }
    }

    private final void downloadOnce(AtomicLong bytesTransferred) {
        HttpURLConnection connection = null;
        Object outcome;
        try {
            connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(this.url).openConnection());
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Cache-Control", "no-cache");
            connection.setRequestProperty("Connection", "keep-alive");
            InputStream stream = connection.getInputStream();
            // Exceptions from copyStream, including a NegativeArraySizeException from a negative
            // bufferSize, reach the outer catch and only cause a logged reconnect.
            try {
                copyStream(stream, bytesTransferred);
            } catch (Throwable e) {
                com.bumptech.glide.c.h(stream, e);
                throw e;
            }
            stream.close();
            outcome = kotlin.h0.a;
        } catch (Throwable e) {
            outcome = new kotlin.o(e);
        }
        Throwable failure = kotlin.p_2.a(outcome);
        if (failure != null) {
            DraderiaLog.INSTANCE.d("DownloadWorker: reconnecting", failure);
        }
        // Runs on success and failure alike, so each pass releases its connection before the next
        // one opens.
        if (connection != null) {
            connection.disconnect();
        }
    }

    private final void copyStream(InputStream stream, AtomicLong bytesTransferred) throws IOException {
        byte[] buffer = new byte[this.bufferSize];
        while (true) {
            // Checked before every read so bytes stop being counted once time is up, even in the
            // middle of a response.
            if (isPastDeadline()) {
                return;
            }
            int bytesRead = stream.read(buffer);
            if (bytesRead == -1) {
                return;
            }
            bytesTransferred.addAndGet((long) bytesRead);
        }
    }
}
