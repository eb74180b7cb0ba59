// Stand-in (the ad SDK is not served) for the minified name
// io.bidmachine.util.download.b: a finished download's info, the downloaded file (a).
package io.bidmachine.util.download

open class b(@JvmField val a: java.io.File)
