package com.garlano.mytunercustomplayer.exoplayer

import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.rtsp.RtspMediaSource
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import androidx.media3.extractor.DefaultExtractorsFactory
import androidx.media3.extractor.metadata.icy.IcyInfo
import com.garlano.mytunercustomplayer.exoplayer.exceptions.UnsupportedStreamTypeException
import timber.log.Timber

@Throws(UnsupportedStreamTypeException::class)
internal fun buildMediaSourceFromUri(dataSourceURI: String): MediaSource {
    val dataSourceFactory = DefaultHttpDataSource.Factory()
    // A null user agent leaves the factory's default agent in place.
    dataSourceFactory.setUserAgent(null)
    dataSourceFactory.setConnectTimeoutMs(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
    dataSourceFactory.setReadTimeoutMs(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS)
    // Lets a stream redirect between http and https instead of failing.
    dataSourceFactory.setAllowCrossProtocolRedirects(true)
    // The query is stripped before inferring the type, so an extension like ".m3u8" is still seen
    // when query parameters follow it.
    val contentType = Util.inferContentType(Uri.parse(dataSourceURI)
            .buildUpon()
            .clearQuery()
            .build())
    val errorHandlingPolicy = getErrorHandlingPolicy()
    // Each streaming format needs its own source factory; RTSP does not use the HTTP data source
    // at all.
    val mediaSourceFactory = when (contentType) {
        C.TYPE_DASH -> DashMediaSource.Factory(dataSourceFactory)
        C.TYPE_SS -> SsMediaSource.Factory(dataSourceFactory)
        C.TYPE_HLS -> HlsMediaSource.Factory(dataSourceFactory)
        C.TYPE_RTSP -> RtspMediaSource.Factory()
        C.TYPE_OTHER -> ProgressiveMediaSource.Factory(
                dataSourceFactory,
                DefaultExtractorsFactory())
        else -> throw UnsupportedStreamTypeException(contentType)
    }
            .setLoadErrorHandlingPolicy(errorHandlingPolicy)
    return mediaSourceFactory
            .createMediaSource(MediaItem
                    .Builder()
                    .setUri(dataSourceURI.takeIf { it != null }?.let { Uri.parse(dataSourceURI) })
                    .build())

}

/**
 * Every media source gets the same policy, built with the value 10.
 */
private fun getErrorHandlingPolicy(): LoadErrorHandlingPolicy = ErrorHandlingPolicy(10)

internal fun getIcyMetadataString(metadata: Metadata): String {
    var icyInfoMetadata: String? = null

    // Later IcyInfo entries overwrite earlier ones, so the last title wins.
    for (i in 0 until metadata.length()) {
        val entry = metadata.get(i)

        if (entry is IcyInfo) {
            val icyInfo = entry as IcyInfo?
            icyInfoMetadata = icyInfo!!.title
        } else {
            Timber.w("Unrecognized metadata format => " + entry.javaClass.name)
        }
    }

    // Returns an empty string when there is no IcyInfo entry or its title is null.
    return icyInfoMetadata ?: ""
}
