/*
 * Receives Bluetooth LE scan callbacks and forwards them through the shared channel. Single
 * results and batches are wrapped in ScanResultSender or ScanResultCollector, together with the
 * mutex, listener, context and timeout, and passed to e0.D. Scan failures become a Throwable
 * carrying the error code, which is passed to the channel's t method. Null results and null lists
 * are dropped.
 */
package com.garlano.mytunerlib.scan.task;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import androidx.appcompat.app.h0;
import androidx.appcompat.widget.w;

import java.util.List;

import kotlinx.coroutines.channels.t;
import kotlinx.coroutines.channels.u;
import kotlinx.coroutines.e0;

public final class ScanResultCallback extends ScanCallback {
	public final u channel;
	public final w context;
	public final kotlinx.coroutines.sync.g mutex;
	public final h0 listener;
	public final long timeoutMillis;

	public ScanResultCallback(u channel, w context, kotlinx.coroutines.sync.g mutex, h0 listener, long timeoutMillis) {
		this.channel = channel;
		this.context = context;
		this.mutex = mutex;
		this.listener = listener;
		this.timeoutMillis = timeoutMillis;
	}

	@Override
    public final void onBatchScanResults(List scanResults) {
        super.onBatchScanResults(scanResults);
        if (scanResults == null) {
            return;
        }
        long timeoutMs = this.timeoutMillis;
        w context = this.context;
        u channel = this.channel;
        kotlinx.coroutines.sync.g mutex = this.mutex;
        h0 listener = this.listener;
        e0.D(channel, null, null, new ScanResultCollector(
                context,
                scanResults,
                channel,
                mutex,
                listener,
                timeoutMs,
                null), 3);
    }

    @Override
    public final void onScanFailed(int errorCode) {
        super.onScanFailed(errorCode);
        // The error code becomes the Throwable's message, so code 2 gives "2".
        Throwable error =  new Throwable(String.valueOf(errorCode));
        ((t) channel).t(error);
    }

@Override
public final void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        if (result == null) {return;}
        // The time is taken when the result arrives, before the hand-off, so delays in later
        // processing do not shift it.
        long now = System.currentTimeMillis();
        long timeoutMs = this.timeoutMillis;
        kotlinx.coroutines.sync.g mutex = this.mutex;
        w context = this.context;
        h0 listener = this.listener;
        u channel = this.channel;
        e0.D(channel, null, null, new ScanResultSender(mutex, result, context, listener, now, timeoutMs, channel, null), 3);
    }
}
