package com.garlano.ituner.media.service2;

/**
 * Kind 12: the YouTube player web view's ready listener (car/app/utils/a sets it on the view); it
 * keeps the listener the player was set up with (b), the one to tell once the page is ready.
 */
public final class a {
    public final Object b;
    public final int kind;

    public a(Object b, int kind) {
        this.b = b;
        this.kind = kind;
    }
}
