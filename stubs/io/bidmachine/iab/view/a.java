// Minified name io.bidmachine.iab.view.a (a BidMachine IAB view's listener, not in the first
// commit): told when its close control is clicked.
package io.bidmachine.iab.view;

public interface a {
    void onCloseClick();
}
