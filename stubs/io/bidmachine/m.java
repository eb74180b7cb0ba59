// Minified name io.bidmachine.m (the ad SDK, not served): a tracked event as SwitchedCallback case 4
// logs it: b the kind of event whose action name leads the line.
package io.bidmachine;

public class m {
    public final TrackEventType b;

    public m(TrackEventType b) {
        this.b = b;
    }
}
