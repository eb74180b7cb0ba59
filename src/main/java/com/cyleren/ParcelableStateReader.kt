/*
 * Pulls single integer values out of Android telephony objects by writing each one into a Parcel
 * and reading its fields back in order, and turns Wi-Fi information elements into Base64 items.
 * extract writes a ServiceState, skips a run of reads chosen by variant, and returns the int that
 * follows the registration-info list and an int array. Variant 2 is handed to
 * DefaultServiceStateReader. readRegistrationValue works the same way for a
 * NetworkRegistrationInfo. Each parcel is obtained per call and recycled in a finally block, so no
 * parcel is shared between calls.
 */
package com.cyleren

import android.os.Parcel
import android.os.Parcelable
import android.telephony.NetworkRegistrationInfo
import android.telephony.ServiceState
import android.util.Base64

class ServiceStateReader(val variant: Int) : ServiceStateStrategy, RegistrationInfoReader {

    // The variant selects which parcel layout of ServiceState is expected.
    override fun extract(state: ServiceState?): Int? {
        // Variant 0 skips ten ints after the three strings and the fallback branch skips four; any
        // variant other than 0 and 2 uses the shorter layout.
        return when (variant) {
            0 -> {
                if (state == null) return null
                val p: Parcel = Parcel.obtain()
                try {
                    state.writeToParcel(p, 1)
                    // Writing leaves the position at the end, so it must be rewound before the
                    // fields can be read from the start.
                    p.setDataPosition(0)
                    // Each skipped read must match the type of the field written at this position;
                    // one wrong read shifts every later one, so the returned code comes from the
                    // wrong field or an exception is thrown.
                    p.readInt()
                    p.readInt()
                    p.readString()
                    p.readString()
                    p.readString()
                    p.readInt()
                    p.readInt()
                    p.readInt()
                    p.readInt()
                    p.readInt()
                    p.readInt()
                    p.readInt()
                    p.readInt()
                    p.readInt()
                    p.readInt()
                    val list: List<NetworkRegistrationInfo> = state.networkRegistrationInfoList
                    // The list's monitor is held while readList consumes the registration entries,
                    // which must be read before the trailing fields.
                    synchronized(list) {
                        p.readList(
                            list,
                            com.google.firebase.perf.transport.a.g().getClassLoader()
                        )
                    }
                    p.readInt()
                    p.createIntArray()
                    // The value returned is the int after the list, one int and an int array; the
                    // reads after it only consume trailing fields.
                    val code = p.readInt()
                    p.readString()
                    p.readString()
                    p.readBoolean()
                    p.readBoolean()
                    code
                } catch (ignored: java.lang.Exception) {
                    null
                } finally {
                    p.recycle()
                }
            }
            // Unlike the other branches, a null state is passed on here rather than returning
            // null.
            2 -> DefaultServiceStateReader.read(this, state)
            else -> {
                if (state == null) return null
                val p: Parcel = Parcel.obtain()
                try {
                    state.writeToParcel(p, 1)
                    p.setDataPosition(0)
                    p.readInt()
                    p.readInt()
                    p.readString()
                    p.readString()
                    p.readString()
                    p.readInt()
                    p.readInt()
                    p.readInt()
                    p.readInt()
                    val list: List<NetworkRegistrationInfo> = state.networkRegistrationInfoList
                    synchronized(list) {
                        p.readList(
                            list,
                            com.google.firebase.perf.transport.a.g().getClassLoader()
                        )
                    }
                    p.readInt()
                    p.createIntArray()
                    val code = p.readInt()
                    p.readString()
                    p.readString()
                    p.readBoolean()
                    p.readBoolean()
                    code
                } catch (ignored: java.lang.Exception) {
                    null
                } finally {
                    p.recycle()
                }
            }
        }
    }

    /**
     * There is no catch here, so a read failure propagates to the caller; the body itself never
     * returns null.
     */
    override fun readRegistrationValue(info: NetworkRegistrationInfo): Int? {
        val p: Parcel = Parcel.obtain()
        try {
            info.writeToParcel(p, 1)
            p.setDataPosition(0)
            p.readInt()
            p.readInt()
            p.readInt()
            p.readInt()
            p.readInt()
            p.readInt()
            p.readBoolean()
            // The list and the three parcelables are read only to move the position forward, and
            // their results are discarded.
            p.readList(java.util.ArrayList<Any?>(), Int::class.javaPrimitiveType!!.classLoader)
            p.readParcelable<Parcelable>(com.applovin.impl.sdk.a0.k().classLoader)
            p.readParcelable<Parcelable>(Parcelable::class.java.classLoader)
            p.readParcelable<Parcelable>(Parcelable::class.java.classLoader)
            // The result is the int after six ints, a boolean, a list and three parcelables.
            return p.readInt()
        } finally {
            p.recycle()
        }
    }

    companion object {
        /**
         * Negative limits mean no limit: a maxCount of -1 keeps all results and a negative
         * maxBytes becomes Int.MAX_VALUE. For example, 5 results with maxCount 3 and maxBytes 4
         * give at most 3 items, each holding at most the first 4 bytes of its element.
         */
        @JvmStatic
        fun parseInformationElements(
            results: List<*>,
            options: ScanLimits
        ): java.util.ArrayList<WifiInformationElementItem> {
            val res: java.util.ArrayList<WifiInformationElementItem> = java.util.ArrayList()
            var count = results.size
            if (options.maxCount > -1 && options.maxCount < count) {
                count = options.maxCount
            }
            var maxBytes = options.maxBytes
            if (maxBytes < 0) {
                maxBytes = Int.Companion.MAX_VALUE
            }
            for (i in 0..<count) {
                // An element that fails at any step is dropped by the empty catch, so the output
                // can hold fewer than count items.
                val ie = com.google.firebase.perf.transport.a.b(results.get(i))
                try {
                    // The buffer is the smaller of maxBytes and the bytes remaining, so get fills
                    // it exactly and cuts long elements short.
                    val bytes = ByteArray(Math.min(maxBytes, ie.getBytes()!!.remaining()))
                    ie.getBytes()!!.get(bytes)
                    val id = ie.id
                    val idExt = ie.idExt
                    res.add(
                        WifiInformationElementItem(
                            Base64.encodeToString(bytes, 0).trim { it <= ' ' },
                            id,
                            idExt
                        )
                    )
                } catch (ignored: java.lang.Exception) {
                }
            }
            return res
        }
    }
}
