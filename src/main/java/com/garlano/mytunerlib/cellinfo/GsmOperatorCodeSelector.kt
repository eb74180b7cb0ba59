/*
 * Picks one operator code from the GSM identity given at construction: kind 0 gives the mcc
 * string, any other kind the mnc string.
 */
package com.garlano.mytunerlib.cellinfo

import android.telephony.CellIdentityGsm

internal class GsmOperatorCodeSelector(
    private val cellIdentity: CellIdentityGsm,
    private val kind: Int,
) : (CellIdentityGsm) -> String? {

    /**
     * The argument is ignored, and below Android P the result is always null.
     */
    override fun invoke(gsm: CellIdentityGsm): String? {
        return when (kind) {
            0 -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) cellIdentity.mccString else null
            else -> if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) cellIdentity.mncString else null
        }
    }
}
