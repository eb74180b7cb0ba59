/*
 * A TextureView that, once given a positive width-to-height ratio, shrinks its measured size to
 * the largest box of that ratio inside the size first measured. setVideoAspectRatio stores the
 * ratio and requests layout, and onMeasure then applies it.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.view.TextureView;

public final class AspectRatioTextureView extends TextureView {
    public float aspectRatio;

    public AspectRatioTextureView(Context context) {
        super(context);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float ratio = this.aspectRatio;
        if (ratio > 0.0f) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            float width = (float) measuredWidth;
            float height = (float) measuredHeight;
            // Compares the wanted ratio with the current one. For a 200x100 measure (2.0) and
            // ratio 4.0, 4/2-1 = 1 > 0, so the width is kept and the height becomes 200/4 = 50.
            // For ratio 1.0 the else branch gives a width of 100*1 = 100.
            if ((ratio / (width / height)) - 1.0f > 0.0f) {
                measuredHeight = (int) (width / ratio);
            } else {
                measuredWidth = (int) (height * ratio);
            }
            // EXACTLY forces the fitted size.
            super.onMeasure(MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY));
        }
    }

    public void setVideoAspectRatio(float ratio) {
        // A zero ratio is ignored, and an unchanged one skips a needless layout pass. A negative
        // ratio is stored but has no effect, because onMeasure acts only on ratios above zero.
        if (ratio != 0.0f && this.aspectRatio != ratio) {
            this.aspectRatio = ratio;
            requestLayout();
        }
    }
}
