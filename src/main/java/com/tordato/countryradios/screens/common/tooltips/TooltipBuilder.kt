/*
 * Builds and shows a one-line Balloon tooltip below an anchor view, with a dimmed rounded overlay
 * and a shaking highlight. Every built-in dismiss path (overlay tap, outside touch, balloon tap)
 * is turned off, so the tooltip closes only through the caller's action. That action runs on a tap
 * on the balloon and is also passed, through BalloonClickAction, to a gesture listener fed by
 * overlay touches.
 */
package com.tordato.countryradios.screens.common.tooltips

import android.content.Context
import android.graphics.Rect
import android.view.GestureDetector
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import com.tordato.radios.egypt.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAlign
import com.skydoves.balloon.BalloonHighlightAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.overlay.BalloonOverlayRoundRect

object TooltipBuilder {

    fun showTooltip(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        text: String,
        @DrawableRes iconRes: Int,
        view: View,
        preferenceName: String,
        action: (Balloon) -> Unit
    ) {
        val balloon = Balloon.Builder(context)
            .setLifecycleOwner(lifecycleOwner)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setPadding(10)
            .setText(text)
            .setTextColorResource(R.color.neutral_0)
            .setBackgroundColorResource(R.color.highlight_100_day_only)
            .setIconDrawableResource(iconRes)
            .setIconSize(35)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setBalloonHighlightAnimation(BalloonHighlightAnimation.SHAKE)
            .setIsVisibleOverlay(true)
            .setOverlayColorResource(R.color.very_black_overlay)
            .setOverlayShape(BalloonOverlayRoundRect(12f, 12f))
            .setOverlayPaddingColorResource(R.color.tooltips_highlight_color)
            .setOverlayPadding(3f)
            .apply {
                // A blank name skips persistence, so the tooltip appears on every call. Otherwise
                // Balloon records the showing under this name and stops after one.
                if (preferenceName.isNotBlank()) {
                    setPreferenceName(preferenceName)
                    setShowCounts(1)
                }
            }
            .setDismissWhenOverlayClicked(false)
            .setDismissWhenTouchOutside(false)
            .setDismissWhenClicked(false)
            .build()
        balloon.setOnBalloonOverlayClickListener {
        }
        // The balloon itself is passed to the action, leaving dismissal to the caller.
        balloon.setOnBalloonClickListener {
            action(balloon)
        }

        // The same action is wrapped for the GestureDetector below, so overlay gestures can also
        // trigger it.
        val doubleClickAction = BalloonClickAction({ _: Any? ->
            action(balloon)
        }, balloon, 0)
        val gesture = GestureDetector(view.context, TooltipGestureListener(doubleClickAction, view))
        val rect = Rect()
        balloon.setOnBalloonOverlayTouchListener(TooltipTouchListener(view, rect, gesture, 0))
        // Shown below the anchor view; the arrow follows the anchor because of ALIGN_ANCHOR.
        balloon.showAlign(BalloonAlign.BOTTOM, view)
    }
}
