package io.bidmachine.rendering.internal.adform;

/**
 * One form of a rendered ad (an image, a video, a countdown) as the renderer's tasks drive it:
 * prepared, paused, resumed and shown or hidden; deferred marks a visibility the controller set.
 */
public abstract class AdformAd {
    public boolean deferred;

    public abstract void prepare();

    public abstract void pause();

    public abstract void resume();

    public abstract void setVisible(boolean visible);
}
