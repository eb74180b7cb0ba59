/*
 * Depending on the constructor, this either turns a list of telephony CellInfo records into a JSON
 * array string or keeps the parts of an AudioTrack stream-event callback, and field a records
 * which. Fields b, c_3 and d change type with that choice. For cell info they hold the list, the
 * config and the latest array that a() builds and returns. For audio they hold a Handler, a b0
 * callback and the sink, and b() later unregisters that callback from a track and clears the
 * handler. a() needs the cell-info constructor and b() an audio one, because each casts the shared
 * fields to its own types.
 */
package androidx.media3.exoplayer.audio;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityTdscdma;
import android.telephony.CellIdentityWcdma;
import android.telephony.CellInfo;
import android.telephony.CellInfoCdma;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoTdscdma;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthTdscdma;
import android.telephony.CellSignalStrengthWcdma;

import com.cyleren.CellInfoJson;
import com.cyleren.GenericCellInfoJson;
import com.cyleren.LteCellInfoJson;
import com.cyleren.NrCellInfoJson;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class c0 {
    /**
     * Variant tag set once by each constructor: 2 for cell info, and 0, 1 or 3 for the three audio
     * sink types. b() switches on it, yet all its cases act alike.
     */
    public final int a;
    /**
     * Left non-final so a() can replace it. For cell info it starts as an empty JSONArray and is
     * replaced by each a() call that finds entries, so a() returns "[]" when the list is null or
     * empty. For audio it holds the sink.
     */
    public Object d;
    public final Object b;
    public final Object c_3;

    public c0(List cellInfos, androidx.appcompat.widget.a config) {
        this.a = 2;
        this.d = new JSONArray();
        this.b = cellInfos;
        this.c_3 = config;
    }

    /**
     * Looper.myLooper() is the calling thread's looper, so the Handler belongs to that thread, and
     * the constructor fails on a thread without a looper. The b0 index is 0 here, 1 for the
     * exoplayer2 sink and 2 for the bidmachine sink.
     */
    public c0(d0 audioSink) {
        this.a = 0;
        this.d = audioSink;
        this.b = new Handler(Looper.myLooper());
        this.c_3 = new b0(this, 0);
    }

    public c0(com.google.android.exoplayer2.audio.z audioSink) {
        this.a = 1;
        this.d = audioSink;
        this.b = new Handler(Looper.myLooper());
        this.c_3 = new b0(this, 1);
    }

    /**
     * The tag is 3 but the b0 index is 2, so the index does not equal the tag for this sink.
     */
    public c0(io.bidmachine.media3.exoplayer.audio.k audioSink) {
        this.a = 3;
        this.d = audioSink;
        this.b = new Handler(Looper.myLooper());
        this.c_3 = new b0(this, 2);
    }

    /**
     * Walks the list in order and builds one JSON object per recognised cell type, while
     * unrecognised types add nothing. For example, a list of a GSM cell, an unknown subtype and an
     * LTE cell gives a two-element array, GSM first, then LTE.
     */
    public String a() {
        androidx.appcompat.widget.a config = (androidx.appcompat.widget.a) this.c_3;
        List cellInfos = (List) this.b;
        if (cellInfos != null && !cellInfos.isEmpty()) {
            JSONArray array = new JSONArray();
            // Branch order matters. WCDMA is tested first, then NR and TD-SCDMA only when
            // config.i() is true, then CDMA, GSM and LTE. A cell matching none of them leaves
            // cellJson null.
            for (CellInfo ci : (List<CellInfo>) cellInfos) {
                CellInfoJson cellJson;
                if (ci instanceof CellInfoWcdma) {
                    CellInfoWcdma wcdma = (CellInfoWcdma) ci;
                    // GenericCellInfoJson builds the object that the following puts extend, so
                    // these keys are added to whatever it already holds.
                    cellJson = new GenericCellInfoJson(wcdma, config);
                    JSONObject json = cellJson.json;
                    try {
                        CellIdentityWcdma cellIdentity = wcdma.getCellIdentity();
                        CellSignalStrengthWcdma cellSignalStrength = wcdma.getCellSignalStrength();
                        json.put("type", "wcdma");
                        Object mcc;
                        // When config.k() is true the MCC is read as a string from getMccString(),
                        // otherwise as the int from getMcc(), so the JSON value's type follows
                        // that flag.
                        if (config.k()) {
                            mcc = cellIdentity.getMccString();
                        } else {
                            mcc = cellIdentity.getMcc();
                        }
                        // A null becomes JSONObject.NULL because org.json's put with a null value
                        // removes the key. This way "mcc" stays present, as JSON null when
                        // unknown.
                        if (mcc == null) {
                            mcc = JSONObject.NULL;
                        }
                        json.put("mcc", mcc);
                        Object mnc;
                        if (config.k()) {
                            mnc = cellIdentity.getMncString();
                        } else {
                            mnc = cellIdentity.getMnc();
                        }
                        if (mnc == null) {
                            mnc = JSONObject.NULL;
                        }
                        json.put("mnc", mnc);
                        json.put("cid", cellIdentity.getCid());
                        json.put("asu", cellSignalStrength.getAsuLevel());
                        json.put("dbm", cellSignalStrength.getDbm());
                        json.put("level", cellSignalStrength.getLevel());
                        // With config.n() false the key is still written and holds JSON null. By
                        // contrast, additional_plmns below is left out entirely when config.f() is
                        // false.
                        json.put("uarfcn", config.n() ? Integer.valueOf(cellIdentity.getUarfcn()) : JSONObject.NULL);
                        if (config.f()) {
                            json.put("additional_plmns", CellInfoJson.additionalPlmns(cellIdentity));
                        }
                        // lac and psc come after the optional fields, so an exception from an
                        // earlier put leaves them out of the entry.
                        json.put("lac", cellIdentity.getLac());
                        json.put("psc", cellIdentity.getPsc());
                    } catch (JSONException ignored) {
                        // the entry keeps the fields written before the failure
                    }
                } else if (config.i() && androidx.work.impl.utils.c.i(ci)) {
                    // NR and TD-SCDMA cells are detected by c.i(ci) and c.h(ci) and converted by
                    // c.f and c.g rather than by instanceof. The NR object is built wholly inside
                    // NrCellInfoJson.
                    cellJson = new NrCellInfoJson(androidx.work.impl.utils.c.f(ci), config);
                } else if (config.i() && androidx.work.impl.utils.c.h(ci)) {
                    CellInfoTdscdma cellInfoTdscdma = androidx.work.impl.utils.c.g(ci);
                    cellJson = new GenericCellInfoJson(cellInfoTdscdma, config);
                    JSONObject json = cellJson.json;
                    try {
                        CellSignalStrengthTdscdma cellSignalStrength = cellInfoTdscdma.getCellSignalStrength();
                        CellIdentityTdscdma cellIdentity = cellInfoTdscdma.getCellIdentity();
                        json.put("type", "tdscdma");
                        json.put("cid", cellIdentity.getCid());
                        json.put("cpid", cellIdentity.getCpid());
                        json.put("lac", cellIdentity.getLac());
                        json.put("uarfcn", cellIdentity.getUarfcn());
                        // Unlike the WCDMA and GSM branches, this one always uses the string MCC
                        // and MNC getters with no config.k() check, and it writes uarfcn
                        // unconditionally.
                        Object mcc = cellIdentity.getMccString();
                        if (mcc == null) {
                            mcc = JSONObject.NULL;
                        }
                        json.put("mcc", mcc);
                        Object mnc = cellIdentity.getMncString();
                        if (mnc == null) {
                            mnc = JSONObject.NULL;
                        }
                        json.put("mnc", mnc);
                        json.put("asu", cellSignalStrength.getAsuLevel());
                        json.put("dbm", cellSignalStrength.getDbm());
                        json.put("level", cellSignalStrength.getLevel());
                        json.put("rscp", cellSignalStrength.getRscp());
                        if (config.f()) {
                            json.put("additional_plmns", CellInfoJson.additionalPlmns(cellIdentity));
                        }
                    } catch (JSONException ignored) {
                        // the entry keeps the fields written before the failure
                    }
                } else if (ci instanceof CellInfoCdma) {
                    CellInfoCdma cdma = (CellInfoCdma) ci;
                    cellJson = new GenericCellInfoJson(cdma, config);
                    JSONObject json = cellJson.json;
                    try {
                        CellSignalStrengthCdma cellSignalStrength = cdma.getCellSignalStrength();
                        CellIdentityCdma cellIdentity = cdma.getCellIdentity();
                        json.put("type", "cdma");
                        json.put("dbm", cellSignalStrength.getDbm());
                        json.put("asu", cellSignalStrength.getAsuLevel());
                        json.put("level", cellSignalStrength.getLevel());
                        json.put("basestation_id", cellIdentity.getBasestationId());
                        // Latitude and longitude are written exactly as the CDMA identity reports
                        // them, without scaling.
                        json.put("latitude", cellIdentity.getLatitude());
                        json.put("longitude", cellIdentity.getLongitude());
                        json.put("network_id", cellIdentity.getNetworkId());
                        json.put("system_id", cellIdentity.getSystemId());
                        json.put("cdma_ecio", cellSignalStrength.getCdmaEcio());
                        json.put("cdma_dbm", cellSignalStrength.getCdmaDbm());
                        json.put("cdma_level", cellSignalStrength.getCdmaLevel());
                        json.put("evdo_ecio", cellSignalStrength.getEvdoEcio());
                        json.put("evdo_dbm", cellSignalStrength.getEvdoDbm());
                        json.put("evdo_level", cellSignalStrength.getEvdoLevel());
                        json.put("evdo_snr", cellSignalStrength.getEvdoSnr());
                    } catch (JSONException ignored) {
                        // the entry keeps the fields written before the failure
                    }
                } else if (ci instanceof CellInfoGsm) {
                    CellInfoGsm gsm = (CellInfoGsm) ci;
                    cellJson = new GenericCellInfoJson(gsm, config);
                    JSONObject json = cellJson.json;
                    try {
                        CellIdentityGsm cellIdentity = gsm.getCellIdentity();
                        CellSignalStrengthGsm cellSignalStrength = gsm.getCellSignalStrength();
                        json.put("type", "gsm");
                        Object mcc;
                        if (config.k()) {
                            mcc = cellIdentity.getMccString();
                        } else {
                            mcc = cellIdentity.getMcc();
                        }
                        if (mcc == null) {
                            mcc = JSONObject.NULL;
                        }
                        json.put("mcc", mcc);
                        Object mnc;
                        if (config.k()) {
                            mnc = cellIdentity.getMncString();
                        } else {
                            mnc = cellIdentity.getMnc();
                        }
                        if (mnc == null) {
                            mnc = JSONObject.NULL;
                        }
                        json.put("mnc", mnc);
                        json.put("lac", cellIdentity.getLac());
                        json.put("cid", cellIdentity.getCid());
                        json.put("asu", cellSignalStrength.getAsuLevel());
                        json.put("dbm", cellSignalStrength.getDbm());
                        json.put("level", cellSignalStrength.getLevel());
                        // arfcn, bsic and timing_advance each have their own gate, namely n(), k()
                        // and j(). When a gate is false its key holds JSON null.
                        json.put("arfcn", config.n() ? Integer.valueOf(cellIdentity.getArfcn()) : JSONObject.NULL);
                        json.put("bsic", config.k() ? Integer.valueOf(cellIdentity.getBsic()) : JSONObject.NULL);
                        json.put("timing_advance",
                                config.j() ? Integer.valueOf(cellSignalStrength.getTimingAdvance())
                                : JSONObject.NULL);
                        if (config.f()) {
                            json.put("additional_plmns", CellInfoJson.additionalPlmns(cellIdentity));
                        }
                    } catch (JSONException ignored) {
                        // the entry keeps the fields written before the failure
                    }
                } else if (ci instanceof CellInfoLte) {
                    // The LTE object is built wholly inside LteCellInfoJson, and nothing is added
                    // here.
                    cellJson = new LteCellInfoJson((CellInfoLte) ci, config);
                } else {
                    cellJson = null;
                }
                // An entry whose puts stopped early on a JSONException is still appended, carrying
                // the keys written before the failure.
                if (cellJson != null) {
                    array.put(cellJson.json);
                }
            }
            this.d = array;
        }
        // d is cast to JSONArray, which fails for the audio constructors, where d holds a sink.
        return ((JSONArray) this.d).toString();
    }

    /**
     * Each case unregisters the stored b0 from the track's stream-event callbacks and then drops
     * every pending callback and message on the handler, since a null token matches all of them.
     * The tag does not change the outcome.
     */
    public void b(AudioTrack audioTrack) {
        switch (this.a) {
            case 0:
                audioTrack.unregisterStreamEventCallback((b0) this.c_3);
                ((Handler) this.b).removeCallbacksAndMessages(null);
                return;
            case 1:
                audioTrack.unregisterStreamEventCallback((b0) this.c_3);
                ((Handler) this.b).removeCallbacksAndMessages(null);
                return;
            default:
                audioTrack.unregisterStreamEventCallback((b0) this.c_3);
                ((Handler) this.b).removeCallbacksAndMessages(null);
        }
    }
}
