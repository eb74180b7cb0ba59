package com.ironsource.adqualitysdk.sdk.resolver;

import com.chartboost.sdk.ChartboostDelegate;

/**
 * ChartboostDelegateWrapper is a proxy class representing ChartboostDelegate,
 * and implements the {@link EventPayload} interface.
 */
public final class ChartboostDelegateWrapper extends ChartboostDelegate implements EventPayload {
    public static int counter = 1;
    public final ChartboostDelegate delegate;

    static {
        // Static setup call into the consent SDK helper
        com.google.android.gms.internal.consent_sdk.a.j("",
                "ISO-8859-1", new char[1261], 0, 1261);
    }

    public ChartboostDelegateWrapper(ChartboostDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object getDelegate() {
        // Control-flow counter; the throwing branches are not reached from the initial value
        int i = (counter + 51) % 128;
        ChartboostDelegate chartboostDelegate = this.delegate;
        int next = i + 7;
        counter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        i += 77;
        counter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return chartboostDelegate;
    }
}
