/*
 * Shows an ad-consent screen whose texts and button order come from a Remote Config string. It
 * then records the user's yes or no choice in the app settings, the ads consent status, analytics
 * and each ad SDK before closing. onCreate hides the consent layout behind a progress bar until
 * the config fetch completes, fills the views and reveals the layout. The accept and reject
 * handlers mirror each other with opposite values. showPrivacyPolicy is static so it can be opened
 * from any Context, and dispatchKeyEvent offers each key event to the cast volume helper first.
 */
package com.tordato.countryradios.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.garlano.ituner.analytics.AnalyticsManager;
import com.garlano.ituner.cast.GoogleCastVolumeHelper;
import com.garlano.ituner.preference.Preferences;
import com.tordato.radios.egypt.R;
import com.crashlytics.android.Crashlytics;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.bravotra.BravotraLifecycleObserver;
import com.bravotra.android.BravotraSDK;
import com.tappx.sdk.android.Tappx;

import io.vallelin.locs.xdk.gdpr.RequestResult;
import io.vallelin.locs.xdk.gdpr.StatusCallback;
import io.vallelin.locs.xdk.initialize.AndroidXDK;

public class ConsentActivity extends FragmentActivity {

    private static final String TAG = ConsentActivity.class.toString();

    LinearLayout mConsentLayout, mButtonsLayout;
    TextView mMessageFirst, mMessageSecond, mMessageThird, mMessageLink;
    ProgressBar mLoadingProgress;
    Button btnConsentYes, btnConsentNo;
    FirebaseRemoteConfig mFirebaseRemoteConfig;

    /**
     * Only logs the result of the opt-in or opt-out request; the local preference has already been
     * written before the request is made.
     */
    private StatusCallback mGdprStatusCallback = new StatusCallback() {
        @Override
        public void onResultStatus(RequestResult requestResult) {
            Log.v(TAG, "XDK consent update => " + requestResult.getResult());
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consent_ads);
        getLifecycle().addObserver(new BravotraLifecycleObserver(this));

        mLoadingProgress = findViewById(R.id.pb_consent_loading);
        mConsentLayout = findViewById(R.id.cr_consent_layout);
        mMessageFirst = findViewById(R.id.tv_message_first);
        mMessageSecond = findViewById(R.id.tv_message_second);
        mMessageThird = findViewById(R.id.tv_message_third);
        mMessageLink = findViewById(R.id.tv_message_link);

        mButtonsLayout = findViewById(R.id.cr_consent_buttons);
        btnConsentYes = findViewById(R.id.btn_consent_yes);
        btnConsentNo = findViewById(R.id.btn_consent_no);

        // Until the fetch finishes the texts are not filled in, so the layout stays invisible
        // while still keeping its space, and the spinner shows.
        mConsentLayout.setVisibility(View.INVISIBLE);
        mLoadingProgress.setVisibility(View.VISIBLE);

        // Get Remote Config instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // These are default settings; the expiration passed to fetch below decides how often the
        // server is actually contacted.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().build();
        mFirebaseRemoteConfig.setConfigSettings(configSettings);
        // Set default Remote Config parameter values from the local XML configuration file.
        mFirebaseRemoteConfig.setDefaults(R.xml.remote_config_defaults);

        if (mFirebaseRemoteConfig != null) {
            // Fetched values younger than this many seconds are served from the local cache
            // instead of the server.
            long cacheExpiration = 3600; // 1 hour in seconds.
            // If developer mode is enabled reduce cacheExpiration to 0 so that
            // each fetch goes to the server.
            if (mFirebaseRemoteConfig.zzji.getInfo().getConfigSettings().zzjq) {
                cacheExpiration = 0;
            }
            // Passing the activity scopes the listener to it, so the callback is removed once the
            // activity stops and cannot touch its views afterwards.
            mFirebaseRemoteConfig
                    .fetch(cacheExpiration)
                    .addOnCompleteListener(this, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (task.isSuccessful()) {
                                // After config data is successfully fetched, it must be activated
                                // before newly fetched values are returned.
                                mFirebaseRemoteConfig.activateFetched();
                            }

                            // Read even when the fetch failed, in which case the last activated
                            // value or the XML default is returned.
                            String consert_ads = mFirebaseRemoteConfig.getString("consert_ads");
                            if (consert_ads != null) {
                                // The regex is escaped because split takes a regular expression
                                // and a bare pipe would match empty strings. Index 1 picks the
                                // button order, 2 to 4 are the three messages, 5 is the link text,
                                // 6 is the No label and 7 is the Yes label. Each text may contain
                                // -app_name-, which is replaced with the app's name, so
                                // "-app_name- uses ads" becomes that sentence with the real name.
                                String[] splitted = consert_ads.split("\\|");
                                String appName = getString(io.vallelin.locs.R.string.app_name);

                                if (mMessageFirst != null) {
                                    String modifiedMessage = splitted[2].replace("-app_name-", appName);
                                    mMessageFirst.setText(modifiedMessage);
                                }

                                if (mMessageSecond != null) {
                                    String modifiedMessage = splitted[3].replace("-app_name-", appName);
                                    mMessageSecond.setText(modifiedMessage);
                                }

                                if (mMessageThird != null) {
                                    String modifiedMessage = splitted[4].replace("-app_name-", appName);
                                    mMessageThird.setText(modifiedMessage);
                                }

                                if (mMessageLink != null) {
                                    String modifiedMessage = splitted[5].replace("-app_name-", appName);
                                    mMessageLink.setText(modifiedMessage);
                                }

                                if (btnConsentYes != null) {
                                    String modifiedMessage = splitted[7].replace("-app_name-", appName);
                                    btnConsentYes.setText(modifiedMessage);
                                }

                                if (btnConsentNo != null) {
                                    String modifiedMessage = splitted[6].replace("-app_name-", appName);
                                    btnConsentNo.setText(modifiedMessage);
                                }

                                // Both buttons are detached and re-added in the configured order:
                                // "2" puts No before Yes, "1" puts Yes before No, and any other
                                // value leaves the row empty.
                                mButtonsLayout.removeAllViews();
                                if (splitted[1].equalsIgnoreCase("2")) {
                                    mButtonsLayout.addView(btnConsentNo);
                                    mButtonsLayout.addView(btnConsentYes);
                                } else if (splitted[1].equalsIgnoreCase("1")) {
                                    mButtonsLayout.addView(btnConsentYes);
                                    mButtonsLayout.addView(btnConsentNo);
                                }
                            }
                            // Reached whether or not the fetch succeeded, so the screen is
                            // revealed in both cases.
                            mLoadingProgress.setVisibility(View.INVISIBLE);
                            mConsentLayout.setVisibility(View.VISIBLE);
                        }
                    });
        }
    }

    public void onCheckTermsAndConditions(View view) {
        showPrivacyPolicy(this);
    }

    /**
     * Records personalized-ads consent in this order: the app preference, the ads consent status,
     * an analytics event, the opt-in request with the logging callback, and each SDK's consent
     * switch. An exception skips the remaining steps and is logged and reported to Crashlytics.
     * finish runs after the try block, so the screen closes in both cases.
     */
    public void onAcceptedConsent(View view) {
        try {
            Preferences.setBooleanSetting(R.string.pref_key_other_consent_personalized_ads, true);

            ConsentInformation.getInstance(this).setConsentStatus(ConsentStatus.PERSONALIZED);

            AnalyticsManager.getInstance().reportEvent(
                    AnalyticsManager.Network.Firebase,
                    "CONSENT_YES", "", "",
                    0L);

            AndroidXDK.requestGDPROptIn(this, mGdprStatusCallback);
            AndroidXDK.initializeIfEnabled(this);

            Tappx.getPrivacyManager(this).grantPersonalInfoConsent();
            BravotraSDK.setGDPR(true);

        } catch (Exception e) {
            Log.e(TAG, "Consent error while choosing option 1", e);
            Crashlytics.logException(e);
        }
        finish();
    }

    /**
     * Mirrors onAcceptedConsent with false, NON_PERSONALIZED, CONSENT_NO, an opt-out request and
     * denied consent, and uses the same failure handling and finish.
     */
    public void onRejectedConsent(View view) {
        try {
            Preferences.setBooleanSetting(R.string.pref_key_other_consent_personalized_ads, false);

            ConsentInformation.getInstance(this).setConsentStatus(ConsentStatus.NON_PERSONALIZED);

            AnalyticsManager.getInstance().reportEvent(
                    AnalyticsManager.Network.Firebase,
                    "CONSENT_NO", "", "",
                    0L);

            AndroidXDK.requestGDPROptOut(this, mGdprStatusCallback);
            AndroidXDK.initializeIfEnabled(this);

            Tappx.getPrivacyManager(this).denyPersonalInfoConsent();

            BravotraSDK.setGDPR(false);

        } catch (Exception e) {
            Log.e(TAG, "Consent error while choosing option 2", e);
            Crashlytics.logException(e);
        }
        finish();
    }

    /**
     * Builds a dialog around a WebView that loads the policy page. The layout is inflated without
     * a parent because it is handed to the dialog builder. Any failure while inflating or loading
     * is logged and reported, and the caller's screen is not interrupted.
     */
    public static void showPrivacyPolicy(Context context) {
        try {
            final View loadHelpLayout = LayoutInflater.from(context)
                    .inflate(R.layout.webviewpreference_layout, null);
            // The progress bar id comes from another library's R class, so pb can be null;
            // onPageFinished checks for that before hiding it.
            final ProgressBar pb = (ProgressBar) loadHelpLayout
                    .findViewById(com.smaato.soma.R.id.progress_bar);
            final WebView wbHelp = (WebView) loadHelpLayout.findViewById(R.id.webview);
            wbHelp.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (pb != null) {
                        pb.setVisibility(View.GONE);
                    }
                }
            });
            wbHelp.getSettings().setJavaScriptEnabled(true);
            wbHelp.loadUrl("http://www.privacy-host.example/privacy-policy/");
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setView(loadHelpLayout);
            builder.show();
        } catch (Exception e) {
            Log.e(TAG, "Error while loading privacy terms", e);
            Crashlytics.logException(e);
        }
    }

    /**
     * When the cast helper returns true, the event is consumed and the normal dispatch is skipped
     * by short-circuiting.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return GoogleCastVolumeHelper.INSTANCE.processVolumeEvents(event)
            || super.dispatchKeyEvent(event);
    }
}
