/*
 * Extension functions that switch view visibility and run alpha fades on single views and on
 * ConstraintLayout Groups. Fade-in sets alpha to 0 and shows the view before animating to 1;
 * fade-out animates to 0 and only then sets the view to gone. Group variants resolve each
 * referenced id to a view in the given layout and fade every one of them. Crossfades run both
 * directions over the same duration.
 */
@file:JvmName("ViewExtensionsKt")

package com.garlano.android.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

/**
 * Looks up a LayoutInflater from the group's context on every access.
 */
val ViewGroup.inflater get(): LayoutInflater = LayoutInflater.from(this.context)

/**
 * Some variance on views visibility
 **/

private const val DEFAULT_FADE_MS: Long = 300

fun View.visible() {
    isVisible = true
}

fun View.invisible() {
    isInvisible = true
}

fun View.gone() {
    isGone = true
}

/**
 * Will change alpha and visibility of View
 **/
fun View.fadeIn(
    duration: Long = DEFAULT_FADE_MS, andThen: Runnable? = null
) {
    alpha = 0f
    visible()
    // A null andThen simply means no end action is attached.
    animate().alpha(1f).setDuration(duration).withEndAction(andThen)
}

fun View.fadeOut(
    duration: Long = DEFAULT_FADE_MS, delay: Long = 0, andThen: Runnable? = null
) {
    alpha = 1f
    // The delay postpones the start of the fade, and gone() plus andThen run only after alpha
    // reaches 0.
    animate().alpha(0f).setDuration(duration).setStartDelay(delay).withEndAction {
        gone()
        andThen?.run()
    }
}

fun Group.fadeIn(
    constraintLayout: ConstraintLayout,
    duration: Long = DEFAULT_FADE_MS, andThen: Runnable? = null
) {
    val viewsFiltered =
        referencedIds.map { id -> constraintLayout.getViewById(id) }
    // An empty group returns before any fade, so andThen is never run.
    if (viewsFiltered.isEmpty()) return
    viewsFiltered.forEachIndexed { index, view ->
        val end: Runnable? = if (index != viewsFiltered.lastIndex) null else andThen
        view.fadeIn(duration, end)
    }
}

fun Group.fadeOut(
    constraintLayout: ConstraintLayout,
    duration: Long = DEFAULT_FADE_MS,
    delay: Long = 0,
    andThen: Runnable? = null
) {
    val viewsFiltered =
        referencedIds.map { id -> constraintLayout.getViewById(id) }
    if (viewsFiltered.isEmpty()) return
    viewsFiltered.forEachIndexed { index, view ->
        val end: Runnable? = if (index != viewsFiltered.lastIndex) null else andThen
        view.fadeOut(duration, delay, end)
    }
}

fun Group.clearAnimation(constraintLayout: ConstraintLayout) {
    val viewsFiltered =
        referencedIds.map { id -> constraintLayout.getViewById(id) }
    if (viewsFiltered.isEmpty()) return
    viewsFiltered.forEach { view ->
        view.clearAnimation()
    }
}

/**
 * Crossfade
 **/

fun View.crossfadeWith(
    otherView: View,
    duration: Long = DEFAULT_FADE_MS, andThen: Runnable? = null
) {
    // gone() runs once the fade finishes, so this view fades out before it is hidden.
    animate().alpha(0f).setDuration(duration).withEndAction { gone() }

    // Alpha is set to 0 before the view is shown, so it does not appear fully opaque before the
    // fade starts.
    otherView.alpha = 0f
    otherView.visible()
    // The update listener sets the incoming view visible again on every frame, and andThen is tied
    // to this view's fade end.
    otherView.animate().alpha(1f).setDuration(duration)
        .setUpdateListener { otherView.visible() }.withEndAction(andThen)
}

fun Group.crossfadeWithGroup(
    constraintLayout: ConstraintLayout,
    otherGroup: Group,
    duration: Long = DEFAULT_FADE_MS, andThen: Runnable? = null
) {
    val viewsToHideFiltered =
        referencedIds.map { id -> constraintLayout.getViewById(id) }
    val viewsToShowFiltered =
        otherGroup.referencedIds.map { id -> constraintLayout.getViewById(id) }

    // Outgoing views get no callback, so completion follows only the incoming group.
    viewsToHideFiltered.onEach { view ->
        view.fadeOut(duration, 0, null)
    }

    // With no empty check here, an empty otherGroup means andThen is not run.
    viewsToShowFiltered.forEachIndexed { index, view ->
        val end: Runnable? = if (index != viewsToShowFiltered.lastIndex) null else andThen
        view.fadeIn(duration, end)
    }
}
