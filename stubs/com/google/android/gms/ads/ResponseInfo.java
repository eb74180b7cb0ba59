// Stand-in for Google Mobile Ads (play-services-ads, not served by any registry here). What a filled
// request reports: a fresh response id per ad.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class ResponseInfo {
    private final String responseId = UUID.randomUUID().toString();
    private final AdapterResponseInfo adapter = new AdapterResponseInfo();
    private final Bundle extras = new Bundle();

    public String getResponseId() {
        return responseId;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return adapter;
    }

    public Bundle getResponseExtras() {
        return extras;
    }

    public String getMediationAdapterClassName() {
        return adapter.getAdapterClassName();
    }

    public List<AdapterResponseInfo> getAdapterResponses() {
        return Collections.singletonList(adapter);
    }
}
