package com.garlano.mytunerlib.prefs.general.ads.targeting.mediation

/** One part of the settings snapshot: the mediation settings, in the order the snapshot lists them (unset values are null); its callers read none by name. */
class MediationSettings(vararg val values: Any?)
