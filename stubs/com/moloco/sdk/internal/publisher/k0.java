// Stand-in for the minified name com.moloco.sdk.internal.publisher.k0 (the Moloco SDK, not served):
// the ad view (a View) whose touches a merged touch listener (TooltipTouchListener, mode 1) hands to a block
// started in the view's coroutine scope s. Only the member the callers use.
package com.moloco.sdk.internal.publisher;

import android.content.Context;
import android.view.View;

import kotlinx.coroutines.CoroutineScope;

public class k0 extends View {
    public final CoroutineScope s;

    public k0(Context context, CoroutineScope s) {
        super(context);
        this.s = s;
    }
}
