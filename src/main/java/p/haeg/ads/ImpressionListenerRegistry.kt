/*
 * Registers LevelPlay impression-data listeners that turn each successful impression into a
 * revenue JSON object posted on an event bus, and removes them when a coroutine job completes. The
 * listener queue lives in the companion, so every registry instance shares it and clearing empties
 * it as a whole. attach builds a registry, whose init hooks the scope's job, and then adds one
 * listener to both LevelPlay and the queue.
 */
package p.haeg.ads

import com.unity3d.mediation.LevelPlay
import com.unity3d.mediation.impression.LevelPlayImpressionData
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.json.JSONObject
import java.util.concurrent.ConcurrentLinkedQueue

class ImpressionListenerRegistry(scope: CoroutineScope?) {

    companion object {
        /**
         * The queue is created on first use, and its concurrent type lets registerListener add to
         * it without taking the lock that clearListeners holds.
         */
        private val listenerQueue = lazy { ConcurrentLinkedQueue<LevelPlayImpressionDataListener>() }
        private fun getListeners() = listenerQueue.value

        @Synchronized
        fun clearListeners() {
            SafeRunner.run {
                getListeners().forEach { LevelPlay.removeImpressionDataListener(it) }
                getListeners().clear()
            }
        }

        /**
         * Each call registers a new listener, so attaching twice posts every impression twice
         * until the listeners are cleared.
         */
        fun attach(scope: CoroutineScope?, eventBus: EventBus?) {
            ImpressionListenerRegistry(scope).registerListener(eventBus)
        }
    }

    /**
     * With a null scope or no Job in its context, no cleanup is hooked; when the hook does fire,
     * it clears the listeners of every registry, not only this one.
     */
    init {
        // Unregister all listeners once the owning scope's job completes
        scope?.coroutineContext?.get(Job)?.invokeOnCompletion {
            clearListeners()
        }
    }

    fun registerListener(eventBus: EventBus?) = SafeRunner.run {
        ImpressionDataListener(eventBus).let {
            LevelPlay.addImpressionDataListener(it)
            getListeners().add(it)
        }
    }

    class ImpressionDataListener(
        private val eventBus: EventBus?,
    ) : LevelPlayImpressionDataListener {

        override fun onImpressionSuccess(impressionData: LevelPlayImpressionData?) {
            onImpressionData(impressionData, eventBus)
        }

        private fun onImpressionData(impressionData: LevelPlayImpressionData?, eventBus: EventBus?) = SafeRunner.run {
            // Impressions are dropped unless getNotVerifyReason returns null.
            if (SdkManager.instance.getNotVerifyReason() == null) {
                impressionData?.allData?.let {
                    val impressionDataBundle = JSONObject().apply {
                        put(
                            "currency", it.optString("currency", "USD")
                        )
                        // optDouble gives NaN for a missing or non-numeric value, and org.json's
                        // put rejects NaN with a JSONException, so such an impression stops before
                        // anything is posted.
                        put("revenue", it.optDouble("revenue"))
                        put("precision", it.optString("precision"))
                        put("lifetimeRevenue", it.optDouble("lifetimeRevenue"))
                    }
                    eventBus?.post(EventType.ON_REVENUE_EXTRACTED, impressionDataBundle)
                }
            }
        }
    }
}
