// Stand-in for the BidMachine SDK, held by no source file: what PixelCopyListener
// tells of a screenshot, the filled bitmap or a failure.
package io.bidmachine.rendering.internal.screenshot;

import android.graphics.Bitmap;

public interface ScreenshotCallback {
    void onSuccess(Bitmap bitmap);

    void onFailure();
}
