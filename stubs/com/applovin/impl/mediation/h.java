// Stand-in for AppLovin MAX, not served: a MAX network adapter wrapper (minified name). l is its deferred signal collection; the stand-in collects no signal.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.f5;
import com.applovin.impl.u4;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;

public class h {
    public static void l(h adapter, MaxSignalProvider provider, MaxAdapterSignalCollectionParameters parameters, Activity activity, f5 listener, u4 ad) {
    }
}
