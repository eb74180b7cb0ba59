package com.garlano.ituner.media.service2.dependencies.streams

/** The stream choice's answer when every stream of every group has been tried. */
object NoMoreStreams : StreamMarker {
    override fun toString(): String = "NoMoreStreams"
}
