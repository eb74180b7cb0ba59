// Minified name io.bidmachine.rendering.d (the ad renderer, not served): an ad controller's
// current phase as its state holder (controller z's g) gives it.
package io.bidmachine.rendering;

public class d {
    public final String a;

    public d(String a) {
        this.a = a;
    }

    @Override
    public String toString() {
        return a;
    }
}
