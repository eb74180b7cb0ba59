/*
 * Adapts a view callback into a Kotlin Function1 that runs the wrapped action with the clicked
 * view and then dismisses the balloon. Both mode branches do exactly the same, so mode does not
 * change behaviour. Because the action runs before dismissal, an exception from it leaves the
 * balloon shown.
 */
package com.tordato.countryradios.screens.common.tooltips;

import android.view.View;

import com.skydoves.balloon.Balloon;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BalloonClickAction implements Function1 {
    public final int mode;
    public final Function1 action;
    public final Balloon balloon;

    public BalloonClickAction(final Function1 action, final Balloon balloon, final int mode) {
        this.mode = mode;
        this.action = action;
        this.balloon = balloon;
    }

    @Override
    public final Object invoke(final Object o) {
        final View view = (View) o;
        switch (this.mode) {
            case 0: {
                this.action.invoke(view);
                this.balloon.dismiss();
                break;
            }

            default: {
                this.action.invoke(view);
                this.balloon.dismiss();
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
