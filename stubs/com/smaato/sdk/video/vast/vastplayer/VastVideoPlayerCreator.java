// Stand-in for a Smaato SDK class, not served (ad SDKs get plain stand-ins):
// makes the VAST video player; a hands the made player (or the error) on to the consumer.
package com.smaato.sdk.video.vast.vastplayer;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.video.fi.NonNullConsumer;

public class VastVideoPlayerCreator {
    public static void a(VastVideoPlayerCreator creator, Logger logger, NonNullConsumer consumer, Either result) {
        consumer.accept(result);
    }
}
