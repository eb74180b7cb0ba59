/*
 * Scores a bitmap with one of three checks and compares the score with config.threshold to decide
 * whether it looks broken. Mode 0 measures the spread of luminance, mode 1 the share of the most
 * common colour, and any other mode the share of edge pixels. Each check reads the bitmap one row
 * at a time into a width-sized buffer instead of copying all pixels at once. detect logs the score
 * and verdict through logResult and returns the verdict, which is null when the edge check has no
 * pixels to score.
 */
package io.bidmachine.rendering.internal.detector.brokencreative.algorithm;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.d;
import com.facebook.appevents.p_2;

import io.bidmachine.rendering.model.DetectorConfig;
import io.bidmachine.util.CommonUtils;

import java.util.Collection;
import java.util.HashMap;

import kotlin.ranges.k;

public final class BrokenCreativeAlgorithm {

    /**
     * 0 selects luminance deviation, 1 dominant colour, and any other value the edge check; the
     * value is not validated.
     */
    public final int mode;
    public final DetectorConfig config;

    public BrokenCreativeAlgorithm(DetectorConfig config,
                                   int mode) {
        this.mode = mode;
        this.config = config;
    }

    /**
     * Uses the ITU-R BT.601 luma weights and truncates to int; pure red (255, 0, 0) gives 76.245,
     * so 76.
     */
    public static int luminance(int pixel) {
        return (int) (
                Color.blue(pixel) * 0.114f +
                (Color.green(pixel) * 0.587f +
                Color.red(pixel) * 0.299f)
        );
    }

    /**
     * Euclidean distance between the colours after each channel passes through
     * CommonUtils.normalizeChannel; identical pixels give 0.
     */
    public static float colorDistance(int pixel1, int pixel2) {
        float dr = CommonUtils.normalizeChannel(Color.red(pixel1)) -
                CommonUtils.normalizeChannel(Color.red(pixel2));
        float dg = CommonUtils.normalizeChannel(Color.green(pixel1)) -
                CommonUtils.normalizeChannel(Color.green(pixel2));
        float db = CommonUtils.normalizeChannel(Color.blue(pixel1)) -
                CommonUtils.normalizeChannel(Color.blue(pixel2));
        return (float) Math.sqrt(db * db + (dg * dg + dr * dr));
    }

    public final Boolean detect(Bitmap bitmap) {
        Boolean result;
        Float value;
        DetectorConfig config = this.config;
        switch (mode) {
            case 0: {
                // Standard deviation of the luminance over all pixels.
                k xRange = p_2.H(0, bitmap.getWidth());
                k yRange = p_2.H(0, bitmap.getHeight());
                int pixelCount = kotlin.collections.s.Y(xRange) *
                        kotlin.collections.s.Y(yRange);
                int[] pixels = new int[bitmap.getWidth()];
                float sum = 0;
                float sumSq = 0;
                for (int y = yRange.a_3; y <= yRange.b; y++) {
                    bitmap.getPixels(pixels, 0, bitmap.getWidth(),
                            0, y, bitmap.getWidth(), 1);
                    for (int x = xRange.a_3; x <= xRange.b; x++) {
                        int pixel = pixels[x];
                        float lum = CommonUtils.normalizeChannel(Color.red(pixel)) * 0.299f;
                        lum = CommonUtils.normalizeChannel(Color.green(pixel)) * 0.587f + lum;
                        lum = CommonUtils.normalizeChannel(Color.blue(pixel)) * 0.114f + lum;
                        sum += lum;
                        sumSq += lum * lum;
                    }
                }
                float mean = sum / pixelCount;
                // Computes variance as mean of squares minus square of mean, so one pass suffices;
                // uniform luminance L gives sum n·L, sumSq n·L² and variance 0.
                float variance = sumSq / pixelCount - mean * mean;
                // Float rounding can push the difference slightly below zero, where sqrt would
                // give NaN, so it is clamped to 0.
                float deviation = variance < 0 ? 0 : (float) Math.sqrt(variance);
                // Low spread means broken: a single flat colour gives deviation 0, which is broken
                // for any threshold of 0 or more.
                result = deviation <= config.threshold;
                value = deviation;
                break;
            }
            case 1: {
                // Share of the most frequent colour.
                float threshold = this.config.threshold;
                float ratio;
                // Above one half at most one colour can reach the threshold, so a majority vote
                // finds it without a map. At or below one half several colours might qualify, so a
                // full histogram is built instead.
                if (threshold > .5f) {
                    k xRange = p_2.H(0, bitmap.getWidth());
                    k yRange = p_2.H(0, bitmap.getHeight());
                    int pixelCount = kotlin.collections.s.Y(xRange) *
                            kotlin.collections.s.Y(yRange);
                    int startX = xRange.a_3;
                    int endX = xRange.b;
                    int[] pixels = new int[bitmap.getWidth()];
                    // Majority vote: finds the only colour that can cover more than half of the pixels.
                    int count = 0, candidate = 0;
                    for (int y = yRange.a_3; y <= yRange.b; y++) {
                        bitmap.getPixels(pixels, 0, bitmap.getWidth(),
                                0, y, bitmap.getWidth(), 1);
                        for (int x = startX; x <= endX; x++) {
                            int pixel = pixels[x];
                            if (count == 0) {
                                candidate = pixel;
                                count = 1;
                            } else {
                                count += (pixel == candidate) ? +1 : -1;
                            }
                        }
                    }
                    // After the vote, a colour holding f of n pixels leaves a count of at least 2f
                    // − n. A count under (2·threshold − 1)·n therefore proves no colour reaches
                    // the threshold, and the recount is skipped. With n = 100 and threshold 0.9,
                    // the count must be at least 80.
                    if (count < (2 * threshold - 1) * pixelCount) {
                        ratio = 0;
                    } else {
                        // The vote's count is only a lower bound, so a second pass counts the
                        // candidate exactly.
                        int matches = 0;
                        for (int y = yRange.a_3; y <= yRange.b; y++) {
                            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, y, bitmap.getWidth(), 1);
                            for (int x = startX; x <= endX; x++) {
                                if (pixels[x] == candidate) {
                                    matches++;
                                }
                            }
                        }
                        ratio = matches / (float) pixelCount;
                    }
                } else {
                    k xRange = p_2.H(0, bitmap.getWidth());
                    k yRange = p_2.H(0, bitmap.getHeight());
                    int pixelCount = kotlin.collections.s.Y(xRange) *
                            kotlin.collections.s.Y(yRange);
                    int[] pixels = new int[bitmap.getWidth()];
                    HashMap<Integer, Integer> freq = new HashMap<>();
                    for (int y = yRange.a_3; y <= yRange.b; y++) {
                        bitmap.getPixels(pixels, 0, bitmap.getWidth(),
                                0, y, bitmap.getWidth(), 1);
                        for (int x = xRange.a_3; x <= xRange.b; x++) {
                            Integer key = pixels[x];
                            Integer current = freq.get(key);
                            int count = current != null ? current : 0;
                            freq.put(key, count + 1);
                        }
                    }
                    Integer maxCount = (Integer) kotlin.collections.s.r0((Collection) freq.values());
                    int max = maxCount != null ? maxCount : 0;
                    ratio = max / (float) pixelCount;
                }
                // A dominant colour means broken: with 100 pixels, 95 of one colour and threshold
                // 0.9, the ratio 0.95 gives true.
                result = ratio >= threshold;
                value = ratio;
                break;
            }
            default: {
                // Share of pixels lying on an edge, stopping early once the threshold is exceeded.
                float threshold = this.config.threshold;
                k xRange = p_2.H(1, bitmap.getWidth() - 1);
                k yRange = p_2.H(1, bitmap.getHeight() - 1);
                int pixelCount = kotlin.collections.s.Y(xRange) *
                        kotlin.collections.s.Y(yRange);
                computation:
                {
                    // Each visited pixel needs neighbours on all four sides; if no pixels remain,
                    // both the score and the verdict stay null.
                    if (pixelCount <= 0) {
                        value = null;
                    } else {
                        int count = 0;
                        // Once count passes threshold·pixelCount, the final share must exceed the
                        // threshold, so the scan can stop; with 100 pixels and threshold 0.05 it
                        // stops at the sixth edge pixel.
                        float stopThreshold = threshold * pixelCount;
                        int[] pixels = new int[bitmap.getWidth()];
                        float[] prev = new float[bitmap.getWidth()];
                        for (int y = yRange.a_3; y <= yRange.b; y++) {
                            bitmap.getPixels(pixels, 0, bitmap.getWidth(),
                                    0, y, bitmap.getWidth(), 1);
                            Float rightPrev = null;
                            for (int x = xRange.a_3; x <= xRange.b; x++) {
                                int center = luminance(pixels[x]);
                                int up = luminance(bitmap.getPixel(x, y - 1));
                                int down = luminance(bitmap.getPixel(x, y + 1));
                                // The distance to the pixel below at row y is kept in prev[x] and
                                // reused as the distance above at row y + 1, because the distance
                                // is symmetric; only the first row computes it directly.
                                float upDiff = y == 1 ? colorDistance(center, up) : prev[x];
                                prev[x] = colorDistance(center, down);
                                if (upDiff + prev[x] > .2) {
                                    count++;
                                    // No horizontal distances were computed for this pixel, so the
                                    // next x has nothing to reuse.
                                    rightPrev = null;
                                } else {
                                    int left = luminance(bitmap.getPixel(x - 1, y));
                                    int right = luminance(bitmap.getPixel(x + 1, y));
                                    // Reuses the previous x's right-hand distance as this pixel's
                                    // left-hand distance.
                                    float leftDiff = rightPrev != null ? rightPrev : colorDistance(center, left);
                                    float rightDiff = colorDistance(center, right);
                                    rightPrev = rightDiff;
                                    if (leftDiff + rightDiff > .2) count++;
                                }
                                if (count > stopThreshold) {
                                    // The early exit reports 1, which the comparison below turns
                                    // into false for any threshold low enough to trigger it.
                                    value = 1f;
                                    break computation;
                                }
                            }
                        }
                        value = count / (float) pixelCount;
                    }
                }
                if (value != null) {
                    // Few edges mean broken: a share at or below the threshold gives true.
                    result = value <= threshold;
                } else {
                    result = null;
                }
                break;
            }
        }
        logResult(value, result);
        return result;
    }

    public final void logResult(Float result, Boolean isBroken) {
        // The score and verdict can both be null for the edge check; StringBuilder.append writes a
        // null score as "null".
        if (!d.a_3) {
            return;
        }
        d.e("BrokenCreativeDetector",
                coil.intercept.a.f(new StringBuilder().append(this.config.type.name()).append(" result - ").append(result)
                        .append(" (isBroken - "), isBroken, ')'));
    }

}
