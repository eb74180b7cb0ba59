/*
 * Wraps a card with two text views, and getRoot returns the same CardView whatever the variant.
 */
package com.tordato.countryradios.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardWithTwoTextsBinding implements ViewBinding {
    // Selects which layout this binding wraps; fixed by the constructor argument.
    public final int variant;
    public final CardView root;
    public final TextView titleText;
    public final TextView subtitleText;

    @Override
    public final View getRoot() {
        // Both branches return the same field, so the stored variant value never changes what the
        // caller gets back.
        switch (this.variant) {
            case 0:
                return this.root;
            default:
                return this.root;
        }
    }

    public CardWithTwoTextsBinding(CardView cardView, TextView textView, TextView textView2, int i) {
        this.variant = i;
        this.root = cardView;
        this.titleText = textView;
        this.subtitleText = textView2;
    }
}
