// Written for the build (BidMachine's rendering SDK; no source file holds it), from
// CalendarDeeplinkProcessor: a handler of one kind of deep link, which says whether it takes a URL
// and then processes it, reporting to the callback whether it succeeded.
package io.bidmachine.rendering.internal.deeplinkprocessor;

import android.content.Context;
import android.net.Uri;

import io.bidmachine.util.ResultCallback;

public interface DeeplinkProcessor {
    boolean canHandle(Uri url);

    void processUrl(Context context, Uri url, ResultCallback callback);
}
