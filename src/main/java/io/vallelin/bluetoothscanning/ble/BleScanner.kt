package io.vallelin.bluetoothscanning.ble

import android.content.Context
import io.reactivex.Observable

open class BleScanner(val context: Context) {

    val tag = "BleScanner"


    /**
     * Provides an implementation for an [Observable] that returns [BleScanData]
     *
     * @return [Observable]
     */
    open fun observeBleScanData(): Observable<BleScanData> 
        
        = Observable.defer {
            // defer plus create starts a fresh scan for every subscriber rather than sharing one.
            Observable.create(ObserveBleScanDataSubscriber(this))
        }





}
