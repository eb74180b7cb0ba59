package com.cyleren

import android.app.ActivityManager
import android.content.pm.PackageManager
import android.os.Build
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Locale
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject

class ReportBuilder(
    ignoredMapper: PhoneStateSource,
    val latencyMapper: PhoneStateSource,
    val downloadSpeedMapper: PhoneStateSource,
    val uploadSpeedMapper: PhoneStateSource,
    val videoMapper: PhoneStateSource,
    val cellInfoMapper: Converter,
    val wifiInfoMapper: PhoneStateSource,
    val locationMapper: Converter,
    val tracerouteMapper: PhoneStateSource,
    val throughputMapper: Transformer,
    val dnsLookupMapper: PhoneStateSource,
    val jsonWriter: Converter,
    val deviceContext: ServiceDependencies,
    val connectionMapper: PhoneStateSource,
    val signalStrengthMapper: PhoneStateSource,
    val serviceStateMapper: PhoneStateSource,
    val deviceStateMapper: PhoneStateSource,
    val endCoreMapper: PhoneStateSource,
    val networkTypeMapper: PhoneStateSource,
    val batteryMapper: PhoneStateSource,
    val screenStateMapper: Transformer,
    val appUsageMapper: Transformer,
    val httpHeadMapper: PhoneStateSource,
    val udpMapper: PhoneStateSource,
    val icmpMapper: PhoneStateSource,
    val webPageMapper: PhoneStateSource,
    val publicIpMapper: PhoneStateSource,
    val dataUsageMapper: Transformer
) : Transformer {

    /**
     * The input must be a List of CoreResult. Any exception thrown while building is swallowed, so
     * the returned string holds only what had been put before the failure: an empty object, or
     * "installation" without "reports".
     */
    override fun transform(input: Any): Any {
        val results: List<CoreResult> = input as List<CoreResult>
        val result = JSONObject()
        try {
            result.put("installation", buildDeviceInfo())
            val reportsArray = JSONArray()
            appendReports(reportsArray, results)
            result.put("reports", reportsArray)
        } catch (e: Exception) {
        }
        return result.toString()
    }

    /**
     * Picks the mapper by the runtime type of the result; the first matching branch wins. A type
     * with no branch contributes an empty map, so its row carries only NAME and TASK_ID.
     */
    fun collectAttributes(property: CoreResult): Map<String, Any?> {
        return when (property) {
            is CellInfoResult -> cellInfoMapper.transform(property) as Map<String, Any?>
            is WifiInfoResult -> wifiInfoMapper.transform(property) as Map<String, Any?>
            is LocationResult -> locationMapper.transform(property) as Map<String, Any?>
            is TracerouteResult -> tracerouteMapper.transform(property) as Map<String, Any?>
            is ThroughputResult -> throughputMapper.transform(property) as Map<String, Any?>
            is UploadSpeedResult -> uploadSpeedMapper.transform(property) as Map<String, Any?>
            is LatencyResult -> latencyMapper.transform(property) as Map<String, Any?>
            is DownloadSpeedResult -> downloadSpeedMapper.transform(property) as Map<String, Any?>
            is VideoResult -> videoMapper.transform(property) as Map<String, Any?>
            is DnsLookupResult -> dnsLookupMapper.transform(property) as Map<String, Any?>
            is ConnectionResult -> connectionMapper.transform(property) as Map<String, Any?>
            is SignalStrengthResult -> signalStrengthMapper.transform(property) as Map<String, Any?>
            is ServiceStateResult -> serviceStateMapper.transform(property) as Map<String, Any?>
            is DeviceStateResult -> deviceStateMapper.transform(property) as Map<String, Any?>
            is BatteryResult -> batteryMapper.transform(property) as Map<String, Any?>
            is ScreenStateResult -> screenStateMapper.transform(property) as Map<String, Any?>
            is AppUsageResult -> appUsageMapper.transform(property) as Map<String, Any?>
            is EndCoreResult -> endCoreMapper.transform(property) as Map<String, Any?>
            is NetworkTypeResult -> networkTypeMapper.transform(property) as Map<String, Any?>
            is HttpHeadResult -> httpHeadMapper.transform(property) as Map<String, Any?>
            is UdpResult -> udpMapper.transform(property) as Map<String, Any?>
            is IcmpResult -> icmpMapper.transform(property) as Map<String, Any?>
            is WebPageResult -> webPageMapper.transform(property) as Map<String, Any?>
            is PublicIpResult -> publicIpMapper.transform(property) as Map<String, Any?>
            is DataUsageResult -> dataUsageMapper.transform(property) as Map<String, Any?>
            else -> {
                property.toString()
                emptyMap()
            }
        }
    }

    fun appendReports(reportsArray: JSONArray, results: List<CoreResult>) {
        results.map { it.resultId() }.toString()
        results.map { it.javaClass }.toString()
        // Group the results by their task id
        val map = HashMap<Long, ArrayList<CoreResult>>()
        // Results keep their input order within a task. Tasks are keyed in a HashMap, so the order
        // of tasks in the output does not follow the input.
        for (result in results) {
            val listOfTaskResults = map[result.taskId()] ?: ArrayList<CoreResult>()
            listOfTaskResults.add(result)
            map[result.taskId()] = listOfTaskResults
        }
        val reportsMap = HashMap<Long, ArrayList<CacheSnapshot>>()
        for (id in map.keys) {
            val resultsMap = map[id]
            // One report row per entry of the largest grouped result in the task
            var listSize = 0
            if (resultsMap != null) {
                for (result in resultsMap) {
                    // A container counts its entries and a plain result counts 1. For example, a
                    // task holding a ResultBatch of 3 and one LocationResult yields 3 rows.
                    val resultListSize: Int = when (result) {
                        is ResultGroup -> result.results.size
                        is ResultBatch -> result.results.size
                        is ResultSeries -> result.results.size
                        is ResultBundle -> result.results.size
                        else -> 1
                    }
                    if (resultListSize > listSize) {
                        listSize = resultListSize
                    }
                }
            }
            // Row i takes entry i from every container in the task, so each container must hold at
            // least listSize entries. A plain result is repeated in every row. A task whose
            // containers are all empty yields no rows.
            for (i in 0 until listSize) {
                val mergedAttributes = HashMap<String, Any?>()
                val list = map[id]
                if (list != null) {
                    for (result in list) {
                        result.javaClass.toString()
                        val r: CoreResult = when (result) {
                            is ResultGroup -> result.results[i] as CoreResult
                            is ResultBatch -> result.results[i] as CoreResult
                            is ResultSeries -> result.results[i] as CoreResult
                            is ResultBundle -> result.results[i] as CoreResult
                            else -> result
                        }
                        val attributes = collectAttributes(r)
                        attributes.toString()
                        // Later results in the task overwrite keys set by earlier ones. NAME and
                        // TASK_ID end up taken from the last result.
                        mergedAttributes.putAll(attributes)
                        mergedAttributes["NAME"] = r.name()
                        mergedAttributes["TASK_ID"] = r.taskId()
                    }
                }

                if (reportsMap[id] == null) {
                    reportsMap[id] = ArrayList()
                }
                val keys = mergedAttributes.keys
                // Keys are sorted by natural String order, so uppercase keys such as NAME and
                // TASK_ID come before lowercase ones. Null values are dropped rather than written.
                val sortedKeys = keys.toList().sorted()
                val sortedAttributes = LinkedHashMap<String, Any>()
                for (key in sortedKeys) {
                    val value = mergedAttributes[key]
                    if (value != null) {
                        sortedAttributes[key] = value
                    }
                }
                val snapshot = CacheSnapshot(sortedAttributes)
                reportsMap[id]?.add(snapshot)
            }
        }
        for (id in reportsMap.keys) {
            val resultsMap = reportsMap[id]
            if (resultsMap != null) {
                for (result in resultsMap) {
                    val fields = result.fields
                    // The fields are copied before they are handed to JSONObject.
                    val fieldsCopy = fields.toMap()
                    val reportJson = JSONObject(fieldsCopy)
                    reportsArray.put(reportJson)
                }
            }
        }
    }

    /**
     * Gathers device, app, permission and locale state into one InstallationInfo. The arguments
     * are positional and must stay in the constructor's order.
     */
    fun buildDeviceInfo(): JSONObject {
        val deps = deviceContext
        val deviceDataProvider = deps.deviceDataProvider
        val localeProvider = deps.localeProvider
        val timeProvider = deps.timeProvider
        val devicePropertiesProvider = deps.devicePropertiesProvider
        val sdkKeysProvider = deps.sdkKeysProvider
        val appDataProvider = deps.appDataProvider
        val permissionProvider = deps.permissionProvider
        val appLifecycleProvider = deps.appLifecycleProvider
        val deviceData = deviceDataProvider.get()
        val _telephonyManager = deviceData.telephonyManager
        val remoteConfigService = deps.remoteConfigService
        val c_configObjectCore = remoteConfigService.isEnabled("core")
        val reports_object = remoteConfigService.isEnabled("speeds")
        val reports_objectWifi = remoteConfigService.isEnabled("speeds_wifi")
        val configObjectVisibility = deviceData.visibilityHelper.describe(deviceData.visibilityState)
        val registrationKey = deps.registrationStore.L("registration_key", null)
        val sdkDataStore = deps.sdkDataStore
        val appMetadata = (sdkDataStore.store as com.google.android.exoplayer2.analytics.b).L("app_metadata", null)
        val sdkMetadata = (sdkDataStore.store as com.google.android.exoplayer2.analytics.b).L("sdk_metadata", null)
        val locationProvider = deps.locationProvider
        // Coordinates are reported only when the last location is valid; otherwise both are null.
        val longitude = if (locationProvider.lastLocation.isValid()) locationProvider.lastLocation.longitude else null
        val latitude = if (locationProvider.lastLocation.isValid()) locationProvider.lastLocation.latitude else null
        // A zero value means not yet loaded, so b() is called to populate it before reading.
        // Values of zero or below are reported as null.
        if (sdkKeysProvider.b_3 == 0) {
            sdkKeysProvider.b()
        }
        val key = sdkKeysProvider.b_3
        var key2: Int? = null
        if (key <= 0) {
            key2 = null
        } else {
            if (key == 0) {
                sdkKeysProvider.b()
            }
            key2 = sdkKeysProvider.b_3
        }
        if (sdkKeysProvider.c == 0) {
            sdkKeysProvider.b()
        }
        val key3 = sdkKeysProvider.c
        val key4 = if (key3 <= 0) {
            null
        } else {
            if (key3 == 0) {
                sdkKeysProvider.b()
            }
            sdkKeysProvider.c
        }
        val castManager = deps.castManager
        castManager.javaClass
        // Packages answering either action are merged. The LinkedHashSet drops duplicates and
        // keeps first-seen order.
        val list = listOf("com.runningsdk.action.IS_DATA_COLLECTOR", "com.runningsdk.action.IS_DATA_COLLECTOR_MULTIPLE")
        val set = LinkedHashSet<String>()
        for (next in list) {
            set.addAll(castManager.findPackages(next))
        }
        val list2 = set.toList()
        val lastPutInForegroundTime = (appDataProvider.a_3 as com.google.android.exoplayer2.analytics.b).l("app_last_put_in_foreground_time", null)
        val lastPutInBackgroundTime = (appDataProvider.a_3 as com.google.android.exoplayer2.analytics.b).l("app_last_put_in_background_time", null)
        val lastInitialisationTime = (appDataProvider.a_3 as com.google.android.exoplayer2.analytics.b).l("sdk_last_initialisation_time", null)
        appLifecycleProvider.javaClass
        val deviceModel = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        val appType = deviceData.appType()
        val androidId = devicePropertiesProvider.androidId()
        val context = devicePropertiesProvider.context
        val androidIdString = androidId.toString()
        val phoneType = if (_telephonyManager == null) {
            "Unknown"
        } else {
            // Values 0 to 3 match the TelephonyManager PHONE_TYPE constants NONE, GSM, CDMA and
            // SIP. Any other value is reported as its number. Without a TelephonyManager the type
            // is "Unknown".
            when (_telephonyManager.phoneType) {
                0 -> {
                    "None"
                }

                1 -> {
                    "GSM"
                }

                2 -> {
                    "CDMA"
                }

                3 -> {
                    "SIP"
                }

                else -> {
                    _telephonyManager.phoneType.toString()
                }
            }
        }
        val networkOperator = _telephonyManager?.networkOperator
        val simOperator = _telephonyManager?.simOperator
        timeProvider.javaClass
        val currentTimeMillis = System.currentTimeMillis().toString()
        val advertisingIDInfo = deps.advertisingIdProvider.advertisingInfo()
        // An empty string is sent when no advertising info is available.
        val advertisingId = if (advertisingIDInfo != null) advertisingIDInfo.advertisingId else ""
        val installationID = appDataProvider.m()
        val developerBackEndKey = deviceData.backendKey()
        val configObjectMaxGap = (remoteConfigService.state as ConfigState).maxGap.toString()
        // A blank cached package name is filled from the context once and reused afterwards.
        if (devicePropertiesProvider.packageName.isBlank()) {
            devicePropertiesProvider.packageName = context.packageName
        }
        val packageName = devicePropertiesProvider.packageName
        val packageVersion = devicePropertiesProvider.versionCode().toString()
        val readPhoneStateGranted = permissionProvider.e("android.permission.READ_PHONE_STATE")
        val readBasicPhoneStateGranted = permissionProvider.e("android.permission.READ_BASIC_PHONE_STATE")
        val fineLocationGranted = permissionProvider.e("android.permission.ACCESS_FINE_LOCATION")
        val coarseLocationGranted = permissionProvider.e("android.permission.ACCESS_COARSE_LOCATION")
        val backgroundLocationGranted = permissionProvider.e("android.permission.ACCESS_BACKGROUND_LOCATION")
        val wifiStateGranted = permissionProvider.e("android.permission.ACCESS_WIFI_STATE")
        val networkStateGranted = permissionProvider.e("android.permission.ACCESS_NETWORK_STATE")
        val bootCompletedGranted = permissionProvider.e("android.permission.RECEIVE_BOOT_COMPLETED")
        val ignoreBatteryOptimizationsGranted = permissionProvider.e("android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS")
        var playServicesVersion = devicePropertiesProvider.playServicesVersion
        // -1 marks a version not yet looked up. If Play services is not installed it stays -1, so
        // the lookup repeats on every call.
        if (playServicesVersion == -1L) {
            try {
                val packageInfo = context.packageManager.getPackageInfo("com.google.android.gms", 0)
                // On API 28 and later the version comes from a helper instead of the int
                // versionCode, which is deprecated there.
                playServicesVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) androidx.arch.core.executor.d.h(packageInfo) else packageInfo.versionCode.toLong()
            } catch (e: PackageManager.NameNotFoundException) {
                playServicesVersion = -1
            }
            devicePropertiesProvider.playServicesVersion = playServicesVersion
        }
        // The cached Long is narrowed to Int for the report.
        val playServicesVersion2 = devicePropertiesProvider.playServicesVersion.toInt()
        val simNetworkOperatorName = _telephonyManager?.networkOperatorName
        val simOperatorName = _telephonyManager?.simOperatorName
        // -1 is reported when phone count is unsupported or there is no TelephonyManager.
        val phoneCount: Int? = if (deviceData.versionChecker.supportsPhoneCount() && _telephonyManager != null) _telephonyManager.phoneCount else -1
        val osVersion = appLifecycleProvider.f()
        val versionString = appLifecycleProvider.e()
        val androidApiVersion = appLifecycleProvider.h()
        val deviceBuildNumber = appLifecycleProvider.g()
        val deviceBuildTags = Build.TAGS
        val memoryInfoProvider = deps.memoryInfoProvider
        val memoryHelper = memoryInfoProvider.state as com.google.android.exoplayer2.util.g
        val memoryInfo = ActivityManager.MemoryInfo()
        (memoryInfoProvider.service as ActivityManager).getMemoryInfo(memoryInfo)
        val totalMemory: Long? = memoryInfo.totalMem
        memoryHelper.javaClass
        val roundToChunkSize = com.google.android.exoplayer2.util.g.y(totalMemory)
        val storageProvider = deps.storageProvider
        val mbToBytes = storageProvider.rounding
        val storageBytes = StorageInfo.read(androidx.compose.ui.focus.t(storageProvider, 8))
        mbToBytes.javaClass
        val roundedStorage = com.google.android.exoplayer2.util.g.y(storageBytes)
        val language = (localeProvider.locale as Locale).language
        // The legacy codes iw, in and ji are mapped to he, id and yi. The comparison goes through
        // Locale rather than literals, so it matches whichever form the runtime normalizes to.
        val languageCode = if (language == Locale("iw").language) {
            Locale("he").language
        } else if (language == Locale("in").language) {
            Locale("id").language
        } else { if (language == Locale("ji").language) Locale("yi").language else language }
        // Only a two-letter code made of the letters A-Z is reported
        val isoLCD: String? = if (languageCode.toByteArray(Charsets.UTF_8).size == 2 &&
            languageCode.uppercase(Locale.ROOT).toByteArray(Charsets.UTF_8).all { it >= 65 && it <= 90 }
        ) languageCode else null
        val countryCode = localeProvider.countryCode()
        val property = System.getProperty("http.agent")
        val hardwareMachineName = Build.HARDWARE
        // The offset is taken at the current instant, so it includes any daylight-saving shift in
        // force now. A failure reports null.
        val rawUTCOffsetMilliseconds = try { TimeZone.getDefault().getOffset(System.currentTimeMillis()) } catch (e: Exception) { null }
        val deviceTimeZoneID = try { TimeZone.getDefault().id } catch (e: Exception) { null }

        val logicalPartition = InstallationInfo(appType, androidIdString, phoneType, networkOperator, simOperator, currentTimeMillis, lastPutInForegroundTime,
            lastPutInBackgroundTime, lastInitialisationTime,
            advertisingId, installationID, developerBackEndKey,
            configObjectMaxGap, packageName, list2,
            packageVersion, readPhoneStateGranted, readBasicPhoneStateGranted, fineLocationGranted, coarseLocationGranted,
            backgroundLocationGranted, wifiStateGranted, networkStateGranted, bootCompletedGranted, ignoreBatteryOptimizationsGranted,
            c_configObjectCore, reports_object, reports_objectWifi,
            configObjectVisibility,
            playServicesVersion2, longitude, latitude, simNetworkOperatorName,
            simOperatorName,
            phoneCount, osVersion, versionString,
            androidApiVersion, deviceBuildNumber, roundToChunkSize,
            roundedStorage,
            isoLCD, countryCode,
            property, key2,
            key4, registrationKey, appMetadata, sdkMetadata, rawUTCOffsetMilliseconds, deviceTimeZoneID)

        val installationJson = jsonWriter.transform(logicalPartition)
        return installationJson as JSONObject
    }


}
