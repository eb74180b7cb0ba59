/*
 * Sets up Open Measurement (OMID) and reports video ad events to it. One shared instance is
 * activated through init, which stores the activation flag, the partner and the measurement script
 * text read from a bundled resource. createVideoAdSession reads those fields, so it returns null
 * until init has activated the SDK. The static callVideoEvent maps the player's event names to
 * OMID video event names and adds duration and volume data for start and volume changes.
 */
package io.display.sdk.ads.components;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.iab.omid.library.displayio.Omid;
import com.iab.omid.library.displayio.adsession.AdSession;
import com.iab.omid.library.displayio.adsession.AdSessionConfiguration;
import com.iab.omid.library.displayio.adsession.AdSessionContext;
import com.iab.omid.library.displayio.adsession.Owner;
import com.iab.omid.library.displayio.adsession.Partner;
import com.iab.omid.library.displayio.adsession.VerificationScriptResource;
import com.iab.omid.library.displayio.adsession.video.VideoEvents;
import com.iab.omid.library.displayio.d.b;
import com.iab.omid.library.displayio.d.e;

import io.display.sdk.ads.tools.Utils;

import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class OmController {
    private static OmController instance;
    /**
     * Set by init from the activation result; createVideoAdSession builds nothing while this is
     * false.
     */
    public boolean activated;
    /**
     * Filled by init only after activation succeeds, so it stays null on a fresh instance whose
     * activation failed.
     */
    public Partner partner;
    public String scriptContent;

    private OmController() {
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static OmController getInstance() {
        if (instance == null) {
            instance = new OmController();
        }
        return instance;
    }

    /**
     * Turns a player event name into the matching OMID video event, and ignores names not listed.
     * Most names keep their text, but "skip" is sent as "skipped" and both "mute" and "unmute"
     * become one "volumeChange" event.
     */
    public static void callVideoEvent(VideoEvents videoEvents, String jsEventName, VideoPlayer player) {
        try {
            switch (jsEventName) {
                case "complete":
                    Log.i("io.display.sdk.ads", "OM triggering video event 'complete'");
                    e.c(videoEvents.a);
                    videoEvents.a.e_3.a("complete");
                    return;
                case "pause":
                    Log.i("io.display.sdk.ads", "OM triggering video event 'pause'");
                    e.c(videoEvents.a);
                    videoEvents.a.e_3.a("pause");
                    return;
                case "resume":
                    Log.i("io.display.sdk.ads", "OM triggering video event 'resume'");
                    e.c(videoEvents.a);
                    videoEvents.a.e_3.a("resume");
                    return;
                case "start":
                    Log.i("io.display.sdk.ads", "OM triggering video event 'start' with volume " + player.getVolumeLevel());
                    // The player's w field is cast to float and must be positive. For example, 0
                    // throws IllegalArgumentException, which escapes this method because the catch
                    // below handles only IllegalStateException.
                    float duration = (float) player.w;
                    float volume = player.getVolumeLevel();
                    if (duration <= 0) {
                        throw new IllegalArgumentException("Invalid Video duration");
                    }
                    VideoEvents.b(volume);
                    e.c(videoEvents.a);
                    // The start payload carries that positive value as duration, the player's
                    // volume level and a device volume value read from the library.
                    JSONObject jsonObject = new JSONObject();
                    b.a(jsonObject, "duration", Float.valueOf(duration));
                    b.a(jsonObject, "videoPlayerVolume", Float.valueOf(volume));
                    b.a(jsonObject, "deviceVolume", Float.valueOf(com.iab.omid.library.displayio.b.e.a().b));
                    videoEvents.a.e_3.a("start", jsonObject);
                    return;
                case "firstQuartile":
                    Log.i("io.display.sdk.ads", "OM triggering video event 'firstQuartile'");
                    e.c(videoEvents.a);
                    videoEvents.a.e_3.a("firstQuartile");
                    return;
                case "midpoint":
                    Log.i("io.display.sdk.ads", "OM triggering video event 'midpoint'");
                    e.c(videoEvents.a);
                    videoEvents.a.e_3.a("midpoint");
                    return;
                case "thirdQuartile":
                    Log.i("io.display.sdk.ads", "OM triggering video event 'thirdQuartile'");
                    e.c(videoEvents.a);
                    videoEvents.a.e_3.a("thirdQuartile");
                    return;
                case "skip":
                    Log.i("io.display.sdk.ads", "OM triggering video event 'skip'");
                    e.c(videoEvents.a);
                    videoEvents.a.e_3.a("skipped");
                    return;
                case "mute":
                // Mute and unmute share one branch, so the event sent is the same. Only the
                // player's current volume level in the payload tells the two apart.
                case "unmute":
                    Log.i("io.display.sdk.ads", "OM triggering video event 'volume change' with value " + player.getVolumeLevel());
                    float volume2 = player.getVolumeLevel();
                    VideoEvents.b(volume2);
                    e.c(videoEvents.a);
                    JSONObject jsonObjectVolume = new JSONObject();
                    b.a(jsonObjectVolume, "videoPlayerVolume", (Float) volume2);
                    b.a(jsonObjectVolume, "deviceVolume", Float.valueOf(com.iab.omid.library.displayio.b.e.a().b));
                    videoEvents.a.e_3.a("volumeChange", jsonObjectVolume);
                    return;
                default:
                    return;
            }
        } catch (IllegalStateException e) {
            Log.e("io.display.sdk.ads", e.getLocalizedMessage());
        }
    }

    /**
     * Activates OMID only when the library does not already report itself active. If it is already
     * active, nothing changes and the fields keep their earlier values (false and null on a fresh
     * instance). When activation fails, the method logs and returns before partner and
     * scriptContent are set.
     */
    public final void init(Context ctx) {
        try {
            //Should only attempt to activate if it is not already active
            if (!Omid.isActive()) {
                // Passes the application context rather than the caller's context, so the library
                // is not handed a short-lived Activity.
                Context context = ctx.getApplicationContext();
                this.activated = Omid.activateWithOmidApiVersion(Omid.getVersion(), context);
                if (!activated) {
                    Log.e("io.display.sdk.ads", "Open Measurement SDK failed to activate");
                    return;
                }
                partner = createPartner();
                scriptContent = loadScript();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the bundled /scripts/omsdk-v1.js classpath resource as UTF-8 text.
     * createVideoAdSession passes this text into every session context it builds.
     */
    private String loadScript() {
        InputStream inputStream = getClass().getResourceAsStream("/scripts/omsdk-v1.js");
        return Utils.getStringFromStream(inputStream, Charset.forName("UTF-8"));
    }

    private static Partner createPartner() {
        return Partner.createPartner("SamplePartner", "2.0.1.0");
    }

    /**
     * Builds a native-owned video ad session and registers the given view with it. Each element of
     * jsonArray is read as an object with vendorKey, url and params. If building an element throws
     * MalformedURLException or IllegalArgumentException, that element is skipped with a printed
     * stack trace, so a session can end up with fewer verification resources than elements, or
     * none.
     */
    public final AdSession createVideoAdSession(View view, JSONArray jsonArray) {
        if (!activated) {
            Log.i("io.display.sdk.ads", "Open Measurement SDK is not activated");
            return null;
        }

        List<VerificationScriptResource> verificationScriptResources = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                String vendorKey = jsonArray.optJSONObject(i).optString("vendorKey");
                URL url = new URL(jsonArray.optJSONObject(i).optString("url"));
                String verificationParameters = jsonArray.optJSONObject(i).optString("params");

                e.a(vendorKey, "VendorKey is null or empty");
                e.a(url, "ResourceURL is null");
                e.a(verificationParameters, "VerificationParameters is null or empty");
                verificationScriptResources.add(new VerificationScriptResource(vendorKey, url, verificationParameters));
                Log.i("io.display.sdk.ads", "OM adding verification resource - vendor:" + vendorKey + " url:" + url + " params" + verificationParameters);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }

        AdSession adSession = null;
        try {
            // NATIVE is passed for both owner arguments, which matches callVideoEvent reporting
            // video events from app code. Verification scripts are not isolated.
            Owner owner = Owner.NATIVE;
            boolean isolateVerificationScripts = false;
            AdSessionConfiguration adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(owner, owner, isolateVerificationScripts);

            // Create an AdSessionContext
            String customReferenceData = "";
            e.a(partner, "Partner is null");
            e.a((Object) scriptContent, "OMID JS script content is null");
            e.a(verificationScriptResources, "VerificationScriptResources is null");
            // The custom reference data is empty here. It is still checked against the
            // 256-character limit stated in the message.
            e.a(customReferenceData, 256, "CustomReferenceData is greater than 256 characters");
            AdSessionContext context = new AdSessionContext(partner, null, scriptContent, verificationScriptResources, customReferenceData);

            adSession = AdSession.createAdSession(adSessionConfiguration, context);
            adSession.registerAdView(view);
            Log.i("io.display.sdk.ads", "OM creating video ad session");
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return adSession;
    }
}
