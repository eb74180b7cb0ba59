/*
 * Looks up a named element on the controller and, when it is Mutable, hands an ItemTask to
 * HandlerUtils.runOnMainThread with code 0 for mute or 1 for unmute, carrying the optional viewId
 * along. A missing element is reported under the action's name and a non-Mutable one as a wrong
 * type, so execute never dispatches a task for an element of the wrong kind.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Mutable
import io.bidmachine.rendering.utils.HandlerUtils

// Mode 0 mutes the named element, any other mode unmutes it.
internal class MuteToggle(
    private val controller: ElementController,
    private val elementName: String,
    private val viewId: Int?,
    private val mode: Int
) {

    fun execute() {
        when (mode) {
            0 -> {
                val element = controller.find(elementName)
                if (element == null) {
                    controller.reportMissing("mute", elementName)
                } else if (element is Mutable) {
                    if (element is Mutable) {
                        HandlerUtils.runOnMainThread(
                            ItemTask(element, viewId, 0)
                        )
                    }
                } else {
                    controller.reportWrongType("mute", elementName, "Mutable")
                }
            }

            else -> {
                // Any mode other than 0, such as 1 or 7, unmutes.
                val element = controller.find(elementName)
                if (element == null) {
                    controller.reportMissing("unmute", elementName)
                } else if (element is Mutable) {
                    if (element is Mutable) {
                        HandlerUtils.runOnMainThread(
                            ItemTask(element, viewId, 1)
                        )
                    }
                } else {
                    controller.reportWrongType("unmute", elementName, "Mutable")
                }
            }
        }
    }
}
