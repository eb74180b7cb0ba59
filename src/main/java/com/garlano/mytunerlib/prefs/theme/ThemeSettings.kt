package com.garlano.mytunerlib.prefs.theme

/** One part of the settings snapshot: the theme settings, in the order the snapshot lists them (unset values are null); its callers read none by name. */
class ThemeSettings(vararg val values: Any?)
