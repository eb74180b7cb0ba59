package io.vallelin.bluetoothscanning.classic

import android.content.Context
import io.reactivex.Observable

open class BtClassicScanner(val context: Context) {

    val tag = "BtClassicScanner"


    /**
     * Provides an implementation for an [Observable] that returns [BtClassicScanData]
     *
     * @return [Observable]
     */
    open fun observeBtClassicScanData(): Observable<BtClassicScanData> 

    = Observable.defer {
        // Each subscription registers its own receiver and starts discovery again.
        Observable.create(ObserveBtClassicScanDataSubscriber(this))
    }


}
