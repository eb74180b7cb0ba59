/*
 * Lookup table from State ordinals to switch case numbers: ordinals 0, 1 and 2 map to 1, 2 and 3,
 * and any other ordinal stays 0.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.State;

public abstract class AdStateSwitchMap {
    public static final int[] $SwitchMap$io$bidmachine$rendering$model$State = new int[State.values().length];

    static {
        try {
            $SwitchMap$io$bidmachine$rendering$model$State[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$rendering$model$State[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$io$bidmachine$rendering$model$State[2] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
