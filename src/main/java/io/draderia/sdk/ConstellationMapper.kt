package io.draderia.sdk

import android.location.GnssStatus
import com.google.gson.annotations.SerializedName

/**
 * A satellite's GNSS constellation as SatelliteInfo reports it (written from SatelliteInfo: the
 * SDK's satellite reader has no source); code holds the matching GnssStatus constant, and
 * [fromCode] maps the platform's value. Gson writes the lower-camel names.
 */
enum class ConstellationMapper(val code: Int) {
    @SerializedName("unknown") UNKNOWN(GnssStatus.CONSTELLATION_UNKNOWN),

    @SerializedName("gps") GPS(GnssStatus.CONSTELLATION_GPS),

    @SerializedName("sbas") SBAS(GnssStatus.CONSTELLATION_SBAS),

    @SerializedName("glonass") GLONASS(GnssStatus.CONSTELLATION_GLONASS),

    @SerializedName("qzss") QZSS(GnssStatus.CONSTELLATION_QZSS),

    @SerializedName("beidou") BEIDOU(GnssStatus.CONSTELLATION_BEIDOU),

    @SerializedName("galileo") GALILEO(GnssStatus.CONSTELLATION_GALILEO),

    @SerializedName("irnss") IRNSS(GnssStatus.CONSTELLATION_IRNSS);

    companion object {
        /** An unrecognised code maps to UNKNOWN. */
        fun fromCode(code: Int): ConstellationMapper = entries.find { it.code == code } ?: UNKNOWN
    }
}
