// Stand-in for media3's opt-in marker androidx.media3.common.util.UnstableApi (media3 is not
// served here; the player runs on the served ExoPlayer 2, which has no such marker).
package androidx.media3.common.util

@Retention(AnnotationRetention.BINARY)
annotation class UnstableApi
