/*
 * Declares an empty sealed class, used as TopsMenuNewSongs' asynchronous result type.
 */
package com.garlano.mytunerlib

sealed class TopsMenuLocalArtists {

}
