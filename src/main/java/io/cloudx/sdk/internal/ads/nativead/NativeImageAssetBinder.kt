/*
 * bind returns true when it sets a drawable or starts decoding a local file. For file URIs it
 * stores the URI in a view tag, decodes in a shared IO scope and checks the tag on the main
 * thread. Every path that starts no decode clears that tag.
 */
package io.cloudx.sdk.internal.ads.nativead

import android.graphics.BitmapFactory
import android.net.Uri
import android.widget.ImageView
import io.cloudx.sdk.CloudXNativeAdImage
import io.cloudx.sdk.R
import io.cloudx.sdk.internal.util.ThreadUtils
import io.cloudx.sdk.internal.util.withMainContext
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Binds a [CloudXNativeAdImage] to an [ImageView].
 *
 * Drawables are assigned directly. Local URI images are decoded on IO with `inSampleSize`, and the
 * result is assigned on the main thread only if the view's tag still holds the same URI, so a reused
 * view does not paint a stale bitmap.
 */
internal object NativeImageAssetBinder {

    private val scope = ThreadUtils.createIOScope("NativeImageAssetBinder")

    /**
     * Returns 1 if the image already fits the target; otherwise doubles the sample size until one more
     * halving would bring both dimensions below the target.
     */
    fun calculateInSampleSize(imageWidth: Int, imageHeight: Int, targetWidth: Int, targetHeight: Int): Int {
        var sample = 1
        if (imageHeight > targetHeight || imageWidth > targetWidth) {
            // Loops while either halved side still reaches its target, e.g. 4000x3000 to 1000x750
            // gives sample 2, then 4, then stops at 4 because 500 and 375 fall below the target; a
            // failed bounds decode (sides -1) returns 1.
            while ((imageHeight / (sample * 2)) >= targetHeight || (imageWidth / (sample * 2)) >= targetWidth) {
                sample *= 2
            }
        }
        return sample
    }

    private fun setAndDownscaleImageUri(imageView: ImageView, uri: Uri) {
        // A view that is not yet laid out reports size 0, so the decode is posted to run later on
        // the main thread.
        if (imageView.height > 0 && imageView.width > 0) {
            setAndDownscaleBitmap(imageView, uri)
        } else {
            imageView.post(Runnable { setAndDownscaleBitmap(imageView, uri) })
        }
    }

    private fun setAndDownscaleBitmap(imageView: ImageView, uri: Uri) {
        val path = uri.path ?: return
        val (targetWidth, targetHeight) = targetSizeFor(imageView)
        scope.launch {
            // The first pass only reads the image dimensions into bounds; the second pass decodes
            // pixels using the computed sample size.
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeFile(path, bounds)
            val opts = BitmapFactory.Options().apply {
                inSampleSize = calculateInSampleSize(
                    bounds.outWidth,
                    bounds.outHeight,
                    targetWidth,
                    targetHeight,
                )
            }
            val decoded = BitmapFactory.decodeFile(path, opts)
            withMainContext {
                // The view may have been rebound or cleared while decoding, so a bitmap is set
                // only if the tag still holds this URI and the decode succeeded.
                if (decoded != null && imageView.getTag(R.id.cloudx_native_image_asset_uri) == uri) {
                    imageView.setImageBitmap(decoded)
                }
            }
        }
    }

    private fun clearPendingUri(imageView: ImageView) {
        imageView.setTag(R.id.cloudx_native_image_asset_uri, null)
    }

    private fun targetSizeFor(imageView: ImageView): Pair<Int, Int> {
        val w = imageView.width
        val h = imageView.height
        if (w > 0 && h > 0) return w to h
        val dm = imageView.resources.displayMetrics
        val pw = dm.widthPixels
        val ph = dm.heightPixels
        // Falls back to a square of the shorter screen side, e.g. 1080x2340 gives 1080x1080, never
        // below 1.
        val fallback = minOf(pw, ph).takeIf { it > 0 } ?: 1
        return fallback to fallback
    }

    fun bind(imageView: ImageView?, image: CloudXNativeAdImage?): Boolean {
        if (imageView == null) return false
        if (image == null) {
            clearPendingUri(imageView)
            return false
        }
        image.drawable?.let { drawable ->
            clearPendingUri(imageView)
            imageView.setImageDrawable(drawable)
            return true
        }
        val uri = image.uri ?: run {
            clearPendingUri(imageView)
            return false
        }
        if (!isLocalUri(uri)) {
            clearPendingUri(imageView)
            return false
        }
        // The tag is set before decoding starts so the completion check matches this request.
        imageView.setTag(R.id.cloudx_native_image_asset_uri, uri)
        setAndDownscaleImageUri(imageView = imageView, uri = uri)
        return true
    }

    /**
     * The scheme check ignores case; a URI with no scheme counts as local only if its path is
     * absolute, so /sdcard/a.png passes and content or http URIs fail.
     */
    internal fun isLocalUri(uri: Uri): Boolean {
        val scheme = uri.scheme?.lowercase(Locale.US)
        if (scheme.isNullOrEmpty()) {
            return uri.path?.startsWith("/") == true
        }
        return scheme == "file"
    }
}
