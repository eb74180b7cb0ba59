/*
 * Runnable that MraidAdController posts to change an ad's lifecycle on the handler's thread. Kind
 * 0 (close) marks the ad not viewable and hidden, then closes it. Kind 1 (unload) only closes it.
 * Any other kind, used for fallback, marks the ad not viewable and hidden, then runs its fallback.
 */
package com.calsavex.ads.ads.components;

public final class StateAction implements Runnable {
    public final MraidAdController controller;
    public final int kind;

    public StateAction(MraidAdController adController, int i) {
        kind = i;
        controller = adController;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                controller.ad.setViewable(false);
                controller.ad.setContainerState("hidden");
                controller.ad.closeAd();
                break;
            case 1:
                controller.ad.closeAd();
                break;
            default:
                controller.ad.setViewable(false);
                controller.ad.setContainerState("hidden");
                controller.ad.fallback();
        }
    }
}
