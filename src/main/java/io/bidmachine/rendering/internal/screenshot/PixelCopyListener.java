/*
 * Completion callback for PixelCopy: PixelCopy.SUCCESS hands the bitmap the copy filled to the
 * ScreenshotCallback, and every other result code reports onFailure without a bitmap.
 */
package io.bidmachine.rendering.internal.screenshot;

import android.graphics.Bitmap;
import android.view.PixelCopy;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final ScreenshotCallback callback;
    public final Bitmap bitmap;

    public PixelCopyListener(ScreenshotCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        if (copyResult == PixelCopy.SUCCESS) {
            callback.onSuccess(bitmap);
        } else {
            callback.onFailure();
        }
    }

}
