package p.haeg.ads

/** The app's version in the dashboard's report. */
data class AppVersionInfo(val versionName: String?, val versionCode: String?)
