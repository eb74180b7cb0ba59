package com.garlano.coreprovider.location

import android.app.Application
import com.garlano.mytunerlib.cache3.ApiErrorUtils
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import de.pellatec.truth.ApiErrors
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationProviderImplTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Test
    fun withoutLocationPermissionTheLookupFailsWithoutAskingTheClient() = runBlocking {
        val provider = LocationProviderImpl(app)

        assertTrue(provider.getLastLocation2().isFailure)
        assertTrue(provider.getCurrentLocation2(1_000L, 600_000L).isFailure)
    }

    @Test
    fun aFailedLocationRequestResumesTheWaitWithItsError() {
        val outcome = runCatching {
            runBlocking {
                suspendCoroutineUninterceptedOrReturn<Any?> { waiting ->
                    val continuation = kotlinx.coroutines.m<Any?>(1, waiting.intercepted())
                    continuation.x()
                    LocationResultCallback(continuation, 1).invoke(IllegalStateException("no fix"))
                    continuation.w()
                }
            }
        }
        assertEquals("no fix", outcome.exceptionOrNull()?.message)
    }

    @Test
    fun aTimedOutLocationCallIsRetryable() {
        assertTrue(ApiErrors.isRetryable(ApiException(Status(CommonStatusCodes.TIMEOUT))))
    }

    @Test
    fun aNetworkErrorOfTheLocationServiceIsRetryable() {
        assertTrue(ApiErrorUtils.isRetryable(ApiException(Status(CommonStatusCodes.NETWORK_ERROR))))
    }
}
