package p.haeg.ads

/** The device in the dashboard's report. */
data class DeviceInfo(val model: String, val osVersion: String?)
