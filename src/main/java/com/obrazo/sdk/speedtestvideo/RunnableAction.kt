package com.obrazo.sdk.speedtestvideo

/**
 * An action posted to the UI thread; [run] tells whether it succeeded.
 */
interface RunnableAction : () -> Unit {
    fun run(): Boolean?

    override fun invoke() {
        run()
    }
}
