/*
 * Starts playback on the coordinator's active player, setting the coordinator's volume and calling
 * play() directly, while cast work is launched in the receiver scope on other dispatchers. With
 * restorePosition on a cast player it also seeks to the default position and launches a
 * notification refresh.
 */
package com.garlano.ituner.media.service2

import com.garlano.mytuner.dataprovider.db.objects.BaseMediaItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.playbackStart(
    restorePosition: Boolean,
    controller: MediaPlaybackCoordinator,
    mediaItem: BaseMediaItem,
    isFavorite: Boolean,
) {
    val player = controller.player
    if (restorePosition && player.isCastPlayer()) {
        launch(DispatcherHolder.mainDispatcher) {
            controller.player.executeOnCastSession {
                controller.service.updateDualNotifications(
                    mediaItem,
                    isFavorite,
                    controller.hooker
                )
            }
        }
        // The seek runs at once, while the refresh launched above may run later, since launch does
        // not wait for its block.
        player.activePlayer.seekToDefaultPosition()
    }
    val volume = controller.volume
    player.activePlayer.setVolume(volume)
    player.activePlayer.play()

    launch(DispatcherHolder.defaultDispatcher) {
        controller.player.executeOnCastSession {
            castPlayback(restorePosition, controller, mediaItem)
        }
    }
}
