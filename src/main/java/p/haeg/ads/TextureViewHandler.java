package p.haeg.ads;

import android.view.TextureView;

/**
 * Receives the surface listener of a player's texture view (CallbackDispatcher 7).
 * Nothing in the tree builds one yet: it keeps the last value handed to it (see README).
 */
public class TextureViewHandler {
    public TextureView.SurfaceTextureListener value;

    public static void applySurfaceListener(TextureViewHandler target, TextureView.SurfaceTextureListener listener) {
        target.value = listener;
    }
}
