/*
 * Task that reports one item boundary to PlayerCallbacks: kind 0 calls onItemStart and any other
 * kind calls onItemEnd, each with the stored Integer value.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.PlayerCallbacks;
import io.bidmachine.rendering.internal.Task2;

public final class ItemTask implements Task2 {
    public final int kind;
    public final Object target;
    public final Integer value;

    public ItemTask(Object target, Integer value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void onRun() {
        switch (this.kind) {
            case 0:
                ((PlayerCallbacks) this.target).onItemStart(this.value);
                return;
            default:
                ((PlayerCallbacks) this.target).onItemEnd(this.value);
                return;
        }
    }
}
