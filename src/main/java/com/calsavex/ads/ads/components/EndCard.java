/*
 * Interstitial ad that shows an end card. Its constructor reads the markup, click URL and
 * impression URLs from the ad's "endCard" object, then writes the markup and click URL back into
 * the ad JSON under "markup" and "clickTracking". An impression is recorded once: it fires every
 * stored beacon, an OM impression event, and the mediation open and impression callbacks.
 * setupContainerFeatures configures the shared Container with a close button, no reveal animation
 * and EndCard-specific listeners. showAd then renders into the activity and locks its current
 * orientation.
 */
package com.calsavex.ads.ads.components;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;

import com.calsavex.ads.Controller;
import com.calsavex.ads.DioGenericActivity;
import com.calsavex.ads.ads.AdUnit;
import com.calsavex.ads.ads.Infeed$InfeedHtml$InfeedHtmlOpenHandler;
import com.calsavex.ads.ads.Interstitial$InterstitialHtml;
import com.calsavex.ads.exceptions.DioSdkInternalException;
import com.google.android.gms.ads.mediation.MediationAdCallback;
import com.iab.omid.library.displayio.adsession.AdEvents;
import com.iab.omid.library.displayio.adsession.AdSession;
import com.tappx.a.w0$b;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EndCard extends Interstitial$InterstitialHtml  {
    /**
     * Impression beacon URLs, kept in the order the JSON array lists them.
     */
    public final ArrayList impressionUrls = new ArrayList();
    public String clickUrl;

    public String markup;

    public EndCard(String reqId, JSONObject ad, JSONObject opening) {
	    super(reqId, ad, opening);
	    
        try {
		    // When "endCard" is missing, the JSONException is printed and markup and clickUrl stay
		    // null. Android's org.json put with a null value removes the key, so the puts below
		    // then remove "markup" and "clickTracking" from ad.
		    JSONObject endCard = ad.getJSONObject("endCard");
            this.requestId = reqId;
			this.markup = endCard.optString("markup", "");
			this.clickUrl = endCard.optString("clickUrl", "");
			int width = endCard.optInt("w", 0);
            int height = endCard.optInt("h", 0);
			
		    // A missing "impressions" array throws after markup and clickUrl are set.
		    // impressionUrls then stays empty, and callImpBeacon reports an error.
		    JSONArray impressionUrls = endCard.getJSONArray("impressions");

		    for (int i = 0; i < impressionUrls.length(); i++) {
		        this.impressionUrls.add(impressionUrls.getString(i));
		    }

            Log.d("END_CARD", "EndCard Initialized");

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {

            Log.e("END_CARD", "EndCard Initialize Error    ");
        }

	    try {
	        ad.put("markup", this.markup);
			ad.put("clickTracking", this.clickUrl);
	    } catch (JSONException e){
	        e.printStackTrace();
	    }
	    
    }

    @Override
    public final void callImpBeacon() {
	    // Fires every stored URL in order and returns. A URL listed twice fires twice.
	    if(this.impressionUrls.size() > 0) {
	    	Iterator I = this.impressionUrls.iterator();
	    	
	    	while(I.hasNext()) {
	    		String url = (String)I.next();
	    	
	    		AdUnit.callBeacon(url);
	    		Log.d("END_CARD", "Calling beacon for impression:  " + url);
	    	}
	    	
	        return;
	    }

        // With no URLs, an error is reported through the controller's service client along with
        // the text of its error log, and the log is then cleared.
        Controller dio = Controller.getInstance();

        dio.serviceClient.reportError(dio.appId, ((StringBuffer) dio.errorLog.b).toString(), "No impression beacon for endCard found", null, null, 1);
        dio.errorLog.clear();
    }

    @Override
    public final void callMetricTracking(String event) {
        // For end cards, adLoad is only logged. Every other event goes to the parent's tracking.
        if (event.equals("adLoad")) {
	        Log.d("END_CARD", "Calling " + event + " method on EndCard (no beacon)");
        } else {
            super.callMetricTracking(event);
        }

    }

    @Override
    public final void markImpressed() {
        // Makes the impression one-shot: openTime, the beacons, the OM event and the callbacks
        // happen only on the first call.
        if (!this.impressed) {
	        Log.d("END_CARD", "Impression event on placement " + this.placementId);
            this.openTime = System.currentTimeMillis();
            this.impressed = true;
            this.callImpBeacon();
            w0$b sharedInstance = w0$b.getInstance();
            AdSession omAdSession = this.omAdSession;
            AdEvents omAdEvents = this.omAdEvents;
            if (omAdSession != null) {
                try {
                    AdEvents events;
                    // Reuses the stored AdEvents if present and otherwise creates them from the
                    // session. An exception here is printed and does not stop the callbacks below.
                    if (omAdEvents == null) {
                        events = AdEvents.createAdEvents(omAdSession);
                    } else {
                        events = omAdEvents;
                    }

                    events.impressionOccurred();
                    Log.i("com.calsavex.ads.ads", "OM impression event");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The mediation callback receives onAdOpened before reportAdImpression.
            if (this.eventListener != null) {
                ((MediationAdCallback) this.eventListener.a_5).onAdOpened();
                ((MediationAdCallback) this.eventListener.a_5).reportAdImpression();
            }

        }
    }

    @Override
    public final void setupContainerFeatures() {
        // With rotate off, showWhenVisible shows the layout at once without animation, so the
        // mraidAd flag does not choose an animation here.
        this.container.setFeature(Boolean.TRUE, "closeButton");
        this.container.setFeature(Boolean.FALSE, "rotate");
        this.container.setFeature(Boolean.TRUE, "mraidAd");
        this.container.setOption(0, "paddingY");
        this.container.setOption(0, "paddingX");
        this.container.setOption(5000, "closeButtonDelay");
        int paddingPx = AdUnit.getPxToDp(5);
        this.container.containerLayout.setBackgroundColor(Color.BLACK);
        Container container = this.container;
        // Variant 0 of each listener is the EndCard path: CloseListener hides and closes this ad,
        // and CloseEnabledListener marks the activity closeable and hooks the web view's keys.
        container.closeListener = new CloseListener(this, 0);
        container.openListener = new Infeed$InfeedHtml$InfeedHtmlOpenHandler(this, 4);
        container.closeEnabledListener = new CloseEnabledListener(this, 0);
        View contentView = container.rootView;
        // Root view styling is skipped when the container has no root view yet.
        if (contentView != null) {
            contentView.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
            GradientDrawable backGround = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{Color.parseColor("#AAAAAA"), Color.parseColor("#DDDDDD")});
            backGround.setCornerRadius(15.0F);
            backGround.setStroke(3, Color.parseColor("#000000"));
            // GradientDrawable.setColor switches the fill to solid white, replacing the two
            // gradient colors. The 15 corner radius and the 3 px black stroke remain.
            backGround.setColor(Color.WHITE);
            contentView.setBackground(backGround);
        }

    }

    @Override
    public final void showAd(Context context) {
        // An unloaded end card finishes the host instead of showing, so context must then be an
        // Activity or the cast throws.
        if (!this.loaded) {
	        Log.d("END_CARD", "EndCard is not loaded, skipping EndCard ");
            ((Activity)context).finish();
        } else {
            // Held weakly, so this reference alone does not keep the context from being collected.
            this.context = new WeakReference(context);
            this.renderComponents();

            try {
                DioSdkInternalException tmp;
                if (false) {
                    throw tmp;
                }

                // render runs after renderComponents. A DioSdkInternalException from it skips the
                // window and orientation steps.
                this.render((Context)context);
                // ColorDrawable(0) makes the window background fully transparent.
                this.activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                DioGenericActivity activity = this.activity;
                DioGenericActivity activity2 = activity;
                // Locks the current orientation: portrait (1) maps to
                // SCREEN_ORIENTATION_USER_PORTRAIT (12), and any other orientation to
                // SCREEN_ORIENTATION_USER_LANDSCAPE (11).
                if (activity.getResources().getConfiguration().orientation == 1) {
                    activity2.setRequestedOrientation(12);
                } else {
                    activity2.setRequestedOrientation(11);
                }
            } catch (DioSdkInternalException e) {
                e.printStackTrace();
            }

            return;
        }
    }
}
