/*
 * Static helpers that share no state and can be called in any order, except where one method uses
 * another's output. a builds a square tinted icon button as an ImageView, and c lays out a
 * composable from a similar set of parameters. The image helper h fills a fresh registry, g looks
 * for an emoji font provider that belongs to a system app, and n encodes coordinates as a geohash.
 * f and e are a matching write/read pair: f puts an int marker before an optional Parcelable and e
 * reads it back. l builds its string on top of the prefix returned by m.
 */
package androidx.datastore.preferences

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.content.res.AssetFileDescriptor
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.compose.animation.core.e1
import androidx.compose.foundation.layout.n0
import androidx.compose.material.y
import androidx.compose.runtime.g2
import androidx.compose.runtime.p1
import androidx.compose.runtime.u
import androidx.compose.runtime.x
import androidx.compose.ui.graphics.m0
import androidx.compose.ui.graphics.n1
import androidx.compose.ui.node.z
import androidx.compose.ui.platform.o2
import androidx.compose.ui.platform.q1
import androidx.compose.ui.platform.w0
import androidx.compose.ui.unit.t

import androidx.navigation.NavController

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.zzcy
import com.garlano.mytunerlib.helpers.CompositeTranscoder
import com.garlano.mytunerlib.net.coroutines.KeyBuilder
import com.garlano.mytunerlib.network.extras.extensions.UrlLoaderFactory
import com.garlano.mytunerlib.queue.extras.listeners.ResourceEncoderSwitch
import com.garlano.mytunerlib.renderer.support.jobs.setup.FrameDecoderInitializer
import com.tordato.countryradios.screens.common.usecases.listingtype.ListingTypeHelper
import com.tordato.countryradios.screens.home.recents.RecentStationsCallback
import com.tordato.countryradios.screens.podcasts.WeakCastListener
import com.tordato.countryradios.screens.reorderfavorites.JobFactory
import com.tordato.countryradios.screens.search.SearchCallbacks
import com.tordato.radios.egypt.R
import com.bumptech.glide.load.model.a0
import com.bumptech.glide.load.model.c0
import com.bumptech.glide.load.resource.bitmap.w
import com.google.android.exoplayer2.util.b0
import com.google.android.gms.internal.play_billing.zziw
import com.google.android.gms.internal.play_billing.zzjd
import com.google.android.gms.internal.play_billing.zzjk
import com.ironsource.adqualitysdk.sdk.resolver.bf

import io.bidmachine.media3.common.util.v

import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.Collections
import java.util.Locale

object a {
    /**
     * Returns a sizePx by sizePx ImageView whose icon is drawn inside equal padding on all four
     * sides. With a backgroundColor, the background is an oval RippleDrawable in that color whose
     * mask is also an oval, so the ripple stays inside the circle. Without one, a drawable
     * resource is used. onClickListener is wrapped in another object before it is set, so the
     * ImageView never receives it directly.
     */
    @JvmStatic
    fun a(
        context: Context,
        iconRes: Int,
        tintColor: Int,
        sizePx: Int,
        iconSizePx: Int,
        contentDescription: String?,
        backgroundColor: Int?,
        onClickListener: kotlin.jvm.functions.a<*>
    ): ImageView {
        // Integer division drops the odd pixel: sizePx 49 and iconSizePx 24 give 12 on each side,
        // which leaves a 25px area for the icon.
        val marginPx = (sizePx - iconSizePx) / 2
        // Negative padding is clamped to zero, so an icon larger than the button (sizePx 20,
        // iconSizePx 30, margin -5) gets no padding and is then scaled down by FIT_CENTER.
        val sanitizedMargin = if (marginPx < 0) 0 else marginPx

        val imageView = ImageView(context)

        // Set layout params
        imageView.layoutParams = ViewGroup.LayoutParams(sizePx, sizePx)

        // Setup Ripple Background if backgroundColor is provided
        val rippleBackground: Drawable? = if (backgroundColor != null) {
            val color = backgroundColor
            val backgroundShape = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
            }
            // Only the mask's opaque pixels mark where the ripple may draw; its white color never
            // shows.
            val mask = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(android.graphics.Color.WHITE)
            }

            val attrValue = TypedValue()
            val resolved = context.theme.resolveAttribute(
                android.R.attr.colorControlHighlight,
                attrValue,
                /* resolveRefs = */ true
            )

            // A theme value of 0 counts the same as an unresolved attribute, so a fully
            // transparent highlight falls back to the ripple color resource.
            val rippleColorValue = if (resolved && attrValue.data != 0) attrValue.data else androidx.core.content.a.getColor(context,
                R.color.moloco_icon_button_ripple_fallback
            )
            val rippleColorList = ColorStateList.valueOf(rippleColorValue)

            RippleDrawable(
                rippleColorList,
                backgroundShape,
                mask
            )
        } else {
            androidx.core.content.a.getDrawable(context, R.drawable.moloco_icon_button_background)
        }

        imageView.background = rippleBackground
        imageView.setPadding(
            sanitizedMargin,
            sanitizedMargin,
            sanitizedMargin,
            sanitizedMargin
        )
        // FIT_CENTER keeps the icon's aspect ratio inside the padded area, so a non-square icon
        // leaves empty space on two sides.
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER

        imageView.setImageResource(iconRes)
        // valueOf gives one color for every state, so pressed and disabled states are tinted the
        // same.
        imageView.imageTintList = ColorStateList.valueOf(tintColor)
        imageView.isEnabled = true
        // contentDescription may be null, in which case the view has no spoken label.
        imageView.isFocusable = true
        imageView.contentDescription = contentDescription

        // Set ClickListener
        imageView.setOnClickListener(com.mbridge.msdk.config.dynamic.baseview.a(onClickListener))

        return imageView
    }

    /**
     * Joins the two fields of exposure with a colon, e.g. fields "x" and 3 give "x:3".
     */
    @JvmStatic
    fun b(exposure: com.moloco.sdk.acm.e): String = "${exposure.a}:${exposure.b}"

    /**
     * currentSize, currentShape and currentBackground all go into the outer modifier chain.
     * currentIconSize sizes only the modifier passed to y.a together with painter,
     * contentDescription and tint. The resolved values, not the raw parameters, are what the
     * object from composer.t() receives at the end.
     */
    @JvmStatic
    fun c(
        painter: androidx.compose.ui.graphics.painter.c,
        onClick: kotlin.jvm.functions.a<Unit>,
        modifier: androidx.compose.ui.r,
        enabled: Boolean,
        contentDescription: String?,
        tint: Long,
        sizeDp: Long,
        iconSizeDp: Long,
        shape: n1,
        backgroundColor: Long,
        composerArg: androidx.compose.runtime.o,
        changed: Int,
        defaults: Int
    ) {
        // The cast throws ClassCastException when composerArg is not a u.
        val composer = composerArg as u
        composer.Z(-2002285559)
        var currentModifier = modifier
        var currentEnabled = enabled
        var currentSize = sizeDp
        var currentIconSize = iconSizeDp
        var currentBackground = backgroundColor
        val currentShape: n1
        // Each parameter k has a 3-bit slot starting at bit 3k+1, holding 1 (check false), 2
        // (check true) or 3 (defaulted). Painter is slot 0, so it gives 2 or 4; onClick is slot 1,
        // so it gives 16 or 32. Bit 0 of changed passes through untouched.
        var dirty = (if (composer.f(painter)) 4 else 2) or changed or (if (composer.f(onClick)) 32 else 16)
        // defaults uses one bit per parameter index, 1 shl k: 4 is modifier (k=2), 8 is enabled,
        // 0x40 is sizeDp, 0x80 is iconSizeDp, 0x100 is shape and 0x200 is backgroundColor. A
        // defaulted parameter gets slot value 3, e.g. 0x180 = 3 shl 7.
        val modifierDefault = defaults and 4
        dirty = if (modifierDefault != 0) {
            dirty or 0x180
        } else {
            dirty or if (composer.f(modifier)) 256 else 128
        }
        val enabledDefault = defaults and 8
        dirty = if (enabledDefault != 0) {
            dirty or 0xc00
        } else {
            dirty or if (composer.g(enabled)) 2048 else 1024
        }
        // contentDescription (bits 13-14) and tint (bits 16-17) are checked only when the caller
        // left their slots zero. Otherwise the value already ORed in from changed stands.
        if ((changed and 0x6000) == 0) {
            dirty = dirty or if (composer.f(contentDescription)) 16384 else 8192
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or if (composer.e(tint)) 131072 else 65536
        }
        val sizeDefault = defaults and 0x40
        dirty = if (sizeDefault != 0) {
            dirty or 0x180000
        } else {
            dirty or if (composer.e(sizeDp)) 1048576 else 524288
        }
        // iconSizeDp gets slot value 1, not 3, when defaulted. Its bits 22-24 are cleared further
        // down whenever the 0x80 default is in effect.
        dirty = dirty or if ((defaults and 0x80) == 0 && composer.e(iconSizeDp)) 8388608 else 4194304
        val shapeDefault = defaults and 0x100
        dirty = if (shapeDefault != 0) {
            dirty or 0x6000000
        } else {
            dirty or if (composer.f(shape)) 67108864 else 33554432
        }
        val backgroundDefault = defaults and 0x200
        dirty = if (backgroundDefault != 0) {
            dirty or 0x30000000
        } else {
            dirty or if (composer.e(backgroundColor)) 536870912 else 268435456
        }
        // The mask 0x12492493 takes bit 0 plus the low bit of every slot. The match 0x12492492
        // therefore needs bit 0 clear and every slot at 1 or 3. Any parameter whose check returned
        // true (slot value 2) sends control to the else branch.
        if ((dirty and 0x12492493) == 306783378 && composer.B()) {
            composer.S()
            currentShape = shape
        } else {
            composer.U()
            // If bit 0 of changed is set and composer.z() is false, the passed values are kept as
            // they are. Otherwise each defaulted parameter is replaced by its constant.
            if ((changed and 1) != 0 && !composer.z()) {
                composer.S()
                if ((defaults and 0x80) != 0) {
                    // 0xfe3fffff clears bits 22-24, zeroing the iconSizeDp slot.
                    dirty = dirty and 0xfe3fffff.toInt()
                }
                currentShape = shape
            } else {
                if (modifierDefault != 0) {
                    currentModifier = androidx.compose.ui.r.Companion
                }
                if (enabledDefault != 0) {
                    currentEnabled = true
                }
                if (sizeDefault != 0) {
                    currentSize = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.c
                }
                // This comes after the sizeDp default on purpose: a defaulted icon size copies the
                // already resolved currentSize. With both defaulted, the icon gets the same size
                // as the box.
                if ((defaults and 0x80) != 0) {
                    dirty = dirty and 0xfe3fffff.toInt()
                    currentIconSize = currentSize
                }
                currentShape = if (shapeDefault != 0) {
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.e_3
                } else {
                    shape
                }
                if (backgroundDefault != 0) {
                    currentBackground = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.utils.a.d
                }
            }
            composer.s()
            val compositionLocal: p1 = x.a_3
            val fillElement = n0.a
            // Size is applied first, then currentShape through m0.k, and background is added last,
            // on top of the chain that already carries the shape.
            val modifier2 =
                androidx.compose.foundation.f.c(
                    m0.k(
                        n0.f(
                            currentModifier,
                            androidx.compose.ui.unit.l.b(currentSize),
                            androidx.compose.ui.unit.l.a(currentSize)
                        ),
                        currentShape,
                        518143
                    ),
                    currentBackground,
                    m0.a
                )
            val ripple =
                androidx.compose.material.ripple.q.a(
                    0L,
                    composer,
                    6,
                    6
                )
            // The value read from composer.M() is replaced only when it equals the marker n.b. The
            // new f is written back with h0, so later passes reuse the stored instance instead of
            // making another.
            composer.Y(-1646968890)
            var remembered = composer.M()
            if (remembered === androidx.compose.runtime.n.b) {
                remembered = androidx.compose.foundation.interaction.f()
                composer.h0(remembered)
            }
            val interactionSource = remembered as androidx.compose.foundation.interaction.f
            composer.r(false)
            // The click modifier receives currentEnabled, so disabling the button does not remove
            // the ripple object; it is still passed in.
            val modifier3 =
                androidx.compose.foundation.f.d(
                    modifier2,
                    interactionSource,
                    ripple,
                    currentEnabled,
                    contentDescription,
                    androidx.compose.ui.semantics.h(0),
                    onClick
                )
            composer.Y(733328855)
            val boxMeasurePolicy =
                androidx.compose.foundation.layout.n.f(
                    androidx.compose.ui.c.f,
                    composer,
                    6
                )
            composer.Y(-1323940314)
            val density =
                composer.j(q1.h) as androidx.compose.ui.unit.d
            val layoutDirection =
                composer.j(q1.n) as t
            val viewConfiguration =
                composer.j(q1.s) as o2
            val nodeFactory: z =
                androidx.compose.ui.node.g.b
            val materialized =
                androidx.compose.ui.layout.t.i(modifier3)
            composer.a0()
            if (composer.Q) {
                composer.k(
                    nodeFactory
                )
            } else composer.k0()
            composer.x_2 = false
            androidx.compose.runtime.l.x(
                composer,
                boxMeasurePolicy,
                androidx.compose.ui.node.g.f_3
            )
            androidx.compose.runtime.l.x(
                composer,
                density,
                androidx.compose.ui.node.g.d
            )
            androidx.compose.runtime.l.x(
                composer,
                layoutDirection,
                androidx.compose.ui.node.g.g
            )
            materialized.invoke(
                bf.e(
                    composer,
                    viewConfiguration,
                    androidx.compose.ui.node.g.h,
                    composer
                ), composer, 0
            )
            composer.Y(2058660585)
            composer.Y(-2137368960)
            // The last argument moves three of this function's slots into y.a's slots 0, 1 and 3.
            // dirty and 0xe keeps painter. Shifting right by 9 brings contentDescription's bits
            // 13-15 to 4-6. Shifting right by 6 brings tint's bits 16-18 to 10-12.
            y.a(
                painter,
                contentDescription,
                n0.f(
                    androidx.compose.ui.r.Companion,
                    androidx.compose.ui.unit.l.b(currentIconSize),
                    androidx.compose.ui.unit.l.a(currentIconSize)
                ),
                tint,
                composer,
                (dirty and 0xe) or ((dirty shr 9) and 0x70) or ((dirty shr 6) and 0x1c00)
            )
            composer.r(false)
            composer.r(false)
            composer.r(true)
            composer.r(false)
            composer.r(false)
        }
        // When composer.t() returns non-null, its field d gets a z holding the current values and
        // the caller's original changed and defaults.
        val endRestartGroup: g2? =
            composer.t()
        if (endRestartGroup != null)
            endRestartGroup.d =
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.z(
                    painter,
                    onClick,
                    currentModifier,
                    currentEnabled,
                    contentDescription,
                    tint,
                    currentSize,
                    currentIconSize,
                    currentShape,
                    currentBackground,
                    changed,
                    defaults
                )
    }

    // Any failure while querying the capabilities counts as "transport not present".
    @JvmStatic
    fun d(capabilities: NetworkCapabilities, transportType: Int): Boolean =
        runCatching { capabilities.hasTransport(transportType) }.getOrNull() == true

    /**
     * Returns null when no matching provider is found or its package lookup fails. Otherwise it
     * wraps a request for "emojicompat-emoji-font" on that provider's authority and package.
     */
    @JvmStatic
    fun g(context: Context): androidx.emoji2.text.s? {
        // The adapter class is chosen by API level: 28 and above uses androidx.emoji2.text.c,
        // older releases use io.valnetra.c. Here it serves only to look up the provider package's
        // signature data.
        val configAdapter: io.valnetra.c =
            if (Build.VERSION.SDK_INT >= 28) androidx.emoji2.text.c(7) else io.valnetra.c(
                7
            )
        val pm =
            context.packageManager
        com.facebook.internal.n0.i(
            pm,
            "Package manager required to locate emoji font provider"
        )
        val emojiFontIntent =
            Intent("androidx.content.action.LOAD_EMOJI_FONT")
        val emojiProviders =
            pm.queryIntentContentProviders(
                emojiFontIntent,
                0
            )
        var providerInfo: ProviderInfo? = null
        // Entries without providerInfo are skipped. The first provider whose app has
        // ApplicationInfo.FLAG_SYSTEM (flag value 1) set is chosen, so providers from non-system
        // apps are never used, even if they come first.
        for (resolveInfo in emojiProviders) {
            val tempInfo =
                resolveInfo.providerInfo ?: continue
            val applicationInfo = tempInfo.applicationInfo
            if (applicationInfo != null && (applicationInfo.flags and 1) == 1) {
                providerInfo = tempInfo
                break
            }
        }
        var emojiConfig: androidx.emoji2.text.s? = null
        var request: androidx.core.provider.d? = null
        if (providerInfo != null) {
            try {
                val providerAuthority =
                    providerInfo.authority
                val providerPackage =
                    providerInfo.packageName
                // A null result from p makes !! throw NullPointerException; the
                // NameNotFoundException handler below does not catch it.
                val signatures =
                    configAdapter.p(
                        pm,
                        providerPackage
                    )!!
                // Each entry becomes its own byte array. The request then receives one list that
                // contains this list, i.e. a single set of certificates.
                val signatureSet = mutableListOf<ByteArray>()
                val len = signatures.size
                var i = 0
                while (i < len) {
                    signatureSet.add(
                        signatures[i].toByteArray()
                    )
                    i =
                        i + 1
                }
                request =
                    androidx.core.provider.d(
                        providerAuthority,
                        providerPackage,
                        Collections.singletonList(signatureSet),
                        "emojicompat-emoji-font",
                        null,
                        null
                    )
            } catch (e: PackageManager.NameNotFoundException) {
                // The failure is logged, and request stays null, so g returns null.
                Log.wtf(
                    "emoji2.text.DefaultEmojiConfig",
                    e
                )
            }
        }
        // emojiConfig stays null in both failure cases, so callers cannot tell a missing provider
        // from a failed lookup.
        if (request != null)
            emojiConfig =
                androidx.emoji2.text.s(
                    androidx.emoji2.text.r(
                        context,
                        request
                    )
                )
        return emojiConfig
    }

    // Builds the registry with the default decoders, encoders, model loaders and transcoders.
    @JvmStatic
    fun h(glide: com.bumptech.glide.b, modules: java.util.ArrayList<*>): com.bumptech.glide.h {
        val bitmapPool = glide.a
        val arrayPool = glide.d_3
        val glideContext = glide.c
        val applicationContext = glideContext.applicationContext
        val experiments = glideContext.g
        val registry = com.bumptech.glide.h()
        val byteArrayClass = ByteArray::class.java
        val headerParser = com.bumptech.glide.load.resource.bitmap.h()
        val headerParsers = registry.g
        // Adds under the lock on registry.g, so the header parser list is not changed mid-read by
        // another thread. On API 27 and above a second parser is appended after this one.
        synchronized(headerParsers) {
            headerParsers.a_3.add(headerParser)
        }
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 27) {
            val extraHeaderParser = com.bumptech.glide.load.resource.bitmap.q()
            val extraHeaderParsers = registry.g
            synchronized(extraHeaderParsers) {
                extraHeaderParsers.a_3.add(extraHeaderParser)
            }
        }
        val resources = applicationContext.resources
        val parsers = registry.e()
        val byteBufferGifDecoder = com.bumptech.glide.load.resource.gif.a(
            applicationContext,
            parsers,
            bitmapPool,
            arrayPool
        )
        val parcelFileDecoder = com.bumptech.glide.load.resource.bitmap.z(
            bitmapPool,
            FrameDecoderInitializer(7)
        )
        val downsampler = com.bumptech.glide.load.resource.bitmap.m(
            registry.e(),
            resources.displayMetrics,
            bitmapPool,
            arrayPool
        )
        val byteBufferBitmapDecoder: com.bumptech.glide.load.k
        val streamBitmapDecoder: com.bumptech.glide.load.k
        // A different pair of bitmap decoders is used only on API 28+ and only when the
        // experiments map has com.bumptech.glide.c as a key. In every other case both decoders are
        // built on the shared downsampler.
        if (sdkInt >= 28 && (experiments.b as Map<*, *>).containsKey(com.bumptech.glide.c::class.java)) {
            streamBitmapDecoder = com.bumptech.glide.load.resource.bitmap.e(1)
            byteBufferBitmapDecoder = com.bumptech.glide.load.resource.bitmap.e(0)
        } else {
            byteBufferBitmapDecoder = com.bumptech.glide.load.resource.bitmap.d(downsampler, 0)
            streamBitmapDecoder = com.bumptech.glide.load.resource.bitmap.a(2, downsampler, arrayPool)
        }
        // On API 28+ the "Animation" decoders to Drawable for InputStream and ByteBuffer are
        // registered before any "Bitmap" entry.
        if (sdkInt >= 28) {
            registry.d(
                "Animation", InputStream::class.java, Drawable::class.java,
                com.bumptech.glide.load.resource.drawable.b(
                    com.bumptech.glide.load.resource.drawable.c(parsers, arrayPool), 1
                )
            )
            registry.d(
                "Animation", ByteBuffer::class.java, Drawable::class.java,
                com.bumptech.glide.load.resource.drawable.b(
                    com.bumptech.glide.load.resource.drawable.c(parsers, arrayPool), 0
                )
            )
        }
        val resourceDrawableDecoder = com.bumptech.glide.load.resource.drawable.e(applicationContext)
        val bitmapEncoder = com.bumptech.glide.load.resource.bitmap.b(arrayPool)
        val bitmapBytesTranscoder = e1(7, 0.toByte())
        val gifBytesTranscoder = com.bumptech.glide.load.resource.transcode.c(1)
        val contentResolver = applicationContext.contentResolver
        registry.a(ByteBuffer::class.java, c0(5))
        registry.a(InputStream::class.java, WeakCastListener(arrayPool, 5))
        registry.d("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
        registry.d("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
        val fingerprint = Build.FINGERPRINT
        // Compares with Build.FINGERPRINT. When it equals "robolectric", the downsampler-backed
        // ParcelFileDescriptor decoder and the data.h(1) entry are both left out, and only
        // parcelFileDecoder handles ParcelFileDescriptor.
        if ("robolectric" != fingerprint) {
            registry.d(
                "Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java,
                com.bumptech.glide.load.resource.bitmap.d(downsampler, 1)
            )
        }
        registry.d(
            "Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java,
            com.bumptech.glide.load.resource.bitmap.z(bitmapPool, FrameDecoderInitializer(6))
        )
        registry.d("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelFileDecoder)
        // c0.b is registered as the factory from each class to itself, for Bitmap, the gif frame
        // type, File, Uri and Drawable.
        val passthroughFactory = c0.b
        registry.c(Bitmap::class.java, Bitmap::class.java, passthroughFactory)
        registry.d("Bitmap", Bitmap::class.java, Bitmap::class.java, w(0))
        registry.b(Bitmap::class.java, bitmapEncoder)
        registry.d(
            "BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java,
            com.bumptech.glide.load.resource.bitmap.a(resources, byteBufferBitmapDecoder)
        )
        registry.d(
            "BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java,
            com.bumptech.glide.load.resource.bitmap.a(resources, streamBitmapDecoder)
        )
        registry.d(
            "BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java,
            com.bumptech.glide.load.resource.bitmap.a(resources, parcelFileDecoder)
        )
        registry.b(BitmapDrawable::class.java, ListingTypeHelper(8, bitmapPool, bitmapEncoder))
        registry.d(
            "Animation", InputStream::class.java, com.bumptech.glide.load.resource.gif.b::class.java,
            com.bumptech.glide.load.resource.gif.i(parsers, byteBufferGifDecoder, arrayPool)
        )
        registry.d(
            "Animation", ByteBuffer::class.java, com.bumptech.glide.load.resource.gif.b::class.java,
            byteBufferGifDecoder
        )
        registry.b(com.bumptech.glide.load.resource.gif.b::class.java, ResourceEncoderSwitch(8))
        registry.c(
            com.bumptech.glide.gifdecoder.d::class.java, com.bumptech.glide.gifdecoder.d::class.java,
            passthroughFactory
        )
        registry.d(
            "Bitmap", com.bumptech.glide.gifdecoder.d::class.java, Bitmap::class.java,
            com.bumptech.glide.load.resource.bitmap.d(bitmapPool, 2)
        )
        registry.d("legacy_append", Uri::class.java, Drawable::class.java, resourceDrawableDecoder)
        registry.d(
            "legacy_append", Uri::class.java, Bitmap::class.java,
            com.bumptech.glide.load.resource.bitmap.a(1, resourceDrawableDecoder, bitmapPool)
        )
        registry.h(com.bumptech.glide.load.data.h(2))
        registry.c(File::class.java, ByteBuffer::class.java, c0(6))
        registry.c(File::class.java, InputStream::class.java, com.bumptech.glide.load.model.h(c0(9), 8))
        registry.d("legacy_append", File::class.java, File::class.java, w(2))
        registry.c(
            File::class.java, ParcelFileDescriptor::class.java,
            com.bumptech.glide.load.model.h(c0(8), 8)
        )
        registry.c(File::class.java, File::class.java, passthroughFactory)
        registry.h(com.bumptech.glide.load.data.m(arrayPool))
        if ("robolectric" != fingerprint) {
            registry.h(com.bumptech.glide.load.data.h(1))
        }
        val resourceStreamFactory = com.bumptech.glide.load.model.e(applicationContext, 0)
        val resourceFileFactory = w0(applicationContext, 3)
        val resourceDrawableFactory = androidx.media3.exoplayer.mediacodec.h(applicationContext, 2)
        // Int::class.java is the primitive class and javaObjectType is boxed Integer. They are
        // different Class objects, so every resource id factory is registered once for each.
        val intClass = Int::class.java
        val integerClass = Int::class.javaObjectType
        registry.c(intClass, InputStream::class.java, resourceStreamFactory)
        registry.c(integerClass, InputStream::class.java, resourceStreamFactory)
        registry.c(intClass, AssetFileDescriptor::class.java, resourceFileFactory)
        registry.c(integerClass, AssetFileDescriptor::class.java, resourceFileFactory)
        registry.c(intClass, Drawable::class.java, resourceDrawableFactory)
        registry.c(integerClass, Drawable::class.java, resourceDrawableFactory)
        registry.c(Uri::class.java, InputStream::class.java, w0(applicationContext, 4))
        registry.c(
            Uri::class.java, AssetFileDescriptor::class.java,
            androidx.compose.ui.text.font.a(applicationContext, false)
        )
        val resourceUriFactory = RecentStationsCallback(resources, 3)
        val resourceAssetFactory = a0(resources, 0)
        val resourceInputFactory = SearchCallbacks(resources, 2)
        registry.c(integerClass, Uri::class.java, resourceUriFactory)
        registry.c(intClass, Uri::class.java, resourceUriFactory)
        registry.c(integerClass, AssetFileDescriptor::class.java, resourceAssetFactory)
        registry.c(intClass, AssetFileDescriptor::class.java, resourceAssetFactory)
        registry.c(integerClass, InputStream::class.java, resourceInputFactory)
        registry.c(intClass, InputStream::class.java, resourceInputFactory)
        registry.c(String::class.java, InputStream::class.java, com.airbnb.lottie.network.b(27))
        registry.c(Uri::class.java, InputStream::class.java, com.airbnb.lottie.network.b(27))
        registry.c(String::class.java, InputStream::class.java, c0(13))
        registry.c(String::class.java, ParcelFileDescriptor::class.java, c0(12))
        registry.c(String::class.java, AssetFileDescriptor::class.java, c0(11))
        registry.c(
            Uri::class.java, InputStream::class.java,
            RecentStationsCallback(applicationContext.assets, 2)
        )
        registry.c(
            Uri::class.java, AssetFileDescriptor::class.java,
            SearchCallbacks(applicationContext.assets, 1)
        )
        registry.c(
            Uri::class.java, InputStream::class.java,
            androidx.media3.exoplayer.mediacodec.h(applicationContext, 3)
        )
        registry.c(
            Uri::class.java, InputStream::class.java,
            com.bumptech.glide.load.model.e(applicationContext, 1)
        )
        // The two stream.b loaders for Uri to InputStream and Uri to ParcelFileDescriptor are
        // added only on API 29 and above.
        if (sdkInt >= 29) {
            registry.c(
                Uri::class.java, InputStream::class.java,
                com.bumptech.glide.load.model.stream.b(applicationContext, InputStream::class.java)
            )
            registry.c(
                Uri::class.java, ParcelFileDescriptor::class.java,
                com.bumptech.glide.load.model.stream.b(applicationContext, ParcelFileDescriptor::class.java)
            )
        }
        registry.c(Uri::class.java, InputStream::class.java, com.airbnb.lottie.network.b(contentResolver, 29))
        registry.c(
            Uri::class.java, ParcelFileDescriptor::class.java,
            RecentStationsCallback(contentResolver, 4)
        )
        registry.c(Uri::class.java, AssetFileDescriptor::class.java, SearchCallbacks(contentResolver, 3))
        registry.c(Uri::class.java, InputStream::class.java, c0(14))
        registry.c(URL::class.java, InputStream::class.java, UrlLoaderFactory())
        registry.c(Uri::class.java, File::class.java, com.bumptech.glide.load.model.n(applicationContext))
        registry.c(com.bumptech.glide.load.model.i::class.java, InputStream::class.java, JobFactory(4))
        registry.c(byteArrayClass, ByteBuffer::class.java, c0(2))
        registry.c(byteArrayClass, InputStream::class.java, c0(4))
        registry.c(Uri::class.java, Uri::class.java, passthroughFactory)
        registry.c(Drawable::class.java, Drawable::class.java, passthroughFactory)
        registry.d("legacy_append", Drawable::class.java, Drawable::class.java, w(1))
        // Transcoders turn Bitmap into BitmapDrawable, and Bitmap, Drawable and the gif type into
        // byte arrays. The Drawable one combines the bitmap and gif transcoders built earlier.
        registry.i(
            Bitmap::class.java, BitmapDrawable::class.java,
            com.bumptech.glide.load.resource.bitmap.g(resources)
        )
        registry.i(Bitmap::class.java, byteArrayClass, bitmapBytesTranscoder)
        registry.i(
            Drawable::class.java, byteArrayClass,
            CompositeTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 9)
        )
        registry.i(com.bumptech.glide.load.resource.gif.b::class.java, byteArrayClass, gifBytesTranscoder)
        // A second z decoder, built with UrlLoaderFactory, is added for ByteBuffer sources, both
        // as Bitmap and wrapped as BitmapDrawable.
        val byteBufferVideoDecoder = com.bumptech.glide.load.resource.bitmap.z(
            bitmapPool,
            UrlLoaderFactory()
        )
        registry.d("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferVideoDecoder)
        registry.d(
            "legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java,
            com.bumptech.glide.load.resource.bitmap.a(resources, byteBufferVideoDecoder)
        )
        // An empty modules list returns the registry. Any element makes h throw whatever m.d
        // builds from the iterator.
        val iterator = modules.iterator()
        if (iterator.hasNext()) {
            throw android.support.v4.media.m.d(iterator)
        }
        return registry
    }

    /**
     * Returns m.a when the element's key equals key, and the element itself otherwise, so only a
     * matching element is swapped out.
     */
    @JvmStatic
    fun o(context: kotlin.coroutines.j, key: kotlin.coroutines.k): kotlin.coroutines.l =
        if (context.key == key) kotlin.coroutines.m.a else context

    /**
     * Takes value from start inclusive to end exclusive and runs it through o.I0. If the result is
     * empty, nothing is added; otherwise a j built from it and accept is appended to
     * headers.value. substring throws when start > end or either bound is outside value.
     */
    @JvmStatic
    fun p(headers: kotlin.h, value: String, start: Int, end: Int, accept: String) {
        val trimmed = kotlin.text.o.I0(value.substring(start, end)).toString()
        if (trimmed.length == 0) return
        (headers.value as ArrayList<Any?>).add(io.ktor.http.j(trimmed, accept))
    }

    /**
     * Returns a CSS-style rgba string with alpha as a fraction to three decimals, e.g. 0x80FF0000
     * gives red 255, alpha 128/255 = 0.50196, so "rgba(255,0,0,0.502)". Locale.US keeps the
     * decimal separator a dot in every locale.
     */
    @JvmStatic
    fun q(colorInt: Int): String {
        val red = Color.red(colorInt)
        val green = Color.green(colorInt)
        val blue = Color.blue(colorInt)
        val alpha = Color.alpha(colorInt) / 255.0
        val utilValue = v.a_3
        return String.format(
            Locale.US,
            "rgba(%d,%d,%d,%.3f)",
            red,
            green,
            blue,
            alpha
        )
    }

    /**
     * Only the distance timestamp - startTimestamp goes through b0.R with 1000000 and timescale. A
     * timestamp before startTimestamp passes a negative delta, which lowers the result below
     * position.
     */
    @JvmStatic
    fun r(timescale: Int, position: Long, timestamp: Long, startTimestamp: Long): Long {
        return position + b0.R(
                timestamp - startTimestamp,
                1000000L,
                timescale
            )
    }

    /**
     * Builds the event from errorType, operation and billingResult, with null and
     * BROADCAST_ACTION_UNSPECIFIED for the remaining arguments. It then hands the event and
     * launchSource to A. serviceBridge must be an androidx.media3.exoplayer.offline.e, or the cast
     * throws ClassCastException.
     */
    @JvmStatic
    fun s(errorType: zzjd, billingResult: BillingResult, serviceBridge: com.android.billingclient.api.t, operation: Int, launchSource: Int) {
        val flag = zzcy.zza
        val event: zziw = zzcy.zzb(errorType, operation, billingResult, null, zzjk.BROADCAST_ACTION_UNSPECIFIED)
        (serviceBridge as androidx.media3.exoplayer.offline.e).A(event, launchSource)
    }

    /**
     * Reads the marker that f writes, so it must be called at the same parcel position. Any
     * nonzero marker, not only 1, makes creator read the value.
     */
    @JvmStatic
    fun e(
        parcel: Parcel,
        creator: Parcelable.Creator<*>
    ): Any? {
        val hasValue = parcel.readInt()
        return if (hasValue != 0) {
            creator.createFromParcel(parcel)
        } else {
            null
        }
    }

    /**
     * Writes 1 followed by the parcelable's data with flags 0, or just 0 for null. The matching
     * reader has to consume the same int first.
     */
    @JvmStatic
    fun f(parcel: Parcel, parcelable: Parcelable?) {
        if (parcelable != null) {
            parcel.writeInt(1)
            parcelable.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * view seeds the K sequence with b(7), and N with b(8) filters it. J's result is cast to
     * NavController?, and a null ends in IllegalStateException naming the view.
     */
    @JvmStatic
    fun j(view: View): NavController {
        val sequence = kotlin.sequences.l.N(
            kotlin.sequences.l.K(view, androidx.navigation.b(7)),
            androidx.navigation.b(8)
        )
        val navController = kotlin.sequences.l.J(sequence) as NavController?
        return navController ?: throw IllegalStateException("View $view does not have a NavController set")
    }

    @JvmStatic
    fun k(element: kotlin.coroutines.j, key: kotlin.coroutines.k): kotlin.coroutines.j? =
        if (element.key == key) element else null

    /**
     * Starts from m()'s prefix and appends the KeyBuilder parts in a fixed order, so changing any
     * part or the order changes the resulting string.
     */
    @JvmStatic
    fun l(): String {
        val adapter = KeyBuilder.instance
        val prefix = m()
        // Locale.ROOT makes the uppercasing the same on every device, whatever the default
        // locale's case rules.
        val upper = KeyBuilder.partEighteen.uppercase(Locale.ROOT)
        val sb = androidx.constraintlayout.core.widgets.d.r(
            prefix,
            KeyBuilder.partOne,
            KeyBuilder.partFifteen,
            KeyBuilder.partFifteen,
            "/"
        )
        androidx.compose.foundation.text.modifiers.h.z(
            sb,
            upper,
            KeyBuilder.partTwenty,
            KeyBuilder.partFifteen,
            KeyBuilder.partFive
        )
        androidx.compose.foundation.text.modifiers.h.z(
            sb,
            KeyBuilder.partSeventeen,
            KeyBuilder.partTwenty,
            KeyBuilder.partEighteen,
            KeyBuilder.partFive
        )
        androidx.compose.foundation.text.modifiers.h.z(
            sb,
            KeyBuilder.partSeventeen,
            ".",
            KeyBuilder.partOne,
            KeyBuilder.partFifteen
        )
        return sb.append(KeyBuilder.partTen).toString()
    }

    /**
     * Puts "/" before the first four parts and after the last two. The returned string therefore
     * starts and ends with a slash, and l builds its string on top of it.
     */
    @JvmStatic
    fun m(): String {
        val tools = KeyBuilder.instance
        return androidx.constraintlayout.core.widgets.d.o(
            androidx.constraintlayout.core.widgets.d.A(
                "/",
                KeyBuilder.partEighteen,
                KeyBuilder.partTwentyFour,
                KeyBuilder.partEighteen,
                KeyBuilder.partNineteen
            ),
            KeyBuilder.partFive,
            KeyBuilder.partTwelve,
            "/"
        )
    }

    // Encodes the coordinates as a geohash with the given number of characters.
    @JvmStatic
    fun n(latitude: Double, longitude: Double, precision: Int): String {
        // Out-of-range coordinates, or NaN (every comparison with it is false), throw
        // IllegalArgumentException.
        require(latitude >= -90.0 && latitude <= 90.0 && longitude >= -180.0 && longitude <= 180.0)

        val chars = "0123456789bcdefghjkmnpqrstuvwxyz"
        val latRange = doubleArrayOf(-90.0, 90.0)
        val lonRange = doubleArrayOf(-180.0, 180.0)

        // precision 0 returns an empty string. A negative precision throws
        // NegativeArraySizeException when the array is created.
        val result = CharArray(precision)
        // latRange and lonRange are narrowed but never reset, and the bit index runs across
        // characters. Because each character has 5 bits, the second character starts on an odd
        // index and begins with latitude. Example for (0, 0) with precision 1: lon 0 > 0 is false,
        // lat false, lon 0 > -90 true, lat 0 > -45 true, lon 0 > -45 true. That gives 00111 = 7,
        // i.e. "7".
        for (i in 0 until precision) {
            var bits = 0
            for (b in 0 until 5) {
                val index = 5 * i + b
                val isLon = index % 2 == 0
                val currentCoord = if (isLon) longitude else latitude
                val currentRange = if (isLon) lonRange else latRange
                val mid = (currentRange[0] + currentRange[1]) / 2

                bits = bits shl 1
                // A coordinate exactly on mid goes to the lower half, which is why 0 picks bit 0
                // in the first two steps above.
                if (currentCoord > mid) {
                    bits = bits or 1
                    currentRange[0] = mid
                } else {
                    currentRange[1] = mid
                }
            }
            // Five shifts can give at most 31, so this check always passes and every value indexes
            // the 32-character table.
            require(bits in 0..31)
            result[i] = chars[bits]
        }
        return String(result)
    }

    /**
     * Computes the cube root using bit-hacking for an initial estimate
     * of the exponent, followed by two iterations of Newton's method.
     */
    @JvmStatic
    fun i(x: Float): Float {
        // For negative x, toLong sign-extends, and the 0x1ffffffff mask then keeps bit 32 as well
        // as the low 32 bits.
        val bits = java.lang.Float.floatToRawIntBits(x).toLong()
        val sizeExpCorrected = 0x1ffffffffL
        // Example: 8.0f has raw bits 1090519040, /3 gives 363506346, and adding the constant gives
        // bits for about 1.9668.
        val initialGuessBits = (bits and sizeExpCorrected) / 3 + 709952852

        // Initial guess: cbrt(x) is roughly bit_transform(x)
        var y = java.lang.Float.intBitsToFloat(initialGuessBits.toInt())

        // Iteration 1
        y -= (y - x / (y * y)) * 0.33333334f
        // Iteration 2
        y -= (y - x / (y * y)) * 0.33333334f

        // Each Newton step sets y to (2y + x/y²)/3. For x = 8 the guess 1.9668 becomes about
        // 2.00057 and then 2.00000. For x = 0, each step multiplies y by 2/3, so the result is 4/9
        // of the guess, not 0.
        return y
    }
}
