/*
 * Supplies an operator code string from the captured WCDMA cell identity: mncString for kind 0 and
 * mccString otherwise. Below Android P it returns null.
 */
package com.garlano.mytunerlib.store.telephony

import android.os.Build
import android.telephony.CellIdentityWcdma
import kotlin.jvm.internal.Lambda

class WcdmaOperatorLambda(val wcdma: CellIdentityWcdma, val kind: Int) : Lambda<String?>(1), Function1<CellIdentityWcdma, String?> {
    /**
     * Reads the constructor's object; the cell passed to invoke is ignored.
     */
    override fun invoke(cell: CellIdentityWcdma): String? = when (kind) {
        0 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) wcdma.mncString else null
        else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) wcdma.mccString else null
    }
}
