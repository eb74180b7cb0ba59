package p.haeg.ads

import com.mibefen.sdk.engine.adformat.AdFormat

/** An ad's size: its width and height where the network gives them, else only the format it was loaded in. */
class AdSize(val width: Int, val height: Int, val adFormat: AdFormat?) {

    constructor(width: Int, height: Int) : this(width, height, null)

    constructor(adFormat: AdFormat) : this(0, 0, adFormat)
}
