package io.bidmachine.rendering.internal.adform;

import android.view.View;

import io.bidmachine.rendering.model.AdModel;

/**
 * One form of a rendered ad (an image, a video, a countdown) as the renderer's tasks drive it:
 * prepared, paused, resumed and shown or hidden; deferred marks a visibility the controller set.
 * Its model's id and its view are what layout rules anchor to (RuleLayoutParams).
 */
public abstract class AdformAd {
    public boolean deferred;
    public AdModel model;

    public abstract View getView();

    public abstract void prepare();

    public abstract void pause();

    public abstract void resume();

    public abstract void setVisible(boolean visible);
}
