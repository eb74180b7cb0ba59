/*
 * Connects to a given media browser service and, once connected, builds a MediaControllerCompat
 * from the session token. It passes that controller's playback state and metadata updates on to
 * every registered DataListener. connect() creates the browser only when none exists.
 * ConnectionStatusCallback then builds the controller and hands it to the single
 * ConnectionListener. disconnect() drops the controller and the browser, so a later connect()
 * starts over with a fresh browser. When the session is destroyed, every data listener gets a null
 * playback state and the connection listener hears onDisconnected.
 */
package com.garlano.ituner.media.service2.connection

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat

import androidx.media.MediaBrowserServiceCompat

import timber.log.Timber

class MyMediaBrowserConnection(
    private val context: Context,
    private val serviceClass: Class<out MediaBrowserServiceCompat>
) {

    var mediaController: MediaControllerCompat? = null
        private set (value) {
            field = value
        }

    private var mediaBrowser: MediaBrowserCompat? = null
    private val connectionCallback = ConnectionStatusCallback()
    private val mediaEventsCallback = MediaEventsCallback()
    private var externalConnectionListener: ConnectionListener? = null
        set(value) {
            field = value
        }
    private val externalDataListeners: MutableList<DataListener> = ArrayList()

    /**
     * Relies on mediaBrowser being non-null when invoked, and is called only from onConnected. It
     * stores the controller in the public property and registers the events callback before
     * returning it.
     */
    private fun createMediaController(): MediaControllerCompat {
        val mediaController = MediaControllerCompat(this.context,
            mediaBrowser!!.sessionToken
        )
        mediaController.registerCallback(mediaEventsCallback)
        this.mediaController = mediaController
        return this.mediaController!!
    }

    /**
     * If a controller already exists, a new listener gets the current state and metadata at once,
     * so it need not wait for the next change. The list accepts duplicates, so a listener added
     * twice receives every event twice.
     */
    fun addMediaControllerListener(listener: DataListener) {
        externalDataListeners.add(listener)
        mediaController?.let {
            listener.onPlaybackStateChanged(it.playbackState)
            listener.onMetadataChanged(it.metadata)
        }
    }

    interface DataListener {
        fun onPlaybackStateChanged(state: PlaybackStateCompat?)
        fun onMetadataChanged(metadata: MediaMetadataCompat?)
    }

    /**
     * Only the playback state is cleared; listeners are not sent null metadata.
     */
    private fun resetPlayerState() {
        for (l in externalDataListeners) {
            l.onPlaybackStateChanged(null)
        }
    }

    fun connect() {
        Timber.d("connect()")
        // Repeated calls while a browser exists do nothing, even if that browser has not finished
        // connecting.
        if (mediaBrowser == null) {
            val componentName = ComponentName(context, serviceClass)
            mediaBrowser =
                MediaBrowserCompat(context, componentName, connectionCallback, null).apply {
                    connect()
                }
        }
    }

    fun disconnect() {
        Timber.d("disconnect()")
        // Unregistering before the reference is dropped stops the old controller from calling into
        // these listeners.
        mediaController?.unregisterCallback(mediaEventsCallback)
        mediaController = null
        mediaBrowser?.disconnect()
        mediaBrowser = null
    }

    fun isConnected() : Boolean {
        // False both when no browser exists and while one is still connecting.
        return mediaBrowser?.isConnected ?: false
    }

    fun setConnectionListener(listener: ConnectionListener?) {
        this.externalConnectionListener = listener
    }

    inner class ConnectionStatusCallback : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            val mediaController = createMediaController()
            externalConnectionListener?.onConnected(mediaController)
        }

        override fun onConnectionSuspended() {
        }

        override fun onConnectionFailed() {
        }
    }

    inner class MediaEventsCallback : MediaControllerCompat.Callback() {

        /**
         * The controller and browser references are left in place here; only disconnect() clears
         * them.
         */
        override fun onSessionDestroyed() {
            resetPlayerState()
            externalConnectionListener?.onDisconnected()
        }

        override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
            for (l in externalDataListeners) {
                l.onPlaybackStateChanged(state)
            }
        }

        override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
            for (l in externalDataListeners) {
                l.onMetadataChanged(metadata)
            }
        }
    }

    interface ConnectionListener {
        fun onConnected(controller: MediaControllerCompat)
        fun onDisconnected()
    }
}
