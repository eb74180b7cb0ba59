/*
 * Names the file, inside noBackupFilesDir, where InstallIdProvider stores the install id.
 */
@file:JvmName("InstallIdProviderKt")

package io.cloudx.sdk.internal.state

internal const val INSTALL_ID_FILENAME = "cloudx_install_id"
