/*
 * Acts as a predicate that returns true exactly when its argument is a TextView; null gives false,
 * and the shared instance holds no state.
 */
package com.tordato.countryradios.screens.podcasts;

import android.widget.TextView;

import kotlin.jvm.functions.Function1;

public final class TextViewMatcher implements Function1 {
    public static final TextViewMatcher instance = new TextViewMatcher();

    @Override
    public final Object invoke(Object value) {
        return value instanceof TextView;
    }
}
