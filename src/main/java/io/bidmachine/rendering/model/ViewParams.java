package io.bidmachine.rendering.model;

/** A renderer view's colours; null keeps the view's own. */
public final class ViewParams {
    public Integer backgroundColor;
    public Integer foregroundColor;
}
