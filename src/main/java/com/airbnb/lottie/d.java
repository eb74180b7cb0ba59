// Minified runnable under the name the code uses (com.airbnb.lottie.d), written from its callers:
// the obrazo report senders' failure callbacks (ListingTypeHelper kinds 15 to 22) hand it the
// failure and the rows sent, and it reports them to the sender as not delivered.
package com.airbnb.lottie;

import com.obrazo.sdk.workers.BaseSendWorker;
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper;

import java.util.List;

public final class d implements Runnable {
    public final Object a;
    public final Throwable b;
    public final List<?> c;
    public final int d;

    /** {@code sender} is the sender or the callback holding it; {@code kind} names the caller. */
    public d(Object sender, Throwable failure, List<?> sent, int kind) {
        this.a = sender;
        this.b = failure;
        this.c = sent;
        this.d = kind;
    }

    @Override
    public void run() {
        Object sender = a instanceof ListingTypeHelper ? ((ListingTypeHelper) a).second : a;
        ((BaseSendWorker) sender).onSendResult(c, false);
    }
}
