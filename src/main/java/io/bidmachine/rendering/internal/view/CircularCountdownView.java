/*
 * Draws a countdown as a filled disc, a progress ring that starts at the top, and the current
 * count centred as text. updateBounds turns the view size, padding and stroke width into the ring
 * rectangles, centre point and text size. It runs at construction, on every size change and after
 * applyParams. startAnimation cancels any earlier ticker and, unless the running flag is set,
 * marks the timer active and posts a new AdTimerTask. onDraw reads count, progressPercent and
 * direction, and hides everything while count is 0.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.Nullable;

import io.bidmachine.rendering.internal.Renderable;
import io.bidmachine.rendering.internal.ResourceCache;
import io.bidmachine.rendering.internal.controller.AdTimerTask;
import io.bidmachine.rendering.model.FontStyle;
import io.bidmachine.rendering.model.ViewParams;
import io.bidmachine.rendering.utils.HandlerUtils;
import io.bidmachine.rendering.utils.taskmanager.TaskManager;
import io.bidmachine.util.Cancelable;
import io.bidmachine.util.CommonUtils;
import io.bidmachine.util.MiscUtils;

import java.util.concurrent.atomic.AtomicBoolean;

public final class CircularCountdownView extends View implements Renderable {
    public final RectF arcBounds;
    public final Paint bgPaint;
    public float centerX;
    public float centerY;
    public int count;
    /**
     * Sign of the arc sweep: -1 after setClockwise(true), which is also the default, and 1
     * otherwise.
     */
    public byte direction;
    public final RectF innerBounds;
    public CountdownListener listener;
    public final Paint progressPaint;
    /**
     * Percent of time left, from 0 to 100. At 100 the ring sweeps 0 degrees, so the starting value
     * draws no progress.
     */
    public float progressPercent;
    public final AtomicBoolean running;
    public float strokeWidth;
    public AdTimerTask ticker;
    /**
     * Shared timing state: startAnimation and setDuration both write its start time, and
     * startAnimation also sets its active flag.
     */
    public final CountdownTimer timing;
    public final Paint textPaint;
    public boolean visibleWorkOnly;

    public CircularCountdownView(Context context) {
        super(context);
        this.arcBounds = new RectF();
        this.innerBounds = new RectF();
        CountdownTimer timing = new CountdownTimer();
        timing.active = false;
        timing.duration = 0L;
        timing.elapsed = 0L;
        timing.startTime = 0L;
        this.timing = timing;
        this.running = new AtomicBoolean(false);
        this.progressPercent = 100.0f;
        this.direction = -1;
        this.visibleWorkOnly = false;
        Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bgPaint = backgroundPaint;
        backgroundPaint.setColor(ResourceCache.backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);
        Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.progressPaint = ringPaint;
        int accent = ResourceCache.accentColor;
        ringPaint.setColor(accent);
        ringPaint.setStyle(Paint.Style.STROKE);
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint = labelPaint;
        labelPaint.setColor(accent);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.NORMAL));
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        int zero = MiscUtils.DEFAULT_VALUE;
        this.centerX = CommonUtils.dpToPx(context, 54.0f);
        this.centerY = CommonUtils.dpToPx(context, 54.0f);
        this.strokeWidth = CommonUtils.dpToPx(context, 3.0f);
        ringPaint.setStrokeWidth(this.strokeWidth);
        // The view has no size yet, so the geometry computed here is replaced when onSizeChanged
        // first runs.
        updateBounds();
    }

    public final void updateBounds() {
        // Side of the largest square that fits in the padded content area.
        int min = Math.min((getWidth() - getPaddingLeft()) - getPaddingRight(), (getHeight() - getPaddingTop()) - getPaddingBottom());
        // The square is centred in the whole view. With 120x80 and 10 px padding on every side,
        // min(100, 60) = 60, so the square runs from 30 to 90 across and from 10 to 70 down.
        float width = (getWidth() - min) / 2.0f;
        float height = (getHeight() - min) / 2.0f;
        this.arcBounds.set(width, height, width + ((float) min), height + ((float) min));
        this.centerX = this.arcBounds.centerX();
        this.centerY = this.arcBounds.centerY();
        float halfStroke = this.strokeWidth / 2.0f;
        // Moving each edge in by half the stroke keeps the stroked ring's outer edge on arcBounds.
        this.innerBounds.set(this.arcBounds.left + halfStroke, this.arcBounds.top + halfStroke, this.arcBounds.right - halfStroke, this.arcBounds.bottom - halfStroke);
        // fit the label inside the square inscribed in the ring
        float textSize = ((this.arcBounds.width() - (this.strokeWidth * 2.0f)) * 0.70710677f) * 0.9f;
        // For a 60 px square and a 6 px stroke, (60-12)*0.7071*0.9 ≈ 30.5 px.
        this.textPaint.setTextSize(textSize);
    }

    @Override
    public final void applyParams(ViewParams viewParams) {
        FontStyle fontStyle = viewParams.fontStyle;
        if (fontStyle != null) {
            this.textPaint.setTypeface(Typeface.create(Typeface.DEFAULT, fontStyle.style));
        }
        Integer num = viewParams.backgroundColor;
        if (num != null) {
            this.bgPaint.setColor(num.intValue());
        }
        Float strokeWidth = viewParams.strokeWidthDp;
        if (strokeWidth != null) {
            this.strokeWidth = CommonUtils.dpToPx(getContext(), strokeWidth.floatValue());
            this.progressPaint.setStrokeWidth(this.strokeWidth);
        }

        Integer foregroundColor = viewParams.foregroundColor;
        if (foregroundColor != null) {
            this.progressPaint.setColor(foregroundColor.intValue());
        }
        // A new stroke width changes the inner bounds and the text size, so the geometry is
        // rebuilt after the params are applied.
        updateBounds();
    }

    public final void startAnimation() {
        CountdownTimer timing = this.timing;
        // The timer is marked inactive before anything else, so an early return below leaves it
        // stopped.
        timing.active = false;
        AdTimerTask ticker = this.ticker;
        if (ticker != null) {
            try {
                if ((Object) ticker instanceof Cancelable) {
                    ((Cancelable) (Object) ticker).cancel(true);
                }
            } catch (Throwable e) {
                // cancellation failures are ignored
            }
            // Also drops any pending post of this task from TaskManager.handler before the
            // reference is cleared.
            TaskManager.handler.removeCallbacks(ticker);
            this.ticker = null;
        }
        // While the running flag is set, no new ticker is started and the timer stays inactive.
        if (this.running.get()) {
            return;
        }
        timing.active = true;
        // elapsedRealtime is monotonic, so wall-clock changes do not shift the countdown.
        timing.startTime = SystemClock.elapsedRealtime();
        // A 16 ms delay is about one frame at 60 Hz.
        HandlerUtils.postDelayed(this.ticker = new AdTimerTask(this, 2), 16L);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before layout gives the view a size, or while count is 0.
        if (getWidth() != 0 && getHeight() != 0 && this.count != 0) {
            // A full 360-degree arc drawn with the FILL paint fills a complete disc behind the
            // ring.
            canvas.drawArc(this.arcBounds, 0.0f, 360.0f, false, this.bgPaint);
            // Sweep = direction*(360 - percent*3.6). For example, 25% with direction -1 gives -270
            // degrees from the top, and 100% gives 0.
            canvas.drawArc(this.innerBounds, 270.0f, ((float) this.direction) * (360.0f - (this.progressPercent * 360.0f * 0.01f)), false, this.progressPaint);
            String text = String.valueOf(this.count);
            float x = this.centerX;
            float y = this.centerY;
            Paint paint = this.textPaint;
            float descent = paint.descent();
            // Ascent is negative, so subtracting (ascent+descent)/2 centres the glyphs vertically.
            // With ascent -20 and descent 5, the baseline goes 7.5 px below the centre.
            canvas.drawText(text, x, y - ((paint.ascent() + descent) / 2.0f), this.textPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        updateBounds();
    }

    public void setClockwise(boolean direction) {
        // Only the sign of the sweep in onDraw changes.
        this.direction = direction ? (byte) -1 : (byte) 1;
    }

    public void setDuration(long duration) {
        CountdownTimer timing = this.timing;
        // Elapsed time resets and the start time restarts, but the active flag is left as it was.
        timing.duration = duration;
        timing.elapsed = 0L;
        timing.startTime = SystemClock.elapsedRealtime();
    }

    public void setListener(@Nullable CountdownListener listener) {
        this.listener = listener;
    }

    public void setOnlyVisibleWork(boolean visibleWorkOnly) {
        this.visibleWorkOnly = visibleWorkOnly;
    }

}
