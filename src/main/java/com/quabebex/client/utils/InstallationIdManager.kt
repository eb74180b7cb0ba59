package com.quabebex.client.utils

import android.content.Context
import android.content.SharedPreferences

import java.util.UUID

/**
 * Manages the creation, storage, and retrieval of an installation ID
 * within the app's SharedPreferences.
 *
 * A new installation ID is generated when none is stored, and it is regenerated
 * once the current day (counted in whole days since the epoch) is later than
 * the day on which the stored ID was created.
 *
 * @property context The application context, used to access SharedPreferences.
 */
internal class InstallationIdManager(private val context: Context) {
    /**
     * The preferences file is opened on the first call rather than when the object is constructed.
     */
    private val sharedPrefs: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_FILE_NAME, Context.MODE_PRIVATE)
    }

    companion object {
        private const val PREFS_FILE_NAME = "app_preferences"
        private const val INSTALLATION_ID_KEY = "installation_id"
        private const val INSTALLATION_ID_CREATE_TIME_KEY = "installation_id_create_time"
    }

    /**
     * Retrieves the installation ID.
     *
     * If an installation ID doesn't exist, or if it was last accessed on a day
     * later than its creation day (e.g., created late last night, accessed on the next calendar day),
     * a new ID is generated using [UUID.randomUUID], saved to SharedPreferences along with
     * its creation timestamp, and then returned.
     * Otherwise, if a valid ID exists and hasn't crossed a day boundary since its creation,
     * the existing ID is returned.
     * This method ensures that an installation ID is always returned.
     *
     * @return The current installation ID (either existing or newly created).
     */
    fun getInstallationId(): String {
        // Get the current time in milliseconds
        val currentTimeMillis = System.currentTimeMillis()

        // Retrieve the stored creation time, defaulting to 0L if not found
        val createTime = sharedPrefs.getLong(INSTALLATION_ID_CREATE_TIME_KEY, 0L)

        // Days are counted in UTC by integer division, so the ID rolls over at UTC midnight rather
        // than local midnight. For example, 90,000,000 ms is day 1.
        val millisInADay = 24 * 60 * 60 * 1000L
        val currentDay = currentTimeMillis / millisInADay
        // If an ID is stored but its time is missing, this is day 0, so that ID is replaced.
        val createDay = createTime / millisInADay // createTime will be 0 if never set

        val storedId = sharedPrefs.getString(INSTALLATION_ID_KEY, null)

        // Determine if a new ID needs to be generated:
        // 1. If no ID is currently stored (storedId == null)
        // 2. OR if the current calendar day is later than the creation calendar day
        //    (at least one midnight boundary has been crossed since creation).
        return if (storedId == null || currentDay > createDay) {
            // New ID needed: generate a new UUID
            val newId = UUID.randomUUID().toString()

            // Save the new ID and the current creation timestamp
            val editor = sharedPrefs.edit()
            editor.putString(INSTALLATION_ID_KEY, newId)
            // The exact current time is stored, not the start of the day, so the ID stays valid
            // until the next UTC day boundary.
            editor.putLong(INSTALLATION_ID_CREATE_TIME_KEY, currentTimeMillis)
            // Later calls in the same process see the new values at once, even before the disk
            // write finishes.
            editor.apply() // Use apply() for asynchronous saving

            newId
        } else {
            // Existing ID is still valid (no day boundary has been crossed since creation).
            // storedId is guaranteed to be a String here due to the first condition of the if statement
            // (we only reach here if storedId != null).
            storedId
        }
    }
}
