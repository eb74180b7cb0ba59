package com.garlano.mytunerlib.network.extras.extensions;

/**
 * Glide's URL stream loader factory; R8 merged the video decoder's ByteBuffer source initializer
 * into it, so the registry also hands it to that decoder.
 */
public final class UrlLoaderFactory {
}
