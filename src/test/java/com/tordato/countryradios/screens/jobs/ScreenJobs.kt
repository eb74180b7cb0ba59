package com.tordato.countryradios.screens.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.tordato.countryradios.start.StartDriver
import org.robolectric.Shadows.shadowOf
import standin.catalogue.CatalogueServer
import java.time.Duration

/** What the screens' job tests share: the catalogue stand-in and a user's view of the running app. */
object ScreenJobs {
    val catalogue: CatalogueServer? get() = StartDriver.catalogue

    fun startCatalogue() = StartDriver.startCatalogue()

    fun stopCatalogue() = StartDriver.stopCatalogue()

    /** The launcher's start up to the main screen (the driver's last wait, for a next screen, kept short). */
    fun startMain(): com.tordato.countryradios.screens.main.MainActivity =
        StartDriver.run(null, waitMillis = 8_000) as com.tordato.countryradios.screens.main.MainActivity

    /** Lets the main looper run (and background work go on) for [millis], or until [done]. */
    fun idle(millis: Long = 500, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    inline fun <reified T : Fragment> fragment(activity: Activity): T? =
        fragments((activity as FragmentActivity).supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isAdded }

    /** The row of [list] that shows [name] (its view holder's view), once the list shows it. */
    fun row(list: androidx.recyclerview.widget.RecyclerView, name: String): View {
        fun find() = (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { StartDriver.texts(it).contains(name) }
        idle(5_000) { find() != null }
        return find() ?: error(list.rootView.describe())
    }

    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}

/** A user's tap on the view with this id in the activity's window (a bottom tab, a header button). */
fun Activity.tap(id: Int) {
    window.decorView.findViewById<View>(id)!!.performClick()
    ScreenJobs.idle()
}

/** The view tree as a user would see it described (for a failing assertion's message). */
fun View.describe(depth: Int = 0): String = "  ".repeat(depth) + javaClass.simpleName +
    (if (id != View.NO_ID) "#" + runCatching { resources.getResourceEntryName(id) }.getOrDefault("$id") else "") +
    " v=$visibility ${width}x$height" + ((this as? android.widget.TextView)?.let { " '${it.text}'" } ?: "") +
    (if (this is androidx.recyclerview.widget.RecyclerView) " items=${adapter?.itemCount}" else "") + "\n" +
    (if (this is ViewGroup) (0 until childCount).joinToString("") { getChildAt(it).describe(depth + 1) } else "")
