/*
 * Bridges Google Mobile Ads mediation to the calsavex ad SDK. initialize reads an app ID from the
 * JSON in the server parameter "parameter" and sets up the object returned by
 * Controller.getInstance() while its flags n and p are both false. Banner and interstitial loads
 * both go through loadDIOAd, which needs controller.n to be true. It reads a placement ID from the
 * same JSON key, queues an AdRequest on that placement and passes it to the controller's
 * ServiceClient. Failures before the request is sent go through notifyError with code 1 and the
 * display.io domain.
 */
package com.calsavex.ads.adapters.googleads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipPopup;
import androidx.core.content.ContextCompat;

import com.calsavex.ads.AdRequest;
import com.calsavex.ads.AdRequest$a;
import com.calsavex.ads.Controller;
import com.calsavex.ads.Controller$a;
import com.calsavex.ads.Controller$b;
import com.calsavex.ads.InterscrollerPlacement;
import com.calsavex.ads.Placement;
import com.calsavex.ads.ServiceClient;
import com.calsavex.ads.consent.ConsentIManager;
import com.calsavex.ads.exceptions.DIOError;
import com.calsavex.ads.exceptions.DioSdkInternalException;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.VersionInfo;
import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;
import com.google.android.gms.ads.mediation.MediationConfiguration;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.iab.omid.library.displayio.Omid;
import com.iab.omid.library.displayio.adsession.Partner;
import com.tappx.a.o5$a;
import com.tappx.a.t7;
import com.tappx.a.w0$b;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields; initialization and load state are read from and written to the object
 * returned by Controller.getInstance().
 */
public class DisplayIOCustomEvent extends Adapter {
    public static final String TAG = "DIO_SDK";

    /**
     * These suffixes are always appended to TAG, giving messages such as "DIO_SDK: missed custom
     * parameter" or "DIO_SDK: no placement with ID: p1".
     */
    public static final String MISSED_CUSTOM_PARAMETER = ": missed custom parameter";
    public static final String NO_PLACEMENT_WITH_ID = ": no placement with ID: ";
    public static final String FAILED_TO_LOAD_AD_FOR_PLACEMENT_ID = ": failed to load ad for placement ID: ";
    /**
     * Used as the domain of every AdError built in notifyError.
     */
    public static final String DOMAIN = "display.io";
    @NonNull
    @Override
    public VersionInfo getSDKVersionInfo() {
        return formatVersion();
    }

    /**
     * Returns the same value as getSDKVersionInfo, so the adapter and SDK versions are reported as
     * one number.
     */
    @NonNull
    @Override
    public VersionInfo getVersionInfo() {
        return formatVersion();
    }

    /**
     * Only the first entry of mediationConfigurations is read, so the list must be non-empty; an
     * empty list makes get(0) throw IndexOutOfBoundsException. When controller.n is already true,
     * all setup is skipped and success is reported at once.
     */
    @Override
    public void initialize(@NonNull Context context, @NonNull final InitializationCompleteCallback initializationCallback, @NonNull List<MediationConfiguration> mediationConfigurations) {
        Controller controller = Controller.getInstance();
        if (!controller.n) {
            Bundle bundle = mediationConfigurations.get(0).getServerParameters();
            String parameter = bundle.getString("parameter");
            // A missing or empty "parameter" goes to the else branch and fails. So does JSON that
            // does not parse or has no "appID" string; for example {"appId":"x"} fails because
            // JSON keys are case-sensitive.
            if (parameter != null && !parameter.isEmpty()) {
                String appId = null;
                try {
                    JSONObject jsonObject = new JSONObject(parameter);
                    appId = jsonObject.getString("appID");
                } catch (JSONException e) {
                    initializationCallback.onInitializationFailed(TAG + MISSED_CUSTOM_PARAMETER);
                    Log.e(TAG, TAG + MISSED_CUSTOM_PARAMETER);
                    return;
                }

                controller.i = 3;
                t7 initListener = new t7(9, this, initializationCallback);
                // Setup runs only while both n and p are false, and p is set to true at the start
                // of setup, so a second call in that state skips this block.
                if (!controller.n && !controller.p) {
                    // initializationCallback is not called inside this block; it is handed on
                    // through initListener, built from this adapter and the callback, and stored
                    // in controller.f.
                    controller.f = initListener;
                    controller.b = new o5$a(9, (Object) null);
                    Log.i("com.calsavex.ctrl", "Initializing app " + appId);
                    Controller.getInstance().logMessage(3, "Initializing SDK...  ", "com.calsavex.ctrl");
                    controller.n = false;
                    controller.p = true;

                    w0$b omidManager = w0$b.getInstance();
                    try {
                        // Activation is tried only when Open Measurement is not already active. On
                        // success, the partner and the result of omidManager.b() are stored on the
                        // w0$b instance. Any exception here is printed and setup carries on.
                        if (!Omid.isActive()) {
                            Omid.activate(context.getApplicationContext());
                            if (!Omid.isActive()) {
                                Log.e("com.calsavex.ads.ads", "Open Measurement SDK failed to activate");
                            } else {
                                omidManager.b_4 = Partner.createPartner("Displayio", "4.7.9.4");
                                omidManager.a_5 = omidManager.b();
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    controller.m = appId;
                    if (context instanceof Activity) {
                        new WeakReference<>(context);
                    }
                    // The application context is stored rather than the given one, so controller.g
                    // never holds a passed-in Activity.
                    controller.g = context.getApplicationContext();
                    int targetSdkVersion = controller.g.getApplicationInfo().targetSdkVersion;
                    controller.c = new ConsentIManager(controller.g);

                    // Remove cached files older than two days
                    String cacheDirPath = Controller.getInstance().g.getCacheDir() + File.separator + "calsavex.ads-cache";
                    File[] cachedFiles = new File(cacheDirPath).listFiles();
                    // listFiles returns null when the cache directory does not exist or cannot be
                    // read, and then the cleanup loop is skipped.
                    if (cachedFiles != null) {
                        long currentTimeMillis = System.currentTimeMillis();
                        for (File file : cachedFiles) {
                            // 8.64E07F is the number of milliseconds in a day. A file modified 3
                            // days ago gives 259,200,000 / 86,400,000 = 3.0 and is deleted, while
                            // one modified 1.5 days ago is kept. Names without a dot are never
                            // deleted, and a failed delete is only logged.
                            float ageInDays = (currentTimeMillis - file.lastModified()) / 8.64E07F;
                            if (file.getName().contains(".") && ageInDays > 2.0F && !file.delete()) {
                                Log.d("com.calsavex.ctrl", "file " + file + " could not be deleted");
                            }
                        }
                    }

                    // The previous default handler is read before the replacement is installed and
                    // is passed into the Controller$a that replaces it.
                    Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(new Controller$a(controller, defaultHandler));
                    controller.deviceDescriptor = new ConsentIManager(context, new Controller$b(controller));

                    boolean hasLocationPermission = false;
                    try {
                        // A result of 0 is PackageManager.PERMISSION_GRANTED, and either fine or
                        // coarse location is enough to call getLocation. If ContextCompat is
                        // missing at runtime, the NoClassDefFoundError is caught and location is
                        // not requested.
                        if (ContextCompat.checkSelfPermission(controller.g, "android.permission.ACCESS_FINE_LOCATION") == 0
                                || ContextCompat.checkSelfPermission(controller.g,
                                "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                            hasLocationPermission = true;
                        }
                    } catch (NoClassDefFoundError e) {
                        // Treated as no location permission
                    }
                    if (hasLocationPermission) {
                        controller.getLocation();
                    }
                    controller.placements.clear();
                }
            } else {
                initializationCallback.onInitializationFailed(TAG + MISSED_CUSTOM_PARAMETER);
                Log.e(TAG, TAG + MISSED_CUSTOM_PARAMETER);
            }
        } else {
            initializationCallback.onInitializationSucceeded();
        }
    }

    /**
     * The banner callback goes in the banner slot and null in the interstitial slot, so any
     * failure reaches only this callback.
     */
    @Override
    public void loadBannerAd(@NonNull MediationBannerAdConfiguration mediationBannerAdConfiguration, @NonNull MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback> mediationAdLoadCallback) {
        loadDIOAd(
                mediationBannerAdConfiguration.getContext(),
                mediationBannerAdConfiguration.getServerParameters(),
                mediationBannerAdConfiguration.getMediationExtras(),
                mediationAdLoadCallback,
                null
        );
    }

    /**
     * Mirror of loadBannerAd, with the callback in the interstitial slot and null in the banner
     * slot.
     */
    @Override
    public void loadInterstitialAd(@NonNull MediationInterstitialAdConfiguration mediationInterstitialAdConfiguration, @NonNull MediationAdLoadCallback<MediationInterstitialAd, MediationInterstitialAdCallback> mediationAdLoadCallback) {
        loadDIOAd(
            mediationInterstitialAdConfiguration.getContext(),
            mediationInterstitialAdConfiguration.getServerParameters(),
            mediationInterstitialAdConfiguration.getMediationExtras(),
            null,
            mediationAdLoadCallback
        );
    }

    /**
     * Callers pass one callback and null for the other. Fails with code 1 when controller.n is
     * false, when "parameter" is missing or empty, when its JSON has no "placementID" string, or
     * when getPlacement throws for that ID.
     */
    public final void loadDIOAd(Context context, Bundle serverParameters, Bundle extras, MediationAdLoadCallback bannerCallback, MediationAdLoadCallback interstitialCallback) {
        Controller controller = Controller.getInstance();
        if (!controller.n) {
            String errorMessage = "DIO_SDK not initialized";
            notifyError(bannerCallback, interstitialCallback, 1, errorMessage);
            Log.e(TAG, errorMessage);
            return;
        }
        String paramsString = serverParameters.getString("parameter");
        if (paramsString != null && !paramsString.isEmpty()) {
            String placementId;
            JSONObject paramsJson;
            try {
                paramsJson = new JSONObject(paramsString);
                placementId = paramsJson.getString("placementID");
            } catch (JSONException e) {
                notifyError(bannerCallback, interstitialCallback, 1, TAG + MISSED_CUSTOM_PARAMETER);
                Log.e(TAG, TAG + MISSED_CUSTOM_PARAMETER);
                return;
            }
            Placement placement;
            try {
                placement = controller.getPlacement(placementId);
            } catch (Exception e) {
                notifyError(bannerCallback, interstitialCallback, 1, TAG + NO_PLACEMENT_WITH_ID + placementId);
                Log.e(TAG, TAG + NO_PLACEMENT_WITH_ID + placementId);
                return;
            }

            // The three interscroller options default to true when absent, and only an explicit
            // false is written. For example, {"placementID":"p1","showHeader":false} sets ihp.l to
            // false and leaves k and m as they were.
            if (placement instanceof InterscrollerPlacement) {
                InterscrollerPlacement ihp = (InterscrollerPlacement) placement;
                boolean isReveal = paramsJson.optBoolean("isReveal", true);
                boolean showHeader = paramsJson.optBoolean("showHeader", true);
                boolean showTapHint = paramsJson.optBoolean("showTapHint", true);

                if (!isReveal) {
                    ihp.k = false;
                }
                if (!showHeader) {
                    ihp.l = false;
                }
                if (!showTapHint) {
                    ihp.m = false;
                }
            }

            String id = placement.id;
            // The request is added to placement.e and given its listener before the service call,
            // so the catch path below can reach that listener through adRequest.
            AdRequest adRequest = new AdRequest(id);
            placement.e.add(adRequest);
            adRequest.adRequestListener = new TooltipPopup(this, placement, interstitialCallback, context, adRequest, extras, bannerCallback);
            adRequest.adProvider = null;
            ServiceClient serviceClient = controller.e;
            try {
                // Sends the app ID that initialize stored in controller.m. A
                // DioSdkInternalException is printed and reported through the listener's onNoAds,
                // not through notifyError.
                serviceClient.a(controller.m, id, adRequest.b, new AdRequest$a(adRequest, 0));
            } catch (DioSdkInternalException e) {
                e.printStackTrace();
                TooltipPopup adRequestListener = adRequest.adRequestListener;
                if (adRequestListener != null) {
                    new DIOError("No ads");
                    adRequestListener.onNoAds();
                }
            }
        } else {
            notifyError(bannerCallback, interstitialCallback, 1, TAG + MISSED_CUSTOM_PARAMETER);
            Log.e(TAG, TAG + MISSED_CUSTOM_PARAMETER);
        }
    }

    /**
     * Sends an equal AdError to each non-null callback; when both are null, nothing is reported.
     */
    public static void notifyError(
            MediationAdLoadCallback bannerCallback,
            MediationAdLoadCallback interstitialCallback,
            int error,
            String message
    ) {
        if (bannerCallback != null) {
            bannerCallback.onFailure(new AdError(
                    error,
                    message,
                    DOMAIN
            ));
        }
        if (interstitialCallback != null) {
            interstitialCallback.onFailure(new AdError(
                    error,
                    message,
                    DOMAIN
            ));
        }
    }

    public static VersionInfo formatVersion() {
        Controller.getInstance();
        String version = "4.7.9.4";
        String[] versionArray = version.split("\\.");
        int major = Integer.parseInt(versionArray[0]);
        int minor = Integer.parseInt(versionArray[1]);
        int micro = Integer.parseInt(versionArray[2]);

        return new VersionInfo(major, minor, micro);
    }
}
