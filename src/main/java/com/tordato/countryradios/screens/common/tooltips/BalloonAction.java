/*
 * Wraps a Balloon tooltip and one of four zero-argument actions chosen by mode, and exposes it as
 * a Kotlin Function0. Mode 0 dismisses the balloon and returns Unit. Modes 1, 2 and any other
 * value pass the balloon to three different static Balloon functions and return what they give
 * back.
 */
package com.tordato.countryradios.screens.common.tooltips;

import com.skydoves.balloon.Balloon;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BalloonAction implements Function0 {
    public final int mode;
    public final Balloon balloon;

    public BalloonAction(final Balloon balloon, final int mode) {
        this.mode = mode;
        this.balloon = balloon;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                this.balloon.dismiss();
                return Unit.INSTANCE;
            }

            case 1: {
                return Balloon.f(this.balloon);
            }

            case 2: {
                return Balloon.k(this.balloon);
            }

            default: {
                return Balloon.o(this.balloon);
            }
        }
    }
}
