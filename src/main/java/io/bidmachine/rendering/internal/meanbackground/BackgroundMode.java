/*
 * Two fixed instances, primary and secondary, with no state and told apart only by identity.
 */
package io.bidmachine.rendering.internal.meanbackground;

public final class BackgroundMode {
    public static final BackgroundMode primary = new BackgroundMode();
    public static final BackgroundMode secondary = new BackgroundMode();
}
