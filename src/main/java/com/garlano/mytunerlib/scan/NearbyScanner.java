/*
 * Configures a nearby scan over Bluetooth and Wi-Fi and tears it down through whatever object
 * receiverHolder holds. The first constructor wires the callbacks to this instance and stores an
 * IntentFilter with the device-found and scan-results actions for the requested types. The second
 * uses a fixed 60-second delay and prebuilt callbacks and leaves receiverHolder null. stop and
 * pause act only when the holder is a k.
 */
package com.garlano.mytunerlib.scan;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.d0;
import androidx.lifecycle.u;

import com.garlano.mytunerlib.callbacks.CallbackLambda;
import com.garlano.mytunerlib.callbacks.ThunkFunction;
import com.garlano.mytunerlib.scan.task.ScanBatch;
import com.garlano.mytunerlib.model2.ScanType;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.h;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.i;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.k;

import java.util.List;

import kotlin.Function;
import kotlin.time.e;

import kotlinx.coroutines.flow.u1;

public final class NearbyScanner {

    public static volatile long lastScanTime;

    public final long delayMillis;
    public final Context context;

    public final Function resultCallback;
    public final Object failureCallback;

    public final Object scanner;
    public final Object scanTypes;
    public final Object scanScheduler;
    // Holds an IntentFilter or a k instance, or null once stopped
    public Object receiverHolder;

    // Scan batch shared across all NearbyScanner instances
    public static volatile ScanBatch activeCallback;

    public NearbyScanner(
            Context context,
            long delayMillis,
            androidx.compose.animation.core.c scheduler,
            CallbackLambda scanner,
            List scanTypes) {
        this.context = context;
        this.delayMillis = delayMillis;
        this.scanScheduler = scheduler;
        this.scanner = scanner;
        this.scanTypes = scanTypes;
        this.resultCallback = new ThunkFunction(this, 2);
        this.failureCallback = new d0(this, 7);

        // Build an intent filter for the selected scan types
        IntentFilter intentFilter = new IntentFilter();

        // With neither type in the list the filter has no actions but is still stored.
        if (scanTypes.contains(ScanType.BLUETOOTH))  {
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        }

        if (scanTypes.contains(ScanType.WIFI))  {
            intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        }

        this.receiverHolder = intentFilter;
    }

    public NearbyScanner(
            ComponentActivity context,
            androidx.activity.result.ActivityResultLauncher scanScheduler,
            u scanner,
            u1 scanTypes) {
        // Default delay: 60 seconds
        kotlin.time.a durationUnitTimeSource = kotlin.time.b.Companion;
        long delayMillis = kotlin.time.k.p(60, e.SECONDS);
        // Default callbacks
        com.moloco.sdk.internal.publisher.nativead.ui.k resultCallback =
                new com.moloco.sdk.internal.publisher.nativead.ui.k(2);
        com.inmobi.unification.sdk.model.initialization.b failureCallback =
                new com.inmobi.unification.sdk.model.initialization.b(6);

        // receiverHolder is never assigned here and stays null, so stop and pause have nothing to
        // act on for such an instance.
        this.context = context;
        this.scanScheduler = scanScheduler;
        this.scanner = scanner;
        this.scanTypes = scanTypes;
        this.delayMillis = delayMillis;
        this.resultCallback = resultCallback;
        this.failureCallback = failureCallback;
    }

    /**
     * Does nothing while the holder is null or an IntentFilter, so the first constructor's filter
     * survives a stop. Otherwise it passes null to d on the k's c and d, then hands b either f.a
     * or h.a, depending on whether the k's a flag is true. Clearing the holder makes a second call
     * a no-op.
     */
    public void stop() {
        k wifiScanReceiver = receiverHolder instanceof k ? (k) receiverHolder : null;
        if (wifiScanReceiver == null) {return;}
        wifiScanReceiver.c.d(null);
        wifiScanReceiver.d.d(null);
        i wifiScanReceiver2 = wifiScanReceiver.a
                ? com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.inlineInstall.f.a
                : h.a;
        wifiScanReceiver.b.invoke(wifiScanReceiver2);
        receiverHolder = null;
    }

	/**
	 * Unlike stop, it never invokes b and clears the holder in every case, which drops an
	 * IntentFilter too.
	 */
	public void pause() {
		k wifiScanReceiver = this.receiverHolder instanceof k ? (k) this.receiverHolder : null;
		if (wifiScanReceiver != null) {
			wifiScanReceiver.c.d(null);
		}
		k wifiScanReceiver2 = this.receiverHolder instanceof k ? (k) this.receiverHolder : null;
		if (wifiScanReceiver2 != null) {
			wifiScanReceiver2.d.d(null);
		}
		this.receiverHolder = null;
	}
}
