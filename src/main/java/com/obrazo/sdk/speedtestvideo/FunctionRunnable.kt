/*
 * Wraps a function as a Runnable whose run calls the target once, for every value of kind.
 */
package com.obrazo.sdk.speedtestvideo

internal class FunctionRunnable(
  private val kind: Int,
  private val target: () -> Unit,
) : Runnable {
  override fun run() {
    when (kind) {
      0 -> target()
      1 -> target()
      else -> target()
    }
  }
}
