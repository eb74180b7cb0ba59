/*
 * Runs one transfer against a URL, a download for mode 0 and an upload otherwise, and starts its
 * work as soon as it is constructed. The constructor copies the settings, zeroes the byte count
 * and update time and clears finished and result, then calls startThread, which starts a g object
 * chosen by mode. fail writes the elapsed time to the owner's log and hands the error to the
 * owner.
 */
package com.gartaren.speedtest.core.worker;

import androidx.media3.decoder.g;

import com.gartaren.speedtest.core.SpeedtestController;
import com.gartaren.speedtest.core.base.TransferResult;
import com.gartaren.speedtest.core.log.LogBuffer;

// Mode 0 runs a download, any other mode an upload.
public final class TransferWorker {

    public final int mode;
    public final SpeedtestController owner;
    /**
     * Taken from the caller rather than the clock, and subtracted from the current time in fail to
     * report how long the transfer ran.
     */
    public final long startTime;
    public TransferResult result;
    public long bytesTransferred;
    public long lastUpdateTime;
    public boolean finished;
    public final String url;
    public final int connections;
    public final String host;
    public final int timeoutMs;
    public final int retries;
    public final int bufferSize;
    public final int chunkSize;
    public final LogBuffer log;
    public Thread thread;

    public TransferWorker(SpeedtestController owner, String url, int connections, String host, int timeoutMs, int retries, int bufferSize, int chunkSize, LogBuffer log, long startTime, int mode) {
        this.mode = mode;
        // Both branches assign the same fields and end in startThread, so every mode starts work
        // during construction while finished is still false.
        switch (mode) {
            case 1:
                this.owner = owner;
                this.startTime = startTime;
                bytesTransferred = 0;
                lastUpdateTime = 0;
                finished = false;
                this.result = null;
                this.url = url;
                this.connections = connections;
                this.host = host;
                this.timeoutMs = timeoutMs;
                this.retries = retries;
                this.bufferSize = bufferSize;
                this.chunkSize = chunkSize;
                this.log = log;
                startThread();
                return;
            default:
                this.owner = owner;
                this.startTime = startTime;
                bytesTransferred = 0;
                lastUpdateTime = 0;
                finished = false;
                this.result = null;
                this.url = url;
                this.connections = connections;
                this.host = host;
                this.timeoutMs = timeoutMs;
                this.retries = retries;
                this.bufferSize = bufferSize;
                this.chunkSize = chunkSize;
                this.log = log;
                startThread();
                return;
        }
    }

    /**
     * Does nothing once finished is true; otherwise mode 0 starts a g with tag 1 and every other
     * mode one with tag 3, each given this worker.
     */
    public final void startThread() {
        switch (mode) {
            case 0:
                if (!finished) {
                    new g(1, this, false).start();
                }
                return;
            default:
                if (!finished) {
                    new g(3, this, false).start();
                }
                return;
        }
    }

    /**
     * Records the failure line before calling abort and then reportError on the owner. Example: a
     * startTime of 1000 and a clock of 4500 in mode 0 log Download: FAILED (took 3500ms).
     */
    public final void fail(String message) {
        switch (mode) {
            case 0: {
                SpeedtestController owner = this.owner;
                owner.log.log("Download: FAILED (took " + (System.currentTimeMillis() - startTime) + "ms)");
                owner.abort();
                owner.reportError(message);
                return;
            }
            default: {
                SpeedtestController owner = this.owner;
                owner.log.log("Upload: FAILED (took " + (System.currentTimeMillis() - startTime) + "ms)");
                owner.abort();
                owner.reportError(message);
                return;
            }
        }
    }
}
