/*
 * Runs one of three suspend bodies, picked by a variant tag that each constructor sets. The
 * constructors put their arguments into shared untyped fields, and invoke casts them back, so what
 * a field holds depends on the variant. Variant 0 bumps a counter and writes a value, and variant
 * 1 hands a view to a renderer with two callbacks. Variant 2 scans a bitmap region with concurrent
 * jobs per edge and returns a bounding rectangle or null. The vertical jobs must finish first,
 * because the horizontal jobs take their results.
 */
package androidx.datastore.core

import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import com.ironsource.adqualitysdk.sdk.resolver.eh
import com.tappx.ads.ri
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class MeanBackgroundLambda : suspend (Any?) -> Any? {

    /**
     * 0, 1 or 2, set once per constructor; invoke sends any value other than 0 or 1 to the bitmap
     * scan.
     */
    private val variant: Int
    /**
     * Non-null only for variant 1; the other constructors set it to null.
     */
    private val renderer: Any?
    private val subject: Any?
    private val model: Any?
    private val payload: Any?
    private val extra: Any?
    private val flag: Boolean

    /**
     * Builds variant 1; payload runs on completion and extra on error, both passed on unchanged.
     */
    constructor(
        renderer: ri,
        adForm: io.bidmachine.rendering.internal.adform.a,
        model: io.bidmachine.rendering.model.i,
        flag: Boolean,
        onComplete: Runnable,
        onError: Runnable
    ) {
        variant = 1
        this.renderer = renderer
        subject = adForm
        this.model = model
        this.flag = flag
        payload = onComplete
        extra = onError
    }

    /**
     * Builds variant 2; flag is unused there and set to false.
     */
    constructor(
        detector: eh, bitmap: Bitmap, rect: Rect
    ) {
        variant = 2
        renderer = null
        subject = detector
        model = null
        payload = bitmap
        extra = rect
        flag = false
    }

    /**
     * Builds variant 0; extra holds the store and payload holds the value to write.
     */
    constructor(
        version: Ref.IntRef, store: h0, value: Any?, flag: Boolean
    ) {
        variant = 0
        renderer = null
        subject = version
        model = null
        extra = store
        payload = value
        this.flag = flag
    }

    override suspend fun invoke(receiver: Any?): Any? {
        return when (variant) {
            // Bumps the version, writes the value and, if flagged, posts it with its hash and version
            0 -> {
                val value = payload
                val store = extra as h0
                val version = subject as Ref.IntRef
                val writeScope = receiver as i1
                val coordinator = store.g()

                // The counter is incremented before the write, so the posted entry carries the
                // version this write produced.
                version.element = (coordinator.b.b_3 as AtomicInteger).incrementAndGet()
                writeScope.b(value)

                if (flag) {
                    // A null value is posted with hash 0.
                    store.h_3.W(
                        c(
                            value?.hashCode() ?: 0,
                            version.element,
                            value
                        )
                    )
                }
                Unit
            }

            1 -> {
                val adRenderer = renderer as ri
                val adForm = subject as io.bidmachine.rendering.internal.adform.a
                val view: View? = ri.y(adRenderer, adForm)

                // When no view comes back, nothing is rendered and neither callback is passed on.
                if (view != null) {
                    adRenderer.v(
                        view,
                        model as io.bidmachine.rendering.model.i,
                        flag,
                        adForm.p,
                        payload as Runnable,
                        extra as Runnable,
                    )
                }
                Unit
            }

            else -> {
                val scope = receiver as CoroutineScope
                val rect = extra as Rect
                val bitmap = payload as Bitmap
                val detector = subject as eh
                val context = detector.e as CoroutineContext

                val width = rect.width()
                // Holds the region row by row with stride width, so pixel (x, y) of the rect is at
                // index y * width + x.
                val pixels = IntArray(rect.height() * width)

                bitmap.getPixels(pixels, 0, rect.width(), rect.left, rect.top, rect.width(), rect.height())
                val hasAlpha = bitmap.hasAlpha()

                // Find vertical boundaries
                val verticalEdges = arrayOf(
                    io.bidmachine.rendering.internal.meanbackground.b.Top,
                    io.bidmachine.rendering.internal.meanbackground.b.Bottom
                )
                val deferredVertical = verticalEdges.map { edge ->
                    scope.async(
                        context,
                        block = io.bidmachine.rendering.internal.meanbackground.d(
                            detector, edge, rect, pixels, hasAlpha, null
                        )
                    )
                }
                // Edge jobs that return null are dropped, so one failed edge leaves fewer than two
                // bounds.
                val verticalBounds = deferredVertical.awaitAll().filterNotNull()

                // Returning here skips the horizontal scan entirely.
                if (verticalBounds.size != 2) return null

                // Find horizontal boundaries
                val horizontalEdges = arrayOf(
                    io.bidmachine.rendering.internal.meanbackground.b.Left,
                    io.bidmachine.rendering.internal.meanbackground.b.Right
                )
                val deferredHorizontal = horizontalEdges.map { edge ->
                    scope.async(
                        context,
                        block = io.bidmachine.rendering.internal.meanbackground.c(
                            detector, edge, rect, pixels, hasAlpha, verticalBounds, null
                        )
                    )
                }

                val horizontalBounds = deferredHorizontal.awaitAll().filterNotNull()
                if (horizontalBounds.size != 2) return null

                val minSize =
                    (detector.b as io.bidmachine.rendering.internal.meanbackground.a).a.b(rect.width(), rect.height(), 35)
                // The +1 turns inclusive bounds into Rect's exclusive right and bottom; for
                // example, top 10, bottom 49, left 5 and right 24 give a 20×40 box.
                val boundingBox = Rect(
                    horizontalBounds[0], verticalBounds[0], horizontalBounds[1] + 1, verticalBounds[1] + 1
                )
                // With a minimum of 30, that 20-wide box yields null.
                if (boundingBox.width() < minSize || boundingBox.height() < minSize) return null

                return boundingBox
            }
        }
    }
}
