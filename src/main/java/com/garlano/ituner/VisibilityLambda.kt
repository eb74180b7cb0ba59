/*
 * Each VisibilityLambda holds one deferred action, chosen by the constructor that built it, and
 * execute runs that action on the scope it is given. Each constructor stores a case number with
 * the matching target, payload and flag. execute then casts them back to the types that
 * constructor took. Case 0 registers a ConsentSdkDispatcher for the application. Case 1 takes a
 * snapshot of the player and launches a sync coroutine. Case 2 acts on a z controller with the
 * payload string and the enabled flag.
 */
package com.garlano.ituner

import com.garlano.ituner.media.service2.DispatcherHolder
import com.garlano.ituner.media.service2.MediaPlaybackCoordinator
import com.garlano.ituner.media.service2.MediaServiceSyncLambda
import io.bidmachine.rendering.internal.controller.z
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

public class VisibilityLambda {
    /**
     * Only the constructors set this to 0, 1 or 2, and execute treats any value other than 0 or 1
     * as case 2.
     */
    private val caseId: Int
    private val enabled: Boolean
    /**
     * This holds the application in case 0 and the z controller in case 2, while case 1 leaves it
     * null and keeps its coordinator in payload.
     */
    private val target: Any?
    private val payload: Any?

    private constructor(caseId: Int, enabled: Boolean, target: Any?, payload: Any?) {
        this.caseId = caseId
        this.enabled = enabled
        this.target = target
        this.payload = payload
    }

    /**
     * In case 0, execute reads neither enabled nor the payload string.
     */
    internal constructor(owner: ObfuscatedApplicationBase, enabled: Boolean, payload: String) :
        this(0, enabled, owner, payload)

    internal constructor(coordinator: MediaPlaybackCoordinator, enabled: Boolean) :
        this(1, enabled, null, coordinator)

    public constructor(controller: z, payload: String, enabled: Boolean) :
        this(2, enabled, controller, payload)

    public fun execute(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                val t = target as ObfuscatedApplicationBase
                t.consentManager.addListener(ConsentSdkDispatcher(t, 0))
            }
            1 -> {
                val u1 = payload as MediaPlaybackCoordinator
                val player = u1.player
                // Position and duration are read before launching, so the coroutine works from
                // values taken at call time rather than reading the player later.
                val position = player.getPosition()
                val duration = player.getDuration2()
                // The launch runs on DispatcherHolder.dispatcher rather than the scope's default,
                // and execute returns without waiting for it.
                scope.launch(
                    DispatcherHolder.dispatcher,
                    block = MediaServiceSyncLambda(u1, position, enabled, duration, null),
                )
            }
            else -> {
                val t = target as z
                val u1 = payload as String
                // The result of t.n(u1) picks the path. Null goes to z.f, an adform.a instance
                // gets the enabled flag through rendering.utils.c.b, and any other object goes to
                // z.g. Both z calls are given "lockVisibility" and the payload string.
                val o1 = t.n(u1)
                if (o1 == null) {
                    z.f(t, "lockVisibility", u1)
                } else if (io.bidmachine.rendering.internal.adform.a::class.java.isInstance(o1)) {
                    if (io.bidmachine.rendering.internal.adform.a::class.java.isInstance(o1)) {
                        io.bidmachine.rendering.utils.c.b(
                            io.bidmachine.rendering.internal.controller.n(
                                o1 as io.bidmachine.rendering.internal.adform.a,
                                enabled,
                            ),
                        )
                    }
                } else {
                    z.g(t, "lockVisibility", u1, "VisibilityChanger")
                }
            }
        }
    }
}
