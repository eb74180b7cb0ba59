package com.garlano.android.fragment

import android.content.Context
import androidx.appcompat.widget.w
import com.garlano.mytunerlib.digits.dao.SdkStartupCheck
import com.garlano.mytunerlib.media.session.PlayerEngine
import com.garlano.mytunerlib.tracking.config.limits.Limits

/**
 * The player session of the playback repository: its engine and the application that owns it,
 * with the limits, the media player, the startup check and the repository's callback it was made with.
 */
class PlayerSessionHolder(
    context: Context,
    val limits: Limits,
    val player: w,
    val tracking: SdkStartupCheck,
    val debug: Boolean,
    val callback: Any?,
) {
    val owner: Any = context.applicationContext ?: context
    val engine: Any = PlayerEngine()
}
