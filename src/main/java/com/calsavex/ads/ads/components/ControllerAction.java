/*
 * Runnable that carries out one MRAID bridge request on the thread of the handler it is posted to,
 * choosing the work by its integer kind. Kind 0 opens the payload as a URI through the ad. Kind 1
 * swaps any earlier tagged video player in the ad container for a new full-size player and hides
 * the ad's web content and close button. Kind 2 parses the payload as JSON orientation properties,
 * stores them in the ad's MRAID properties and applies them to the host activity. Every other kind
 * does nothing.
 */
package com.calsavex.ads.ads.components;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;

import com.calsavex.ads.ads.supers.CompletionListener;
import com.calsavex.ads.ads.supers.ErrorListener;
import com.calsavex.ads.ads.supers.HtmlAd;
import com.calsavex.ads.ads.supers.SkipListener;
import com.calsavex.ads.ads.supers.StartListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class ControllerAction implements Runnable {
    public final MraidAdController controller;
    public final String payload;
    /**
     * Set by MraidAdController: 0 from open, 1 from playVideo, 2 from setOrientationProperties, 3
     * from setExpandProperties, which falls to the default branch.
     */
    public final int kind;

    public ControllerAction(MraidAdController adController, String uri, int i) {
        kind = i;
        controller = adController;
        payload = uri;
    }

    @Override
    public final void run() {
        final String uriStr;
        final HtmlAd ad;
        final Uri uri;
        switch (kind) {
            case 0:
                controller.ad.openUri(Uri.parse(payload));
                break;
            case 1:
                uriStr = payload;
                ad = controller.ad;
                uri = Uri.parse(uriStr);
                // Only one player is kept. A view tagged videoPlayer from an earlier call is
                // removed before the new one is added, so repeated playVideo calls do not stack
                // players.
                if (ad.container.containedView.findViewWithTag("videoPlayer") != null) {
                    ad.container.containedView.removeView(ad.container.containedView.findViewWithTag("videoPlayer"));
                }

                final VideoPlayer videoPlayer = new VideoPlayer();
                // Each listener gets the ad, and all but the start listener also get the player,
                // so player events can reach the ad that owns them.
                videoPlayer.startListeners.add(new StartListener(ad));

                videoPlayer.completionListeners.add(new CompletionListener(ad, videoPlayer));

                videoPlayer.errorListeners.add(new ErrorListener(ad, videoPlayer));

                videoPlayer.skipListeners.add(new SkipListener(ad, videoPlayer));

                // The player is configured before it is rendered and started: timer, skipping,
                // sound control and continuous play are enabled, and skipAfter is given the value
                // 1.
                videoPlayer.setFeature(true, "showTimer");
                videoPlayer.setFeature(true, "skippable");
                videoPlayer.setOption(1, "skipAfter");
                videoPlayer.setFeature(true, "soundControl");
                videoPlayer.setFeature(true, "continuous");

                videoPlayer.render(ad.context.get());
                // This tag is what the lookup above finds and removes on the next video request.
                videoPlayer.containedView.setTag("videoPlayer");
                // 0xFF000000 is opaque black, the same colour as the ColorDrawable given to the
                // video view.
                videoPlayer.containedView.setBackgroundColor(0xFF000000);
                ColorDrawable background = new ColorDrawable(Color.BLACK);
                if (videoPlayer.videoView != null) {
                    videoPlayer.videoView.setBackgroundDrawable(background);
                }
                videoPlayer.start(uri, 0);

                // The player fills the container. The MRAID web view is hidden with INVISIBLE,
                // which keeps its layout space, and so is the close button if there is one, so
                // only the player shows.
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                ad.container.containedView.addView(videoPlayer.containedView, lp);
                ad.container.mraidView.setVisibility(View.INVISIBLE);
                if (ad.container.getCloseButtonContainedView() != null) {
                    ad.container.getCloseButtonContainedView().setVisibility(View.INVISIBLE);
                }
                break;
            case 2:
                ad = controller.ad;
                try {
                    final JSONObject orientation = new JSONObject(payload);
                    // Both keys are applied only when the ad has an activity; without one nothing
                    // is stored or applied.
                    if (orientation.has("allowOrientationChange") && ad.activity != null) {
                        boolean allowOrientationChange = orientation.getBoolean("allowOrientationChange");
                        try {
                            ad.mraidProperties.put("allowOrientationChange", allowOrientationChange);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // false locks rotation with NOSENSOR; true hands the choice back to the
                        // system with UNSPECIFIED.
                        if (!allowOrientationChange) {
                            ad.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
                        } else {
                            ad.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        }
                    }

                    // This runs after allowOrientationChange, so its call wins when both keys are
                    // present. For example,
                    // {"allowOrientationChange":false,"forceOrientation":"landscape"} first sets
                    // NOSENSOR and then SENSOR_LANDSCAPE.
                    if (orientation.has("forceOrientation") && ad.activity != null) {
                        String forcedOrientation = orientation.getString("forceOrientation");
                        try {
                            ad.mraidProperties.put("forceOrientation", forcedOrientation);
                            // Any value other than portrait or landscape resets the request to
                            // UNSPECIFIED, which also undoes a lock set just above.
                            switch (forcedOrientation) {
                                case "portrait":
                                    ad.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
                                    break;
                                case "landscape":
                                    ad.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                                    break;
                                default:
                                    ad.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    // Malformed payload JSON, or a value of the wrong type for getBoolean or
                    // getString, is only logged. Settings applied before the failure stay in
                    // effect.
                    e.printStackTrace();
                }
                break;
            default:
                // Expand properties are ignored
                break;
        }
    }
}
