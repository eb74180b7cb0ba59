/*
 * Turns a placement id into a request to the ad service and delivers the answer to an
 * AdRequestListener. requestAd checks the placement with the Controller, sends a getPlacement
 * action carrying the app id, the placement id and the extra data, and handles the reply on an
 * anonymous ServiceResponseListener. Each usable entry of the reply's "ads" array becomes an
 * AdUnit tagged with this request's placement and requestId. The units are wrapped in an
 * AdProvider kept in provider. Every failure path ends in onNoAds, so the listener gets exactly
 * one of onAdReceived or onNoAds per reply.
 */
package io.display.sdk;

import io.display.sdk.ads.AdUnit;
import io.display.sdk.exceptions.DioSdkException;
import io.display.sdk.exceptions.DioSdkInternalException;
import io.display.sdk.listeners.AdRequestListener;
import io.display.sdk.listeners.ServiceResponseListener;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdRequest {
    public AdRequestListener listener;
    private JSONObject data;
    String placementId;
    /**
     * Built from the class name and identity hash, for example "AdRequest@12345"; each AdUnit
     * built for this request gets the same value so it can later find and remove this request from
     * its placement.
     */
    public String requestId;
    /**
     * Null until a reply yields at least one ad; reset to null at the start of every requestAd
     * call.
     */
    public AdProvider provider;

    public AdRequest(String placementId) {
        this.placementId = placementId;
        this.requestId = this.getClass().getSimpleName() + "@" + this.hashCode();
        this.data = new JSONObject();
    }

    public final void requestAd() {
        // Clears the previous result so a repeated request never exposes stale ads while the new
        // reply is pending.
        this.provider = null;
        Controller controllerInstance = Controller.getInstance();
        ServiceClient serviceClient = controllerInstance.serviceClient;
        try {
            // The result is discarded; the call is made so that an unknown placement throws and
            // ends in onNoAds before anything is sent.
            controllerInstance.getPlacement(this.placementId);
            String app = controllerInstance.appId;
            String placement = this.placementId;
            JSONObject data = this.data;

            // listener is read when a reply arrives, not when the request is sent, so a listener
            // set after requestAd still receives the result.
            ServiceResponseListener responseListener = new ServiceResponseListener() {
                @Override
                public final void onSuccessResponse(JSONObject json) {
                    try {
                        // A reply without an "ads" array throws JSONException, which is reported
                        // as onNoAds below.
                        JSONArray adBundlesList = json.getJSONArray("ads");
                        LinkedList<AdUnit> repo = new LinkedList<>();

                        for (int i = 0; i < adBundlesList.length(); i++) {
                            // One malformed entry is printed and skipped so the remaining entries
                            // can still be used.
                            try {
                                JSONObject factoryBundle = (JSONObject) adBundlesList.get(i);
                                AdUnit ad = AdUnit.factory(requestId,
                                        factoryBundle.getJSONObject("ad"),
                                        factoryBundle.optJSONObject("offering"));

                                // factory returns null for an unknown type or unreadable bundle;
                                // such entries are dropped silently.
                                if (ad != null) {
                                    ad.placementId = placementId;
                                    ad.setRequestId(requestId);
                                    repo.add(ad);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Checking the ads number
                        if (repo.size() == 0) {
                            if (listener != null)
                                listener.onNoAds();
                        } else {
                            // With, say, three entries of which one fails to parse, repo holds two
                            // units and the provider is built from those two.
                            provider = new AdProvider(repo);
                            if (listener != null)
                                listener.onAdReceived(provider);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (listener != null)
                            listener.onNoAds();
                    }

                }

                @Override
                public final void onErrorResponse(String error, JSONObject json) {
                    // Any service error is treated as no fill; the error text and body are not
                    // passed on.
                    if (listener != null) {
                        listener.onNoAds();
                    }
                }
            };
            try {
                JSONObject arg = new JSONObject();
                arg.put("action", "getPlacement");
                arg.put("app", app);
                arg.put("placement", placement);
                // putOpt skips a null value; data is created in the constructor, so it is normally
                // sent as an empty object.
                arg.putOpt("data", data);
                JSONObject ad = serviceClient.prepareRequest(arg);
                ServiceClient.sendRequest(ad, responseListener);
            } catch (JSONException jsonException) {
                // Wrapped so the outer catch turns a request-building failure into onNoAds as
                // well.
                throw new DioSdkInternalException("JSON exception ", jsonException);
            }
        } catch (DioSdkException | DioSdkInternalException e) {
            e.printStackTrace();
            if (this.listener != null)
                this.listener.onNoAds();
        }

    }
}
