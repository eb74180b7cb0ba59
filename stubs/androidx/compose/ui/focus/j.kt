// Stand-in for the minified name androidx.compose.ui.focus.j: a class R8 merged from
// several holders that its callers tell apart by the values they read. Written here: the slots
// that the merged lambda foundation.c0 reads (d_3 the network holder whose a_3 is the
// ConnectivityManager, kind 10; b_3 the TelephonyTracker, kinds 16 and 17) and the other holders'
// slots (e_3 a looper, f_3 a lazy dispatcher, g_3 an executor, c_3, h_3, i_3), each set by the
// role that builds it. The roles' constructors and steps (the signal reader's a(state, config),
// the startup states' A/u/B, the VAST focus controller's constructor and destroy, the location
// lookups A/y, k) are not written, as those callers are not in the build. The service
// state reader (built with its three readers and the API level checks; a(state, config) takes the
// readings of a service state into h_3, f_3 and i_3 when the SDK config collects service states).
// The network monitor's scope, whose toTag gives the connection kind it keeps.
package androidx.compose.ui.focus

open class j() {
    constructor(
        stateReader: com.cyleren.ServiceStateStrategy?,
        sdk: androidx.appcompat.widget.a?,
        registrationReader: com.cyleren.RegistrationInfoReader?,
        levelReader: com.cyleren.SignalLevelReader?,
    ) : this() {
        b_3 = stateReader
        c_3 = sdk
        d_3 = registrationReader
        e_3 = levelReader
    }

    /** The inline VAST decoder's focus controller: keeps the ad's model (b_3) and scope (c_3). */
    constructor(
        adModel: Any?, adSlot: Int?, adSlotSize: Int?, cdnHost: String?, scope: Any?,
        context: android.content.Context, sink: Any?, cdnConfig: Any?, focusTarget: Any?, onFocus: Any?,
    ) : this() {
        b_3 = adModel
        c_3 = scope
    }

    /** The focus controller's destroy: lets go of what its constructor kept. */
    fun destroy() {
        b_3 = null
        c_3 = null
    }

    /** The service state reader's step: its three readings of [state], none unless [config] collects them. */
    fun a(state: android.telephony.ServiceState, config: Any?) {
        h_3 = null
        f_3 = null
        i_3 = null
        if ((config as? com.cyleren.SdkConfig)?.settings?.options?.serviceStateEnabled != true) return
        h_3 = (b_3 as com.cyleren.ServiceStateStrategy?)?.extract(state)
        val registrationReader = d_3 as com.cyleren.RegistrationInfoReader?
        if (registrationReader != null && (c_3 as androidx.appcompat.widget.a?)?.f() == true) {
            f_3 = state.networkRegistrationInfoList.firstNotNullOfOrNull { registrationReader.readRegistrationValue(it) }
        }
        i_3 = (e_3 as com.cyleren.SignalLevelReader?)?.readServiceStateValue(state)
    }

    @JvmField
    var b_3: Any? = null

    @JvmField
    var c_3: Any? = null

    @JvmField
    var d_3: Any? = null

    @JvmField
    var e_3: Any? = null

    @JvmField
    var f_3: Any? = null

    @JvmField
    var g_3: Any? = null

    @JvmField
    var h_3: Any? = null

    @JvmField
    var i_3: Any? = null

    /**
     * The network monitor's scope: the connection kind it keeps in c_3, one of the
     * database's category tags (ConnectionKindValues); the first kind while none is kept.
     */
    fun toTag(): com.garlano.mytunerlib.database.Tag =
        c_3 as? com.garlano.mytunerlib.database.Tag ?: com.garlano.mytunerlib.kinds.ConnectionKindValues.KIND_B
}
