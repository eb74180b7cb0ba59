// Stand-in for the minified name androidx.navigation.n0: the navigation options builder the app's
// option blocks fill: b the destination to pop up to, c whether that pop goes on; a the options
// under construction (a single top, b restore state, c pop-up-to id, d inclusive, e save state,
// f..i the enter, exit, pop enter and pop exit animations), whose a() builds the served NavOptions.
package androidx.navigation

class n0 {
    @JvmField val a = Options()
    @JvmField var b: Int = -1
    @JvmField var c: Boolean = false

    class Options {
        @JvmField var a = false
        @JvmField var b = false
        @JvmField var c = -1
        @JvmField var d = false
        @JvmField var e = false
        @JvmField var f = -1
        @JvmField var g = -1
        @JvmField var h = -1
        @JvmField var i = -1

        fun a(): m0 = m0(
            NavOptions.Builder()
                .setLaunchSingleTop(a)
                .setRestoreState(b)
                .setPopUpTo(c, d, e)
                .setEnterAnim(f)
                .setExitAnim(g)
                .setPopEnterAnim(h)
                .setPopExitAnim(i)
                .build()
        )
    }
}
