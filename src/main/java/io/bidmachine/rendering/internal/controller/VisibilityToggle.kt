/*
 * Hides or shows a named element found through controller: mode 0 builds an AdShowTask with code 0
 * and any other mode one with code 1, each handed to HandlerUtils.runOnMainThread. The element
 * must be an AdformAd, otherwise the controller records a wrong-type report, and a missing element
 * is reported as missing. Lookup and reporting go through controller, while parentController and
 * viewId are only forwarded into the task.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.adform.AdformAd
import io.bidmachine.rendering.utils.HandlerUtils

// Mode 0 hides the named element, any other mode shows it.
internal class VisibilityToggle(
    private val controller: ElementController,
    private val elementName: String,
    private val parentController: ElementController,
    private val viewId: Int?,
    private val mode: Int
) {

    fun execute() {
        when (mode) {
            0 -> {
                val element = controller.find(elementName)
                if (element == null) {
                    controller.reportMissing("hide", elementName)
                } else if (element is AdformAd) {
                    if (element is AdformAd) {
                        HandlerUtils.runOnMainThread(
                            AdShowTask(element, parentController, viewId, 0)
                        )
                    }
                } else {
                    controller.reportWrongType("hide", elementName, "VisibilityChanger")
                }
            }

            else -> {
                // Every mode other than 0, such as 1 or 3, lands here and shows the element.
                val element = controller.find(elementName)
                if (element == null) {
                    controller.reportMissing("show", elementName)
                } else if (element is AdformAd) {
                    if (element is AdformAd) {
                        HandlerUtils.runOnMainThread(
                            AdShowTask(element, parentController, viewId, 1)
                        )
                    }
                } else {
                    controller.reportWrongType("show", elementName, "VisibilityChanger")
                }
            }
        }
    }
}
