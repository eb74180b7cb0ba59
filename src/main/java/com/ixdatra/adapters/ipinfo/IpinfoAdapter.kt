/*
 * Gives a partner adapter a monitor built from the context and runs one coroutine that collects
 * its emissions into a logging collector. onInitialize must set the monitor before onStart
 * launches that collection, and onStop cancels it and clears the job, so a later onStart can
 * launch again.
 */
package com.ixdatra.adapters.ipinfo

import android.content.Context
import com.ixdatra.IxdatraLog
import com.ixdatra.models.Extras
import com.ixdatra.partners.ConsentPartnerAdapter
import com.ixdatra.partners.extensions.testNotNull
import de.pellatec.truth.i0
import io.ipinfo.device.b
import io.ipinfo.device.v
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class IpinfoAdapter : ConsentPartnerAdapter("ipinfo", "IPinfo", "0.3.0.0") {
    private var job: Job? = null
    private var monitor: b? = null
    override val consentConfig = IpinfoConsent

    private val collector = object : FlowCollector<v> {
        override suspend fun emit(value: v) {
            // Codes 1 to 3 map to names. Any other code throws, which collect catches and logs,
            // ending that collection.
            val interfaceType = when (value.a) {
                1 -> "WIFI"
                2 -> "CELLULAR"
                3 -> "VPN"
                else -> throw NullPointerException()
            }
            IxdatraLog.v(
                "IPinfo collection " +
                    "(ipVersion=${i0.s(value.b)}, " +
                    "interfaceType=$interfaceType)",
            )
        }
    }

    private suspend fun collect(monitor: b) {
        try {
            monitor.b.collect(collector)
        } catch (ex: CancellationException) {
            throw ex
        } catch (ex: Throwable) {
            IxdatraLog.d("Ipinfo collection has failed", ex)
        }
    }

    override suspend fun onInitialize(context: Context, extras: Extras) {
        monitor = b(context)
    }

    override suspend fun onStart(context: Context) {
        // While a job is held, repeated starts do nothing.
        if (this.job != null) return

        val currentMonitor = testNotNull(monitor)
        job = launch { collect(currentMonitor) }
    }

    override suspend fun onStop(context: Context) {
        job?.cancel()
        job = null
    }
}
