package io.bidmachine.util.viewabilitytracker.checker;

/**
 * Stand-in for a viewability checker (minified name): `c()` stops it; a stopped checker reports
 * nothing more.
 */
public class a {
    public volatile boolean a;

    public void c() {
        a = true;
    }
}
