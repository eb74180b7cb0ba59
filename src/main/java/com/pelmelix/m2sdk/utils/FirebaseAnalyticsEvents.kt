/*
 * Sends the SDK's analytics events to two places. Internal events go through pushEvent and
 * pushError, which forward to SDKState only when ConfigurationProvider reports analyticsEnabled.
 * logConfiguration and logPermissions turn the current configuration and permission state into a
 * total event plus one outcome event each. Host-facing events go through pushHostAnalyticEvent,
 * which holds them in a shared companion buffer until analyticsEventCallback is set. Once it is
 * set, the buffered events and the new one are posted to the main thread in their original order.
 */
package com.pelmelix.m2sdk.utils

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.core.os.bundleOf
import com.pelmelix.m2sdk.configuration.ConfigurationProvider
import com.pelmelix.m2sdk.external.AnalyticsEventCallback
import com.pelmelix.m2sdk.external.SDKState
import com.pelmelix.m2sdk.permissions.PermissionChecker
import java.util.ArrayList

/**
 * Instance methods hold no fields of their own; all shared state (singleton, host callback,
 * pending buffer) lives in the companion object.
 */
class FirebaseAnalyticsEvents {

    companion object {
        /**
         * Internal visibility lets code in the same module read or replace the singleton directly
         * instead of going through getInstance.
         */
        @JvmField
        internal var _instance: FirebaseAnalyticsEvents? = null

        @JvmField
        var analyticsEventCallback: AnalyticsEventCallback? = null

        /**
         * Pending host events, kept in arrival order; pushHostAnalyticEvent only adds while the
         * size is at most 15, so it tops out at 16 entries and later events are dropped.
         */
        private var analyticsEventArrayList: ArrayList<Pair<String, Bundle?>> = ArrayList()

        /**
         * Creates the instance on the first call and returns that same object on every later call,
         * as long as _instance is not reassigned elsewhere.
         */
        fun getInstance(): FirebaseAnalyticsEvents? {
            if (_instance == null) {
                _instance = FirebaseAnalyticsEvents()
            }
            return _instance
        }

        /**
         * Replays the buffered events first and then the current one, so the host sees them in
         * arrival order. The callback is read when this runs, not when it was posted, so if it is
         * null by then nothing is delivered, and the buffer has already been cleared.
         */
        private fun dispatchHostAnalyticEvent(list: ArrayList<Pair<String, Bundle?>>?, eventName: String, bundle: Bundle?) {
            list?.forEach { event -> analyticsEventCallback?.onNewEvent(event.first, event.second) }
            analyticsEventCallback?.onNewEvent(eventName, bundle)
        }

        /**
         * Event names emitted by logConfiguration: one total, then one of each enabled/disabled
         * pair.
         */
        const val CONFIGURATION_TOTAL = "configuration_total"
        const val CONFIGURATION_SHARING_ENABLED = "configuration_sharing_enabled"
        const val CONFIGURATION_SHARING_DISABLED = "configuration_sharing_disabled"
        const val CONFIGURATION_TRANSMISSION_ENABLED = "configuration_transmission_enabled"
        const val CONFIGURATION_TRANSMISSION_DISABLED = "configuration_transmission_disabled"

        /**
         * Event names emitted by logPermissions: one total, then exactly one of the four outcomes.
         */
        const val PERMISSIONS_TOTAL = "permissions_total"
        const val PERMISSIONS_LOCATION_READ_PHONE_ACCEPTED = "permissions_location_read_phone_accepted"
        const val PERMISSIONS_LOCATION_ONLY_ACCEPTED = "permissions_location_only_accepted"
        const val PERMISSIONS_READ_PHONE_ONLY_ACCEPTED = "permissions_read_phone_only_accepted"
        const val PERMISSIONS_LOCATION_READ_PHONE_DENIED = "permissions_location_read_phone_denied"

        /**
         * Prefixes prepended by pushEventForAll; FIREBASE_TAG_LOCATION is not among the four
         * prefixes that method uses.
         */
        const val FIREBASE_TAG_NDT = "ndt_"
        const val FIREBASE_TAG_MNSI = "mnsi_"
        const val FIREBASE_TAG_WIFI = "wifi_"
        const val FIREBASE_TAG_LOCATION = "location_"
        const val FIREBASE_TAG_NO_SIGNAL = "no_signal_"

        const val WIFI_COLLECTION_RUNNING = "wifi_collection_running"
        const val NETWORK_COLLECTION_RUNNING = "network_collection_running"
        const val LOCATION_COLLECTION_RUNNING = "location_collection_running"

        const val DB_DELETE_TOTAL = "_de_delete_total"
        const val DB_DELETE_START = "_de_delete_start"
        const val DB_DELETE_END = "_de_delete_end"
        const val DB_DELETE_ERROR = "_de_delete_error"
        const val DB_DELETE_NOTHING_TO_DELETE = "_de_delete_nothing_to_delete"

        const val SCAN_RESULT_SSID_CHECK = "scan_result_ssid_check"
        const val SCAN_RESULT_SSID_NOT_MATCHED = "scan_result_ssid_not_matched"

        const val TAM_ALARM_MANAGER_STARTED = "TAM_alarm_manager_started"
        const val TAM_SET_UP_ALARM = "TAM_set_up_alarm"
        const val TAM_ALARM_TRIGGERED = "TAM_alarm_triggered"
        const val TAM_ALARM_OVERDUE = "TAM_alarm_overdue"
        const val TAM_RUN_MON_STATS = "TAM_run_mon_stats"
        const val TAM_RUN_TRANSMIT_DATA = "TAM_run_transmit_data"
        const val TAM_START_TRANSMISSION_ATTEMPT = "TAM_start_transmit_attempt"
        const val TAM_TRANSMIT_FAILED_DOZE = "TAM_transmit_failed_doze"

        const val TRANSMIT_BUILD = "transmit_build"
        const val TRANSMIT_BUILD_ERROR = "transmit_build_error"
        const val TRANSMIT_BUILD_HAS_RECORDS = "transmit_build_has_records"
        const val TRANSMIT_ENTRY_UNDER_100 = "transmit_entry_under_100"
        const val TRANSMIT_ENTRY_OVER_100 = "transmit_entry_over_100"
        const val TRANSMIT_ENTRY_OVER_200 = "transmit_entry_over_200"
        const val TRANSMIT_ENTRY_OVER_300 = "transmit_entry_over_300"
        const val TRANSMIT_ENTRY_OVER_400 = "transmit_entry_over_400"
        const val TRANSMIT_ENTRY_OVER_500 = "transmit_entry_over_500"
        const val TRANSMIT_ENTRY_OVER_600 = "transmit_entry_over_600"
        const val TRANSMIT_BUILD_MARKED = "transmit_build_marked"
        const val TRANSMIT_BUILD_PACKETS_BUILT = "transmit_build_packets_built"
        const val TRANSMIT_FILES_NOT_EMPTY = "transmit_files_not_empty"
        const val TRANSMIT_FILES_NOT_DELETED = "transmit_files_not_deleted"

        const val TRANSMIT_SUBMIT = "transmit_submit"
        const val TRANSMIT_SUBMIT_NOT_SUCCESS = "transmit_submit_not_success"
        const val TRANSMIT_SUBMIT_ERROR = "transmit_submit_error"
        const val TRANSMIT_SUBMIT_ERROR_TIMEOUT = "transmit_submit_error_timeout"
        const val TRANSMIT_SUBMIT_ERROR_NO_HOST = "transmit_submit_error_no_host"
        const val TRANSMIT_SUBMIT_FILE = "transmit_submit_file"
        const val TRANSMIT_SUBMIT_DUPLICATE = "transmit_submit_duplicate"
        const val TRANSMIT_SUBMIT_TRY_DELETE_FILES = "transmit_submit_try_delete_files"
        const val TRANSMIT_SUBMIT_FILES_DELETED = "transmit_submit_files_deleted"
        const val TRANSMIT_SUBMIT_SUCCESS = "transmit_submit_success"
        const val TRANSMIT_TOO_OLD = "transmit_files_too_old"

        const val TP_STEP_MON_STATS_ATTEMPT = "TP_Step_mon_stats_attempt"
        const val TP_STEP_MON_STATS_FAILURE = "TP_Step_mon_stats_failure"
        const val TP_STEP_MON_STATS_FAILED_NO_INTERNET = "TP_Step_mon_stats_failed_no_internet"
        const val TP_STEP_MON_STATS_SUCCESS = "TP_Step_mon_stats_success"
        const val TP_STEP_MON_STATS_RETRY_COUNT = "TP_Step_mon_stats_retry_count_"

        const val TP_STEP_TRANSMIT_DATA_ATTEMPT = "TP_Step_transmit_data_attempt"
        const val TP_STEP_TRANSMIT_DATA_FAILURE = "TP_Step_transmit_data_failure"
        const val TP_STEP_TRANSMIT_DATA_FAILED_NO_INTERNET = "TP_Step_transmit_data_failed_no_internet"
        const val TP_STEP_TRANSMIT_DATA_SUCCESS = "TP_Step_transmit_data_success"
        const val TP_STEP_TRANSMIT_DATA_RETRY_COUNT = "TP_Step_transmit_data_retry_count_"

        const val NDT_TEST_TOTAL_SAVED = "ndt_test_total_saved"
        const val NDT_TEST_AUTO_LATENCY_SAVED = "ndt_test_auto_latency_saved"
        const val NDT_TEST_AUTO_FULL_SAVED = "ndt_test_auto_full_saved"
        const val NDT_TEST_USER_SAVED = "ndt_test_user_saved"
        const val NDT_TEST_TOTAL_NOT_SAVED = "ndt_test_total_not_saved"
        const val NDT_TEST_AUTO_LATENCY_NOT_SAVED = "ndt_test_auto_latency_not_saved"
        const val NDT_TEST_AUTO_FULL_NOT_SAVED = "ndt_test_auto_full_not_saved"
        const val NDT_TEST_USER_NOT_SAVED = "ndt_test_user_not_saved"
        const val NDT_TEST_TOTAL_FAILED = "ndt_test_total_failed"
        const val NDT_TEST_FAILED_AUTO_LATENCY = "ndt_test_failed_auto_latency"
        const val NDT_TEST_FAILED_AUTO_FULL = "ndt_test_failed_auto_full"
        const val NDT_TEST_FAILED_USER = "ndt_test_failed_user"
        const val NDT_TEST_CONFIG_UPDATE_FAILED_30 = "ndt_test_config_update_failed_30"
        const val POLICY_UPDATE_FAILED_30 = "policy_update_failed_30"
        const val NDT_TEST_SERVER_NULL = "ndt_test_server_null"
        const val NDT_SERVER_LIST_EMPTY = "ndt_server_list_empty"
        const val NDT_TEST_CONNECTION_TYPE_ERROR = "ndt_test_connection_type_error"
        const val NDT_PACKETLOSS_NULL = "ndt_packetloss_null"

        const val RTBF_EXECUTED = "rtbf_executed"
        const val RTBF_LOCAL_WIPE = "rtbf_local_wipe"
        const val RTBF_LOCAL_WIPE_ERROR = "rtbf_local_wipe_error"
        const val RTBF_SERVER_REQUEST = "rtbf_server_request"
        const val RTBF_SERVER_REQUEST_NO_NEED = "rtbf_server_request_no_need"
        const val RTBF_SERVER_202 = "rtbf_server_202"
        const val RTBF_SERVER_202_NO_MATCH = "rtbf_server_202_no_match"
        const val RTBF_SERVER_400 = "rtbf_server_400"
        const val RTBF_SERVER_500 = "rtbf_server_500"

        const val UPNP_SCAN_START = "upnp_scan_start"
        const val UPNP_SCAN_STOP = "upnp_scan_stop"
        const val UPNP_SCAN_NETWORK_ERROR_OPENING_XML = "upnp_scan_network_error_opening_xml"
        const val UPNP_SCAN_NETWORK_ERROR = "upnp_scan_network_error"
        const val UPNP_SCAN_ERROR_PARSING_XML = "upnp_scan_error_parsing_xml"
        const val UPNP_SCAN_ERROR_BUILDING_JSON = "upnp_scan_error_building_json"
        const val UPNP_SCAN_ERROR_SEARCH_REQUEST = "upnp_scan_error_search_request"
        const val UPNP_SCAN_NO_DEVICES_FOUND = "upnp_scan_no_devices_found"
        const val UPNP_SCAN_RECORD_SAVED = "upnp_scan_record_saved"
        const val UPNP_SCAN_NO_DEVICES_SAVED_JSON = "upnp_scan_no_devices_to_saved"
    }

    /**
     * Emits three events, all tagged "tag_transmit". For example, with sharing on and transmission
     * off the sequence is configuration_total, configuration_sharing_enabled,
     * configuration_transmission_disabled. Each goes through pushEvent, so nothing is recorded
     * while analytics is disabled.
     */
    internal fun logConfiguration() {
        val configurationProvider = ConfigurationProvider.getInstance()
        pushEvent("tag_transmit", CONFIGURATION_TOTAL)

        val consentEvent: String = if (configurationProvider.isCrowdSourceSharingOn) {
            CONFIGURATION_SHARING_ENABLED
        } else {
            CONFIGURATION_SHARING_DISABLED
        }
        pushEvent("tag_transmit", consentEvent)

        val transmittingEvent = if (configurationProvider.isTransmitting) {
            CONFIGURATION_TRANSMISSION_ENABLED
        } else {
            CONFIGURATION_TRANSMISSION_DISABLED
        }
        pushEvent("tag_transmit", transmittingEvent)
    }

    /**
     * Each permission is queried once up front, so the total event and the outcome event describe
     * the same snapshot.
     */
    internal fun logPermissions(context: Context) {
        val location = PermissionChecker.isLocationGranted(context)
        val phoneState = PermissionChecker.isReadPhoneStateGranted(context)

        pushEvent("tag_transmit", PERMISSIONS_TOTAL)

        // The both-granted check must come first; otherwise the location-only branch would also
        // match when both permissions are granted.
        if (location && phoneState) {
            pushEvent("tag_transmit", PERMISSIONS_LOCATION_READ_PHONE_ACCEPTED)
        } else if (location) {
            pushEvent("tag_transmit", PERMISSIONS_LOCATION_ONLY_ACCEPTED)
        } else if (phoneState) {
            pushEvent("tag_transmit", PERMISSIONS_READ_PHONE_ONLY_ACCEPTED)
        } else {
            pushEvent("tag_transmit", PERMISSIONS_LOCATION_READ_PHONE_DENIED)
        }
    }

    /**
     * Reads the configuration on every call, so a change to analyticsEnabled takes effect for the
     * next error without any re-initialisation.
     */
    fun pushError(t: Throwable) {
        val sdkConfiguration = ConfigurationProvider.getInstance()

        if (sdkConfiguration.analyticsEnabled)
            SDKState.getInstance().pushError(t)
    }

    fun pushEvent(tag: String, event: String) {
        // The tag travels in the bundle under "fb_tag_key", while the event name becomes the first
        // element of the pair handed to SDKState.
        val bundle = bundleOf(Pair("fb_tag_key", tag))
        val sdkConfiguration = ConfigurationProvider.getInstance()

        // Events pushed while analytics is disabled are discarded, not queued for later.
        if (sdkConfiguration.analyticsEnabled)
            SDKState.getInstance().pushLogEvent(Pair(event, bundle))
    }

    /**
     * Four separate pushEvent calls, so each prefixed event is checked against analyticsEnabled on
     * its own. For example, event "x" yields ndt_x, mnsi_x, no_signal_x and wifi_x in that order.
     */
    fun pushEventForAll(tag: String, event: String) {
        pushEvent(tag, FIREBASE_TAG_NDT + event)
        pushEvent(tag, FIREBASE_TAG_MNSI + event)
        pushEvent(tag, FIREBASE_TAG_NO_SIGNAL + event)
        pushEvent(tag, FIREBASE_TAG_WIFI + event)
    }

    /**
     * Unlike pushEvent, this path does not consult analyticsEnabled. Delivery depends only on
     * whether the host has registered a callback. extras may be null and is passed through
     * unchanged.
     */
    fun pushHostAnalyticEvent(name: String, extras: Bundle? = null) {
        try {
            if (analyticsEventCallback == null) {
                // Keep events until a callback is registered
                if (analyticsEventArrayList.size <= 15) {
                    val eventPair = Pair(name, extras)
                    analyticsEventArrayList.add(eventPair)
                }
            } else {
                // Stays null when nothing was buffered, which makes dispatchHostAnalyticEvent skip
                // the replay and deliver only the current event.
                var tempList :ArrayList<Pair<String, Bundle?>>? = null
                if (analyticsEventArrayList.isNotEmpty()) {
                    // The copy gives the posted task its own snapshot, so clearing the shared
                    // buffer right after cannot affect the events still waiting to be replayed.
                    tempList = ArrayList(analyticsEventArrayList)
                    analyticsEventArrayList.clear()
                }

                // Delivery is asynchronous on the main thread: the callback runs after this method
                // returns, even when called from the main thread itself, with a new Handler
                // created on each call.
                Handler(Looper.getMainLooper()).post { dispatchHostAnalyticEvent(tempList, name, extras) }
            }
        } catch (e: Exception) {
            // Any exception discards every buffered event by swapping in a fresh empty list; the
            // exception is not rethrown, so callers never see a failure here.
            analyticsEventArrayList = ArrayList()
        }
    }
}
