// Minified name io.bidmachine.iab.utils.n (the ad SDK's click simulation, not served): the
// distribution a simulated click point is drawn from, as SimulateClick logs it (its name).
package io.bidmachine.iab.utils;

public class n {
    public final String a;

    public n(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
