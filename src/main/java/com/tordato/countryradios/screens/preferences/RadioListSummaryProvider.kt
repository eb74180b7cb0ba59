package com.tordato.countryradios.screens.preferences

import androidx.preference.Preference
import com.garlano.ituner.preference.ExpandableListPreference

/**
 * The summary of the sleep-timer (kind 0) and alarm (kind 1) radio lists: the title of the entry
 * whose value is stored, or none while the lists are not filled or the stored radio is not listed.
 */
class RadioListSummaryProvider(
    private val preference: ExpandableListPreference,
    private val fragment: PreferencesFragment,
    private val kind: Int
) : Preference.SummaryProvider<Preference> {
    override fun provideSummary(p: Preference): CharSequence? {
        val index = preference.entryValues?.indexOfFirst { it.toString() == preference.getStoredValue() } ?: -1
        return if (index >= 0) preference.entryTitles?.getOrNull(index) else null
    }
}
