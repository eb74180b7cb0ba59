package com.tordato.countryradios.screens.permissions

/** The alarm-permissions dialog under the name the preferences use. */
typealias AlarmPermissionsDialog = AlarmPermissionsDialogFragment
