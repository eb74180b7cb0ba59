// Stand-in for the minified name androidx.activity.r: the activity's own result registry.
package androidx.activity

open class r : androidx.activity.result.j()
