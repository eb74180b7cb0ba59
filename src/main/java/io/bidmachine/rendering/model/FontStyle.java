package io.bidmachine.rendering.model;

/** A text style as Typeface.create takes it (Typeface.NORMAL, BOLD, ITALIC, BOLD_ITALIC). */
public final class FontStyle {
    public final int style;

    public FontStyle(int style) {
        this.style = style;
    }
}
