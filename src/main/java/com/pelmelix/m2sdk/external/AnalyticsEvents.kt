/*
 * Defines the analytics events, each carrying the fixed string in eventName that identifies it
 * when reported.
 */
package com.pelmelix.m2sdk.external

enum class AnalyticsEvents(val eventName: String) {
    /**
     * HOST_ entries mark calls made by the host app, while the M2_ entries below mark the SDK's
     * own steps, mostly as called or attempt events followed by completion or success events.
     */
    HOST_APP_CALLED_INIT("M2_HOST_Called_Init"),
    HOST_APP_CALLED_TURN_ON_COLLECTION("M2_HOST_TurnOn_Collection"),
    HOST_APP_CELLED_TURN_OFF_COLLECTION("M2_HOST_TurnOff_Collection"),

    M2_INIT_CALLED("M2_Init_Called"),
    M2_INIT_COMPLETE("M2_Init_Complete"),

    M2_TURN_ON_COLLECTION_CALLED("M2_TurnOn_Collection_Called"),
    M2_COLLECTION_RUNNING("M2_Collection_Running"),
    M2_COLLECTION_RUNNING_MIN_REQ_MET("M2_Collection_Running_MinReqMet"),

    M2_TURN_OFF_COLLECTION_CALLED("M2_TurnOff_Collection_Called"),
    M2_COLLECTION_STOPPED("M2_Collection_Stopped"),

    M2_MON_STAT_ATTEMPT("M2_MonStat_Attempt"),
    M2_MON_STAT_SUCCESS("M2_MonStat_Success"),

    M2_TRANSMIT_ATTEMPT("M2_Transmit_Attempt"),
    M2_TRANSMIT_SUCCESS("M2_Transmit_Success")
}
