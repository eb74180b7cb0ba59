// Stand-in for the InMobi SDK's minified internal class com.inmobi.media.Vf, not
// served: a value the merged compose class hands on to the SDK's callbacks.
package com.inmobi.media

open class Vf
