package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for BidMachine rendering's render view (ad rendering is not rebuilt): a plain view with
 * the hook that its events are handed to (none: they are dropped).
 */
public class RenderView extends FrameLayout {
    public Object hook;

    public RenderView(Context context) {
        super(context);
    }
}
