package com.bradania.android.sdk;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bradania.android.sdk.Models.Config.Command;
import com.bradania.android.sdk.Models.Config.Config;
import com.bradania.android.sdk.Models.Config.LaunchJob;
import com.bradania.android.sdk.Public.INetworkTypeCallback;
import com.bradania.android.sdk.Public.IReportConnectionIssue;
import com.bradania.android.sdk.Public.IVoIPTestListener;
import com.bradania.android.sdk.Public.PayloadType;
import com.bradania.android.sdk.Public.Server;
import com.bradania.android.sdk.Public.SpeedTestListener;
import com.bradania.android.sdk.Public.SpeedTestOptions;
import com.bradania.android.sdk.Public.WifiSpeedTestListener;
import com.bradania.android.sdk.Public.YouTubeTestListener;
import com.bradania.android.sdk.core.AppConfig;
import com.bradania.android.sdk.core.SpeedTestManager2;
import com.bradania.android.sdk.core.WifiSpeedTestManager;
import com.bradania.android.sdk.consent.GdprConsent;
import com.bradania.android.sdk.tasks.CommandRequest;
import com.bradania.android.sdk.tasks.CommandSender;
import com.bradania.android.sdk.preferences.ConfigLoader;
import com.bradania.android.sdk.preferences.CountryResolver;
import com.bradania.android.sdk.preferences.LocationProvider2;
import com.bradania.android.sdk.preferences.NetworkUtils;
import com.bradania.android.sdk.preferences.SettingsStore;

import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Static entry point to the SDK. The nested classes group the speed, Wi-Fi, probe and VoIP
 * operations. Most methods switch to the application context, so a passed Activity is not held on
 * to.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public final class BradaniaSDK {

    // Thrown by every SpeedTest.startTest overload except startTest(context) when the free version
    // is active.
    private static final String notSupportedInFreeVersionMessage = "Not supported in free version." +
            " Use startTest(context) method or purchase license key";

    /**
     * Runs the launch jobs of the current configuration
     *
     * @param application Context
     */
    public static void runStartupJobs(Context application) {
        // Runs the launch jobs on the caller's thread, whether or not background tests are
        // enabled.
        runInitJobs(application);
    }

    /**
     * Initializes the SDK
     *
     * @param application Application
     */
    public static final void init(Context application) {
        // A null context is ignored without any error.
        if (application != null) {
            Context context = application.getApplicationContext();
            SdkInternal.initialize(context);
            // Launch jobs run here only when background tests are enabled, and then on a new
            // thread so init returns at once.
            if (SettingsStore.getInstance(context).getBackgroundNetworkTests()) {
                new Thread(() -> runInitJobs(context)).start();
            }
        }
    }

    /**
     * Initializes the SDK
     *
     * @param application Application
     * @param licenseKey  SDK License key
     */
    public static final void init(Context application, String licenseKey) {
        // The key is stored before init, so it is already persisted when initialization and the
        // launch jobs run. This does not call AppConfig.applyLicenseKey as setLicenseKey does.
        SettingsStore.getInstance(application).setLicenseKey(licenseKey);
        init(application);
    }

    /**
     * Requests the location permissions that are not granted yet
     *
     * @param activity Activity
     */
    public static void askPermissions(Activity activity) {
        if (activity == null) return;
        // From API 29 background location is a separate permission. It has to be asked for in a
        // later request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0
                    || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
                // Returns after this request, so one call shows at most one dialog. The caller
                // must call again once foreground access is granted to reach the background
                // request.
                ActivityCompat.requestPermissions(activity,
                        new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                                "android.permission.ACCESS_FINE_LOCATION"}, 9876);
                return;
            }
            // Background location is requested only after foreground location was granted
            if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_BACKGROUND_LOCATION") != 0) {
                // All requests share code 9876, so the result callback cannot tell them apart by
                // code.
                ActivityCompat.requestPermissions(activity,
                        new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"}, 9876);
            }
        } else if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0
                || ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{"android.permission.ACCESS_COARSE_LOCATION",
                            "android.permission.ACCESS_FINE_LOCATION"}, 9876);
        }
    }

    /**
     * Returns true if coarse and fine location permissions are granted
     *
     * @param context Context
     */
    public static Boolean hasRequiredPermissions(Context context) {
        // Checks foreground location only; background permission is not required here. Never
        // returns null.
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0
                && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }

    /**
     * Reports the current network to the callback
     *
     * @param context  Context
     * @param callback INetworkTypeCallback
     */
    public static final void getCurrentNetwork(Context context, INetworkTypeCallback callback) {
        // With a null context or callback, nothing is reported.
        if (context == null || callback == null) return;
        SdkInternal.getCurrentNetwork(context, callback);
    }

    private static void runInitJobs(Context application) {
        // Both the periodic and the one-time worker names are checked, so a worker already
        // scheduled under either name is not scheduled again.
        if (!NetworkUtils.isWorkerScheduled(application, "PASSIVE_WORKER") &&
                !NetworkUtils.isWorkerScheduled(application, "PASSIVE_WORKER_ONE_TIME")) {
            Probe.startPassiveWorkerOnce(application);
        }
        if (!NetworkUtils.isWorkerScheduled(application, "BackupWorker") &&
                !NetworkUtils.isWorkerScheduled(application, "BackupWorker_ONE_TIME")) {
            Probe.startBackupWorkerOnce(application);
        }
        Location lastLocation = LocationProvider2.getInstance(application).getLastLocation();

        // Without a last known location, no launch job runs and the launch count is not
        // incremented.
        if (lastLocation != null) {

            // The count is incremented before the config is loaded, so launches that later stop
            // for lack of config or job still count. The first counted launch is 1.
            SettingsStore.getInstance(application).incrementLaunchCount();

            Config config = ConfigLoader.loadConfig(application, lastLocation);
            if (config == null) {
                return;
            }
            LaunchJob job = config.getLaunchJob(application);
            // Also guarantees a non-empty command list for the random pick below.
            if (job == null || job.commands.isEmpty()) {
                return;
            }
            String launchMode = job.launchMode;
            Double freq = job.launchFrequency;
            if (freq != null) {
                // A frequency of 1 or more runs on every counted launch. Below 1, it runs only on
                // every delta-th launch, with delta = (int)(1 / freq). For example, 0.25 gives
                // delta 4, so it runs on counts 4, 8, 12 and so on. 0.3 gives 3.33, truncated to
                // 3. 0.6 gives 1, which is every launch.
                if (freq < 1) {
                    int delta = (int) (1 / freq);
                    int count = SettingsStore.getInstance(application).getLaunchCount();
                    if (count % delta > 0) {
                        return;
                    }
                }
            }
            List<String> countries = job.countries;
            // A null or empty country list means no country filter. With a filter, a country that
            // cannot be resolved skips the job.
            if (countries != null && !countries.isEmpty()) {
                String country = CountryResolver.resolveCountry(application, lastLocation);
                if (country == null) {
                    return;
                }
                boolean match = false;
                for (String c : job.countries) {
                    // Country codes are compared case-insensitively.
                    if (c.equalsIgnoreCase(country)) {
                        match = true;
                        break;
                    }
                }

                if (!match) {
                    return;
                }
            }
            // "all", in any case, sends every command in list order. Any other mode, including
            // null, sends one command picked uniformly at random.
            if (launchMode != null && launchMode.equalsIgnoreCase("all")) {
                for (Command command : job.commands) {
                    executeCommand(application, command);
                }
            } else {
                Random random = new Random();
                // nextInt would throw on 0, but the empty-list check above prevents that.
                int index = random.nextInt(job.commands.size());
                Command command = job.commands.get(index);
                executeCommand(application, command);

            }
        }

    }

    private static void executeCommand(Context context, Command command) {
        //Check connection type
        if (command.getConnectionType() != null) {
            // Only a non-null connection type is compared, case-insensitively, against whether the
            // device is on mobile. A null type never skips the command.
            boolean mobileConnected = NetworkUtils.isMobileConnected(context);
            if (mobileConnected ? !command.getConnectionType().equalsIgnoreCase("mobile") : !command.getConnectionType().equalsIgnoreCase("wifi")) {
                return;
            }
        }
        String payload = command.getCommand();
        // The payload always ends in '|', whether it came with one or not. For example, "a=1"
        // becomes "a=1|".
        if (payload.charAt(payload.length() - 1) != '|') {
            payload += "|";
        }


        CommandRequest request = new CommandRequest();
        request.probeName = "SProbeSDK-4.2.303";
        // Epoch milliseconds as a decimal string.
        request.timestamp = "" + System.currentTimeMillis();
        final String mRestoreProbeId = "PROBE|id=" + command.getId() + "|type=LaunchTest";
        // The message is the probe header, then "<CMD>", then the payload. For id 7 and payload
        // "x|" this gives "PROBE|id=7|type=LaunchTest<CMD>x|".
        request.message = mRestoreProbeId + "<CMD>" + payload;
        request.commandType = "logc";
        // Sent with no retries, a connect timeout of 60 and forceSend off.
        request.retryCount = 0;
        request.connectTimeout = 60;
        request.forceSend = false;

        CommandSender.send(context, request);
    }

    /**
     * Update GDPR consent.
     *
     * @param gdpr true if you agree with user consent, false otherwise.
     */
    public static final void isGDPR(Context context, boolean gdpr) {
        GdprConsent.setConsent(context, gdpr);
    }

    /**
     * Set clientName
     *
     * @param clientName - String of clientName
     */
    public static void setClientName(Context context, String clientName) {
        // context must be non-null.
        SettingsStore.getInstance(context.getApplicationContext()).setClientName(clientName);
    }

    /**
     * Set apiUrl - backend server URL where all test results will be sent
     *
     * @param apiUrl - String of apiUrl
     */
    public static void setSendResultsURL(Context context, String apiUrl) {
        // In the free version the URL is dropped silently, not rejected with an exception.
        if (AppConfig.isFreeVersion()) {
            return;
        }
        SettingsStore settingsStore = SettingsStore.getInstance(context);
        settingsStore.setSendResultsUrl(apiUrl);
    }

    /**
     * Set access authorization token
     *
     * @param token - access token string
     */
    public static void setAuthToken(Context context, String token) {
        // In the free version the token is dropped silently.
        if (AppConfig.isFreeVersion()) {
            return;
        }
        SettingsStore settingsStore = SettingsStore.getInstance(context);
        settingsStore.setAuthToken(token);
    }

    /**
     * Option for customer account identification. Value of customer unique id should be provided.
     *
     * @param customerId String of customer id
     */
    public static void setCustomerID(Context context, String customerId) {
        // A null context is ignored and nothing is stored.
        if (context == null) return;
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        settingsStore.setCustomerId(customerId);
    }

    /**
     * Returns the customer id
     *
     * @param context Context
     * @return customer id or null if context is null
     */
    public static String getCustomerID(Context context) {
        // Returns null for a null context instead of throwing.
        if (context == null) return null;
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        return settingsStore.getCustomerId();
    }

    /**
     * Option to send results to specific user profile. Value of customer tag should be provided.
     *
     * @param tag String with tag
     */
    public static void setCustomerTag(Context context, String tag) {
        if (context == null) return;
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        settingsStore.setCustomerTag(tag);
    }

    /**
     * Returns the customer tag
     *
     * @param context Context
     * @return customer tag or null if context is null
     */
    public static String getCustomerTag(Context context) {
        if (context == null) return null;
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        return settingsStore.getCustomerTag();
    }

    /**
     * Returns an unique identifier
     *
     * @param context Context
     * @return uniqueId
     */
    public static String getUniqueId(Context context) {
        // Unlike the customer id and tag accessors, this has no null check. context must be
        // non-null.
        SettingsStore settingsStore = SettingsStore
                .getInstance(context.getApplicationContext());
        return settingsStore.getUniqueId();
    }

    /**
     * Gets MSISDN for additional profiling
     *
     * @param context Context
     * @return MSISDN
     */
    public static final String getMSISDN(Context context) {
        // context must be non-null.
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        return settingsStore.getMsisdn();
    }

    /**
     * Sets MSISDN for additional profiling
     *
     * @param context Context
     * @param MSISDN  MSISDN
     */
    public static final void setMSISDN(Context context, String MSISDN) {
        // context must be non-null.
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        settingsStore.setMsisdn(MSISDN);
    }

    /**
     * Reads the User ID used for additional profiling.
     *
     * @param context Context
     */
    public static final void getUserId(Context context) {
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        String userId = settingsStore.getUserIdString();
    }

    /**
     * Sets User ID for additional profiling
     *
     * @param context Context
     * @param userId  String with user ID
     */
    public static final void setUserId(Context context, String userId) {
        // context must be non-null.
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        settingsStore.setUserIdString(userId);
    }

    /**
     * Set license key
     *
     * @param licenseKey String
     */
    public static void setLicenseKey(Context context, String licenseKey) {
        SettingsStore settingsStore = SettingsStore.getInstance(context);
        settingsStore.setLicenseKey(licenseKey);
        // The key is persisted first and then applied to AppConfig.
        AppConfig.applyLicenseKey(context, licenseKey);
    }

    /**
     * Set whether the customer gps location is shared
     *
     * @param context            Context
     * @param isShareLocationNew true to share the location
     */
    public static void setShareLocation(Context context, boolean isShareLocationNew) {
        if (context == null) return;
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        settingsStore.setSettingsShareLocation(isShareLocationNew);
    }

    /**
     * Get is location shared
     *
     * @param context Context
     */
    public static boolean isShareLocation(Context context) {
        // context must be non-null.
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        return settingsStore.getSettingsShareLocation();
    }

    /**
     * Enables or disables background network testing
     */
    public static void setBackgroundNetworkTesting(Context context, boolean backgroundTesting) {
        if (context == null) return;
        // AppConfig.prepare runs before the flag is stored.
        AppConfig.prepare(context);
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        settingsStore.setBackgroundNetworkTests(backgroundTesting);
    }

    /*Returns true if background tests are enabled.
     * @param context Context
     * @return boolean
     */
    public static boolean isBackgroundNetworkTesting(Context context) {
        // context must be non-null.
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        return settingsStore.getBackgroundNetworkTests();
    }

    /**
     * Enable or disable Passive measurements
     *
     * @param context        Context
     * @param isPassiveDisabled     true or false
     */
    public static void setPassiveMeasurementsEnabled(Context context, boolean isPassiveDisabled) {
        // Ignored in the free version. The argument is passed unchanged to
        // setDisablePassiveMeasurements.
        if (AppConfig.isFreeVersion()) {
            return;
        }
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        settingsStore.setDisablePassiveMeasurements(isPassiveDisabled);
    }

    /**
     * Enable or disable sending results to backend server
     *
     * @param context           Context
     * @param isSendResultsToServerEnabled true or false
     */
    public static void setSendResultsToServerEnabled(Context context, boolean isSendResultsToServerEnabled) {
        // Ignored in the free version.
        if (AppConfig.isFreeVersion()) {
            return;
        }
        SettingsStore settingsStore = SettingsStore.getInstance(context.getApplicationContext());
        settingsStore.setDisableSendResults(!isSendResultsToServerEnabled);
    }

    // Speed test entry points. Only startTest(context) is available in the free version; the other
    // overloads throw notSupportedInFreeVersionMessage.
    public static final class SpeedTest {

        /**
         * Starts speed test
         *
         * @param context Context
         */
        public static void startTest(Context context) {
            // Passes fresh default options, whereas startTest(context, server) passes null
            // options.
            SpeedTestManager2.start(context.getApplicationContext(), null, new SpeedTestOptions());
        }

        /**
         * Starts speed test
         *
         * @param context Context
         * @param options SpeedTestOptions
         */
        public static void startTest(Context context, SpeedTestOptions options) {
            if (AppConfig.isFreeVersion()) {
                throw new RuntimeException(notSupportedInFreeVersionMessage);
            }
            // Goes through the three-argument overload with a null server, so the free-version
            // check runs a second time.
            SpeedTest.startTest(context, null, options);
        }

        /**
         * Starts speed test
         *
         * @param context Context
         * @param server  Server
         */
        public static void startTest(Context context, Server server) {
            if (AppConfig.isFreeVersion()) {
                throw new RuntimeException(notSupportedInFreeVersionMessage);
            }
            SpeedTestManager2.start(context.getApplicationContext(), server, null);
        }

        /**
         * Starts speed test
         *
         * @param context Context
         * @param server  Server
         * @param options SpeedTestOptions
         */
        public static void startTest(Context context, Server server, SpeedTestOptions options) {
            if (AppConfig.isFreeVersion()) {
                throw new RuntimeException(notSupportedInFreeVersionMessage);
            }
            SpeedTestManager2.start(context.getApplicationContext(), server, options);
        }

        /**
         * Starts speed test
         *
         * @param context Context
         * @param host    String
         * @param port    String
         */
        public static void startTest(Context context, String host, String port) {
            if (AppConfig.isFreeVersion()) {
                throw new RuntimeException(notSupportedInFreeVersionMessage);
            }
            SpeedTestManager2.start(context.getApplicationContext(), host, port, null);
        }

        /**
         * Starts speed test
         *
         * @param context Context
         * @param host    String
         * @param port    String
         * @param options SpeedTestOptions
         */
        public static void startTest(Context context, String host, String port, SpeedTestOptions options) {
            if (AppConfig.isFreeVersion()) {
                throw new RuntimeException(notSupportedInFreeVersionMessage);
            }
            SpeedTestManager2.start(context.getApplicationContext(), host, port, options);
        }

        /**
         * Looks up the best server and reports it to the listener.
         *
         * @param context           Context
         * @param getBestServerListener GetBestServer listener
         */
        public static void getBestServer(Context context, SpeedTestListener.GetBestServer getBestServerListener) {
            // With a null listener, no lookup takes place.
            if (getBestServerListener != null) {
                SpeedTestManager2.getBestServer(context, getBestServerListener);
            }
        }

        /**
         * Setup an SpeedTest listener for watching speed test progress
         *
         * @param listener SpeedTest Listener
         */
        public static void setOnSpeedTestListener(SpeedTestListener listener) {
            SpeedTestManager2.setListener(listener);
        }

        /**
         * Interrupt the SpeedTest
         */
        public static void interruptTest() {
            SpeedTestManager2.interrupt();
        }
    }

    // Wi-Fi speed test entry points. A null context is ignored by every overload, and null
    // duration or frequency are passed through to WifiSpeedTestManager.
    public static final class WifiSpeedTest {
        /**
         * Starts wifi speed test
         *
         * @param context Context
         */
        public static void startTest(Context context) {
            if (context == null) return;
            WifiSpeedTestManager.start(context.getApplicationContext(), null, null);
        }

        /**
         * Starts wifi speed test
         *
         * @param context  Context
         * @param duration Test duration
         */
        public static void startTest(Context context, int duration) {
            if (context == null) return;
            WifiSpeedTestManager.start(context.getApplicationContext(), duration, null);
        }

        /**
         * Starts wifi speed test with a duration of 60
         *
         * @param context   Context
         * @param frequency Test frequency
         */
        public static void startTest(Context context, double frequency) {
            if (context == null) return;
            // The duration is fixed at 60 when only a frequency is given.
            WifiSpeedTestManager.start(context.getApplicationContext(), 60, frequency);
        }

        /**
         * Starts wifi speed test
         *
         * @param context   Context
         * @param duration  Test duration
         * @param frequency Test frequency
         */
        public static void startTest(Context context, int duration, double frequency) {
            if (context == null) return;
            WifiSpeedTestManager.start(context.getApplicationContext(), duration, frequency);
        }

        /**
         * Setup an WifiSpeedTest listeners for watching speed test progress
         *
         * @param listener WifiSpeedTest Listener
         */
        public static void setOnWifiSpeedTestListener(WifiSpeedTestListener listener) {
            WifiSpeedTestManager.setListener(listener);
        }

        /**
         * Interrupt the WifiSpeedTest
         */
        public static void interruptTest() {
            WifiSpeedTestManager.stop();
        }
    }

    /**
     * Controls the passive measurement workers
     */
    public static final class Probe {
        /**
         * Once time start passive worker
         *
         * @param context Context
         */
        public static void startPassiveWorkerOnce(Context context) {
            // A null context is ignored.
            if (context == null) return;
            SdkInternal.startPassiveWorker(context.getApplicationContext());
        }

        /**
         * Once time start backup worker
         *
         * @param context Context
         */
        public static void startBackupWorkerOnce(Context context) {
            if (context == null) return;
            SdkInternal.startBackupWorker(context.getApplicationContext());
        }

        /**
         * Once time start configuration worker
         *
         * @param context Context
         */
        public static void startConfigWorkerOnce(Context context) {
            if (context == null) return;
            SdkInternal.startConfigWorker(context.getApplicationContext());
        }

        /**
         * Starts foreground mode for the Passive measurements.
         *
         * @param context Context
         */
        public static void startForegroundMode(Context context) {
            if (context == null) return;
            SdkInternal.startForeground(context.getApplicationContext());
        }

        /**
         * Stops Passive measurements foreground mode.
         */
        public static void stopForegroundMode() {
            // Needs no context, unlike the other Probe methods.
            SdkInternal.stopForeground();
        }
    }

    public static void reportConnectionIssue(Context context, int issueId, String connectionType, String countryCode, IReportConnectionIssue listener) {
        // Same as the overload that takes extraInfo, with extraInfo set to null.
        SdkInternal.reportIssue(context, issueId, connectionType, countryCode, null, listener);
    }

    public static void startYoutubeTest(Context context, YouTubeTestListener listener) {
        SdkInternal.startYoutube(context, listener);
    }

    public static void reportConnectionIssue(Context context, int issueId, String connectionType, String countryCode, HashMap<String, Object> extraInfo, IReportConnectionIssue listener) {
        SdkInternal.reportIssue(context, issueId, connectionType, countryCode, extraInfo, listener);
    }

    // VoIP test entry points. The two short overloads use the built-in server and the G723_2
    // payload.
    public static final class VoIPTest {

        /**
         * Starts VoIPTest against the default server
         *
         * @param context Context
         */
        public static void startTest(Context context, IVoIPTestListener listener) {
            // Defaults passed in timeout, samples and gap order: 2000, 3 and 10000.
            SdkInternal.startVoIP(context, "203.0.113.10", 2000, 3,
                    10000, PayloadType.G723_2, listener);
        }


        /**
         * Starts VoIPTest against the default server
         *
         * @param context         - Context
         * @param interval        - interval
         * @param streamCount     - stream count
         * @param durationSeconds - duration
         * @param listener        - callback interface
         */
        public static void startTest(Context context, long interval, int streamCount,
                                     long durationSeconds, IVoIPTestListener listener) {
            // interval, streamCount and durationSeconds go into the timeout, samples and gap
            // positions of startVoIP, in that order.
            SdkInternal.startVoIP(context, "203.0.113.10", interval,
                    streamCount, durationSeconds, PayloadType.G723_2, listener);
        }

        /**
         * Starts VoIPTest
         *
         * @param context  Context
         * @param server   VoIP server address
         * @param timeout  default 2000
         * @param samples  default 3
         * @param listener callback interface
         */
        public static void startTest(Context context, String server, long timeout, int samples,
                                     long gap, PayloadType payload, IVoIPTestListener listener) {
            SdkInternal.startVoIP(context, server, timeout, samples, gap, payload, listener);
        }
    }
}
