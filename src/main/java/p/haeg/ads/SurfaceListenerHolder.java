package p.haeg.ads;

import android.view.TextureView;

/**
 * Receives the surface listener of a player's texture view (CallbackDispatcher 5).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class SurfaceListenerHolder {
    public TextureView.SurfaceTextureListener value;

    public static void applySurfaceListener(SurfaceListenerHolder target, TextureView.SurfaceTextureListener listener) {
        target.value = listener;
    }
}
