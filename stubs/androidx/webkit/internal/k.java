// Minified name androidx.webkit.internal.k: the app's R8 gave it to one class of small callbacks
// that keep their owner (a_3): the media coordinator's player route callback (the player's
// routeCallback) and the ad manager's web view helper. No member is called on it so far.
package androidx.webkit.internal;

public class k {
    public final Object a_3;

    public k(Object owner) {
        this.a_3 = owner;
    }
}
