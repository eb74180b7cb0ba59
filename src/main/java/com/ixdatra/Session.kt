package com.ixdatra

import android.content.SharedPreferences

/**
 * The consent hub's session as the merged preference writer (androidx.compose.runtime.j2, branch
 * 22) hands it on: persist writes the hub's config with the session into an open preference editor.
 * Nothing in this source reads a session's fields, so it holds none.
 */
class Session {
    companion object {
        @JvmStatic
        fun persist(config: Config, session: Session, editor: SharedPreferences.Editor): SharedPreferences.Editor =
            editor.putJson(KEY_CONFIG, config, Config::class.java)

        private const val KEY_CONFIG = "config"
    }
}
