package com.tordato.countryradios.common

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The remote config as the session prompts read it: the app's Firebase Remote Config and their keys. */
object RemoteConfig {
    /** On, the home's first-session autoplay of its top station is off. */
    const val RC_KEY_HOME_AUTOPLAY_USE_MOCKUP = "HOME_AUTOPLAY_USE_MOCKUP"

    fun get(context: Context): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
