/*
 * A factory keyed by modelType that builds one object from fields of appStartModel. Type 0 gives a
 * logger, 1 gives a config and any other value gives a CoroutineTaskManager. Each field is cast to
 * the type its branch needs, so a field of the wrong type throws ClassCastException when invoke
 * runs, not at construction.
 */
package io.bidmachine.rendering.internal.meanbackground

import com.cyleren.gf
import io.bidmachine.rendering.internal.ViewState
import io.bidmachine.util.log.LogWriter
import io.bidmachine.util.taskmanager.coroutine.CoroutineTaskManager
import io.bidmachine.util.taskmanager.handler.LooperHandlerTaskManager
import kotlin.coroutines.CoroutineContext

internal class ServiceProvider(
    private val appStartModel: gf,

    private val modelType: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (modelType) {
            // Reading value on the Lazy runs its initializer on first access; later reads reuse
            // the same writer.
            0 -> MeanBackgroundLogger(writer = (appStartModel.e as Lazy<*>).value as LogWriter)
            1 -> {
                val samplingSettings = appStartModel.b as SamplingSettings

                // The handler is taken from the lazily built task manager, so the first config
                // built forces that manager into existence.
                MeanBackgroundConfig(
                    PixelRange(
                        min = samplingSettings.dimensionsRangePx.first,
                        max = samplingSettings.dimensionsRangePx.last
                    ),
                    ViewState.DEFAULT,
                    ((appStartModel.d as Lazy<*>).value as LooperHandlerTaskManager).handler
                )
            }
            else -> CoroutineTaskManager(context = appStartModel.a as CoroutineContext)
        }
    }

}
