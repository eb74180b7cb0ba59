package p.haeg.ads

/** A full-screen ad's limits: how long it may stay on screen (ms) and how many clicks it may take. */
class AdLimits(val durationLimit: Long, val clickLimit: Int)
