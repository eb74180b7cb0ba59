/*
 * Turns Android platform objects into app-side records and wraps newer platform calls in
 * one-method helpers, all as functions of a single object with no fields. MediaRoute2Info values
 * are copied into the bundle of a builder. CellInfo lists become either CellInformation lists or
 * Session2 records. The CellInformation path keeps registered or connected cells, maps each by
 * radio type, filters for 5G NSA and removes duplicates. intOrNull, getMobileCountryCode and
 * getMobileNetworkCode turn rejected platform values into null for that path, while
 * getCellInfoTimeMillis and the runCatching helpers feed toMobileCellRecords. The remaining
 * functions forward to window, view, surface, accessibility, display and database APIs, and a few
 * of them handle one platform exception locally.
 */
package androidx.compose.ui.graphics.layer

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Insets
import android.graphics.Outline
import android.graphics.drawable.Icon
import android.hardware.display.DisplayManager
import android.media.MediaRoute2Info
import android.media.MediaRouter2
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.ext.SdkExtensions
import android.telephony.CellIdentityGsm
import android.telephony.CellIdentityLte
import android.telephony.CellIdentityWcdma
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.view.Display
import android.view.DisplayCutout
import android.view.Surface
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityNodeInfo
import android.view.inputmethod.EditorInfo

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.Path
import androidx.work.impl.utils.c

import com.applovin.impl.sdk.a0
import com.garlano.mytunerlib.error.ErrorSinkHolder
import com.garlano.mytunerlib.kinds.Kind
import com.garlano.mytunerlib.session.Session2
import com.garlano.mytunerlib.session.Transform
import com.garlano.mytunerlib.store.telephony.NrOperatorLambda
import com.garlano.mytunerlib.store.telephony.TdscdmaOperatorLambda
import com.garlano.mytunerlib.store.telephony.WcdmaOperatorLambda
import com.garlano.mytunerlib.cellinfo.GsmOperatorCodeSelector
import com.garlano.mytunerlib.cellinfo.LteOperatorCodeSelector
import com.ironsource.adqualitysdk.sdk.resolver.ob

import sdk.data.enums.mobile.NetworkType
import sdk.data.model.mobile.CellInformation
import sdk.data.model.mobile.SimCard

import java.util.Objects
import java.util.concurrent.TimeUnit

object PlatformCompatUtils {
    /**
     * Returns null when the route is null or when its extras lack any of the KEY_EXTRAS,
     * KEY_DEVICE_TYPE and KEY_CONTROL_FILTERS keys. In that case the bundle filled below is
     * abandoned and builder.Y() is never called.
     */
    fun toMediaRouteDescriptor(mediaRoute2Info: MediaRoute2Info?): androidx.mediarouter.media.k? {
        mediaRoute2Info?.let { mediaRoute2Info ->
            val id = mediaRoute2Info.id
            val name = mediaRoute2Info.name.toString()
            // The builder comes from ob(id, name), and its a_3 value is cast to Bundle and written
            // to directly, so each put below goes into that bundle before builder.Y() is called.
            val builder = ob(id, name)
            val bundle = builder.a_3 as Bundle
            bundle.putInt("connectionState", mediaRoute2Info.connectionState)
            bundle.putInt("volumeHandling", mediaRoute2Info.volumeHandling)
            bundle.putInt("volumeMax", mediaRoute2Info.volumeMax)
            bundle.putInt("volume", mediaRoute2Info.volume)
            // This first extras entry is a copy of the route's extras, or null. When the
            // mediarouter keys are present, it is replaced further down by a copy of the nested
            // KEY_EXTRAS bundle.
            val bundle2 = mediaRoute2Info.extras
            if (bundle2 == null) {
                bundle.putBundle("extras", null)
            } else {
                bundle.putBundle("extras", Bundle(bundle2))
            }
            // enabled and canDisconnect are written with fixed values, whatever the route reports.
            bundle.putBoolean("enabled", true)
            bundle.putBoolean("canDisconnect", false)
            // On SDK 34 and up, the code from androidx.activity.a.j is translated through this
            // table; any code not listed yields 0, and every call below SDK 34 also yields 0. A 0
            // later means the type is taken from extras instead. Example: 1003 becomes 4, while 5
            // falls to else and becomes 0.
            val deviceType = if (Build.VERSION.SDK_INT >= 34) {
                // The list from androidx.activity.a.g is copied into an ArrayList because
                // putStringArrayList takes that type.
                val deduplicationIds = androidx.activity.a.g(mediaRoute2Info)
                bundle.putStringArrayList("deduplicationIds", ArrayList(deduplicationIds))
                when (androidx.activity.a.j(mediaRoute2Info)) {
                    8 -> 3
                    10 -> 23
                    12 -> 18
                    11 -> 17
                    9 -> 16
                    13 -> 19
                    2 -> 12
                    3 -> 13
                    4 -> 14
                    22 -> 20
                    23 -> 21
                    29 -> 24
                    1001 -> 1
                    1002 -> 2
                    1003 -> 4
                    1004 -> 5
                    1005 -> 6
                    1006 -> 7
                    1007 -> 8
                    1008 -> 9
                    1009 -> 10
                    1010 -> 11
                    2000 -> 1000
                    26 -> 22
                    else -> 0
                }
            } else {
                0
            }
            val description = mediaRoute2Info.description
            // status and iconUri are written only when present, so a route without them leaves
            // those keys absent rather than set to null.
            if (description != null) {
                bundle.putString("status", description.toString())
            }
            val iconUri = mediaRoute2Info.iconUri
            if (iconUri != null) {
                bundle.putString("iconUri", iconUri.toString())
            }
            val extras = mediaRoute2Info.extras
            var routeDescriptor: androidx.mediarouter.media.k? = null
            // All three keys must be present. A route with KEY_EXTRAS and KEY_DEVICE_TYPE but no
            // KEY_CONTROL_FILTERS still returns null.
            if (extras != null &&
                extras.containsKey("androidx.mediarouter.media.KEY_EXTRAS") &&
                extras.containsKey("androidx.mediarouter.media.KEY_DEVICE_TYPE") &&
                extras.containsKey("androidx.mediarouter.media.KEY_CONTROL_FILTERS")
            ) {
                val bundle3 = extras.getBundle("androidx.mediarouter.media.KEY_EXTRAS")
                if (bundle3 == null) {
                    bundle.putBundle("extras", null)
                } else {
                    bundle.putBundle("extras", Bundle(bundle3))
                }
                // A nonzero table result wins over the extras value: a table result of 18 is kept
                // even if KEY_DEVICE_TYPE holds 5. A result of 0 uses the extras value, which is
                // itself 0 when the key is absent.
                val i = if (deviceType != 0) deviceType else extras.getInt("androidx.mediarouter.media.KEY_DEVICE_TYPE", 0)
                bundle.putInt("deviceType", i)
                // playbackType falls back to 1 when the key is missing.
                bundle.putInt("playbackType", extras.getInt("androidx.mediarouter.media.KEY_PLAYBACK_TYPE", 1))
                val parcelableArrayList = extras.getParcelableArrayList<Parcelable>("androidx.mediarouter.media.KEY_CONTROL_FILTERS")
                // When the stored list reads back as null, builder.V is skipped and the descriptor
                // is built without it.
                if (parcelableArrayList != null) {
                    builder.V(parcelableArrayList)
                }
                // This is the only path on which a non-null value is returned.
                routeDescriptor = builder.Y()
            }
            return routeDescriptor
        }
        return null
    }

    /**
     * Maps exactly Int.MAX_VALUE and -1 to null and passes every other value through, including 0
     * and other negatives. For example, 2147483647 gives null and 0 gives 0.
     */
    fun intOrNull(value: Int): Int? {
        return if (value == Int.MAX_VALUE || value == -1) null else value
    }

    /**
     * From SDK 28, the platform string is returned as is, with no 0 check. Below 28, the int field
     * is used, and Int.MAX_VALUE and 0 are both rejected. Null and identity types other than the
     * three listed give null on both paths.
     */
    fun getMobileCountryCode(identity: Any?): String? {
        if (Build.VERSION.SDK_INT >= 28) {
            if (identity is CellIdentityLte) {
                return identity.mccString
            }
            if (identity is CellIdentityWcdma) {
                return identity.mccString
            }
            if (identity is CellIdentityGsm) {
                return identity.mccString
            }
        } else {
            val value = if (identity is CellIdentityLte) {
                identity.mcc
            } else if (identity is CellIdentityWcdma) {
                identity.mcc
            } else if (identity is CellIdentityGsm) {
                identity.mcc
            } else {
                Int.MAX_VALUE
            }
            if (value != Int.MAX_VALUE && value != 0) {
                return value.toString()
            }
        }
        return null
    }

    /**
     * Follows the same steps as getMobileCountryCode, reading the mnc fields instead of the mcc
     * fields.
     */
    fun getMobileNetworkCode(identity: Any?): String? {
        if (Build.VERSION.SDK_INT >= 28) {
            if (identity is CellIdentityLte) {
                return identity.mncString
            }
            if (identity is CellIdentityWcdma) {
                return identity.mncString
            }
            if (identity is CellIdentityGsm) {
                return identity.mncString
            }
        } else {
            val value = if (identity is CellIdentityLte) {
                identity.mnc
            } else if (identity is CellIdentityWcdma) {
                identity.mnc
            } else if (identity is CellIdentityGsm) {
                identity.mnc
            } else {
                Int.MAX_VALUE
            }
            if (value != Int.MAX_VALUE && value != 0) {
                // The int is converted with toString, so a stored value of 1 yields "1" with no
                // leading zero.
                return value.toString()
            }
        }
        return null
    }

    /**
     * Runs four passes in order. It keeps cells that are registered or, on SDK 29 and up, report
     * connection status 1 or 2, and maps each kept cell to at most one CellInformation. It drops
     * NSA-mode records with the empty type and a missing MCC or MNC unless an LTE record exists.
     * It then keeps the first record per type, area code and cell id. Input order is preserved
     * throughout.
     */
    fun buildCellInformationList(activeSimApi: SimCard, cellInfoList: List<CellInfo>): ArrayList<CellInformation> {
        // NSA mode is decided once from the SIM's data network type. It sets the NR type label and
        // drives the filter after mapping.
        val userEnabled5GNSAMode = activeSimApi.dataNetworkType == NetworkType.NR_5G_NSA
        val filteredCellInfoList = ArrayList<CellInfo>()
        for (cellInfo in cellInfoList) {
            val isRegistered = cellInfo.isRegistered
            if (isRegistered) {
                filteredCellInfoList.add(cellInfo)
            } else if (Build.VERSION.SDK_INT >= 29) {
                try {
                    val status = cellInfo.cellConnectionStatus
                    if (status == 2 || status == 1) {
                        filteredCellInfoList.add(cellInfo)
                    }
                } catch (e: Exception) {
                    // Connection status unavailable; the cell is skipped
                }
            }
        }

        val mappingResult = ArrayList<CellInformation>()
        for (cellInfo in filteredCellInfoList) {
            var parsed: CellInformation? = null

            // The c.i check comes before the instanceof branches. A cell that matches none of the
            // branches leaves parsed null and adds nothing.
            if (Build.VERSION.SDK_INT >= 29 && c.i(cellInfo)) {
                val cellInfoNr = c.f(cellInfo)
                val cellIdentityNr = c.d(cellInfoNr.cellIdentity)
                val signalStrengthNr = a0.g(cellInfoNr.cellSignalStrength)
                
                // The label is NR_NSA when NSA mode is on and NR otherwise.
                var network5gType: String = "NR_NSA"
                if (!userEnabled5GNSAMode) {
                    network5gType = "NR"
                }

                val mcc = cellIdentityNr.mccString
                val mnc = cellIdentityNr.mncString
                val areaCode = intOrNull(cellIdentityNr.tac)
                // nci is a Long, so intOrNull does not apply here; Long.MAX_VALUE and -1L become
                // null in the same way.
                val cellId = cellIdentityNr.nci.let { if (it == Long.MAX_VALUE || it == -1L) null else it }
                val physicalCellId = intOrNull(cellIdentityNr.pci)
                val arfcn = intOrNull(cellIdentityNr.nrarfcn)
                
                var bands: List<Int>? = null
                if (Build.VERSION.SDK_INT >= 30) {
                    // Bands equal to Int.MAX_VALUE are removed. Below SDK 30, bands stays null
                    // rather than becoming an empty list.
                    bands = cellIdentityNr.bands.asIterable().filter { it != Int.MAX_VALUE }
                }

                val rssi = intOrNull(signalStrengthNr.dbm)
                val ssRsrp = intOrNull(signalStrengthNr.ssRsrp)
                val ssRsrq = intOrNull(signalStrengthNr.ssRsrq)
                val ssSinr = intOrNull(signalStrengthNr.ssSinr)
                
                val networkSharedFullName = cellIdentityNr.operatorAlphaLong?.toString()
                val networkSharedShortName = cellIdentityNr.operatorAlphaShort?.toString()
                
                var additionalPlmns: List<String>? = null
                if (Build.VERSION.SDK_INT >= 30) {
                    // additionalPlmns is copied to a list only on SDK 30 and up and is null
                    // otherwise.
                    additionalPlmns = cellIdentityNr.additionalPlmns.toList()
                }

                val csiRsrp = intOrNull(signalStrengthNr.csiRsrp)
                val csiRsrq = intOrNull(signalStrengthNr.csiRsrq)
                val csiSinr = intOrNull(signalStrengthNr.csiSinr)

                parsed = CellInformation(
                    type = network5gType,
                    mcc = mcc,
                    mnc = mnc,
                    areaCode = areaCode,
                    cellId = cellId,
                    physicalCellId = physicalCellId,
                    arfcn = arfcn,
                    bands = bands,
                    rssi = rssi,
                    networkSharedFullName = networkSharedFullName,
                    networkSharedShortName = networkSharedShortName,
                    additionalPlmns = additionalPlmns,
                    ssRsrp = ssRsrp,
                    ssRsrq = ssRsrq,
                    ssSinr = ssSinr,
                    csiRsrp = csiRsrp,
                    csiRsrq = csiRsrq,
                    csiSinr = csiSinr
                )
                
            } else if (cellInfo is CellInfoLte) {
                val identity = cellInfo.cellIdentity
                val ss = cellInfo.cellSignalStrength
                
                val mcc = getMobileCountryCode(identity)
                val mnc = getMobileNetworkCode(identity)
                val areaCode = intOrNull(identity.tac)
                // ci passes through intOrNull before widening to Long, so an Int.MAX_VALUE ci
                // gives null rather than 2147483647L.
                val cellId = intOrNull(identity.ci)?.toLong()
                val physicalCellId = intOrNull(identity.pci)
                val arfcn = intOrNull(identity.earfcn)
                val bandwidth = if (Build.VERSION.SDK_INT >= 28) intOrNull(identity.bandwidth) else null
                val rssi = intOrNull(ss.dbm)
                val rsrp = intOrNull(ss.rsrp)
                val rsrq = intOrNull(ss.rsrq)
                // signalLevel holds the LTE rssi reading from SDK 29, while rssi above holds the
                // dbm value.
                val signalLevel = if (Build.VERSION.SDK_INT >= 29) intOrNull(ss.rssi) else null
                val sinr = intOrNull(ss.rssnr)
                val cqi = intOrNull(ss.cqi)
                val timingAdvance = intOrNull(ss.timingAdvance)
                
                var bands: List<Int>? = null
                if (Build.VERSION.SDK_INT >= 30) {
                    bands = identity.bands.asIterable().filter { it != Int.MAX_VALUE }
                }
                
                val networkSharedFullName = if (Build.VERSION.SDK_INT >= 28) identity.operatorAlphaLong?.toString() else null
                val networkSharedShortName = if (Build.VERSION.SDK_INT >= 28) identity.operatorAlphaShort?.toString() else null

                var additionalPlmns: List<String>? = null
                if (Build.VERSION.SDK_INT >= 30) {
                    additionalPlmns = identity.additionalPlmns.toList()
                }

                parsed = CellInformation(
                    type = "LTE",
                    mcc = mcc,
                    mnc = mnc,
                    areaCode = areaCode,
                    cellId = cellId,
                    physicalCellId = physicalCellId,
                    arfcn = arfcn,
                    bands = bands,
                    rssi = rssi,
                    rsrp = rsrp,
                    rsrq = rsrq,
                    signalLevel = signalLevel,
                    sinr = sinr,
                    cqi = cqi,
                    timingAdvance = timingAdvance,
                    networkSharedFullName = networkSharedFullName,
                    networkSharedShortName = networkSharedShortName,
                    bandwidth = bandwidth,
                    additionalPlmns = additionalPlmns
                )
                
            } else if (cellInfo is CellInfoWcdma) {
                val identity = cellInfo.cellIdentity
                val ss = cellInfo.cellSignalStrength
                
                val mcc = getMobileCountryCode(identity)
                val mnc = getMobileNetworkCode(identity)
                val areaCode = intOrNull(identity.lac)
                val cellId = intOrNull(identity.cid)?.toLong()
                val physicalCellId = intOrNull(identity.psc)
                val arfcn = intOrNull(identity.uarfcn)
                val rssi = intOrNull(ss.dbm)
                val networkSharedFullName = if (Build.VERSION.SDK_INT >= 28) identity.operatorAlphaLong?.toString() else null
                val networkSharedShortName = if (Build.VERSION.SDK_INT >= 28) identity.operatorAlphaShort?.toString() else null
                
                // ecNo is read directly on SDK 30 and up, with no intOrNull mapping, so its raw
                // value is stored.
                val ecNo = if (Build.VERSION.SDK_INT >= 30) ss.ecNo else null

                // The WCDMA, GSM and CDMA records share this one type value. The NSA filter below
                // applies to all of them, and the dedup triple cannot tell them apart by type, so
                // a WCDMA and a GSM record with equal area code and cell id collapse to the first.
                parsed = CellInformation(
                    type = "",
                    mcc = mcc,
                    mnc = mnc,
                    areaCode = areaCode,
                    cellId = cellId,
                    physicalCellId = physicalCellId,
                    arfcn = arfcn,
                    rssi = rssi,
                    networkSharedFullName = networkSharedFullName,
                    networkSharedShortName = networkSharedShortName,
                    ecNo = ecNo
                )
                
            } else if (cellInfo is CellInfoGsm) {
                val identity = cellInfo.cellIdentity
                val ss = cellInfo.cellSignalStrength
                
                val mcc = getMobileCountryCode(identity)
                val mnc = getMobileNetworkCode(identity)
                val areaCode = intOrNull(identity.lac)
                val cellId = intOrNull(identity.cid)?.toLong()
                // For GSM, physicalCellId holds the bsic and arfcn holds the arfcn.
                val physicalCellId = intOrNull(identity.bsic)
                val arfcn = intOrNull(identity.arfcn)
                val rssi = intOrNull(ss.dbm)
                // bitErrorRate is read only on SDK 29 and up and is null below that.
                val bitErrorRate = if (Build.VERSION.SDK_INT >= 29) intOrNull(ss.bitErrorRate) else null
                
                val networkSharedFullName = if (Build.VERSION.SDK_INT >= 28) identity.operatorAlphaLong?.toString() else null
                val networkSharedShortName = if (Build.VERSION.SDK_INT >= 28) identity.operatorAlphaShort?.toString() else null

                parsed = CellInformation(
                    type = "",
                    mcc = mcc,
                    mnc = mnc,
                    areaCode = areaCode,
                    cellId = cellId,
                    physicalCellId = physicalCellId,
                    arfcn = arfcn,
                    rssi = rssi,
                    networkSharedFullName = networkSharedFullName,
                    networkSharedShortName = networkSharedShortName,
                    bitErrorRate = bitErrorRate
                )
                
            } else if (cellInfo is CellInfoCdma) {
                val identity = cellInfo.cellIdentity
                val ss = cellInfo.cellSignalStrength
                
                // This CDMA record carries no MCC or MNC, so in NSA mode it is removed after
                // mapping unless an LTE record exists.
                val systemId = intOrNull(identity.systemId)
                val networkId = intOrNull(identity.networkId)
                val baseStationId = intOrNull(identity.basestationId)
                // areaCode repeats networkId and cellId repeats basestationId, so dedup works on
                // those values.
                val areaCode = intOrNull(identity.networkId)
                val cellId = intOrNull(identity.basestationId)?.toLong()
                
                // Coordinates are reported in quarter arc-seconds
                val latitude = if (identity.latitude != Int.MAX_VALUE) identity.latitude / 14400.0 else null
                // Example: a raw latitude of 576000 gives 40.0, and Int.MAX_VALUE gives null.
                val longitude = if (identity.longitude != Int.MAX_VALUE) identity.longitude / 14400.0 else null
                
                val rssi = intOrNull(ss.dbm)
                // In this record, signalLevel holds cdmaDbm while rssi holds dbm.
                val cdmaDbm = intOrNull(ss.cdmaDbm)
                
                val networkSharedFullName = if (Build.VERSION.SDK_INT >= 28) identity.operatorAlphaLong?.toString() else null
                val networkSharedShortName = if (Build.VERSION.SDK_INT >= 28) identity.operatorAlphaShort?.toString() else null

                parsed = CellInformation(
                    type = "",
                    areaCode = areaCode,
                    cellId = cellId,
                    rssi = rssi,
                    signalLevel = cdmaDbm,
                    networkSharedFullName = networkSharedFullName,
                    networkSharedShortName = networkSharedShortName,
                    systemId = systemId,
                    networkId = networkId,
                    baseStationId = baseStationId,
                    latitude = latitude,
                    longitude = longitude
                )
                
            } else if (Build.VERSION.SDK_INT >= 29 && c.h(cellInfo)) {
                // This branch is reached only when the c.h check passes on SDK 29 and up after
                // every instanceof branch has failed. The identity strings are read with no
                // further version guard.
                val info = c.g(cellInfo)
                val identity = info.cellIdentity
                val ss = info.cellSignalStrength
                
                val mcc = identity.mccString
                val mnc = identity.mncString
                val areaCode = intOrNull(identity.lac)
                val cellId = intOrNull(identity.cid)?.toLong()
                val physicalCellId = intOrNull(identity.cpid)
                val arfcn = intOrNull(identity.uarfcn)
                val rssi = intOrNull(ss.dbm)
                val networkSharedFullName = identity.operatorAlphaLong?.toString()
                val networkSharedShortName = identity.operatorAlphaShort?.toString()

                parsed = CellInformation(
                    type = "TD-SCDMA",
                    mcc = mcc,
                    mnc = mnc,
                    areaCode = areaCode,
                    cellId = cellId,
                    physicalCellId = physicalCellId,
                    arfcn = arfcn,
                    rssi = rssi,
                    networkSharedFullName = networkSharedFullName,
                    networkSharedShortName = networkSharedShortName
                )
            }

            // parsed stays null for cells that no branch handles, so they are left out.
            if (parsed != null) {
                mappingResult.add(parsed)
            }
        }

        // In 5G NSA mode, untyped cells without MCC/MNC are kept only when an LTE cell is present
        val hasLteCell = mappingResult.any { it.type == "LTE" }
        val filteredMapping = ArrayList<CellInformation>()
        for (item in mappingResult) {
            // Example: in NSA mode, a GSM record with a null mcc is removed when the list holds no
            // LTE record and kept when one does. Outside NSA mode the condition is false and every
            // record passes.
            val isIncompleteNsaCell = userEnabled5GNSAMode &&
                item.type == "" &&
                (item.mcc == null || item.mnc == null)
            if (!isIncompleteNsaCell || hasLteCell) {
                filteredMapping.add(item)
            }
        }

        // Drop duplicates by type, area code and cell id
        val seen = HashSet<Triple<String?, Int?, Long?>>()
        val distinctMapping = ArrayList<CellInformation>()
        for (item in filteredMapping) {
            // Triple compares with equals, so null area codes and cell ids count as equal: two NR
            // records with the same label and both values null collapse to the first.
            val triple = Triple(item.type, item.areaCode, item.cellId)
            // HashSet.add returns false for a triple already seen, so later duplicates are skipped
            // and the first one keeps its position.
            if (seen.add(triple)) {
                distinctMapping.add(item)
            }
        }
        
        return distinctMapping
    }

    /**
     * Forwards the call as is; no SDK version check is made here, so the platform must provide
     * Context.createAttributionContext.
     */
    fun createAttributionContext(context: Context, attributionTag: String?): Context? {
        return context.createAttributionContext(attributionTag)
    }

    /**
     * Forwards the call as is; no SDK version check is made here, so the platform must provide
     * Icon.createWithAdaptiveBitmapContentUri.
     */
    fun createAdaptiveBitmapIcon(iconBitMapUri: Uri): Icon? {
        return Icon.createWithAdaptiveBitmapContentUri(iconBitMapUri)
    }

    /**
     * Forwards sql and bindArgs unchanged to SQLiteDatabase.execPerConnectionSQL, with no version
     * check here.
     */
    fun execPerConnectionSql(database: SQLiteDatabase, sql: String, bindArgs: Array<Any?>?) {
        database.execPerConnectionSQL(sql, bindArgs)
    }

    fun getAttributionTag(context: Context): String? {
        return context.attributionTag
    }

    /**
     * Context.display throws UnsupportedOperationException on a context that is not tied to a
     * display. The fallback asks DisplayManager for the default display, and the !! throws
     * NullPointerException if that service is null.
     */
    fun getDefaultDisplay(context: Context): Display? {
        return try {
            context.display
        } catch (e: UnsupportedOperationException) {
            Objects.toString(context)
            val wm = context.getSystemService(DisplayManager::class.java)
            wm!!.getDisplay(Display.DEFAULT_DISPLAY)
        }
    }

    fun querySdkExtensionVersion(extension: Int) {
        SdkExtensions.getExtensionVersion(extension)
    }

    fun getMediaRouter2(context: Context): MediaRouter2 {
        return MediaRouter2.getInstance(context)
    }

    /**
     * A null list yields a new empty list. Null entries are skipped and ids keep the input order,
     * so [A, null, B] gives the ids of A and B.
     */
    fun toRouteIds(allSortedRoutes: List<MediaRoute2Info?>?): ArrayList<String> {
        if (allSortedRoutes == null) {
            return ArrayList()
        }
        val routeIds = ArrayList<String>()
        for (route in allSortedRoutes) {
            // Skip null routes
            if (route == null) {
                continue
            }
            routeIds.add(route.id)
        }
        return routeIds
    }

    fun getStateDescription(node: AccessibilityNodeInfo): CharSequence? {
        return node.stateDescription
    }

    fun getWaterfallInsets(displayCutOut: DisplayCutout): Insets {
        return displayCutOut.waterfallInsets
    }

    /**
     * Invokes [transform] on the receiver and returns its result, or null if it throws.
     */
    inline fun <T, R> T.runCatchingOrNull(transform: (T) -> R?): R? {
        // runCatching catches every Throwable, not only Exception, so errors thrown by transform
        // also become null.
        return runCatching { transform(this) }.getOrNull()
    }

    /**
     * Returns the result of [primary], or of [fallback] when [primary] throws or yields null.
     */
    inline fun <T, R> T.runCatchingWithFallback(
        primary: (T) -> R?,
        fallback: (T) -> R?
    ): R? {
        // The elvis operator runs fallback only when primary's result is null. If both throw or
        // give null, the result is null.
        return runCatchingOrNull(primary) ?: runCatchingOrNull(fallback)
    }

    /**
     * Takes the millisecond timestamp on SDK 30 and up and otherwise converts the nanosecond
     * timeStamp, then adds a Long offset read from ErrorSinkHolder.lazyDefault. Example: a
     * timeStamp of 5,000,000,000 ns gives 5000 ms before the offset.
     */
    fun getCellInfoTimeMillis(cell: CellInfo): Long {
        val rawTimestamp = if (Build.VERSION.SDK_INT >= 30) {
            cell.timestampMillis
        } else {
            TimeUnit.NANOSECONDS.toMillis(cell.timeStamp)
        }
        // The cast requires the lazy value to be a Long; any other type throws ClassCastException
        // here.
        return rawTimestamp + ErrorSinkHolder.lazyDefault.value as Long
    }

    /**
     * Builds at most one Session2 per input cell. A cell is skipped when its class has no simple
     * name or when no branch below sets a timestamp.
     */
    fun toMobileCellRecords(cells: List<CellInfo>, source: Kind): List<Session2> {
        val rawType = CellInfo::class.simpleName ?: return emptyList()

        // normalizedType is the simple name after its first CellInfo, lowercased, so CellInfoLte
        // gives lte. A name without CellInfo is kept whole, because substringAfter returns the
        // full string when the delimiter is missing.
        return cells.mapNotNull { cell ->
            val normalizedType = cell::class.simpleName
                ?.substringAfter(rawType)
                ?.lowercase()
                ?: return@mapNotNull null

            var cellId: Long? = null
            var areaCode: Int? = null
            var signalStrength: Int? = null
            var countryCode: String? = null
            var networkCode: String? = null
            var timestamp: Long? = null

            // The tests run in this order: GSM, LTE, CDMA, WCDMA, then the c.h and c.i checks on
            // SDK 29 and up. The first match wins.
            when {
                cell is CellInfoGsm -> {
                    // Ids, area codes and dbm are stored as reported, with no intOrNull mapping,
                    // so an unknown value keeps its raw number.
                    cellId = cell.cellIdentity.cid.toLong()
                    areaCode = cell.cellIdentity.lac
                    signalStrength = cell.cellSignalStrength.dbm

                    val identity = cell.cellIdentity
                    // The Transform value is tried first and the selector only when it throws or
                    // yields null. The result is cast to String?, which throws ClassCastException
                    // for a non-null value of another type.
                    countryCode = identity.runCatchingWithFallback(
                        Transform.GSM_MCC, GsmOperatorCodeSelector(identity, 0)
                    ) as String?
                    val identity1 = cell.cellIdentity
                    networkCode = identity1.runCatchingWithFallback(
                        Transform.GSM_MNC, GsmOperatorCodeSelector(identity1, 1)
                    ) as String?

                    timestamp = getCellInfoTimeMillis(cell)
                }
                cell is CellInfoLte -> {
                    cellId = cell.cellIdentity.ci.toLong()
                    areaCode = cell.cellIdentity.tac
                    signalStrength = cell.cellSignalStrength.dbm

                    val identity = cell.cellIdentity
                    countryCode = identity.runCatchingWithFallback(
                        Transform.LTE_MCC, LteOperatorCodeSelector(identity, 0)
                    ) as String?
                    val identity1 = cell.cellIdentity
                    networkCode = identity1.runCatchingWithFallback(
                        Transform.LTE_MNC, LteOperatorCodeSelector(identity1, 1)
                    ) as String?

                    timestamp = getCellInfoTimeMillis(cell)
                }
                cell is CellInfoCdma -> {
                    // CDMA records get no area code, country code or network code.
                    cellId = cell.cellIdentity.basestationId.toLong()
                    signalStrength = cell.cellSignalStrength.dbm
                    timestamp = getCellInfoTimeMillis(cell)
                }
                cell is CellInfoWcdma -> {
                    cellId = cell.cellIdentity.cid.toLong()
                    areaCode = cell.cellIdentity.lac
                    signalStrength = cell.cellSignalStrength.dbm

                    val identity = cell.cellIdentity
                    countryCode = identity.runCatchingWithFallback(
                        Transform.WCDMA_MCC, WcdmaOperatorLambda(identity, 1)
                    ) as String?
                    val identity1 = cell.cellIdentity
                    networkCode = identity1.runCatchingWithFallback(
                        Transform.WCDMA_MNC, WcdmaOperatorLambda(identity1, 0)
                    ) as String?

                    timestamp = getCellInfoTimeMillis(cell)
                }
                Build.VERSION.SDK_INT >= 29 && c.h(cell) -> {
                    val tdscdma = c.g(cell)
                    cellId = tdscdma.cellIdentity.cid.toLong()
                    areaCode = tdscdma.cellIdentity.lac
                    signalStrength = tdscdma.cellSignalStrength.dbm

                    val identity = tdscdma.cellIdentity
                    // No Transform value is used here; only the lambda is tried, and a throw gives
                    // null.
                    countryCode = identity.runCatchingOrNull(TdscdmaOperatorLambda(identity, 1)) as String?
                    val identity1 = tdscdma.cellIdentity
                    networkCode = identity1.runCatchingOrNull(TdscdmaOperatorLambda(identity1, 0)) as String?

                    timestamp = getCellInfoTimeMillis(cell)
                }
                Build.VERSION.SDK_INT >= 29 && c.i(cell) -> {
                    val nr = c.f(cell)
                    signalStrength = nr.cellSignalStrength.dbm

                    val identity = nr.cellIdentity
                    // cellId and areaCode are set only when the c.j check passes. Otherwise they
                    // stay null, while signal strength and timestamp are still filled.
                    if (c.j(identity)) {
                        val identityNr = c.d(identity)
                        countryCode = identityNr.runCatchingOrNull(NrOperatorLambda(identityNr, 1)) as String?
                        networkCode = identityNr.runCatchingOrNull(NrOperatorLambda(identityNr, 0)) as String?
                        cellId = identityNr.nci
                        areaCode = identityNr.tac
                    }
                    timestamp = getCellInfoTimeMillis(cell)
                }
                else -> {
                    // Unsupported cell type; no record is created
                }
            }

            // Every matched branch sets timestamp, so only the else branch yields no record here.
            val validTimestamp = timestamp
            if (validTimestamp != null) {
                // System.currentTimeMillis() is read separately for each record as it is built.
                Session2(
                    0L,
                    "",
                    validTimestamp,
                    normalizedType,
                    cellId,
                    areaCode,
                    signalStrength,
                    countryCode,
                    networkCode,
                    System.currentTimeMillis(),
                    false,
                    source
                )
            } else {
                null
            }
        }
    }

    /**
     * Passing true clears the SYSTEM_UI_FLAG_LAYOUT_STABLE bit and passing false sets it, leaving
     * all other bits unchanged. Flags holding only that bit become 0 for true.
     * setDecorFitsSystemWindows is then called with the same value.
     */
    fun setFitsSystemWindowsWithFlag(window: android.view.Window, fitsSystemWindows: Boolean) {
        @Suppress("DEPRECATION")
        if (fitsSystemWindows) {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and 
                                                  android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv()
        } else {
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or 
                                                  android.view.View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
        window.setDecorFitsSystemWindows(fitsSystemWindows)
    }

    fun setDecorFitsSystemWindows(window: android.view.Window, fitsSystemWindows: Boolean) {
        window.setDecorFitsSystemWindows(fitsSystemWindows)
    }

    fun makeImportantForContentCapture(view: android.view.View) {
        // Sets the flag to IMPORTANT_FOR_CONTENT_CAPTURE_YES, whatever its prior value.
        view.importantForContentCapture = android.view.View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }

    fun setInitialSurroundingSubText(editorInfo: android.view.inputmethod.EditorInfo, subText: CharSequence) {
        // The start index 0 declares that subText begins at the start of the editor's text.
        editorInfo.setInitialSurroundingSubText(subText, 0)
    }

    fun setOutlinePath(outline: android.graphics.Outline, path: Path) {
        // Only AndroidPath gives an android.graphics.Path here. Any other Path implementation
        // throws UnsupportedOperationException before the outline is changed.
        val nativePath = when (path) {
            is AndroidPath -> path.internalPath
            else -> throw UnsupportedOperationException("Unable to obtain android.graphics.Path")
        }
        outline.setPath(nativePath)
    }

    fun setStateDescription(node: android.view.accessibility.AccessibilityNodeInfo, stateDescription: CharSequence) {
        node.setStateDescription(stateDescription)
    }

    fun setSurfaceFrameRate(surface: android.view.Surface, frameRate: Float) {
        // A rate of 0f selects the default compatibility and any other rate selects fixed-source.
        // For example, 60f gives FRAME_RATE_COMPATIBILITY_FIXED_SOURCE.
        val compatibility = if (frameRate == 0f) {
            android.view.Surface.FRAME_RATE_COMPATIBILITY_DEFAULT
        } else {
            android.view.Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE
        }
        try {
            // An IllegalStateException from setFrameRate is passed with a message to b.o and not
            // rethrown; other exceptions propagate.
            surface.setFrameRate(frameRate, compatibility)
        } catch (e: IllegalStateException) {
            androidx.media3.common.util.b.o("Failed to call Surface.setFrameRate", e)
        }
    }

    /**
     * Chooses compatibility exactly as setSurfaceFrameRate does; only the function receiving the
     * caught IllegalStateException differs.
     */
    fun setSurfaceFrameRateFallback(surface: android.view.Surface, frameRate: Float) {
        val compatibility = if (frameRate == 0f) {
            android.view.Surface.FRAME_RATE_COMPATIBILITY_DEFAULT
        } else {
            android.view.Surface.FRAME_RATE_COMPATIBILITY_FIXED_SOURCE
        }
        try {
            surface.setFrameRate(frameRate, compatibility)
        } catch (e: IllegalStateException) {
            io.bidmachine.media3.common.util.a.o("Failed to call Surface.setFrameRate", e)
        }
    }

}
