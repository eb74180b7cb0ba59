// Stand-in for the minified name io.bidmachine.media3.ui.v (the ad SDK's copy of media3's
// PlayerView; media3 is not served): a plain view that holds its player, whether its controller is
// used, and shows an image output (a) in its image view.
package io.bidmachine.media3.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.bidmachine.media3.exoplayer.p_2;

public class v extends FrameLayout {
    public final ImageView imageView;
    public p_2 player;
    public boolean useController = true;

    public v(Context context) {
        super(context);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setPlayer(p_2 player) {
        this.player = player;
    }

    public void setUseController(boolean useController) {
        this.useController = useController;
    }

    /** Shows the image the player put out. */
    public static void a(v view, Bitmap bitmap) {
        view.imageView.setImageBitmap(bitmap);
    }
}
