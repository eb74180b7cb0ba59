// Minified name io.bidmachine.rendering.internal.view.c (a BidMachine rendering view's callback,
// held by no source file): a runs when the view is to show its image.
package io.bidmachine.rendering.internal.view;

public interface c {
    void a();
}
