package io.bidmachine.rendering.internal.animation;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for BidMachine rendering's animation controller: whether an animation is running. */
public class AnimationController {
    public final AtomicBoolean isAnimating = new AtomicBoolean(false);
}
