package com.garlano.mytunerlib.prefs.general.ads

/** One part of the settings snapshot: the ad settings (the last one is the package name), in the order the snapshot lists them (unset values are null); its callers read none by name. */
class AdSettings(vararg val values: Any?)
