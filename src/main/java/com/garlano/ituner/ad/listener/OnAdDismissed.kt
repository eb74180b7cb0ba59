package com.garlano.ituner.ad.listener

/**
 * A full-screen ad was dismissed; the event carries no data (io.valnetra.c hands it to the web
 * view helper).
 */
object OnAdDismissed : AdListener
