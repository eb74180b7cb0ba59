package com.ironsource.adqualitysdk.sdk.resolver;

import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.VideoContentListener;

import java.util.ArrayList;

/**
 * <p>
 * Handler for {@code
 * com.fyber.inneractive.sdk.external.InneractiveContentController
 * #setEventsListener(VideoContentListener)}.
 * </p>
 */
public final class ContentListenerSetter implements ApiCallHandler {

    /**
     * <p>
     *     Sets the given video listener on the controller.
     * </p>
     *
     * @param args actual arguments
     * @param ctx  unused
     * @return null
     */
    @Override
    public final Object invoke(ArrayList args, SecureStorage ctx) {
        InneractiveContentController controller = (InneractiveContentController) args.get(0);
        VideoContentListener listener = (VideoContentListener) args.get(1);
        ContentStateHelper.prevIndex = (ContentStateHelper.index + 11) % 128;
        ContentStateHelper.index = (ContentStateHelper.prevIndex + 39) % 128;
        controller.setEventsListener(listener);
        ContentStateHelper.index = (ContentStateHelper.prevIndex + 59) % 128;
        ContentStateHelper.prevIndex = (ContentStateHelper.index + 35) % 128;
        return null;
    }
}
