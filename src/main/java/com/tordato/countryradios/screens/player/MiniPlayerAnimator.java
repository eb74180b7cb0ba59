/*
 * Animates the player's thumbnail image as a Runnable. Kind 0 shrinks it to 40% of its size, and
 * any other kind returns it to full size; both animations take 500 ms.
 */
package com.tordato.countryradios.screens.player;

import android.view.View;

import com.tordato.countryradios.databinding.PlayerLayoutBinding;

/**
 * Artwork scale animator: shrinks or restores the thumbnail around its bottom centre.
 */
public final class MiniPlayerAnimator implements Runnable {

    public final int kind;
    public final PlayerLayoutBinding binding;

    public MiniPlayerAnimator(final PlayerLayoutBinding binding, final int kind) {
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                SlidingPlayerActivity.Companion.getClass();
                // Shrink the artwork
                final View thumbnail = binding.thumbnailImage;
                // The pivot is set to the horizontal centre of the bottom edge before scaling, so
                // the bottom edge stays in place. For a 200 by 120 view the pivot is (100, 120).
                // Size is read when the Runnable runs, so a view that has not been laid out yet
                // gets a pivot of (0, 0).
                thumbnail.setPivotX((float) thumbnail.getWidth() * (float) 0.5);
                View shrinking = thumbnail;
                thumbnail.setPivotY((float) thumbnail.getHeight());
                shrinking.animate().scaleX((float) 0.4).scaleY((float) 0.4).setDuration(500L).start();
                return;
            default:
                SlidingPlayerActivity.Companion.getClass();
                // Restore the artwork to full size
                final View restoredThumbnail = binding.thumbnailImage;
                restoredThumbnail.setPivotX((float) restoredThumbnail.getWidth() * (float) 0.5);
                View growing = restoredThumbnail;
                restoredThumbnail.setPivotY((float) restoredThumbnail.getHeight());
                growing.animate().scaleX((float) 1).scaleY((float) 1).setDuration(500L).start();
        }
    }
}
