package io.bidmachine.rendering.internal.view.privacy;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for BidMachine rendering's privacy button view (minified name; `SdkStartupCheck` 12
 * builds it and sets its click listener). It draws nothing of its own.
 */
public class g extends View {
    public g(Context context) {
        super(context);
    }
}
