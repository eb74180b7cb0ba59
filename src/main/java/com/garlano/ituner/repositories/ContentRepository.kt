package com.garlano.ituner.repositories

/** The playable content source the media service hands its coordinator; the coordinator keeps no member of it. */
class ContentRepository
