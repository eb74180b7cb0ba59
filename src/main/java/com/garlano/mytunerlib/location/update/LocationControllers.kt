package com.garlano.mytunerlib.location.update

import android.content.Context
import kotlin.coroutines.Continuation

/**
 * The location controller that LazyComponents.provideProvider builds from the context, the secure
 * storage, the session's sync repository and the player limits: its repository's update records
 * when it last ran (datastore/core/f.kt block 10 runs it), which lastUpdate answers.
 */
fun LocationController(context: Context, storage: Any?, client: Any?, limits: Any?): LocationController =
    object : LocationController {
        /** No location session is open until a location update starts one. */
        override val session: LocationController.Session? = null

        override val locationRepository = object : LocationController.Repository {
            override fun update(continuation: Continuation<Any?>): Any? {
                lastUpdate = System.currentTimeMillis()
                return Unit
            }
        }
    }

/** When a location controller's repository last updated (ms), 0 before any update. */
@Volatile
var lastUpdate: Long = 0L
    private set
