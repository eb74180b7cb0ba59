/*
 * Draws a horizontal progress bar: a full-width line in the background colour, then a line in the
 * foreground colour whose length is percent of the content width. onMeasure sets the stroke to the
 * measured height, so both lines fill the view vertically. onProgress stores the percent and posts
 * a redraw, and applyParams changes only the colours.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import io.bidmachine.rendering.internal.ProgressListener;
import io.bidmachine.rendering.internal.Renderable;
import io.bidmachine.rendering.internal.ResourceCache;
import io.bidmachine.rendering.model.ViewParams;

import org.jetbrains.annotations.NotNull;

public final class LineProgressView extends View implements Renderable, ProgressListener {

    /**
     * Defaults to 0, which is a fully transparent colour, until applyParams or the setter gives it
     * a value.
     */
    public int lineBackgroundColor;
    public int lineColor;
    public float percent;
    @NotNull
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineProgressView(Context context) {
        super(context);
        this.lineColor = ResourceCache.accentColor;
    }

    @Override
    public final void onProgress(long currentPosition, long duration, float percent) {
        this.percent = percent;
        // postInvalidate schedules the redraw through the view's UI thread, so progress can arrive
        // from any thread.
        postInvalidate();
    }

    @Override
    public final void applyParams(ViewParams params) {
        Integer backgroundColor = params.backgroundColor;
        if (backgroundColor != null) {
            // No redraw is requested here, so new colours appear on the next draw.
            lineBackgroundColor = backgroundColor;
        }

        Integer foregroundColor = params.foregroundColor;
        if (foregroundColor != null) {
            lineColor = foregroundColor;
        }
    }

    public final int getLineBackgroundColor() {
        return lineBackgroundColor;
    }

    public final int getLineColor() {
        return lineColor;
    }

    @NotNull
    public final Paint getLinePaint() {
        return linePaint;
    }

    public final float getPercent() {
        return percent;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Vertical centre of the bar, offset by the top padding.
        float paddingTop = getPaddingTop() + ((float) getMeasuredHeight()) / 2.0f;
        linePaint.setColor(this.lineBackgroundColor);
        canvas.drawLine((float) getPaddingLeft(), paddingTop, (float) (getPaddingLeft() + width), paddingTop, this.linePaint);
        linePaint.setColor(this.lineColor);
        // Length scales with percent out of 100. With a 200 px content width and 37.5%, the filled
        // line ends 75 px after the left padding.
        canvas.drawLine((float) getPaddingLeft(), paddingTop, (float) (getPaddingLeft() + ((width * this.percent) / 100)), paddingTop, this.linePaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A stroke as thick as the view makes each drawn line a full-height bar.
        linePaint.setStrokeWidth((float) getMeasuredHeight());
    }

    public final void setLineBackgroundColor(int lineBackgroundColor) {
        this.lineBackgroundColor = lineBackgroundColor;
    }

    public final void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public final void setPercent(float percent) {
        this.percent = percent;
    }

}
