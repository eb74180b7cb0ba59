package com.tordato.countryradios.preference.sleeptimer

/** The preference screen's sleep timer duration dialog (a preference dialog, keyed by "key"). */
typealias SleepTimerDurationDialog = SleepTimerPreferenceDialogFragment
