package sdk.network

import android.util.Log
import com.google.internal.firebase.inappmessaging.v1.sdkserving.q
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import sdk.data.DeviceRegistration
import sdk.data.enums.MeasurementType
import sdk.network.data.remote.network.HiveApi

/**
 * Keeps one instance ID per install, replaces it once it is older than 180 days, and registers
 * each new ID with the backend once.
 */
class IdentityManager(
    private val storage: RepositoryHolder,
    private val registrationLogger: CrowdDatabaseHelper,
    private val remoteTimeSource: TrueTimeClock
) {
    /**
     * SupervisorJob keeps one failed registration from cancelling the scope, so later launches
     * still run.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Serialises registration so two launches for the same ID cannot both send it.
     */
    private val mutex = Mutex()
    private val logTag = "IdentityManager"

    /**
     * A public getter for the instance ID.
     * It synchronously returns the ID and asynchronously triggers
     * registration in the background if needed.
     */
    @Synchronized
    fun getInstanceId(): String {
        val currentTime = System.currentTimeMillis()

        val currentInstanceId = q.getStringPreference(storage.repository, INSTANCE_ID_KEY)
        val generationTimestamp = q.getLongPreference(storage.repository, INSTANCE_ID_TIMESTAMP_KEY, -1L)

        // A missing timestamp defaults to -1, so an ID without one counts as expired: the current
        // time + 1 is far above 15552000000 for any present-day clock.
        val id = if (currentInstanceId == null || currentTime - generationTimestamp > SIX_MONTHS_IN_MILLIS) {
            // ID is expired or doesn't exist, generate a new one.
            generateInstanceId(currentTime)
        } else {
            // ID is valid, return it.
            currentInstanceId
        }

        // After getting the ID, ensure it's registered in the background.
        if (q.getStringPreference(storage.repository, REGISTERED_INSTANCE_ID_KEY) != id) {
            // The caller never waits for the network. The ID is returned even if registration
            // fails, and a later call tries again.
            scope.launch {
                ensureRegistered(id)
            }
        }

        return id
    }

    private suspend fun ensureRegistered(instanceId: String) {
        // Both checks run under the lock. A launch that finds a newer ID, or one already
        // registered, does nothing.
        mutex.withLock {
            // Check if this specific instanceId has already been successfully registered.
            val registeredId = q.getStringPreference(storage.repository, REGISTERED_INSTANCE_ID_KEY)

            // Ensure this is still the active ID to prevent racing with another call to getInstanceId.
            if (q.getStringPreference(storage.repository, INSTANCE_ID_KEY) != instanceId) {
                return@withLock
            }

            // Already registered under this ID, nothing to do.
            if (registeredId == instanceId) {
                return@withLock
            }
            registerDevice(instanceId)
        }
    }

    private suspend fun registerDevice(instanceId: String) {
        try {
            val openTest = DeviceInfoCollector.getSystemInfo().general
            val standbyBucket = StandbyBucketProvider.getStandbyBucket()
            val truetime = remoteTimeSource.fetchTrueTime()
            val permissions = PermissionCollector.getGrantedPermissions()
            val packageName = openTest.installedPackage
            val isActive = StandbyBucketProvider.isInteractive2()

            val deviceRegistration = DeviceRegistration(
                time = truetime,
                instanceId = instanceId,
                standbyBucket = standbyBucket,
                grantedPermissions = permissions.map { it.toString() },
                appPackageName = packageName,
                isScreenInteractive = isActive,
                generalInfo = openTest
            )

            val result = HiveApi.registerDevice(deviceRegistration)

            // Failures returned in the result are logged here. Exceptions thrown while collecting
            // device data or calling the API go to the catch below.
            result.onSuccess {
                // Only save the flag if the current instanceId is still the one we just tried to register.
                if (q.getStringPreference(storage.repository, INSTANCE_ID_KEY) == instanceId) {
                    registrationLogger.insertMeasurement(MeasurementType.REGISTRATION, deviceRegistration)

                    // Save the successfully registered ID to the new key
                    q.putStringPreference(storage.repository, REGISTERED_INSTANCE_ID_KEY, instanceId)
                    q.putStringPreference(storage.repository, IS_REGISTERED_KEY, true.toString())
                }
            }.onFailure { e ->
                Log.e(logTag, "Failed to register device: ${e.message}")
            }
        } catch (e: Exception) {
            Log.e(logTag, "Error during device registration for instanceId: $instanceId", e)
        }
    }

    /**
     * Resets the registration state along with the ID, so the next getInstanceId call starts a
     * registration for it.
     */
    fun generateInstanceId(timestamp: Long): String {
        val newId = UUID.randomUUID().toString()
        q.putStringPreference(storage.repository, INSTANCE_ID_KEY, newId)
        q.putLongPreference(storage.repository, INSTANCE_ID_TIMESTAMP_KEY, timestamp)
        // Clear the registered ID when a new instance ID is generated
        q.putStringPreference(storage.repository, REGISTERED_INSTANCE_ID_KEY, null)
        q.putStringPreference(storage.repository, IS_REGISTERED_KEY, false.toString())
        return newId
    }

    companion object {
        /** Shared instance. */
        @Volatile
        var instance: IdentityManager? = null

        private const val INSTANCE_ID_KEY = "instance_id"
        private const val INSTANCE_ID_TIMESTAMP_KEY = "instance_id_timestamp"
        private const val REGISTERED_INSTANCE_ID_KEY = "registered_instance_id"
        private const val IS_REGISTERED_KEY = "is_registered"

        /** 180 days; an older instance ID is replaced by a new one. */
        private const val SIX_MONTHS_IN_MILLIS = 15552000000L
    }
}
