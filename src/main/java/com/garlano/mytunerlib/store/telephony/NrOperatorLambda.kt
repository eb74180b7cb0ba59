/*
 * Supplies an operator code string from the captured 5G cell identity: mncString for kind 0 and
 * mccString otherwise. Below Android Q it returns null.
 */
package com.garlano.mytunerlib.store.telephony

import android.os.Build
import android.telephony.CellIdentityNr
import kotlin.jvm.internal.Lambda

class NrOperatorLambda(val nr: CellIdentityNr, val kind: Int) : Lambda<String?>(1), Function1<CellIdentityNr, String?> {
    /**
     * The value comes from the object given to the constructor; the invoke argument is not read.
     */
    override fun invoke(cell: CellIdentityNr): String? = when (kind) {
        0 -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) nr.mncString else null
        else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) nr.mccString else null
    }
}
