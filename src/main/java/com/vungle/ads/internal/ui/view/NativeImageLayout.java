/*
 * A RelativeLayout holding one ImageView that fills the layout and is centered in it. It shows an
 * image on request and later frees that image's bitmap. The constructor creates the ImageView and
 * adds it. showImage makes the view visible and passes it to the stored r1 object, and
 * releaseImage detaches all children and recycles the bitmap. The imageView field is shared by
 * these methods and can be replaced or set to null through its setter, so the lines that
 * dereference it check for null first.
 */
package com.vungle.ads.internal.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vungle.ads.internal.r1;
import com.vungle.ads.nativead.NativeVideoListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NativeImageLayout extends RelativeLayout {

    @Nullable
    public ImageView imageView;
    @NotNull
    public final r1 internal;
    @Nullable
    public NativeVideoListener nativeVideoListener;

    public NativeImageLayout(Context context, r1 bidPayload) {
        super(context);
        this.internal = bidPayload;
        ImageView imageView2 = new ImageView(context);
        this.imageView = imageView2;
        // Fills the layout in both directions and is centered; adjustViewBounds below lets the
        // ImageView resize to keep the drawable's aspect ratio.
        LayoutParams imageViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        imageView2.setLayoutParams(imageViewParams);
        this.imageView.setAdjustViewBounds(true);
        addView(this.imageView);
    }

    public void releaseImage() {
        // Children are removed before the bitmap is recycled, so the image view is detached from
        // the window when its pixels are freed.
        removeAllViews();
        // Recycle the shown bitmap so its memory is freed right away.
        try {
            Drawable drawable = null;
            if (this.imageView != null) {
                drawable = this.imageView.getDrawable();
            }
            if (drawable instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

                if (!bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
        } catch (Throwable ignore) {
            /* no-op */
        }

        if (this.imageView != null) {
            // Dropping the drawable leaves the view with no reference to the recycled bitmap.
            this.imageView.setImageDrawable(null);
        }
    }

    public void showImage(Context context) {
        if (this.imageView != null) {
            this.imageView.setVisibility(View.VISIBLE);
        }
        // The field is passed without a null check, so a null set through the setter reaches
        // internal.b as null.
        internal.b(this.imageView);
        requestLayout();
    }

    @Nullable
    public final ImageView getImageView$vungle_ads_release() {
        return imageView;
    }

    @NotNull
    public final r1 getInternal() {
        return internal;
    }

    @Nullable
    public final NativeVideoListener getNativeVideoListener() {
        return nativeVideoListener;
    }

    /**
     * Only swaps the reference used by showImage and releaseImage; it neither adds the new view to
     * the layout nor removes the old one.
     */
    public final void setImageView$vungle_ads_release(@Nullable ImageView imageView) {
        this.imageView = imageView;
    }

    public final void setNativeVideoListener(@Nullable NativeVideoListener nativeVideoListener) {
        this.nativeVideoListener = nativeVideoListener;
    }
}
