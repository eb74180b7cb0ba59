/*
 * Runs one BrokenCreativeAlgorithm on one bitmap and reports to its callback either a
 * DetectionResult holding the verdict, the algorithm's config and how long detection took, or null
 * when there is no verdict.
 */
package io.bidmachine.rendering.internal.detector.brokencreative;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.k;

import io.bidmachine.rendering.internal.detector.brokencreative.algorithm.BrokenCreativeAlgorithm;
import io.bidmachine.rendering.model.DetectionResult;
import io.bidmachine.rendering.utils.taskmanager.CancellableTask;

public final class BrokenCreativeTask extends CancellableTask {

    public final BrokenCreativeAlgorithm algorithm;
    public final Bitmap bitmap;
    public final k callback;

    public BrokenCreativeTask(BrokenCreativeAlgorithm algorithm,
                              Bitmap bitmap,
                              k callback) {
        super(1);
        this.algorithm = algorithm;
        this.bitmap = bitmap;
        this.callback = callback;
    }

    @Override
    public final void run() {
        long startMillis = System.currentTimeMillis();
        Boolean isBroken = null;
        // Any exception from detect is swallowed; like a null verdict from a bitmap too small to
        // measure, it makes the callback receive null.
        try {
            isBroken = algorithm.detect(bitmap);
        } catch (Throwable th) {
        }
        if (isBroken != null) {
            // The elapsed time covers only the detect call, in wall-clock milliseconds.
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            callback.invoke(this, new DetectionResult(isBroken, algorithm.config, elapsedMillis));
        } else {
            callback.invoke(this, null);
        }
    }
}
