// Stand-in for a Smaato SDK class, not served (ad SDKs get plain stand-ins):
// builds the VAST tree of an ad; b hands a document's parse result on to the consumer waiting for it.
package com.smaato.sdk.video.vast.buildlight;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.video.fi.NonNullConsumer;
import com.smaato.sdk.video.vast.parser.ParseResult;

public class VastTreeBuilder {
    public static void b(VastTreeBuilder builder, NonNullConsumer consumer, Logger logger, ParseResult result) {
        consumer.accept(result);
    }
}
