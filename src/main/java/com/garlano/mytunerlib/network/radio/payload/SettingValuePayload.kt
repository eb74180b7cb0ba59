package com.garlano.mytunerlib.network.radio.payload

/** One changed setting of a settings change as sent. */
class SettingValuePayload(val id: Any?, val position: Any?, val value: Any?)
