// Minified ExoPlayer 2 name com.google.android.exoplayer2.mediacodec.r: the codec
// list that the codec lookup reads (the platform's MediaCodecList on API 21 and later, the legacy
// list before): its codecs by index, whether secure decoders must be asked for explicitly, and
// whether a codec supports a feature (c) and whether a feature is required (d).
package com.google.android.exoplayer2.mediacodec;

import android.media.MediaCodecInfo;

public interface r {
    int getCodecCount();

    MediaCodecInfo getCodecInfoAt(int index);

    boolean secureDecodersExplicit();

    boolean c(String codecName, MediaCodecInfo.CodecCapabilities capabilities);

    boolean d(String feature, String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
