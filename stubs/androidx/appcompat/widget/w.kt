// Minified name androidx.appcompat.widget.w: a one-value holder R8 merged from several; c_3 is the
// value its callers hand in (a context, an exception policy, ...).
package androidx.appcompat.widget

open class w(@JvmField var c_3: Any?) {
    constructor() : this(null)
}
