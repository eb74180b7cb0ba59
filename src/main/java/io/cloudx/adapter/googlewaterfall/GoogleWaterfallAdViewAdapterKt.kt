@file:JvmName("GoogleWaterfallAdViewAdapterKt")

package io.cloudx.adapter.googlewaterfall

/**
 * ILRD grace-window duration. After [AdListener.onAdImpression] fires,
 * [GoogleWaterfallAdViewAdapter] waits up to this many ms for
 * [AdView.OnPaidEventListener.onPaidEvent] to forward a full ILRD payload.
 * If ILRD does not arrive in the window, the adapter emits the impression
 * WITHOUT ILRD data (preserves impression reporting; trades off revenue
 * attribution).
 *
 * Can be overridden via the adapter constructor.
 */
internal const val ILRD_FALLBACK_GRACE_MS = 250L
