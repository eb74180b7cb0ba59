/*
 * Records a volume change from startVolume to endVolume starting at startDate, identified by id,
 * with equality and hash over all four fields.
 */
package com.garlano.mytuner.dataprovider.db.objects

class VolumeEvent(
    val id: Long,
    val startDate: String,
    val startVolume: Float,
    val endVolume: Float
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VolumeEvent) return false

        if (id != other.id) return false
        if (startDate != other.startDate) return false

        // Floats are compared with compareTo, so NaN equals NaN and 0.0 differs from -0.0,
        // matching Float.hashCode.
        if (startVolume.compareTo(other.startVolume) != 0) return false
        if (endVolume.compareTo(other.endVolume) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + startVolume.hashCode()
        result = 31 * result + endVolume.hashCode()
        return result
    }

    override fun toString(): String {
        return "Event(id=$id, startDate=$startDate, startVolume=$startVolume, endVolume=$endVolume)"
    }
}
