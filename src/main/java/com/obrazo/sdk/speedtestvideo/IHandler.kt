/*
 * Wraps an Android Handler bound to the creating thread's looper so delayed work can be posted
 * through an interface.
 */
package com.obrazo.sdk.speedtestvideo

import android.os.Handler
import android.os.Looper

interface IHandler {

    class Impl : IHandler {

        /**
         * myLooper() is null on a thread without a looper, so constructing Impl there throws.
         */
        private val handler = Handler(Looper.myLooper()!!)

        fun postDelayed(runnable: Runnable, delay: Long): Boolean {
            return handler.postDelayed(runnable, delay)
        }
    }
}
