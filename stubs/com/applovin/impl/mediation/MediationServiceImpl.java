// Stand-in for AppLovin MAX, not served: the MAX mediation service. f is the SDK's deferred adapter load; the stand-in loads no adapter.
package com.applovin.impl.mediation;

import android.app.Activity;

import com.applovin.impl.f5;
import com.applovin.impl.u4;

public class MediationServiceImpl {
    public static void f(MediationServiceImpl service, u4 ad, h adapter, MaxAdapterParametersImpl parameters, f5 listener, Activity activity) {
    }
}
