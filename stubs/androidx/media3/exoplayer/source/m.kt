// Minified media3 name androidx.media3.exoplayer.source.m (media3 not served): a marker type the
// app's merged classes implement; its members are not called.
package androidx.media3.exoplayer.source

interface m
