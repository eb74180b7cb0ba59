// Minified name io.bidmachine.rendering.model.e (the ad renderer, not served): the ad event that
// an ad controller's state line (io.bidmachine.rendering.internal.b) is made for.
package io.bidmachine.rendering.model;

public class e {
    public final String a;

    public e(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
