/*
 * Packs many unrelated zero-argument callbacks into one function object. The constructor stores a
 * receiver and an integer selector, and invoke() casts the receiver to the type its selector's
 * branch expects, then runs that branch. The branches range from Compose node invalidation, a
 * focus-target search and a modifier-local update pass, to a bitmap decode with sampling and EXIF
 * correction, and to factories for executors, repositories and presenters. Each call re-reads the
 * receiver's fields, so results reflect its state at call time. A receiver of the wrong type for
 * its selector fails with ClassCastException.
 */
package androidx.activity.compose

import android.app.job.JobScheduler
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Trace
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.w
import androidx.compose.foundation.b0
import androidx.compose.foundation.t
import androidx.compose.foundation.text.modifiers.n
import androidx.compose.runtime.l1
import androidx.compose.ui.focus.l
import androidx.compose.ui.graphics.j1
import androidx.compose.ui.graphics.vector.j0
import androidx.compose.ui.node.f0
import androidx.compose.ui.node.f1
import androidx.compose.ui.platform.g2
import androidx.compose.ui.platform.l0
import androidx.compose.ui.q

import coil.decode.j
import coil.decode.m
import coil.decode.p_2

import com.garlano.mytunerlib.common.ConversionViewModel
import com.garlano.mytunerlib.components.ConfiguredComponent
import com.garlano.mytunerlib.content.ConfigEntry
import com.garlano.mytunerlib.content.text.keys.KeyResolver
import com.garlano.mytunerlib.events.keys.WatchedKey
import com.garlano.mytunerlib.executors.ExceptionSuppressor
import com.garlano.mytunerlib.executors.PolicyThreadFactory
import com.garlano.mytunerlib.features.main.wiring.DependencyBundle
import com.garlano.mytunerlib.host.ContextHolder
import com.garlano.mytunerlib.modules.providers.ComponentModule
import com.garlano.mytunerlib.modules.providers.EventsModule
import com.garlano.mytunerlib.modules.state.local.prefs.PreferencesRepository
import com.garlano.mytunerlib.modules.state.local.prefs.entries.SettingsState
import com.garlano.mytunerlib.presentation.main.screens.ScreenPresenter
import com.garlano.mytunerlib.threading.ThreadPolicy
import com.garlano.mytunerlib.utils.shared.layout.LayoutOptions
import com.facebook.appevents.codeless.k

import java.util.concurrent.Executors

import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import kotlin.s

import okio.buffer

/**
 * l_3 is the receiver each branch casts, and k_2 selects the branch. Arity 0 is passed to Lambda
 * to match Function0.
 */
class a(
  @JvmField val l_3: Any?,
  @JvmField val k_2: Int
) : Lambda<Any?>(0), Function0<Any?> {

  /**
   * Stores owner as the receiver and pins the selector to 15. That branch does nothing and returns
   * Unit.
   */
  constructor(owner: g2, view: l0) : this(owner, 15)

  /**
   * The last expression of each branch is the result: Unit, a Boolean, or a built object. Any
   * selector not listed, including negative ones, reaches the else branch at the end.
   */
  override fun invoke(): Any? {
    return when (k_2) {
        // Sets isEnabled on the receiver and returns Unit.
        0 -> {
            (l_3 as e).isEnabled = true
            Unit
        }

        1 -> {
            (l_3 as t).v.invoke()
            true
        }

        // Returns the result for the first focus target found, first on the receiver's own node
        // chain and then among its children. It returns false when none exists.
        2 -> {
            val currentFiler = l_3 as b0
            // The search kind is passed through unchanged to every k.r call below.
            val searchKind = l.n

            // Check the node itself first, following delegates that carry the focus-target kind
            var searchNode: q? = currentFiler.a_3
            // Created lazily, only when a delegating node has two or more delegates carrying the
            // 0x400 bit.
            var cQueue: androidx.compose.runtime.collection.e<q>? = null
            while (searchNode != null) {
                // For a focus target, p0().a decides between two outcomes: u.t0 on the node, or
                // k.r with the constant 7 and the search kind.
                if (searchNode is androidx.compose.ui.focus.u) {
                    return if (searchNode.p0().a) {
                        androidx.compose.ui.focus.u.t0(searchNode)
                    } else {
                        k.r(searchNode, 7, searchKind)
                    }
                }
                // Walks the delegate list p through f_3. With delegates A (flagged), B (not) and C
                // (flagged), A first becomes searchNode. When C is counted, A and C are both
                // pushed onto cQueue and searchNode is cleared.
                if ((searchNode.c_3 and 0x400) != 0 && searchNode is androidx.compose.ui.node.k) {
                    var cNode: q? = searchNode.p
                    var cCount = 0
                    while (cNode != null) {
                        if ((cNode.c_3 and 0x400) != 0) {
                            cCount++
                            if (cCount == 1) {
                                searchNode = cNode
                            } else {
                                if (cQueue == null) {
                                    cQueue = androidx.compose.runtime.collection.e(arrayOfNulls<q>(16))
                                }
                                if (searchNode != null) {
                                    cQueue.b(searchNode)
                                    searchNode = null
                                }
                                cQueue.b(cNode)
                            }
                        }
                        cNode = cNode.f_3
                    }
                    if (cCount == 1) {
                        // Exactly one flagged delegate: re-examine it directly without using the
                        // queue.
                        continue
                    }
                }
                // No single delegate to follow, so the next candidate comes from l.e applied to
                // cQueue, which may be null.
                searchNode = androidx.compose.ui.node.l.e(cQueue)
            }

            // Otherwise search the children, stopping at the first matching node of each branch
            if (!currentFiler.a_3.n_2) {
                // Traversing children requires the receiver's node to be attached (n_2).
                androidx.compose.ui.internal.a.b("visitChildren called on an unattached node")
            }
            // Used as a stack: entries are taken from the end, so branches are explored last-in
            // first-out.
            val queue = androidx.compose.runtime.collection.e(arrayOfNulls<q>(16))
            val startNode = currentFiler.a_3
            val firstChild = startNode.f_3
            // With no f_3 link, l.b(queue, startNode) supplies the entries instead.
            if (firstChild == null) {
                androidx.compose.ui.node.l.b(queue, startNode)
            } else {
                queue.b(firstChild)
            }
            while (queue.c != 0) {
                val pending = queue.j(queue.c - 1) as q
                // When d_3 lacks the 0x400 bit, nothing on this chain is examined. l.b(queue,
                // pending) is called to add further entries instead.
                if ((pending.d_3 and 0x400) == 0) {
                    androidx.compose.ui.node.l.b(queue, pending)
                    continue
                }
                var node: q? = pending
                // Advances along f_3 to the first node whose own c_3 carries the bit.
                while (node != null) {
                    if ((node.c_3 and 0x400) != 0) {
                        var nodeQueue: androidx.compose.runtime.collection.e<q>? = null
                        while (node != null) {
                            if (node is androidx.compose.ui.focus.u) {
                                return if (node.p0().a) {
                                    androidx.compose.ui.focus.u.t0(node)
                                } else {
                                    k.r(node, 7, searchKind)
                                }
                            }
                            // Same single-or-many delegate expansion as the self check above,
                            // using a separate nodeQueue.
                            if ((node.c_3 and 0x400) != 0 && node is androidx.compose.ui.node.k) {
                                var cNode: q? = node.p
                                var cCount = 0
                                while (cNode != null) {
                                    if ((cNode.c_3 and 0x400) != 0) {
                                        cCount++
                                        if (cCount == 1) {
                                            node = cNode
                                        } else {
                                            if (nodeQueue == null) {
                                                nodeQueue = androidx.compose.runtime.collection.e(arrayOfNulls<q>(16))
                                            }
                                            if (node != null) {
                                                nodeQueue.b(node)
                                                node = null
                                            }
                                            nodeQueue.b(cNode)
                                        }
                                    }
                                    cNode = cNode.f_3
                                }
                                if (cCount == 1) {
                                    continue
                                }
                            }
                            node = androidx.compose.ui.node.l.e(nodeQueue)
                        }
                        // After the first flagged node of a chain has been searched without a
                        // result, the rest of that chain is skipped.
                        break
                    }
                    node = node.f_3
                }
            }
            // Reached only when the stack empties without any focus target being found.
            false
        }

        3 -> {
            // Clears z_2, then passes the node through l.m, l.l and l.k in that order. Branch 4
            // does the same for a different node type.
            val node = l_3 as androidx.compose.foundation.text.modifiers.k
            node.z_2 = null
            androidx.compose.ui.node.l.m(node)
            androidx.compose.ui.node.l.l(node)
            androidx.compose.ui.node.l.k(node)
            true
        }

        4 -> {
            val node = l_3 as n
            node.z_2 = null
            androidx.compose.ui.node.l.m(node)
            androidx.compose.ui.node.l.l(node)
            androidx.compose.ui.node.l.k(node)
            true
        }

        5 -> {
            // Toggles a Boolean state. A non-Boolean value fails the cast.
            val state = (l_3 as androidx.compose.material.ripple.a).i
            state.value = !(state.value as Boolean)
            Unit
        }

        6 -> {
            androidx.compose.ui.node.l.k(l_3 as androidx.compose.material.ripple.b)
            Unit
        }

        // Reads the state's current value. A value that is not of type g fails the cast.
        7 -> (l_3 as l1<*>).value as androidx.compose.material.ripple.g

        8 -> {
            (l_3 as androidx.compose.ui.focus.u).p0()
            Unit
        }

        // Increments the counter only while it still equals vector.l_3. With l_3 = 3 and a counter
        // of 3, one call sets it to 4. Later calls see 4 ≠ 3 and leave it unchanged.
        9 -> {
            val vector = l_3 as j0
            val counter = vector.i
            if (vector.l_3 == counter.intValue) {
                counter.intValue = counter.intValue + 1
            }
            Unit
        }

        // Returns field d of the receiver.
        10 -> (l_3 as androidx.compose.ui.input.nestedscroll.c).d

        // Returns whatever o0() produces on the receiver.
        11 -> (l_3 as androidx.compose.ui.input.nestedscroll.g).o0()

        // Applies pending modifier-local changes. Removals are handled first, then insertions, and
        // each affected node is notified afterwards.
        12 -> {
            val localManager = l_3 as androidx.compose.ui.modifier.d
            val insertedKeys = localManager.c
            val insertedNodes = localManager.b
            val removedKeys = localManager.e
            // Clears the f flag before processing, so changes queued during the q0() calls below
            // set it again.
            localManager.f = false
            // A HashSet, so a node reached through several keys gets q0() only once.
            val nodesToUpdate = HashSet<androidx.compose.ui.node.c>()
            val removedLayoutNodes = localManager.d
            val layoutNodes = removedLayoutNodes.a_3
            // removedLayoutNodes and removedKeys are parallel lists: the entries at index i belong
            // together. Both must hold at least c entries.
            for (index in 0 until removedLayoutNodes.c) {
                val layoutNode = layoutNodes[index] as f0
                val key = removedKeys.a_3[index] as androidx.compose.ui.modifier.h
                // The update starts from the head of the layout node's modifier chain, B.j.
                val head = layoutNode.B.j as q
                // Detached chains are skipped, but their entries are still cleared below.
                if (head.n_2) {
                    androidx.compose.ui.modifier.d.b(head, key, nodesToUpdate)
                }
            }
            // Both removal lists are cleared together so they stay index-aligned.
            removedLayoutNodes.g()
            removedKeys.g()
            val nodes = insertedNodes.a_3
            // Insertions are paired with insertedKeys by index, the same way as removals.
            for (index in 0 until insertedNodes.c) {
                val node = nodes[index] as androidx.compose.ui.node.c
                val key = insertedKeys.a_3[index] as androidx.compose.ui.modifier.h
                if (node.n_2) {
                    androidx.compose.ui.modifier.d.b(node, key, nodesToUpdate)
                }
            }
            insertedNodes.g()
            insertedKeys.g()
            // Notification happens only after both lists are emptied.
            for (node in nodesToUpdate) {
                node.q0()
            }
            Unit
        }

        13 -> {
            val layoutDelegate = (l_3 as f0).C
            // Marks x on the o delegate. The lookahead delegate is optional and gets s only when
            // present.
            layoutDelegate.o.x = true
            val lookaheadDelegate = layoutDelegate.p
            if (lookaheadDelegate != null) {
                lookaheadDelegate.s = true
            }
            Unit
        }

        14 -> {
            val block = l_3 as (j1) -> Unit
            // The block writes into the shared scope f1.I. The value p is recomputed from its l, n
            // and m only afterwards, so it reflects what the block set.
            val scope = f1.I
            block(scope)
            scope.p = scope.j.a(scope.l, scope.n, scope.m)
            Unit
        }

        // The no-op branch used by the secondary constructor.
        15 -> Unit

        16 -> {
            val dispatcher = l_3 as androidx.compose.ui.spatial.a
            // g is cleared before dispatching, so a request made during a() is recorded afresh.
            dispatcher.g = null
            // The try/finally keeps beginSection and endSection paired even when a() throws.
            Trace.beginSection("OnPositionedDispatch")
            try {
                dispatcher.a()
            } finally {
                Trace.endSection()
            }
            Unit
        }

        // Looks up the input method service through the view's context. The nullable cast yields
        // null when the service is unavailable.
        17 -> {
            (l_3 as androidx.compose.ui.text.input.e).a.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        }

        18 -> {
            // The false argument creates a connection without full-editor behaviour.
            BaseInputConnection((l_3 as androidx.compose.ui.text.input.e).a, false)
        }

        // Reports whether the receiver has been invalidated.
        19 -> {
            (l_3 as androidx.paging.g).isInvalid
        }

        // Forwards to the stored function and returns its result.
        20 -> (l_3 as () -> Any?).invoke()

        // Reads the request currently held in state r.
        21 -> (l_3 as coil.compose.n).r.value as coil.request.h

        22 -> {
            // Decodes the source into a BitmapDrawable. The steps are a bounds-only pass, optional
            // EXIF reading, choosing config, sample size and density scaling, the full decode,
            // then flip and rotation.
            val decoder = l_3 as coil.decode.f
            val options = BitmapFactory.Options()
            val opts = decoder.b
            val imageSource = decoder.a_3
            // Read errors are captured in b by the wrapper. They are rethrown after each read,
            // because BitmapFactory reports failure only as a null result.
            val afterBoundsResult = coil.decode.c(imageSource.k())
            val afterBoundsSource2 = afterBoundsResult.buffer()

            // Read only the image bounds first.
            options.inJustDecodeBounds = true
            // peek() reads without consuming, so the same bytes remain for the EXIF read and the
            // full decode.
            BitmapFactory.decodeStream(afterBoundsSource2.peek().inputStream(), null, options)
            afterBoundsResult.b?.let { throw it }
            options.inJustDecodeBounds = false

            val mimeType = options.outMimeType
            // Policy 0 ignores EXIF. Policy 1 reads it only for MIME types in m.a. Policy 2 always
            // reads it.
            val exifData = when (val policy = androidx.compose.animation.core.f.f(2)) {
                0 -> j.c
                1, 2 -> if (policy == 1 && (mimeType == null || !m.a.contains(mimeType))) {
                    j.c
                } else {
                    val exifAfterBoundsInputStream = afterBoundsSource2.peek().inputStream()
                    val originalExif = coil.decode.k(exifAfterBoundsInputStream)
                    val exifOrientation = androidx.exifinterface.media.g(originalExif)
                    val orientation = exifOrientation.c()
                    // These four orientation values are treated as mirrored; the rotation comes
                    // from l().
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    j(isFlipped, exifOrientation.l())
                }
                else -> throw NoWhenBranchMatchedException()
            }
            val rotationDegrees = exifData.b
            val isFlipped = exifData.a
            afterBoundsResult.b?.let { throw it }

            options.inMutable = false
            val context = opts.a
            val targetSize = opts.c
            options.inPremultiplied = opts.g
            var config = opts.b
            // A flip or rotation redraws the bitmap through a software Canvas. A missing or
            // HARDWARE config is therefore replaced with ARGB_8888.
            if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                config = Bitmap.Config.ARGB_8888
            }
            // When f_3 allows it, JPEG, which has no alpha channel, is decoded to the smaller
            // RGB_565 format.
            if (opts.f_3 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                config = Bitmap.Config.RGB_565
            }
            // Keeps the RGBA_F16 format the source reports, unless HARDWARE was requested.
            options.inPreferredConfig = if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                Bitmap.Config.RGBA_F16
            } else {
                config
            }

            val metadata = imageSource.h()
            // A resource at original size is scaled by BitmapFactory from the resource density to
            // the display density.
            if (metadata is p_2 && targetSize == coil.size.g.c) {
                // Resource at original size: let BitmapFactory scale by density.
                options.inSampleSize = 1
                options.inScaled = true
                options.inDensity = metadata.b
                options.inTargetDensity = context.resources.displayMetrics.densityDpi
            } else {
                val originalWidth = options.outWidth
                // Non-positive bounds mean the bounds pass learned nothing, so the else branches
                // decode without sampling or scaling.
                if (originalWidth > 0) {
                    val originalHeight = options.outHeight
                    if (originalHeight > 0) {
                        // Calculate the image's dimensions after it is decoded.
                        val isSwapped = rotationDegrees == 90 || rotationDegrees == 270
                        // A 90 or 270 degree rotation swaps the axes. A 4000×3000 source rotated
                        // 90 is treated as 3000×4000.
                        val decodedWidth = if (isSwapped) originalHeight else originalWidth
                        val decodedHeight = if (isSwapped) originalWidth else originalHeight

                        // Calculate the size of the requested bitmap.
                        val scaleMode = opts.d
                        val dstWidth = if (targetSize == coil.size.g.c) decodedWidth else coil.util.f.e(targetSize.a, scaleMode)
                        val dstHeight = if (targetSize == coil.size.g.c) decodedHeight else coil.util.f.e(targetSize.b_3, scaleMode)

                        // Calculate the image's sample size.
                        val widthScale = Integer.highestOneBit(decodedWidth / dstWidth)
                        // For a decoded 4000×3000 and a target of 1000×1000, widthScale =
                        // highestOneBit(4) = 4 and heightScale = highestOneBit(3) = 2.
                        val heightScale = Integer.highestOneBit(decodedHeight / dstHeight)
                        val scaleMapping = coil.decode.h.`$EnumSwitchMapping$0`
                        // Mapping 1 takes the smaller power of two (2 in the example); mapping 2
                        // takes the larger (4).
                        var sampleSize = when (scaleMapping[androidx.compose.animation.core.f.f(scaleMode)]) {
                            1 -> minOf(widthScale, heightScale)
                            2 -> maxOf(widthScale, heightScale)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // A target larger than the source gives 0 from the integer division, so
                        // the result is raised to 1.
                        if (sampleSize < 1) {
                            sampleSize = 1
                        }
                        options.inSampleSize = sampleSize

                        // Calculate the image's density scale.
                        val effectiveScale = sampleSize.toDouble()
                        // The remaining scale is applied after sampling. With sampleSize 2,
                        // widthPercent = 1000 / 2000 = 0.5 and heightPercent = 1000 / 1500 ≈
                        // 0.667.
                        val widthPercent = dstWidth / (decodedWidth / effectiveScale)
                        val heightPercent = dstHeight / (decodedHeight / effectiveScale)
                        // Mapping 1 keeps the larger ratio (≈0.667) and mapping 2 the smaller
                        // (0.5), the opposite of the sample-size choice.
                        var scale = when (scaleMapping[androidx.compose.animation.core.f.f(scaleMode)]) {
                            1 -> maxOf(widthPercent, heightPercent)
                            2 -> minOf(widthPercent, heightPercent)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When e is set, the image is never enlarged past its sampled size.
                        if (opts.e && scale > 1.0) {
                            scale = 1.0
                        }

                        // An exact 1.0 turns density scaling off entirely.
                        val isUnscaled = scale == 1.0
                        options.inScaled = !isUnscaled
                        if (!isUnscaled) {
                            if (scale > 1.0) {
                                // The scale is encoded as the ratio inTargetDensity / inDensity.
                                // Int.MAX_VALUE on one side keeps precision: a scale of 0.5 gives
                                // a target density of about 1073741824.
                                options.inDensity = (Int.MAX_VALUE / scale).roundToInt()
                                options.inTargetDensity = Int.MAX_VALUE
                            } else {
                                options.inDensity = Int.MAX_VALUE
                                options.inTargetDensity = (Int.MAX_VALUE * scale).roundToInt()
                            }
                        }
                    } else {
                        // Non-positive height: decode at full size with no scaling.
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                } else {
                    options.inSampleSize = 1
                    options.inScaled = false
                }
            }

            // Decode the bitmap.
            var bitmap = afterBoundsSource2.use {
                // use closes the source after this final decode, which consumes the bytes rather
                // than peeking.
                BitmapFactory.decodeStream(it.inputStream(), null, options)
            }
            // A read error during the full decode takes precedence over the null check below.
            afterBoundsResult.b?.let { throw it }

            if (bitmap == null) {
                throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
            }

            // Matches the bitmap density to the display, so BitmapDrawable does not rescale it
            // again.
            bitmap.density = context.resources.displayMetrics.densityDpi
            // Apply any necessary transformations.
            if (isFlipped || rotationDegrees > 0) {
                val matrix = Matrix()

                // Apply the Exif rotation/flipping around the bitmap's center.
                val centerX = bitmap.width / 2f
                // Both transforms pivot on the bitmap centre. The flip is posted first, so it is
                // applied before the rotation.
                val centerY = bitmap.height / 2f
                if (isFlipped) {
                    matrix.postScale(-1f, 1f, centerX, centerY)
                }
                if (rotationDegrees > 0) {
                    matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                }

                // Offset the pixels so they're between (0,0) and (targetWidth, targetHeight).
                val transformedRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                // Maps the bounds to find where the transform moved them. A 100×50 bitmap rotated
                // 90 about (50, 25) maps to left 25, top −25, so it is shifted by (−25, 25).
                matrix.mapRect(transformedRect)
                if (transformedRect.left != 0f || transformedRect.top != 0f) {
                    matrix.postTranslate(-transformedRect.left, -transformedRect.top)
                }

                // A quarter turn swaps width and height, so the 100×50 example needs a 50×100
                // target bitmap.
                val newBitmap = if (rotationDegrees == 90 || rotationDegrees == 270) {
                    Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                } else {
                    Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                }

                // Draw the bitmap onto the new canvas.
                Canvas(newBitmap).drawBitmap(bitmap, matrix, coil.decode.l.a)
                // The source bitmap is recycled once drawn and is not used afterwards.
                bitmap.recycle()
                bitmap = newBitmap
            }

            val resources = context.resources
            val drawable = BitmapDrawable(resources, bitmap)
            // The flag is true when the decode was sampled or density-scaled.
            coil.decode.g(drawable, options.inSampleSize > 1 || options.inScaled)
        }

        23 -> {
            // The suppressor's method is passed by reference, so the thread factory consults it
            // each time it asks.
            val x = (l_3 as w).c_3 as ExceptionSuppressor
            val shouldSuppressException = x::shouldSuppressException
            val defaultHandler = ThreadPolicy.DEFAULT
            val schedulingExecutor = ThreadPolicy.SCHEDULING
            // A single-thread pool, so submitted tasks run one at a time in submission order.
            Executors.newFixedThreadPool(1, PolicyThreadFactory(defaultHandler, shouldSuppressException, schedulingExecutor))
        }

        24 -> {
            val viewModel = l_3 as ConversionViewModel
            // Delegates to a.t with the view model's input and parameter.
            io.bidmachine.util.conversion.a.t(viewModel.input, viewModel.parameter)
        }

        25 -> {
            // Backs the repository with preferences obtained under the resolved key
            // "item_list_progress_bar".
            PreferencesRepository(com.garlano.mytunerlib.prefs.PreferencesProvider.getPreferences((l_3 as ContextHolder).context as Context, KeyResolver.resolve("item_list_progress_bar")))
        }

        26 -> {
            val p = l_3 as DependencyBundle
            // Builds the presenter from the bundle's data and component modules, with
            // LayoutOptions(0).
            ScreenPresenter(p.dataModule, p.componentModule, LayoutOptions(0))
        }

        // The safe cast yields null when the service is missing or is not a JobScheduler.
        27 -> {
            (l_3 as com.garlano.mytunerlib.alarmsync.DeviceStatusProvider).context.applicationContext.getSystemService("jobscheduler") as? JobScheduler
        }

        28 -> {
            // Maps each known key to its WatchedKey, in source order. Unknown keys are dropped,
            // and a key appearing twice in the source is added twice.
            val keySource = (l_3 as EventsModule).keySource
            val xArray = ArrayList<WatchedKey>()
            for (key in com.facebook.appevents.p_2.t(keySource)) {
                // The three comparisons are independent, and each key is re-resolved on every
                // iteration.
                if (key == KeyResolver.resolve("command_stop")) {
                    xArray.add(WatchedKey.COMMAND_STOP)
                }
                if (key == KeyResolver.resolve("connecting_date")) {
                    xArray.add(WatchedKey.CONNECTING_DATE)
                }
                if (key == KeyResolver.resolve("country_changed")) {
                    xArray.add(WatchedKey.COUNTRY_CHANGED)
                }
            }
            // The list may be empty when no key matches.
            xArray
        }

        else -> {
            // Any selector not handled above is treated as a ComponentModule receiver.
            val m_this = l_3 as ComponentModule
            // A missing config entry or missing settings leaves autoPlacement null, and both
            // placement flags below fall back to false.
            val autoPlacement = (m_this.dataSource.getDatabase().configDao.findById(1156L) as ConfigEntry?)?.settings
            // Reading lazySettings.value forces the lazy settings if they are not yet initialised.
            ConfiguredComponent(
                (m_this.settingsHolder.lazySettings as s<*>).value as SettingsState,
                m_this.defaultEnabled,
                autoPlacement?.primaryEnabled ?: false,
                autoPlacement?.secondaryEnabled ?: false,
                w(m_this.context)
            )
        }
    }
  }
}
