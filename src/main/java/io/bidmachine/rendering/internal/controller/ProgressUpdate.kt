/*
 * Forwards a progress reading for a named element: if the element implements Progress, an
 * AdProgressTask carrying startTime, endTime and progress unchanged is handed to
 * HandlerUtils.runOnMainThread, while a missing or non-Progress element is reported to the
 * controller under "progress" instead.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.rendering.internal.Progress
import io.bidmachine.rendering.utils.HandlerUtils

internal class ProgressUpdate(
    private val controller: ElementController,
    private val elementName: String,
    private val startTime: Long,
    private val endTime: Long,
    private val progress: Float
) {

    fun execute() {
        val element = controller.find(elementName)
        if (element == null) {
            controller.reportMissing("progress", elementName)
        } else if (element is Progress) {
            if (element is Progress) {
                HandlerUtils.runOnMainThread(
                    AdProgressTask(element, startTime, endTime, progress)
                )
            }
        } else {
            controller.reportWrongType("progress", elementName, "Progress")
        }
    }
}
