/*
 * Caps the RecyclerView's vertical fling speed while the interscroller ad is at least partly
 * visible, so a fast fling cannot jump past it. Other flings pass through unchanged.
 */
package com.calsavex.ads.containers;

import androidx.recyclerview.widget.RecyclerView;

import com.calsavex.ads.ads.components.ViewabilityMeasurer;

public final class FlingListener extends RecyclerView.OnFlingListener {

    public final ViewabilityListener owner;

    public FlingListener(ViewabilityListener owner){
        this.owner = owner;
    }

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        InterscrollerContainer container = owner.container;
        if(container.viability > 0 && ViewabilityMeasurer.isVisible( container.adView)) {
            int maxAcceleration = owner.maxAcceleration;
            // Example: maxAcceleration 3000 and velocityY -5000 give a replacement fling at -3000,
            // which keeps the direction. Returning true consumes the original fling.
            if (Math.abs(velocityY) > maxAcceleration) {
                int newVelY = Math.abs(maxAcceleration);
                double signum = Math.signum((double) velocityY);
                int v = newVelY * (int) signum;
                owner.recyclerView.fling(velocityX, v);
                return true;
            }
        }

        return false;
    }
}
