/*
 * Looks up an element by name through the controller and dispatches one of three actions on it,
 * picked by the integer mode fixed at construction. Every branch takes the same path: a missing
 * element is reported under the action's name, an element of the required type gets a
 * ControllerTask handed to HandlerUtils.runOnMainThread, and any other element is reported as the
 * wrong type, so execute itself never throws on a bad name.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Repeatable
import io.bidmachine.rendering.internal.TargetObject
import io.bidmachine.rendering.internal.adform.AdformAd
import io.bidmachine.rendering.utils.HandlerUtils

// Mode 0 resolves a click, mode 1 repeats, any other mode unlocks visibility.
internal class ActionInvoker(
    private val controller: ElementController,
    private val elementName: String,
    private val mode: Int
) {

    fun execute() {
        when (mode) {
            0 -> {
                // Mode 0 requires a TargetObject and builds the task with code 4.
                val target = controller.find(elementName)
                if (target == null) {
                    controller.reportMissing("onClickResolved", elementName)
                } else if (target is TargetObject) {
                    if (target is TargetObject) {
                        HandlerUtils.runOnMainThread(
                            ControllerTask(target, 4)
                        )
                    }
                } else {
                    controller.reportWrongType("onClickResolved", elementName, "TargetObject")
                }
            }

            1 -> {
                // Mode 1 requires a Repeatable, and its task uses code 5.
                val target = controller.find(elementName)
                if (target == null) {
                    controller.reportMissing("repeat", elementName)
                } else if (target is Repeatable) {
                    if (target is Repeatable) {
                        HandlerUtils.runOnMainThread(
                            ControllerTask(target, 5)
                        )
                    }
                } else {
                    controller.reportWrongType("repeat", elementName, "Repeatable")
                }
            }

            else -> {
                // Any mode besides 0 and 1, such as 2 or -1, requires an AdformAd and uses code
                // 10.
                val target = controller.find(elementName)
                if (target == null) {
                    controller.reportMissing("unlockVisibility", elementName)
                } else if (target is AdformAd) {
                    if (target is AdformAd) {
                        HandlerUtils.runOnMainThread(
                            ControllerTask(target, 10)
                        )
                    }
                } else {
                    controller.reportWrongType("unlockVisibility", elementName, "VisibilityChanger")
                }
            }
        }
    }
}
