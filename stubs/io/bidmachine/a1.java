// Minified library name io.bidmachine.a1 (in the form its minified callers
// use): y(throwable) gives the throwable's stack trace as text, handing on to the Kotlin standard
// library. Only the member the in-build callers use. A(playable, track): what the
// media notification shows for a playable: the stream's track (title and subtitle joined) and art
// where the stream gives them, else the playable's own subtitle and image. m: the
// list adapters' items (each an ItemValue) with a native ad (a NativeAdItem) (made by the factory) after every interval rows of span
// items, the first after start items. d(primary, other): attaches other to primary
// as suppressed (kotlin's addSuppressed). h(metadata) and i(metadata): the media
// id and the playable that the media service's session metadata describes (MediaService2 writes
// them), null without metadata or a known media id.
package io.bidmachine;

import com.garlano.ituner.media.service2.session.SessionTrack;
import com.garlano.ituner.media.service2.session.mapping.MediaIdParser;
import com.garlano.ituner.media.service2.session.mapping.MediaServiceDisplayPlayable;
import com.garlano.mytuner.dataprovider.db.objects.Playable;

public final class a1 {
    private a1() {}

    public static MediaServiceDisplayPlayable A(Playable playable, SessionTrack track) {
        String combined = track != null ? track.getCombinedTitle() : null;
        String subtitle = combined != null && !combined.trim().isEmpty() ? combined : playable.getSubTitle((com.garlano.mytuner.dataprovider.db.objects.UserLocation) null);
        String artwork = track != null && track.artwork != null && !track.artwork.trim().isEmpty()
                ? track.artwork : playable.getImageURL();
        return new MediaServiceDisplayPlayable(MediaIdParser.parse(playable.getMediaID()), playable.getTitle(), subtitle, artwork);
    }

    public static String y(Throwable throwable) {
        return kotlin.ExceptionsKt.stackTraceToString(throwable);
    }

    public static java.util.List<Object> m(kotlin.jvm.functions.a adFactory, java.util.List<?> items, int start, int span, int interval) {
        // The adapters (BaseAdAdapter2) read each row as an ItemValue and each ad as a NativeAdItem.
        java.util.List<Object> result = new java.util.ArrayList<>();
        for (Object item : items) {
            result.add(new com.tordato.countryradios.base.adapters.utils.ItemValue(item));
        }
        if (interval <= 0 || items.isEmpty()) {
            return result;
        }
        int step = interval * Math.max(1, span);
        for (int index = start + step; index < result.size(); index += step + 1) {
            Object ad = adFactory.invoke();
            if (ad instanceof com.garlano.ituner.ad.natives.NativeAdContainerView) {
                result.add(index, new com.tordato.countryradios.base.adapters.utils.NativeAdItem((com.garlano.ituner.ad.natives.NativeAdContainerView) ad));
            }
        }
        return result;
    }

    public static void d(Throwable primary, Throwable other) {
        kotlin.ExceptionsKt.addSuppressed(primary, other);
    }

    public static com.garlano.ituner.media.service2.session.mapping.MediaId h(android.support.v4.media.MediaMetadataCompat metadata) {
        return metadata == null ? null : MediaIdParser.parse(metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID));
    }

    public static com.garlano.ituner.media.service2.session.mapping.MediaServicePlayable i(android.support.v4.media.MediaMetadataCompat metadata) {
        com.garlano.ituner.media.service2.session.mapping.MediaId mediaId = h(metadata);
        if (mediaId == null) {
            return null;
        }
        String id = metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_MEDIA_ID);
        SessionTrack track = new SessionTrack(
                metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_TITLE),
                metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ARTIST),
                metadata.getString(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_ART_URI), id);
        return new com.garlano.ituner.media.service2.session.mapping.MediaServicePlayable(mediaId,
                text(metadata, "tordato.media.metadata.PLAYABLE_TITLE"),
                text(metadata, "tordato.media.metadata.PLAYABLE_SUBTITLE"),
                text(metadata, "tordato.media.metadata.PLAYABLE_ICON_URI"),
                metadata.getLong("tordato.media.metadata.PLAYABLE_IS_SEEKABLE") == 1L,
                metadata.getLong(android.support.v4.media.MediaMetadataCompat.METADATA_KEY_DURATION),
                track);
    }

    private static String text(android.support.v4.media.MediaMetadataCompat metadata, String key) {
        CharSequence value = metadata.getText(key);
        return value == null ? "" : value.toString();
    }
}
