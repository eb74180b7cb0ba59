package io.bidmachine.rendering.model;

/** A renderer view's colours, text style and stroke width; null keeps the view's own. */
public final class ViewParams {
    public Integer backgroundColor;
    public Integer foregroundColor;
    public FontStyle fontStyle;
    public Float strokeWidthDp;
}
