// Stand-in for io.bidmachine.LabelData (BidMachine not served): a native ad's label: its size, its
// image and its corner.
package io.bidmachine;

import android.graphics.Bitmap;

public final class LabelData {
    public final int width;
    public final int height;
    public final Bitmap image;
    public final PositionData position;

    public LabelData(int width, int height, Bitmap image, PositionData position) {
        this.width = width;
        this.height = height;
        this.image = image;
        this.position = position;
    }
}
