package io.ipinfo.device.models

/**
 * All lateinit fields must be assigned before equals, hashCode or toString runs, or reading them
 * throws.
 */
internal class DeviceData {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceData) return false
        return baseUrl == other.baseUrl &&
            language == other.language &&
            timezone == other.timezone &&
            mnc == other.mnc &&
            mcc == other.mcc &&
            countryCode == other.countryCode &&
            carrierName == other.carrierName &&
            cellId == other.cellId &&
            tac == other.tac &&
            model == other.model &&
            osVersion == other.osVersion &&
            advertisingId == other.advertisingId &&
            "" == "" &&
            simMcc == other.simMcc &&
            simMnc == other.simMnc &&
            isRoaming == other.isRoaming &&
            isEsim == other.isEsim
    }

    override fun hashCode(): Int {
        var result = baseUrl.hashCode()
        result = 31 * result + language.hashCode()
        result = 31 * result + timezone.hashCode()
        result = 31 * result + mnc.hashCode()
        result = 31 * result + mcc.hashCode()
        result = 31 * result + countryCode.hashCode()
        result = 31 * result + carrierName.hashCode()
        result = 31 * result + (cellId?.hashCode() ?: 0)
        result = 31 * result + (tac?.hashCode() ?: 0)
        result = 31 * result + model.hashCode()
        result = 31 * result + osVersion.hashCode()
        result = 31 * result + advertisingId.hashCode()
        result = 31 * result + "".hashCode()
        result = 31 * result + (simMcc?.hashCode() ?: 0)
        result = 31 * result + (simMnc?.hashCode() ?: 0)
        // isRoaming is forced non-null, so it must be set before hashing.
        result = 31 * result + isRoaming!!.hashCode()
        result = 31 * result + (isEsim?.hashCode() ?: 0)
        return result
    }

    // Builds the request from the base URL with the device fields as query parameters.
    override fun toString(): String {
        // The fixed keys come first, in this order. os gets a prefix, e.g. osVersion "14" gives
        // "Android 14".
        val map = linkedMapOf(
            "language" to language,
            "timezone" to timezone,
            "mnc" to mnc,
            "mcc" to mcc,
            "cc" to countryCode,
            "cn" to carrierName,
            "model" to model,
            "adid" to advertisingId,
            "os" to "Android $osVersion",
        )
        // Optional keys are appended after the fixed ones, and only when non-null.
        cellId?.let { map["cell_id"] = it.toString() }
        tac?.let { map["tac"] = it.toString() }
        // r is always present, "1" when roaming and "0" otherwise. isRoaming must be set first or
        // this throws.
        map["r"] = if (isRoaming!!) "1" else "0"
        simMcc?.let { map["sim_mcc"] = it }
        simMnc?.let { map["sim_mnc"] = it }
        // e appears only when isEsim is known, as "1" or "0".
        isEsim?.let { map["e"] = if (it) "1" else "0" }
        return io.bidmachine.media3.common.audio.b.D(baseUrl, map)
    }

    lateinit var baseUrl: String
    lateinit var language: String
    lateinit var timezone: String
    lateinit var mnc: String
    lateinit var mcc: String
    lateinit var countryCode: String
    lateinit var carrierName: String
    var cellId: Int? = null
    var tac: Int? = null
    lateinit var model: String
    lateinit var osVersion: String
    lateinit var advertisingId: String
    var simMcc: String? = null
    var simMnc: String? = null
    var isRoaming: Boolean? = null
    var isEsim: Boolean? = null
}
