/*
 * Serves several roles, chosen by the constructor through mode, with lock and state holding
 * different objects in each. The no-argument form (mode 0), which getInstance uses for the shared
 * instance, keeps a HashMap of RequestEntry values guarded by lock. Mode 1 holds a URL list and
 * TrackingData and reports tracking failures. Mode 2 holds an object and a session id, and on
 * success stores and applies an init response. Mode 3 holds a DataRestrictionsImpl and a targeting
 * object for the InitializationParams getters, and each method's casts fit only its own mode.
 */
package io.bidmachine;

import android.content.Context;
import android.util.Base64;

import androidx.appcompat.widget.w;

import com.facebook.appevents.p_2;

import io.bidmachine.core.RequestEntry;
import io.bidmachine.core.ResultCallback;
import io.bidmachine.models.DataRestrictions;
import io.bidmachine.models.TargetingInfo;
import io.bidmachine.protobuf.AdNetwork;
import io.bidmachine.protobuf.InitResponse;
import io.bidmachine.tracking.TrackingData;
import io.bidmachine.util.CommonUtils;
import io.bidmachine.utils.AdError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class InitManager implements ResultCallback, InitializationParams {

    /**
     * Volatile so a thread reading it outside the lock sees a fully constructed instance.
     */
    public static volatile InitManager instance;

    public final int mode;
    public final Object lock;
    public final Object state;

    public InitManager() {
        this.mode = 0;
        this.lock = new Object();
        this.state = new HashMap();
    }

    /**
     * Double-checked locking: once the instance is set, the fast path returns without locking; the
     * synchronized block checks again so two racing threads still create only one instance.
     */
    public static InitManager getInstance() {
        InitManager result = instance;
        if (result != null) {
            return result;
        }
        synchronized (InitManager.class) {
            if (instance == null) {
                instance = new InitManager();
            }
            return instance;
        }
    }

    public void removeEntry(String key) {
        // The removed value is discarded; a key that is not present leaves the map unchanged.
        synchronized (this.lock) {
            RequestEntry pool = (RequestEntry) ((HashMap) this.state).remove(key);
        }
    }

    @Override
    public final void onFailure(Object obj) {
        switch (this.mode) {
            // Mode 1 replaces a null error with a generic message, then dispatches an Error event
            // for the stored URLs and tracking data; every other mode takes the default branch.
            case 1:
                AdError error = (AdError) obj;
                AdError trackError = error;
                if (error == null) {
                    trackError = AdError.fromMessage("Failed to track URL");
                }
                TrackingDispatcher.dispatch((List) this.lock, (TrackingData) this.state, TrackEventType.Error.getActionValue(), trackError);
                return;
            default:
                AdError initError = (AdError) obj;
                w initRequest = (w) this.state;
                BidListener bidListener = (BidListener) initRequest.d_3;
                initRequest.R(new InitResultHandler(bidListener, 1));
                return;
        }
    }

    @Override
    public final void onSuccess(Object value) {
        switch (this.mode) {
            case 1:
                String result = (String) value;
                return;
            default:
                InitResponse initResponse = (InitResponse) value;
                String sessionId = (String) this.lock;
                w initRequest = (w) this.state;
                // s() runs before the null check, so it is called even when the response is null.
                initRequest.s();
                if (initResponse != null) {
                    Context context = (Context) initRequest.b_3;
                    try {
                        // The response is saved Base64-encoded (flag 0 is Base64.DEFAULT) together
                        // with the session id this callback was created with; a failure while
                        // saving is swallowed so the response is still applied.
                        String initData = Base64.encodeToString(initResponse.toByteArray(), 0);
                        CommonUtils.putStringPref(p_2.v(context), "initData", initData);
                        CommonUtils.putStringPref(p_2.v(context), "init_data_session_id", sessionId);
                    } catch (Exception e) {
                    }
                    BidListener bidListener = (BidListener) initRequest.d_3;
                    GeoipInfo geoipInfo = (GeoipInfo) bidListener.geoipInfo;
                    // Passes both the current session id from SessionManager and the session id
                    // stored in this callback.
                    geoipInfo.applyInitResponse(SessionManager.get().getSessionId(), initResponse, sessionId);
                    // Extras and ad network registration need the context, so both are skipped
                    // when it is null; a null network list registers nothing.
                    if (geoipInfo.context != null) {
                        ExtraParamsManager.get().setExtras(geoipInfo.context, initResponse.getExtras());
                        Context appContext = geoipInfo.context;
                        List<AdNetwork> adNetworksList = initResponse.getAdNetworksList();
                        if (adNetworksList != null) {
                            for (AdNetwork adNetwork : adNetworksList) {
                                NetworkRegistry.registerInitNetwork(appContext, adNetwork);
                            }
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override
    public final DataRestrictions getDataRestrictions() {
        // Only valid in mode 3, where state holds the DataRestrictionsImpl.
        return (DataRestrictions) this.state;
    }

    @Override
    public final TargetingInfo getTargetingInfo() {
        // Only valid in mode 3, where lock holds the object created by that constructor.
        return (com.google.android.exoplayer2.util.h) this.lock;
    }

    @Override
    public final boolean isTestMode() {
        return GeoipInfo.getInstance().testMode;
    }

    public InitManager(w initRequest, String sessionId) {
        // Here lock carries the session id string and is never used as a monitor.
        this.mode = 2;
        this.state = initRequest;
        this.lock = sessionId;
    }

    public InitManager(ArrayList urls, TrackingData trackingData) {
        // Here lock carries the URL list that onFailure dispatches to.
        this.mode = 1;
        this.lock = urls;
        this.state = trackingData;
    }

    public InitManager(DataRestrictionsImpl restrictions) {
        this.mode = 3;
        this.lock = new com.google.android.exoplayer2.util.h(27);
        this.state = restrictions;
    }
}
