/*
 * BitmapShader subclass that adds nothing, passing the bitmap and both tile modes straight to
 * BitmapShader.
 */
package io.bidmachine.rendering.internal.gradient;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;

public final class BitmapGradientShader extends BitmapShader {

    public BitmapGradientShader(Bitmap bitmap, Shader.TileMode tileModeX, Shader.TileMode tileModeY) {
        super(bitmap, tileModeX, tileModeY);
    }
}
