/*
 * Turns an Android CellIdentity into a JSONObject by choosing one of six injected serializers. The
 * constructor only stores the serializers. toJson tests the identity in a fixed order and
 * delegates to the first serializer that applies, so the serializers hold all the formatting
 * logic.
 */
package com.cyleren;

import android.telephony.CellIdentity;
import android.telephony.CellIdentityCdma;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityWcdma;

import org.json.JSONObject;

public final class CellIdentityJsonConverter {

    public final CellIdentitySerializer lteSerializer;
    public final CellIdentitySerializer gsmSerializer;
    public final CellIdentitySerializer wcdmaSerializer;
    public final CellIdentitySerializer unknownSerializer;
    public final CdmaIdentitySerializer cdmaSerializer;
    public final CellIdentitySerializer otherSerializer;

    public CellIdentityJsonConverter(
        CellIdentitySerializer lteSerializer,
        CellIdentitySerializer gsmSerializer,
        CellIdentitySerializer wcdmaSerializer,
        CellIdentitySerializer unknownSerializer,
        CdmaIdentitySerializer cdmaSerializer,
        CellIdentitySerializer otherSerializer
    ) {
        this.lteSerializer = lteSerializer;
        this.gsmSerializer = gsmSerializer;
        this.wcdmaSerializer = wcdmaSerializer;
        this.unknownSerializer = unknownSerializer;
        this.cdmaSerializer = cdmaSerializer;
        this.otherSerializer = otherSerializer;
    }

    /**
     * Checks run in this order: LTE, GSM, WCDMA, the first non-instanceof check, CDMA, then the
     * second non-instanceof check. For the two non-instanceof checks, the identity goes through
     * another call before it reaches tdscdmaToJson or nrToJson. Reordering the checks changes
     * which serializer wins when more than one would accept the identity.
     */
    public final JSONObject toJson(CellIdentity cellIdentity) {
        if (cellIdentity instanceof CellIdentityLte) {
            return lteSerializer.lteToJson((CellIdentityLte) cellIdentity);
        }
        if (cellIdentity instanceof CellIdentityGsm) {
            return gsmSerializer.gsmToJson((CellIdentityGsm) cellIdentity);
        }
        if (cellIdentity instanceof CellIdentityWcdma) {
            return wcdmaSerializer.wcdmaToJson((CellIdentityWcdma) cellIdentity);
        }
        if (com.google.firebase.perf.transport.a.i(cellIdentity)) {
            return unknownSerializer.tdscdmaToJson(androidx.work.impl.utils.c.e(cellIdentity));
        }
        if (cellIdentity instanceof CellIdentityCdma) {
            return cdmaSerializer.cdmaToJson((CellIdentityCdma) cellIdentity);
        }
        if (androidx.work.impl.utils.c.j(cellIdentity)) {
            return otherSerializer.nrToJson(androidx.work.impl.utils.c.d(cellIdentity));
        }
        // An identity that no check accepts yields an empty JSONObject rather than an exception.
        return new JSONObject();
    }
}
