package io.vallelin.networkmodule.network.setting

/**
 * The settings server's API (absent from the first commit): nothing in the build calls any of its
 * requests, so it declares none.
 */
interface SettingsApi
