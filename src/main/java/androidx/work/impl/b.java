// Minified runnable under the name the code uses (androidx.work.impl.b), written from its callers:
// the obrazo report senders' response callbacks (ListingTypeHelper kinds 15 to 22) hand it the
// retrofit response or failure and the rows sent, and it reports the outcome to the sender.
package androidx.work.impl;

import com.obrazo.sdk.workers.BaseSendWorker;
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper;

import java.util.List;

import retrofit2.Response;

public final class b implements Runnable {
    public final Object a;
    public final Object b;
    public final List<?> c;
    public final int d;

    /**
     * {@code sender} is the sender or the callback holding it, {@code outcome} the response or
     * the failure, {@code sent} the rows the request carried; {@code kind} names the caller.
     */
    public b(Object sender, Object outcome, List<?> sent, int kind) {
        this.a = sender;
        this.b = outcome;
        this.c = sent;
        this.d = kind;
    }

    @Override
    public void run() {
        Object sender = a instanceof ListingTypeHelper ? ((ListingTypeHelper) a).second : a;
        boolean delivered = b instanceof Response && ((Response<?>) b).isSuccessful();
        ((BaseSendWorker) sender).onSendResult(c, delivered);
    }
}
