/*
 * Adapts a Drawable to a Resource, with kind choosing between two behaviors. Kind 0 treats the
 * drawable as a GifDrawable and reaches into its frame loader and decoder for sizing, warm-up and
 * teardown; any other kind treats it as a plain Drawable. For kind 0, recycle sets the decoder's
 * rawData to null while getSize reads it, so getSize must come before recycle.
 */
package com.bumptech.glide.load.resource.gif;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.drawable.DrawableResource;
import com.tappx.internal.GifBitmapProvider;

public final class GifDrawableResource extends DrawableResource {
    // 0: GIF drawable, otherwise a generic drawable
    public final /* synthetic */ int kind;

    public GifDrawableResource(Drawable drawable, int kind) {
        super(drawable);
        this.kind = kind;
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return GifDrawable.class;
            default:
                return((Drawable) super.drawable).getClass();
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                GifFrameLoader gifFrameLoader = ((GifDrawable) super.drawable).state.frameLoader;
                StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifFrameLoader.gifDecoder;
                // Bytes are the first frame's size, plus 4 bytes per mainScratch int, plus the
                // encoded data, plus mainPixels; e.g. 40000 + 10000*4 + 5000 + 10000 = 95000.
                return gifFrameLoader.firstFrameSize + ((standardGifDecoder.mainScratch.length * 4) + standardGifDecoder.rawData.limit() + standardGifDecoder.mainPixels.length);
            default:
                Drawable drawable = (Drawable) super.drawable;
                // Assumes 4 bytes per pixel. A drawable without an intrinsic size reports -1, so
                // 100 x -1 x 4 = -400 is raised to 1, while -1 x -1 x 4 gives 4.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
        }
    }

    @Override
    public final void initialize() {
        switch (this.kind) {
            // Bitmap.prepareToDraw asks the framework to build the bitmap's drawing caches ahead
            // of its first draw; for a GIF that bitmap is the first frame.
            case 0:
                ((GifDrawable) super.drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                Drawable drawable = (Drawable) super.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else {
                    // Drawables that are neither bitmap-backed nor GIFs are left untouched.
                    if (drawable instanceof GifDrawable) {
                        ((GifDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void recycle() {
        switch (this.kind) {
            case 0:
                // The drawable is stopped and flagged as recycled before its loader is dismantled,
                // and the callbacks are cleared so none stays attached to the loader.
                GifDrawable gifDrawable = (GifDrawable) super.drawable;
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                GifFrameLoader gifFrameLoader = gifDrawable.state.frameLoader;
                gifFrameLoader.callbacks.clear();
                Bitmap bitmap = gifFrameLoader.firstFrame;
                if (bitmap != null) {
                    gifFrameLoader.bitmapPool.put(bitmap);
                    // Nulling the frame after the pool put means a repeated recycle skips it
                    // rather than returning the same bitmap twice.
                    gifFrameLoader.firstFrame = null;
                }
                gifFrameLoader.isRunning = false;
                GifFrameLoader$DelayTarget delayTarget = gifFrameLoader.current;
                RequestManager requestManager = gifFrameLoader.requestManager;
                // Each of the current, next and pending frame targets is cleared through the
                // request manager when present, then nulled so a repeat call skips it.
                if (delayTarget != null) {
                    requestManager.clear(delayTarget);
                    gifFrameLoader.current = null;
                }
                GifFrameLoader$DelayTarget delayTarget2 = gifFrameLoader.next;
                if (delayTarget2 != null) {
                    requestManager.clear(delayTarget2);
                    gifFrameLoader.next = null;
                }
                GifFrameLoader$DelayTarget delayTarget3 = gifFrameLoader.pendingTarget;
                if (delayTarget3 != null) {
                    requestManager.clear(delayTarget3);
                    gifFrameLoader.pendingTarget = null;
                }
                StandardGifDecoder standardGifDecoder = (StandardGifDecoder) gifFrameLoader.gifDecoder;
                standardGifDecoder.header = null;
                byte[] bArr = standardGifDecoder.mainPixels;
                GifBitmapProvider bitmapProvider = standardGifDecoder.bitmapProvider;
                // Byte and int buffers go back to the array pool only when the provider has one;
                // otherwise nothing is returned.
                if (bArr != null) {
                    LruArrayPool arrayPool = (LruArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(bArr);
                    }
                }
                int[] iArr = standardGifDecoder.mainScratch;
                if (iArr != null) {
                    LruArrayPool arrayPool = (LruArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(iArr);
                    }
                }
                Bitmap bitmap2 = standardGifDecoder.previousImage;
                // The previous decoded frame returns to the provider's bitmap pool, and the
                // decoder then drops that frame, its encoded data and its transparency flag.
                if (bitmap2 != null) {
                    ((BitmapPool) bitmapProvider.bitmapPool).put(bitmap2);
                }
                standardGifDecoder.previousImage = null;
                standardGifDecoder.rawData = null;
                standardGifDecoder.isFirstFrameTransparent = null;
                byte[] bArr2 = standardGifDecoder.block;
                if (bArr2 != null) {
                    LruArrayPool arrayPool = (LruArrayPool) bitmapProvider.arrayPool;
                    if (arrayPool != null) {
                        arrayPool.put(bArr2);
                    }
                }
                gifFrameLoader.isCleared = true;
                return;
            // A plain drawable holds nothing that this class releases.
            default:
                return;
        }
    }
}
