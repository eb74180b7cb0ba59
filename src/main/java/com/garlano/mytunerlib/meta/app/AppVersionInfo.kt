package com.garlano.mytunerlib.meta.app

/** The app's version name and package, as the settings snapshot records them. */
data class AppVersionInfo(val versionName: String, val packageName: String)
