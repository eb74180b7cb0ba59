/*
 * Immutable holder for the app's package name, version name and version code.
 */
package io.cloudx.sdk.internal.appinfo

data class AppInfo(val packageName: String, val appVersion: String, val versionCode: String)
