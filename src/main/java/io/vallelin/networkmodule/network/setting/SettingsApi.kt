package io.vallelin.networkmodule.network.setting

/**
 * The settings server's API (held by no source file): nothing in the build calls any of its
 * requests, so it declares none.
 */
interface SettingsApi
