/*
 * Picasso transformation that halves the source image, runs a radius-10 stack blur over its RGB
 * channels, then crops and scales the result to a quarter of the configured size. key() names
 * width, height, radius and darken flag, so Picasso caches each setting apart. The blur keeps a
 * 21-entry circular window and running sums, first across each row into three channel arrays, then
 * down each column back into the pixel array. The source and each intermediate bitmap are recycled
 * once the next one exists.
 */
package com.tordato.picasso.transformations;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ThumbnailUtils;

import com.squareup.picasso.Transformation;

import java.lang.reflect.Array;

public final class BlurTransformation implements Transformation {
    public final boolean darkenSource;
    public final int height;
    public final int width;

    public BlurTransformation(int width, int height) {
        this.darkenSource = false;
        this.width = width;
        this.height = height;
    }

    @Override
    public final String key() {
        StringBuilder m = new StringBuilder("BlurTransformation: w=");
        m.append(this.width);
        m.append(" h=");
        m.append(this.height);
        m.append(" r=");
        m.append(10);
        m.append(" darken=");
        m.append(this.darkenSource);
        return m.toString();
    }

    @Override
    public final Bitmap transform(Bitmap bitmap) {
        Bitmap darkened;
        // Halving without filtering: a 400×300 source becomes 200×150, and 3×3 becomes 2×2 because
        // round(1.5) = 2.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.5f), Math.round(bitmap.getHeight() * 0.5f), false);
        // ARGB_8888 is used when the scaled bitmap reports no config.
        Bitmap.Config config = scaled.getConfig() != null ? scaled.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap blurred = Bitmap.createBitmap(scaled.getWidth(), scaled.getHeight(), config);
        // Filling with opaque white before drawing makes transparent parts of the source come out
        // white.
        blurred.eraseColor(-1);
        new Canvas(blurred).drawBitmap(scaled, 0.0f, 0.0f, (Paint) null);
        int width = blurred.getWidth();
        int height = blurred.getHeight();
        int pixelCount = width * height;
        int[] pixels = new int[pixelCount];
        blurred.getPixels(pixels, 0, width, 0, 0, width, height);
        int lastX = width - 1;
        int lastY = height - 1;
        int[] reds = new int[pixelCount];
        int[] greens = new int[pixelCount];
        int[] blues = new int[pixelCount];
        // Caches clamped sample positions: column indices during the row pass (filled on row 0)
        // and row offsets during the column pass (filled on column 0). Sharing one array is why it
        // is sized to the larger side.
        int[] limits = new int[Math.max(width, height)];
        // Lookup table dividing a weighted sum by 121, the total weight of a radius-10 stack
        int[] divide = new int[30976];
        for (int i = 0; i < 30976; i++) {
            divide[i] = i / 121;
        }
        // Circular buffer holding the r, g and b values of the 21 samples currently in the window.
        int[][] stack = (int[][]) Array.newInstance(int.class, 21, 3);
        // Stack blur with radius 10: a horizontal pass into the channel arrays, then a vertical pass back into the pixels
        try {
            // index walks the channel arrays in row-major order, and rowOffset marks where the
            // current row starts in pixels.
            int index = 0;
            int rowOffset = 0;
            for (int y = 0; y < height; y++) {
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOut = 0;
                int greenOut = 0;
                int blueOut = 0;
                int redIn = 0;
                int greenIn = 0;
                int blueIn = 0;
                // Primes the window for x = 0: samples left of the edge repeat column 0, and those
                // right of it are clamped to lastX. The out sums collect the left half including
                // the centre; the in sums collect the right half.
                for (int i = -10; i <= 10; i++) {
                    int pixel = pixels[index + Math.min(lastX, Math.max(i, 0))];
                    int[] entry = stack[i + 10];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    int weight = 11 - Math.abs(i);
                    redSum += entry[0] * weight;
                    greenSum += entry[1] * weight;
                    blueSum += entry[2] * weight;
                    if (i > 0) {
                        redIn += entry[0];
                        greenIn += entry[1];
                        blueIn += entry[2];
                    } else {
                        redOut += entry[0];
                        greenOut += entry[1];
                        blueOut += entry[2];
                    }
                }
                int stackPointer = 10;
                // For each pixel, the weighted sum is written, then lowered by the out sum so
                // every weight slides down by one. The oldest sample is replaced by the one
                // entering on the right, and the new centre moves from the in sums to the out
                // sums.
                for (int x = 0; x < width; x++) {
                    reds[index] = divide[redSum];
                    greens[index] = divide[greenSum];
                    blues[index] = divide[blueSum];
                    redSum -= redOut;
                    greenSum -= greenOut;
                    blueSum -= blueOut;
                    // (stackPointer - 10 + 21) % 21 is the leftmost slot. Its sample leaves the
                    // window and the slot is reused for the incoming one.
                    int[] entry = stack[(stackPointer - 10 + 21) % 21];
                    redOut -= entry[0];
                    greenOut -= entry[1];
                    blueOut -= entry[2];
                    if (y == 0) {
                        // Filled once on row 0 because every row reads the same columns. With
                        // width 5, x = 0 gives min(11, 4) = 4.
                        limits[x] = Math.min(x + 10 + 1, lastX);
                    }
                    int pixel = pixels[rowOffset + limits[x]];
                    entry[0] = (pixel & 0xff0000) >> 16;
                    entry[1] = (pixel & 0xff00) >> 8;
                    entry[2] = pixel & 0xff;
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                    redSum += redIn;
                    greenSum += greenIn;
                    blueSum += blueIn;
                    stackPointer = (stackPointer + 1) % 21;
                    entry = stack[stackPointer];
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                    redIn -= entry[0];
                    greenIn -= entry[1];
                    blueIn -= entry[2];
                    index++;
                }
                rowOffset += width;
            }
            for (int x = 0; x < width; x++) {
                // The window starts 10 rows above the top, and Math.max(0, offset) makes those
                // samples read row 0.
                int offset = -10 * width;
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOut = 0;
                int greenOut = 0;
                int blueOut = 0;
                int redIn = 0;
                int greenIn = 0;
                int blueIn = 0;
                for (int i = -10; i <= 10; i++) {
                    int source = Math.max(0, offset) + x;
                    int[] entry = stack[i + 10];
                    entry[0] = reds[source];
                    entry[1] = greens[source];
                    entry[2] = blues[source];
                    int weight = 11 - Math.abs(i);
                    redSum += reds[source] * weight;
                    greenSum += greens[source] * weight;
                    blueSum += blues[source] * weight;
                    if (i > 0) {
                        redIn += entry[0];
                        greenIn += entry[1];
                        blueIn += entry[2];
                    } else {
                        redOut += entry[0];
                        greenOut += entry[1];
                        blueOut += entry[2];
                    }
                    // Once i ≥ 0, i equals the row being read, so stopping the advance at i =
                    // lastY repeats the bottom row. With height 3, row 2 is read for i = 2..10.
                    if (i < lastY) {
                        offset += width;
                    }
                }
                int target = x;
                int stackPointer = 10;
                for (int y = 0; y < height; y++) {
                    // The top byte of the existing pixel is kept and only the three colour bytes
                    // are replaced by the averaged values.
                    pixels[target] = pixels[target] & ~0xffffff | divide[redSum] << 16 | divide[greenSum] << 8 | divide[blueSum];
                    redSum -= redOut;
                    greenSum -= greenOut;
                    blueSum -= blueOut;
                    int[] entry = stack[(stackPointer - 10 + 21) % 21];
                    redOut -= entry[0];
                    greenOut -= entry[1];
                    blueOut -= entry[2];
                    if (x == 0) {
                        // Stores a row offset rather than a row index, so source is a direct index
                        // into the channel arrays.
                        limits[y] = Math.min(y + 11, lastY) * width;
                    }
                    int source = limits[y] + x;
                    entry[0] = reds[source];
                    entry[1] = greens[source];
                    entry[2] = blues[source];
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                    redSum += redIn;
                    greenSum += greenIn;
                    blueSum += blueIn;
                    stackPointer = (stackPointer + 1) % 21;
                    entry = stack[stackPointer];
                    redOut += entry[0];
                    greenOut += entry[1];
                    blueOut += entry[2];
                    redIn -= entry[0];
                    greenIn -= entry[1];
                    blueIn -= entry[2];
                    target += width;
                }
            }
        } catch (Exception e) {
            // An exception in either pass is printed, and the pixel array is written back in
            // whatever state it reached.
            e.printStackTrace();
        }
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        // Picasso expects the input bitmap to be recycled when a different bitmap is returned.
        bitmap.recycle();
        // A configured size of 800 × 1200 gives a 200 × 300 thumbnail. Zero falls back to 200 ×
        // 355.
        int targetWidth = this.width != 0 ? this.width / 4 : 200;
        int targetHeight = this.height != 0 ? this.height / 4 : 355;
        // With option 0, extractThumbnail scales and centre-crops to the exact target size and
        // leaves blurred untouched, so blurred is recycled explicitly.
        Bitmap thumbnail = ThumbnailUtils.extractThumbnail(blurred, targetWidth, targetHeight, 0);
        blurred.recycle();
        if (this.darkenSource) {
            // A recycled thumbnail yields null. Otherwise it is redrawn onto a white bitmap
            // through a LightingColorFilter that adds no colour, and the undarkened thumbnail is
            // then recycled.
            if (thumbnail.isRecycled()) {
                darkened = null;
            } else {
                Bitmap.Config config2 = thumbnail.getConfig() != null ? thumbnail.getConfig() : Bitmap.Config.ARGB_8888;
                darkened = Bitmap.createBitmap(thumbnail.getWidth(), thumbnail.getHeight(), config2);
                darkened.eraseColor(-1);
                Canvas canvas = new Canvas(darkened);
                Paint paint = new Paint(-1);
                paint.setColorFilter(new LightingColorFilter(-8421505, 0));
                canvas.drawBitmap(thumbnail, new Matrix(), paint);
            }
            thumbnail.recycle();
            thumbnail = darkened;
        }
        return thumbnail;
    }
}
