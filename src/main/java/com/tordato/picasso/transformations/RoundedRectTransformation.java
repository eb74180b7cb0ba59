package com.tordato.picasso.transformations;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the image's corners with the given radius in pixels (the
 * suggestions notification's images). Written from its caller: no source file holds it.
 */
public final class RoundedRectTransformation implements Transformation {
    public final float radius;

    public RoundedRectTransformation(float radius) {
        this.radius = radius;
    }

    @Override
    public final String key() {
        return "RoundedRectTransformation: r=" + this.radius;
    }

    @Override
    public final Bitmap transform(Bitmap source) {
        Bitmap rounded = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(rounded).drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), this.radius, this.radius, paint);
        // Picasso takes the returned bitmap; the source is recycled as its contract asks.
        source.recycle();
        return rounded;
    }
}
