/*
 * Routes one zero-argument call to one of many unrelated actions, picked by the integer kind given
 * at construction and applied to the bound receiver, which each branch casts to the type it needs.
 * Kinds 0 to 28 cover back-press callback refresh, a focus-event flush, content-capture session
 * lookup, one-shot timers and ad renderer controls, and any other kind sets up a video player.
 * Most branches return Unit; kind 3 returns a session wrapper or null, and kind 4 returns what the
 * ad manager's handler returns. A receiver of the wrong type for the kind fails at its cast with
 * ClassCastException.
 */
package androidx.activity

import android.opengl.GLSurfaceView
import android.os.Build
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusEventModifierNode
import androidx.compose.ui.focus.FocusInvalidationManager
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.graphics.layer.ApiLevelHelper
import androidx.compose.ui.internal.throwIllegalStateException
import androidx.compose.ui.node.TailModifierNode
import androidx.compose.ui.node.requireLayoutNode
import androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
import androidx.compose.ui.platform.coreshims.ContentCaptureShims
import com.garlano.ituner.ad.AdManager
import com.tordato.countryradios.screens.home.tabitem.SuspendBlock
import com.obrazo.sdk.speedtestvideo.Timer
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerImpl
import com.google.android.exoplayer2.util.Assertions
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.nativead.NativeAdController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdCloseHandler
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdInteractionState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdVisibilityState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.UrlOpener
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.MraidEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.staticrenderer.StaticAdRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.PlaybackFinished
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ProgressDuration
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ProgressUnavailable
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdControllerImpl
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.MuteButtonState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.PlayButtonState
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.dec.DecController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.linear.LinearRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.SimplifiedExoPlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonEvent
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ButtonType
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Function reference without arguments; [kind] selects which member of the bound receiver is invoked.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function0<Any?> {

    /**
     * Since kind is fixed, each instance always takes the same branch; the only state carried
     * between calls lives on the receiver.
     */
    override fun invoke(): Any? {
        when (kind) {
            // Kinds 0 and 1 run the same code, asking the back-press dispatcher to recompute its
            // enabled callbacks.
            0 -> {
                (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
                return Unit
            }
            1 -> {
                (receiver as OnBackPressedDispatcher).updateEnabledCallbacks()
                return Unit
            }
            2 -> {
                // Flushes focus changes queued on the manager: event nodes on the path above the
                // active target get its state or ActiveParent, the other queued event nodes get
                // Inactive, and then both queues and the scheduled flag are cleared.
                val manager = receiver as FocusInvalidationManager
                val focusTargetNodes = manager.focusTargetNodes
                val focusEventNodes = manager.focusEventNodes
                val owner = manager.focusOwner
                val activeNode = owner.target as FocusTargetNode?
                val inactive = FocusStateImpl.Inactive
                // With no target, every queued event node gets Inactive; with a target that is not
                // attached, no node gets any event and the queues are only cleared below.
                if (activeNode == null) {
                    focusEventNodes.forEach { it.onFocusEvent(inactive) }
                } else if (activeNode.isAttached) {
                    // The target itself is re-evaluated only when it was among the queued target
                    // nodes.
                    if (focusTargetNodes.contains(activeNode)) {
                        activeNode.invalidateFocus()
                    }
                    val activeState = activeNode.focusState
                    if (!activeNode.node.isAttached) {
                        throwIllegalStateException("visitAncestors called on an unattached node")
                    }
                    // Walks from the active node up through its ancestors, delivering focus events.
                    var node: Modifier.Node? = activeNode.node
                    // The walk climbs from the target's own modifier node through each ancestor
                    // layout node, and focusTargetCount counts the nodes with bit 0x400 passed so
                    // far, the target being the first. Event nodes met while the count is 1 get
                    // the target's state, and those met after a second such node get ActiveParent;
                    // for example, an event node above a focused child target inside a parent
                    // target sees a count of 2.
                    var layoutNode = requireLayoutNode(activeNode)
                    var focusTargetCount = 0
                    while (layoutNode != null) {
                        // Layout nodes whose aggregated child kinds have no bit of 0x1400 are
                        // skipped whole, since no node in their chain can match.
                        if (((layoutNode.nodes.head as Modifier.Node).aggregateChildKindSet and 0x1400) != 0) {
                            while (node != null) {
                                val kindSet = node.kindSet
                                if ((kindSet and 0x1400) != 0) {
                                    if ((kindSet and 0x400) != 0) {
                                        focusTargetCount++
                                    }
                                    if (node is FocusEventModifierNode && focusEventNodes.contains(node)) {
                                        if (focusTargetCount <= 1) {
                                            node.onFocusEvent(activeState)
                                        } else {
                                            node.onFocusEvent(FocusStateImpl.ActiveParent)
                                        }
                                        // Removing a served node keeps it out of the Inactive
                                        // sweep below.
                                        focusEventNodes.remove(node)
                                    }
                                }
                                node = node.parent
                            }
                        }
                        // Moves to the parent layout node and restarts at its chain's tail so that
                        // its whole modifier chain is walked; the root's null parent ends the
                        // loop.
                        layoutNode = layoutNode.parent
                        val chain = layoutNode?.nodes
                        node = if (chain != null) chain.tail as TailModifierNode else null
                    }
                    // Whatever stayed queued is off the focused path and loses focus.
                    focusEventNodes.forEach { it.onFocusEvent(inactive) }
                }
                // The target is read again rather than reusing activeNode; with no target or an
                // inactive root, the owner refreshes its own focus state.
                if ((owner.target as FocusTargetNode?) == null
                    || (owner.root as FocusTargetNode).focusState == inactive) {
                    owner.invalidateOwnerFocusState()
                }
                focusTargetNodes.clear()
                focusEventNodes.clear()
                manager.isInvalidationScheduled = false
                return Unit
            }
            3 -> {
                val view = receiver as View
                // On API 30 or higher the view is first marked for content capture; on 29 or
                // higher its session, if any, is wrapped together with the view. A lower API or a
                // missing session gives null.
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 30) {
                    ApiLevelHelper.setImportantForContentCapture(view)
                }
                if (sdkInt >= 29) {
                    val session = ContentCaptureShims.getContentCaptureSession(view)
                    if (session != null) {
                        return ContentCaptureSessionCompat(session, view)
                    }
                }
                return null
            }
            // Returns the static handler's result unchanged instead of Unit.
            4 -> return AdManager.handleCallback(receiver as AdManager)
            5 -> {
                // Kinds 5 and 6 are identical: only a Running timer fires its callback, which is
                // then dropped and the timer marked Completed, so a second call does nothing.
                val timer = receiver as Timer
                when (timer.state) {
                    Timer.State.Running -> {
                        val callback = timer.callback
                        if (callback != null) {
                            (callback as Function0<*>).invoke()
                        }
                        // These run only after the callback returns; if it throws, the timer stays
                        // Running with its callback still set.
                        timer.callback = null
                        timer.state = Timer.State.Completed
                    }
                    else -> {}
                }
                return Unit
            }
            6 -> {
                val timer = receiver as Timer
                when (timer.state) {
                    Timer.State.Running -> {
                        val callback = timer.callback
                        if (callback != null) {
                            (callback as Function0<*>).invoke()
                        }
                        timer.callback = null
                        timer.state = Timer.State.Completed
                    }
                    else -> {}
                }
                return Unit
            }
            7 -> {
                (receiver as NativeAdController).handleGeneralAdClick()
                return Unit
            }
            8 -> {
                // Kinds 8 and 26 are the same: playback stops before DISMISSED is sent.
                val controller = receiver as AdControllerImpl
                controller.stopPlayback()
                controller.sendEvent(AdEvent.DISMISSED)
                return Unit
            }
            9 -> {
                (receiver as AdRendererController).destroy()
                return Unit
            }
            10 -> {
                (receiver as AdRendererController).isClosed.value = true
                return Unit
            }
            11 -> {
                (receiver as AdVisibilityState).isVisible.value = false
                return Unit
            }
            12 -> {
                // Kind 12 marks the ad clicked and hidden together, while kind 11 only hides it.
                val state = receiver as AdInteractionState
                state.isClicked.value = true
                state.isVisible.value = false
                return Unit
            }
            13 -> {
                val controller = receiver as MraidController
                // The SkipOrClose handling is launched on the controller's scope and not awaited,
                // so the install controller, when present, is dismissed without waiting for it to
                // finish.
                controller.scope.launch(
                    block = SuspendBlock(controller, MraidEvent.SkipOrClose, null, 21)
                        as suspend CoroutineScope.() -> Unit
                )
                controller.installController?.dismiss("")
                return Unit
            }
            14 -> {
                StaticAdRenderer.handleClose(receiver as StaticAdRenderer)
                return Unit
            }
            // Kinds 15 and 17 both skip, and kinds 27 and 28 both close, on the video ad
            // controller.
            15 -> {
                (receiver as AdControllerImpl).skip()
                return Unit
            }
            16 -> {
                (receiver as AdCloseHandler).close()
                return Unit
            }
            17 -> {
                (receiver as AdControllerImpl).skip()
                return Unit
            }
            18 -> {
                ((receiver as DecController).state.onClick as Function0<*>?)?.invoke()
                return Unit
            }
            19 -> {
                // Kinds 19, 21 and 23 open the state's URL only when it is set, calling onOpen
                // first and then the target opener; a null URL skips both.
                val state = (receiver as DecController).state
                val url = state.url as String?
                if (url != null) {
                    (state.onOpen as Function0<*>?)?.invoke()
                    (state.target as UrlOpener).open(url)
                }
                return Unit
            }
            20 -> {
                ((receiver as LinearRenderer).state.onClick as Function0<*>?)?.invoke()
                return Unit
            }
            21 -> {
                val state = (receiver as LinearRenderer).state
                val url = state.url as String?
                if (url != null) {
                    (state.onOpen as Function0<*>?)?.invoke()
                    (state.target as UrlOpener).open(url)
                }
                return Unit
            }
            22 -> {
                ((receiver as LinearRenderer).state.onClick as Function0<*>?)?.invoke()
                return Unit
            }
            23 -> {
                val state = (receiver as LinearRenderer).state
                val url = state.url as String?
                if (url != null) {
                    (state.onOpen as Function0<*>?)?.invoke()
                    (state.target as UrlOpener).open(url)
                }
                return Unit
            }
            24 -> {
                val state = receiver as MuteButtonState
                // wasMuted is read before the callback and picks buttonType, while the event type
                // comes from isMuted read afterwards. For example, starting unmuted,
                // onMuteChange(true) runs and buttonType is UNMUTE; the event type is UNMUTE if
                // the callback set isMuted, or MUTE if it did not.
                val wasMuted = state.isMuted
                val newMuted = !wasMuted
                state.onMuteChange?.invoke(newMuted)
                var eventType = ButtonType.MUTE
                val unmute = ButtonType.UNMUTE
                val buttonType = if (!wasMuted) unmute else eventType
                // Read again: the callback above may have changed the state.
                if (state.isMuted) {
                    eventType = unmute
                }
                state.onButtonEvent?.invoke(ButtonEvent(buttonType, state.position, state.size), eventType)
                state.onToggled?.invoke()
                return Unit
            }
            25 -> {
                val state = receiver as PlayButtonState
                // Once playback has finished the press means replay; otherwise it asks for the
                // opposite of isPlaying.
                if (state.playbackState is PlaybackFinished) {
                    state.onReplay?.invoke()
                } else {
                    state.onPlayingChange?.invoke(!state.isPlaying)
                }
                return Unit
            }
            26 -> {
                val controller = receiver as AdControllerImpl
                controller.stopPlayback()
                controller.sendEvent(AdEvent.DISMISSED)
                return Unit
            }
            27 -> {
                (receiver as AdControllerImpl).close()
                return Unit
            }
            28 -> {
                (receiver as AdControllerImpl).close()
                return Unit
            }
            else -> {
                // Any other kind sets up playback. The log line is always written, but the player
                // is built only when a player view exists and no player has been made yet, so
                // later calls just resume the surface.
                val player = receiver as SimplifiedExoPlayer
                MolocoLogger.info("SimplifiedExoPlayer", "Init exo player")
                val playerView = player.playerView
                if (playerView != null) {
                    if (player.exoPlayer == null) {
                        val builder = ExoPlayer.Builder(player.context)
                        val looper = player.looper
                        // Each check throws if the builder was already built, and a null looper
                        // fails checkNotNull. Marking buildCalled before constructing stops the
                        // builder from being built again.
                        Assertions.checkState(!builder.buildCalled)
                        Assertions.checkNotNull(looper)
                        builder.looper = looper
                        Assertions.checkState(!builder.buildCalled)
                        builder.pauseAtEndOfMediaItems = true
                        Assertions.checkState(!builder.buildCalled)
                        builder.buildCalled = true
                        val exoPlayer = ExoPlayerImpl(builder, null)
                        playerView.setPlayer(exoPlayer)
                        player.exoPlayer = exoPlayer
                        // The player starts paused while the listener, volume, media and renderer
                        // message are attached, and only then follows shouldPlay; a muted player
                        // gets volume 0.0, otherwise 1.0.
                        exoPlayer.setPlayWhenReady(false)
                        exoPlayer.addListener(player.playerListener)
                        exoPlayer.setVolume(if (player.isMuted) 0.0f else 1.0f)
                        player.setMedia(exoPlayer, player.media)
                        exoPlayer.sendRendererMessage(5, player.rendererMessage)
                        if (player.shouldPlay) {
                            exoPlayer.setPlayWhenReady(true)
                        } else {
                            exoPlayer.setPlayWhenReady(false)
                        }
                        // Progress becomes the player's duration only while it is still
                        // ProgressUnavailable, so a known progress value is kept.
                        if (player.progress.value == ProgressUnavailable) {
                            player.mutableProgress.value = ProgressDuration(exoPlayer.duration)
                        }
                    }
                    // Runs on every call that has a player view, even when the player already
                    // existed.
                    val surfaceView = playerView.surfaceView
                    if (surfaceView is GLSurfaceView) {
                        surfaceView.onResume()
                    }
                }
                return Unit
            }
        }
    }
}
