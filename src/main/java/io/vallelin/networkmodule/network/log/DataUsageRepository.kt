/*
 * Records packet-size readings in SharedPreferences and uploads the previously stored reading once
 * at least a day separates it from a new one. observePacketSize subscribes to a Single on the io
 * scheduler and passes its result to updatePacketSize. updatePacketSize reads the stored date and
 * size under the keys the PacketSize supplies and checks isEligibleToPush. If eligible, it uploads
 * synchronously through pushPacketInformation and clears the keys on success, then saves the new
 * reading.
 */
package io.vallelin.networkmodule.network.log

import android.content.SharedPreferences
import com.google.gson.Gson
import io.vallelin.networkmodule.data.DataUsageRequest
import io.vallelin.networkmodule.network.CachedPacketInfo
import io.vallelin.networkmodule.network.PacketSize
import io.vallelin.networkmodule.scheduler.BaseSchedulerProvider
import io.vallelin.xlog.XLog
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import retrofit2.Response

class DataUsageRepository(
        private val logApi: DataUsageApi,
        private val sharedPreferences: SharedPreferences,
        private val schedulerProvider: BaseSchedulerProvider,
        private val gaid: String,
        private val gson: Gson
) {

    /**
     * Holds only the disposable of the latest observePacketSize call.
     */
    var measureDisposable: Disposable? = null


    fun observePacketSize(singlePacketSize: Single<PacketSize>) {
        // Each call replaces the stored disposable; each subscription disposes only itself on
        // completion.
        var disposable: Disposable? = null
        disposable = singlePacketSize.subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.io())
                .doOnSuccess { packetSize -> updatePacketSize(packetSize) }
                .observeOn(schedulerProvider.main())
                .subscribe({ _ ->
                    if (disposable != null) {
                        disposable?.dispose()
                    }
                }, { throwable ->
                    XLog.e(throwable)
                    if (disposable != null) {
                        disposable?.dispose()
                    }
                })
        measureDisposable = disposable
    }

    fun updatePacketSize(packetSize: PacketSize) {
        // Zero is returned when nothing is stored, which isFirstTime treats as no earlier reading.
        val lastDate = sharedPreferences.getLong(packetSize.dateKey, 0)
        val lastSize = sharedPreferences.getLong(packetSize.sizeKey, 0)

        // Example: a stored date of 1000 and a new timestamp of 86401000 differ by exactly one
        // day, so the stored reading is pushed.
        if (isEligibleToPush(packetSize.timestamp, lastDate)) {
            // The upload carries the stored date and size, paired with the new reading's type.
            val cachedInfo = CachedPacketInfo(lastDate, packetSize.type, lastSize)
            // Blocks the calling thread until the request completes; observePacketSize calls this
            // on the io scheduler.
            val response = pushPacketInformation(cachedInfo)
            if (response.isSuccessful) {
                clearCache(packetSize)
            }
        }

        // Runs whether the push happened or succeeded, so unless the request throws, the new
        // reading becomes the stored one.
        savePacketSize(packetSize)
    }

    fun clearCache(packetSize: PacketSize) {
        sharedPreferences
                .edit()
                .remove(packetSize.dateKey)
                .remove(packetSize.sizeKey)
                .commit()
    }

    fun pushPacketInformation(cachedPacketInfo: CachedPacketInfo): Response<Void> {
        val json = gson.toJson(cachedPacketInfo)
        val request = DataUsageRequest(json, gaid)

        // blockingGet rethrows a failed request, which reaches the error handler in
        // observePacketSize.
        return logApi.sendDataUsageInfo(request).blockingGet()
    }

    fun savePacketSize(packetSize: PacketSize) {
        sharedPreferences
                .edit()
                .putLong(packetSize.dateKey, packetSize.timestamp)
                .putLong(packetSize.sizeKey, packetSize.dataSize)
                .apply()
    }

    fun isEligibleToPush(timestamp: Long, savedTimestamp: Long): Boolean {
        return !isFirstTime(timestamp, savedTimestamp) && isFromYesterday(timestamp, savedTimestamp)
    }


    fun isFirstTime(timestamp: Long, savedTimestamp: Long): Boolean {
        // Equal timestamps also count, so a repeated reading never triggers a push.
        return savedTimestamp == 0L || timestamp == savedTimestamp
    }

    fun isFromYesterday(timestamp: Long, savedTimestamp: Long): Boolean {
        // 86400000 ms is one day
        return (timestamp - savedTimestamp) >= 86400000L
    }

}
