/*
 * Builds one object on demand through Function0, with the kind picked by mode: 0 gives an
 * AdformAdBuilder, 1 the current state's view id, 2 an AdPlayerListener on the "system" handler,
 * and any other mode a MediaRepository. Results are typed Any?, so callers must cast.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.adform.AdformAdBuilder
import io.bidmachine.rendering.internal.repository.MediaRepository

internal class ComponentFactory(
    private val controller: ElementController,
    private val mode: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (mode) {
            0 -> {
                AdformAdBuilder(
                    controller.context,
                    controller.renderingContext.value
                )
            }

            1 -> {
                // Yields null when the current state has no view.
                controller.currentState().view?.id
            }

            2 -> {
                val handler = controller.obtainHandler("system")
                AdPlayerListener(controller, handler)
            }

            else -> {
                val stateHolder = controller.stateHolder
                MediaRepository(
                    ConnectionProvider,
                    stateHolder.getState(),
                    stateHolder.config
                )
            }
        }
    }
}
