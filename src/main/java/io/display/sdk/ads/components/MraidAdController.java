package io.display.sdk.ads.components;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import java.util.List;

/**
 * Implementation of Mraid and JavaScript communication.
 */
public final class MraidAdController {
    /**
     * The ad that calls from JavaScript are forwarded to.
     */
    MraidAd mraidAd;
    private Handler handler;

    /**
     * The handler should be tied to the thread that owns the ad's views, because every posted
     * Runnable calls mraidAd from that thread.
     */
    public MraidAdController(Handler handler, MraidAd mraidAd) {
        this.mraidAd = mraidAd;
        this.handler = handler;
    }

    /**
     * Answers an MRAID supports() query. With no context, every feature is reported unsupported. A
     * null feature throws from the string switch.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final boolean supports(String feature) {
        boolean supported;
        Context context = mraidAd.getContext();

        if (context != null) {
            // Any name not listed here, including "vpaid", reports false.
            switch (feature) {
                case "sms":
                case "tel":
                    PackageManager pm = context.getPackageManager();
                    // "sms" and "tel" are both gated only on the telephony feature. No SMS or
                    // dialer app is looked up.
                    supported = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
                    break;
                case "calendar": {
                    // Calendar support means at least one activity can handle an event insert.
                    // Nothing is inserted.
                    Intent calendarIntent = new Intent(Intent.ACTION_INSERT)
                            .setType("vnd.android.cursor.item/event");
                    PackageManager packageManager = context.getPackageManager();
                    List<ResolveInfo> list =
                            packageManager.queryIntentActivities(calendarIntent, 0);
                    supported = !list.isEmpty();
                    break;
                }
                case "storePicture":
                    supported = MraidHelper.isStorePictureSupported(context);
                    break;
                case "inlineVideo":
                    // Inline video requires an Activity context, because the check reads the
                    // Activity's window flags.
                    supported = context instanceof Activity
                        && MraidHelper.isInlineVideoAvailable(((Activity) context), mraidAd.getCurrentWebView());
                    break;
                case "location":
                    supported = MraidHelper.isGPSLocationAccessAvailable(context);
                    break;
                case "vpaid":
                default:
                    supported = false;
                    break;
            }
        } else {
            supported = false;
        }

        return supported;
    }

    /**
     * @return boolean indicating whether the ad is viewable
     */
    @Deprecated
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final boolean isViewable() {
        return mraidAd.isViewable();
    }

    /**
     * Provides the MRAID ad with the physical screen size of the current device.
     *
     * @return String representation of the screen size
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getScreenSize() {
        return mraidAd.getScreenSize();
    }

    /**
     * Provides the MRAID ad with the maximum size the ad can occupy.
     *
     * @return String representation of the estimated maximum size an ad can occupy.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getMaxSize() {
        return mraidAd.getMaxSize();
    }

    /**
     * Opens the given url on the handler's thread.
     *
     * @param url - String for URL to be opened.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void open(final String url) {
        // The URL is parsed only inside the Runnable on the handler thread. A malformed string
        // still produces a Uri, because Uri.parse does not validate.
        handler.post(new Runnable() {
            public void run() {
                mraidAd.openUri(Uri.parse(url));
            }
        });
    }

    /**
     * @param url URL for video to be played.
     *
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void playVideo(final String url) {
        handler.post(new Runnable() {
            public void run() {
                mraidAd.playVideo(Uri.parse(url));
            }
        });
    }

    /**
     * Ignored.
     *
     * @param b whether the ad wants to use its own close button
     */
    @Deprecated
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void useCustomClose(boolean b) {
        // right now unused
    }

    /**
     * No frills resize action; always reports success.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final boolean resize() {
        // Nothing is resized, and JavaScript always sees success.
        return true;
    }

    /**
     * Hides and closes the ad.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void close() {
        // Viewable is cleared and the state is set to "hidden" before closeAd, so the ad's close
        // handling already sees the hidden state.
        handler.post(new Runnable() {
            public void run() {
                mraidAd.setViewable(false);
                mraidAd.setContainerState("hidden");
                mraidAd.closeAd();
            }
        });
    }

    /**
     * Closes the ad.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void unload() {
        // Unlike close(), this leaves viewable and the container state unchanged.
        handler.post(new Runnable() {
            public void run() {
                mraidAd.closeAd();
            }
        });

    }

    /**
     * @return String representation of the placement type for this ad.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getPlacementType() {
        return mraidAd.getPlacementType();
    }

    /**
     * Returns the container state string held by the ad, such as "hidden" after close() or
     * fallback().
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getState() {
        return mraidAd.getContainerState();
    }

    /**
     * @return String JSON blob of the expand properties.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getExpandProperties() {
        return mraidAd.getExpandProperties();
    }

    /**
     * Returns the position string exactly as produced by the ad.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getCurrentPosition() {
        return mraidAd.getCurrentPosition();
    }

    /**
     * Uses the same hide sequence as close(), but ends in mraidAd.fallback() instead of closeAd().
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void fallback() {
        handler.post(new Runnable() {
            public void run() {
                mraidAd.setViewable(false);
                mraidAd.setContainerState("hidden");
                mraidAd.fallback();
            }
        });
    }

    /**
     * @return String JSON representation of the default position for the current ad.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getDefaultPosition() {
        return mraidAd.getDefaultPosition();
    }

    /**
     * Returns the app orientation string produced by the ad.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getCurrentAppOrientation() {
        return mraidAd.getCurrentAppOrientation();
    }

    /**
     * Sets the orientation properties of the current ad.
     *
     * @param properties - JSON string describing the orientation properties.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final void setOrientationProperties(final String properties) {
        // The JSON string is passed unparsed to the ad on the handler thread.
        handler.post(new Runnable() {
            public void run() {
                mraidAd.setOrientationProperties(properties);
            }
        });
    }

    /**
     * @return String with orientation properties for the current ad.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getOrientationProperties() {
        return mraidAd.getOrientationProperties();
    }

    /**
     * Service up the supported MRAID version.
     *
     * @return String representation of the current MRAID version.
     */
    @SuppressWarnings("unused")
    @JavascriptInterface
    public final String getVersion() {
        // A fixed value. It does not depend on anything the ad implements.
        return "3.0";
    }

    /**
     * The operations the controller forwards to. Some members are never called from this class.
     */
    public interface MraidAd {

        Context getContext();

        String getOrientationProperties();

        boolean isViewable();

        WebView getCurrentWebView();

        String getMaxSize();

        String getScreenSize();

        String getCurrentPosition();

        String getDefaultPosition();

        String getCurrentAppOrientation();

        void openUri(Uri parse);

        void createMraidEnvObject();

        boolean isFallbackTriggered();

        void playVideo(Uri parse);

        void setViewable(boolean mViewable);

        void closeAd();

        String getContainerState();

        void setContainerState(String mraidHidden);

        String getPlacementType();

        String getExpandProperties();

        void fallback();

        void setOrientationProperties(String properties);

        void setMraidEnvObjectCreated(boolean b);

        void logSslError(String url, String errorString);

        boolean isMraidEnvObjectCreated();

        void setFallbackTriggered(boolean b);
    }
}
