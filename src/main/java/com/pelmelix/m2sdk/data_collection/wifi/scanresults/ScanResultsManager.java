package com.pelmelix.m2sdk.data_collection.wifi.scanresults;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.pelmelix.m2sdk.coroutines.CoroutineDispatchers;
import com.pelmelix.m2sdk.data_collection.wifi.WifiScanner;
import com.pelmelix.m2sdk.utils.ConnectionState;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

/**
 * Class that manages the Wifi Scan Results. Will collect the list of Wifi networks available to
 * the phone.
 */
public final class ScanResultsManager {
    public final Context context;
    public final WifiScanner collector;

    // An instance of the WiFiManager
    public final WifiManager wifiManager;

    public final ConnectivityManager connectivityManager;

    // Lazily creates the ScanResultsListener
    public final Lazy<ScanResultsListener> scanCallback;
    public final ScanResultsBroadcastReceiver scanReceiver;

    // Executor that delivers scan results to the callback on R and later
    private ExecutorService scanExecutor;

    public ScanResultsManager(Context context, WifiScanner collector) {
        this.context = context;
        this.collector = collector;
        // WifiManager comes from the application context. Getting it from an Activity context can
        // leak that Activity on older Android versions.
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The listener is created lazily because ScanResultsCallback exists only from API 30, so
        // it is never built on older devices.
        scanCallback = LazyKt.lazy(() -> new ScanResultsListener(this));
        scanReceiver = new ScanResultsBroadcastReceiver(this);
    }

    public static final ConnectivityManager connectivityManagerOf(ScanResultsManager manager) {
        return manager.connectivityManager;
    }

    public final WifiManager getWifiManager() {
        return wifiManager;
    }

    /**
     * Start scanning for Wifi. Depending on the OS version, will listen for changes in Wifi
     * using either ScanReceiver or ScanResultsListener
     */
    public final void startScanning() {
        // R and later get results through the callback. Older versions use the
        // SCAN_RESULTS_AVAILABLE_ACTION broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            scanExecutor = Executors.newSingleThreadExecutor();
            wifiManager.registerScanResultsCallback(
                    scanExecutor,
                    scanCallback.getValue());
            return;
        }
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        context.registerReceiver(scanReceiver, filter);
    }

    /**
     * Stop listening for Wifi scan results.
     */
    @SuppressLint("MissingPermission")
    public final void stopScanning() {
        // This must take the same branch as startScanning. unregisterReceiver throws
        // IllegalArgumentException for a receiver that was never registered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lazy returns the same listener instance that startScanning registered.
            wifiManager.unregisterScanResultsCallback(scanCallback.getValue());
            if (scanExecutor != null) {
                scanExecutor.shutdown();
                scanExecutor = null;
            }
            return;
        }
        context.unregisterReceiver(scanReceiver);
    }

    public final WifiScanner getCollector() {
        return collector;
    }

    /**
     * Fetch the list of all the Wifi Networks available to the phone when ScanReceiver or
     * ScanResultsListener have detected any changes.
     */
    @SuppressLint("MissingPermission")
    public final List<ScanResult> fetchScanResults(WifiManager manager) {
        // Without fine location permission this returns an empty list instead of asking
        // WifiManager.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            return manager.getScanResults();
        }
        // We can't scan the Wifi when the app has no permissions. In this case, return an
        // empty list
        return CollectionsKt.emptyList();
    }

    /**
     * Start a background job that handles the latest scan results
     */
    public final void handleScanResults(ConnectionState connectionState) {
        // The job is launched on the wifi dispatcher and this call returns at once.
        CoroutineDispatchers.launchWifi(new ScanResultsJob(this, connectionState, null));
    }
}
