// Minified name io.bidmachine.util.network.a (the ad SDK's network request error, not served): a
// holds the failure that the error reports.
package io.bidmachine.util.network;

public class a {
    public final Throwable a;

    public a(Throwable a) {
        this.a = a;
    }
}
