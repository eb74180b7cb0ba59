// Minified media3 name androidx.media3.common.p_2 (Format, not served): a media format.
package androidx.media3.common

open class p_2
