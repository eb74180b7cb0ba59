// Minified coil.request.h (Coil's ImageRequest): the data to load.
package coil.request

open class h(@JvmField val a_3: Any?)
