package com.garlano.mytunerlib.player.keys.text.fragments

/**
 * The fragments that SyncRepository joins into hidden key names (a regex group, a request
 * parameter). Their text is hidden from readers and is not recovered here: each fragment is
 * empty, so a joined name matches nothing and a lookup by it fails the way an unknown key does.
 */
object KeyFragments {
    const val ALPHA = ""
    const val BETA = ""
    const val GAMMA = ""
    const val DELTA = ""
    const val EPSILON = ""
    const val ZETA = ""
    const val ETA = ""
    const val THETA = ""
    const val IOTA = ""
    const val KAPPA = ""
    const val LAMBDA = ""
    const val MU = ""
}
