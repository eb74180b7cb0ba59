/*
 * Supplies an operator code string from the captured TD-SCDMA cell identity: mncString for kind 0
 * and mccString otherwise. Below Android P it returns null.
 */
package com.garlano.mytunerlib.store.telephony

import android.os.Build
import android.telephony.CellIdentityTdscdma
import kotlin.jvm.internal.Lambda

class TdscdmaOperatorLambda(val tdscdma: CellIdentityTdscdma, val kind: Int) : Lambda<String?>(1), Function1<CellIdentityTdscdma, String?> {
    /**
     * Reads the constructor's object; the cell passed to invoke is ignored.
     */
    override fun invoke(cell: CellIdentityTdscdma): String? = when (kind) {
        0 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) tdscdma.mncString else null
        else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) tdscdma.mccString else null
    }
}
