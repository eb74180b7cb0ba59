package p.haeg.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup

/** Finds a view of the activity's window by its class name. */
object ViewLookup {

    /** The first view, depth first from the window's decor view, whose class has one of the names. */
    @JvmStatic
    fun findViewByClassName(activity: Activity?, classNames: Array<String>): View? {
        val root = activity?.window?.decorView ?: return null
        return find(root, classNames)
    }

    private fun find(view: View, classNames: Array<String>): View? {
        if (view.javaClass.name in classNames) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), classNames)?.let { return it }
            }
        }
        return null
    }
}
