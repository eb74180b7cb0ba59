// Stand-in for a Smaato SDK class, not served (ad SDKs get plain stand-ins):
// takes one value that is never null.
package com.smaato.sdk.video.fi;

public interface NonNullConsumer {
    void accept(Object value);
}
