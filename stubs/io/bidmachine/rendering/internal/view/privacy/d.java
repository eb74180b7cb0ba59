package io.bidmachine.rendering.internal.view.privacy;

import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in for BidMachine rendering's privacy sheet view (minified name): built from a context
 * (`SdkStartupCheck`'s default branch); `b` is the action a tap runs (the click dispatcher calls
 * it), nothing until the renderer sets one.
 */
public class d extends View {
    public Function0<?> b = NoOpAction.INSTANCE;

    public d(Context context) {
        super(context);
    }
}
