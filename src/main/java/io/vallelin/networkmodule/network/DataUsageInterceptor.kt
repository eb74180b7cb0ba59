/*
 * Measures network traffic size for an OkHttp client and hands it to DataUsageRepository as lazy
 * Rx Singles. intercept forwards each request down the chain and returns the response untouched,
 * while handleRequestAndResponse chooses which side to measure and passes the resulting Single to
 * the repository.
 */
package io.vallelin.networkmodule.network

import io.vallelin.networkmodule.network.log.DataUsageRepository
import io.reactivex.ObservableSource
import io.reactivex.Single
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.util.Date

class DataUsageInterceptor(val dataUsageRepository: DataUsageRepository)
    : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request: Request = chain.request()
        val response: Response = chain.proceed(request)

        return response
    }

    fun handleRequestAndResponse(request: Request, response: Response){
        // Requests with a body are measured from the request; bodiless ones, such as a typical
        // GET, are measured from the response instead.
        val dataSizeObservable: Single<PacketSize> = when(isEligibleRequest(request)){
            true -> measuredRequestDataObservable(request)
            else -> measuredResponseDataObservable(response)
        }
        dataUsageRepository.observePacketSize(dataSizeObservable)
    }

    fun isEligibleRequest(request: Request): Boolean{
        return request.body != null
    }

    // Request size is the body length plus the number of headers.
    fun measuredRequestDataObservable(request: Request): Single<PacketSize>{
        // Runs only on subscription, so size and timestamp are taken then; for example, a 120-byte
        // body with 3 headers gives 123.
        return Single.fromObservable(ObservableSource<PacketSize> { observer ->
            val size = (request.body?.contentLength() ?: 0L) + request.headers.size
            val sizeStamp = PacketSize.RequestSize(Date().time, size)
            observer.onNext(sizeStamp)
            observer.onComplete()
        })
    }

    fun measuredResponseDataObservable(response: Response): Single<PacketSize>{
        return Single.fromObservable(ObservableSource<PacketSize> { observer ->
            val size = response.body?.contentLength() ?: 0L
            val sizeStamp = PacketSize.ResponseSize(Date().time, size)
            observer.onNext(sizeStamp)
            observer.onComplete()
        })
    }
}
