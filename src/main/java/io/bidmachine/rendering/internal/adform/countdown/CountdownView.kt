/*
 * Wraps one ad layout element whose kind is fixed by type: a circular countdown (0, and any value
 * outside 1 to 3), an image (1), a text (2) or a progress line (3). bindContent fills the view for
 * its kind and calls listener.R(this). Images are fetched through loadSource, which launches a
 * load on the media repository's scope. For the countdown, applyDuration resets the timer and
 * starts it, pause stops counting and resume starts again, while release and reset stop the timer
 * and drop its pending task. applyStyle builds a rounded background and border only for text;
 * other kinds defer to the base class.
 */
package io.bidmachine.rendering.internal.adform.countdown

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.SystemClock
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.tooling.b
import androidx.compose.ui.focus.j
import androidx.core.view.w
import com.garlano.ituner.media.player.cast.CastManager
import com.bumptech.glide.d
import com.cyleren.ErrorListener
import io.bidmachine.iab.mraid.TaggedDelegate
import io.bidmachine.rendering.AdRenderingContext
import io.bidmachine.rendering.internal.PredefinedResources
import io.bidmachine.rendering.internal.RoundedBackgroundDrawable
import io.bidmachine.rendering.internal.adform.AdformAd
import io.bidmachine.rendering.internal.detector.brokencreative.DetectorSession
import io.bidmachine.rendering.internal.repository.MediaRepository
import io.bidmachine.rendering.internal.view.CircularCountdownView
import io.bidmachine.rendering.internal.view.LineProgressView
import io.bidmachine.rendering.model.AdModel
import io.bidmachine.rendering.model.Base64Source
import io.bidmachine.rendering.model.MediaSource
import io.bidmachine.rendering.model.ResourceSource
import io.bidmachine.rendering.model.UrlSource
import io.bidmachine.rendering.utils.taskmanager.TaskManager
import io.bidmachine.util.Cancelable
import io.bidmachine.util.CommonUtils
import java.util.Collections
import kotlinx.coroutines.launch

class CountdownView(
    context: Context, payload: Any, env: AdRenderingContext, model: AdModel,
    listener: b, castManager: CastManager, detector: DetectorSession, @JvmField val type: Int,
) : AdformAd(context, payload, env, model, listener, castManager, detector) {

    // type 0: countdown timer, 1: image, 2: text, 3: progress line
    @JvmField
    val view: View = when (type) {
        // Chosen once at construction; only the circular countdown is given a listener, which
        // wraps this element.
        1 -> ImageView(context)
        2 -> TextView(context)
        3 -> LineProgressView(context)
        else -> CircularCountdownView(context).apply {
            setListener(TaggedDelegate(this@CountdownView, 4))
        }
    }

    /**
     * Casts the same view back to its concrete class for the type; no new view is created.
     */
    override fun getView(): View = when (type) {
        0 -> view as CircularCountdownView
        1 -> view as ImageView
        2 -> view as TextView
        else -> view as LineProgressView
    }


    /**
     * For images, listener.R(this) runs right after the placeholder load is launched and before
     * the main image source is resolved.
     */
    override fun bindContent() {
        val model = model
        when (type) {
            0 -> listener.R(this)

            1 -> {
                // Predefined resource named by the model, loaded first
                val predefinedSource = try {
                    // A null or empty placeholder name skips the lookup, and any exception while
                    // looking up or decoding gives no placeholder instead of failing the bind.
                    val predefinedName = model.placeholder
                    val base64 = if (predefinedName != null && predefinedName.isNotEmpty()) {
                        PredefinedResources.resources[predefinedName]
                    } else {
                        null
                    }
                    if (base64 != null) MediaSource.fromBase64(base64) else null
                } catch (e: Throwable) {
                    null
                }
                loadSource(predefinedSource)
                listener.R(this)

                // An explicit resource wins over content; a resource of any other source class is
                // only logged, and nothing more is loaded.
                val imageResourceSource = model.resource?.value as ResourceSource?
                if (imageResourceSource != null) {
                    when (imageResourceSource) {
                        is Base64Source -> loadSource(MediaSource.fromBase64(imageResourceSource.base64))
                        is UrlSource -> loadSource(MediaSource.fromUrls(imageResourceSource.urls))
                        else -> d.e(model.tag, "Invalid resource type (${imageResourceSource.javaClass.simpleName}), it should be Base64ResourceSource or UrlResourceSource")
                    }
                } else {
                    val content = model.content
                    // The content is tried as a predefined resource name, then as a url, then as base64 data
                    var imageMediaSource: MediaSource? = try {
                        val base64 = if (content != null && content.isNotEmpty()) {
                            PredefinedResources.resources[content]
                        } else {
                            null
                        }
                        if (base64 != null) MediaSource.fromBase64(base64) else null
                    } catch (e: Throwable) {
                        null
                    }
                    // If content "img.png" is not a predefined name, it is wrapped as a single
                    // url; the same string is tried as base64 only when fromUrls returns null.
                    // Null content loads nothing, since loadSource ignores null.
                    if (imageMediaSource == null) {
                        imageMediaSource = if (content == null) null else MediaSource.fromUrls(Collections.singletonList(content))
                        if (imageMediaSource == null && content != null) {
                            imageMediaSource = MediaSource.fromBase64(content)
                        }
                    }
                    loadSource(imageMediaSource)
                }
            }

            2 -> {
                val textView = view as TextView
                textView.text = model.text
                val style = params
                // Colours are held as numbers and narrowed with toInt for the Android colour
                // setters.
                style.textColor?.let { textView.setTextColor(it.toInt()) }
                val textSize = style.textSize
                // A size of zero or less, like a maxLines of zero or less below, leaves the view's
                // own default in place.
                if (textSize != null && textSize > 0f) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
                }
                style.fontStyle?.let { textView.setTypeface(Typeface.create(Typeface.DEFAULT, it.typefaceStyle)) }
                val maxLines = style.maxLines
                if (maxLines != null && maxLines > 0) {
                    textView.maxLines = maxLines
                }
                // Line spacing is given in dp, converted to pixels and added to each line's height
                // with a multiplier of 1.
                val lineSpacing = style.lineSpacing?.let { CommonUtils.dpToPx(context, it) }
                if (lineSpacing != null) {
                    textView.setLineSpacing(lineSpacing.toFloat(), 1.0f)
                }
                // Horizontal alignment comes from the style; vertical centring is always added.
                textView.gravity = style.alignment.gravity or Gravity.CENTER_VERTICAL
                style.shadowColor?.let {
                    val shadowColor = it.toInt()
                    // The shadow has a 1 dp blur radius and is offset 1 dp right and 1 dp down.
                    val offset = CommonUtils.dpToPx(context, 1f).toFloat()
                    textView.setShadowLayer(CommonUtils.dpToPx(context, 1f).toFloat(), offset, offset, shadowColor)
                }
                // Drops the font's extra top and bottom padding, so the text box sits close to the
                // glyphs.
                textView.includeFontPadding = false
                listener.R(this)
            }

            else -> listener.R(this)
        }
    }

    override fun applyDuration(duration: String?) {
        // Only the countdown kind uses a duration; every other kind ignores the call.
        if (type != 0) return

        val countdownView = view as CircularCountdownView
        // A null, empty or non-numeric string such as "5s" gives null and is only logged; "5"
        // gives 5.
        val timeToStart = if (!duration.isNullOrEmpty()) try { duration.toInt() } catch (e: Exception) { null } else null

        if (timeToStart != null)
        {
            countdownView.setDuration(timeToStart)
            // Clearing completed, zeroing elapsed and stamping startTime before start makes each
            // call count again from the full duration instead of continuing.
            countdownView.completed.set(false)
            val timer = countdownView.timer
            timer.elapsed = 0L
            timer.startTime = SystemClock.elapsedRealtime()
            countdownView.start()
        }
        else
        {
            d.e(null, "Can't obtain time to start")
        }
    }

    /**
     * Null sources are ignored. The cast requires repository to be a MediaRepository. The load
     * runs in a coroutine, so it finishes after this returns, and its outcome goes to a callback
     * object built around this element.
     */
    fun loadSource(mediaSource: MediaSource?) {
        if (mediaSource != null) {
            val callback = ErrorListener(this, 18)
            val mediaRepository = repository as MediaRepository
            // owner is read here, before launching, so the load gets the value current at this
            // call.
            val loadOwner = owner
            mediaRepository.scope.launch { mediaRepository.load(mediaSource, loadOwner, callback) }
        }
    }

    override fun pause()
    {
        when (type)
        {
            0 -> {
                // The countdown stops counting; start in resume goes on from the time counted.
                (view as CircularCountdownView).timer.running = false
                super.pause()
            }
            else -> super.pause()
        }
    }

    override fun resume()
    {
        when (type)
        {
            // start runs without resetting elapsed, unlike applyDuration.
            0 -> {
                (view as CircularCountdownView).start()
                super.resume()
            }
            else -> super.resume()
        }
    }

    override fun release()
    {
        when (type)
        {
            0 -> {
                // The base release runs first here, while reset below does no base-class work at
                // all.
                super.release()
                val countdownView = view as CircularCountdownView
                countdownView.timer.running = false
                val task = countdownView.task
                if (task != null) {
                    // The task is cancelled if it is a Cancelable and also removed from the shared
                    // handler queue, so it stops however it was scheduled. Clearing the field
                    // makes a repeat call skip this block.
                    try {
                        (task as Any as? Cancelable)?.cancel(true)
                    } catch (e: Throwable) {
                        // Cancellation failures are ignored
                    }
                    TaskManager.handler.removeCallbacks(task)
                    countdownView.task = null
                }
            }
            else -> super.release()
        }
    }

    override fun reset() {
        when (type)
        {
            0 -> {
                val countdownView = view as CircularCountdownView
                countdownView.timer.running = false
                val task = countdownView.task
                if (task != null) {
                    try {
                        (task as Any as? Cancelable)?.cancel(true)
                    } catch (e: Throwable) {
                        // Cancellation failures are ignored
                    }
                    TaskManager.handler.removeCallbacks(task)
                    countdownView.task = null
                }
                // Unlike release, reset also detaches the countdown's listener.
                countdownView.listener = null
            }
            else -> {}
        }
    }

    /**
     * Only the progress line shows progress; other kinds ignore updates.
     */
    override fun updateProgress(time: Long, duration: Long, canRead: Float) {
        if (type == 3) {
            (view as LineProgressView).update(time, duration, canRead)
        }
    }


    /**
     * Non-text kinds get the base styling unchanged.
     */
    override fun applyStyle(target: View, applyStyle: j?) {
        if (type != 2) {
            super.applyStyle(target, applyStyle)
            return
        }
        val textView = view as TextView
        val style = params

        // Radius and border width are given in dp and converted to pixels; a missing radius gives
        // 0.
        val cornerRadius = style.cornerRadius?.let { CommonUtils.dpToPx(context, it) } ?: 0
        val strokeColor = style.textColor
        // A border needs showBorder set to true, a text colour to use as the stroke and a width
        // above 0 px after conversion; otherwise border stays null.
        val border = if (style.showBorder == true && strokeColor != null) {
            style.borderWidth?.let { CommonUtils.dpToPx(context, it) }
                ?.takeIf { it > 0 }
                ?.let { w(it, strokeColor, 9) }
        } else {
            null
        }

        // When applyStyle is given, it is handed to j.k with the radius and border, and the
        // drawable below is never built.
        if (applyStyle != null) {
            j.k(applyStyle, owner, textView, cornerRadius, border, null, 48)
            return
        }

        val drawable = RoundedBackgroundDrawable()
        // A missing background colour gives 0, which is a fully transparent fill.
        val backgroundColor = style.backgroundColor ?: 0
        val shapeState = drawable.shapeState
        val fillColor = ColorStateList.valueOf(backgroundColor)
        // The fill colour is set on both the shape state and the fill paint, with the gradient
        // cleared, and the drawable is then invalidated so it redraws.
        shapeState.fillGradient = null
        shapeState.fillColor = fillColor
        shapeState.refresh()
        drawable.fillPaint.color = backgroundColor
        drawable.invalidateSelf()
        drawable.setCornerRadius(cornerRadius)

        if (border != null) {
            val strokeWidth = border.b
            RoundedBackgroundDrawable.setStroke(drawable, strokeWidth, border.c)

            // Each side is padded by the stroke width, with 2 dp moved from top to bottom. For
            // example, a 6 px stroke at 2 dp = 4 px gives top 2 and bottom 10.
            textView.setPadding(
                strokeWidth,
                strokeWidth - CommonUtils.dpToPx(context, 2f),
                strokeWidth,
                CommonUtils.dpToPx(context, 2f) + strokeWidth
            )
        }

        // The background is replaced only on this path; when applyStyle is non-null, the method
        // returns earlier and the view keeps its existing background.
        textView.background = drawable
    }
}
