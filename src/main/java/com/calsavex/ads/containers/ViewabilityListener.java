/*
 * Records viewability on the container. The first time the ad becomes visible, it stops the
 * RecyclerView, starts a fling at velocity 1000 and installs FlingListener to cap later flings.
 */
package com.calsavex.ads.containers;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavex.ads.ads.components.ViewabilityMeasurer;

public final class ViewabilityListener extends ViewabilityMeasurer.OnViewabilityChangeListener {

    public final InterscrollerContainer container;
    public final RecyclerView recyclerView;
    public final int maxAcceleration;
    public boolean flung = false;

    public ViewabilityListener(InterscrollerContainer container, RecyclerView recyclerView, int maxAcceleration) {
        this.container = container;
        this.recyclerView = recyclerView;
        this.maxAcceleration = maxAcceleration;
    }

    @Override
    public void onViabilityChange(int viability, ViewabilityMeasurer.POSISTION position) {
        container.viability = viability;
        // The flung flag keeps this a one-time step. Later changes only update
        // container.viability, which FlingListener reads.
        if (viability > 0 && !flung) {
            recyclerView.stopScroll();
            recyclerView.fling(0, 1000);
            flung = true;
            recyclerView.setOnFlingListener(new FlingListener(this));
        }
    }
}
