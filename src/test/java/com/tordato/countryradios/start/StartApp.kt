package com.tordato.countryradios.start

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.media.MediaBrowserServiceCompat
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.catalogue.CatalogueServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * The start command (see README): Robolectric creates the Application that the manifest names,
 * this launches the launcher activity (or the activity that takes the deep link given as
 * -Dstart.deeplink=...), follows each activity it starts, prints the texts on the screen reached
 * and writes a PNG screenshot (-Dstart.screenshot, default target/start-screen.png). It starts the
 * catalogue backend's stand-in first and points the app at it (catalogue.api.url).
 * Its name does not end in Test, so `mvn test` runs it only when asked with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startCatalogue() {
            StartDriver.startCatalogue()
            println("== Catalogue stand-in: ${StartDriver.catalogue!!.baseUrl()}")
        }

        @AfterClass
        @JvmStatic
        fun stopCatalogue() = StartDriver.stopCatalogue()
    }

    @Test
    fun start() {
        val screen = StartDriver.run(System.getProperty("start.deeplink")?.takeIf { it.isNotBlank() })
        println("== Screen: ${screen.javaClass.name}")
        StartDriver.texts(screen.window.decorView).forEach { println("   $it") }
        val png = File(System.getProperty("start.screenshot") ?: "target/start-screen.png")
        StartDriver.screenshot(screen, png)
        println("== Screenshot: ${png.absolutePath}")
    }
}

/** Drives the app the way a launcher or a link does; shared by the start command and the tests. */
object StartDriver {
    var catalogue: CatalogueServer? = null
        private set

    /**
     * The catalogue backend's stand-in (stubs/standin/catalogue), on loopback, for one test class:
     * started before Robolectric creates the Application, whose start reads the address. It takes
     * the port that the app's setting and its bundled stations name, so the bundled and the synced
     * stations are one set; a free one while another run on this machine holds that.
     */
    fun startCatalogue() {
        val data = Paths.get(CatalogueServer.DEFAULT_DATA)
        val server = runCatching { CatalogueServer.start(CatalogueServer.DEFAULT_PORT, data, 10) }.getOrNull()
            ?: CatalogueServer.start(0, data, 10)
        catalogue = server
        System.setProperty("catalogue.api.url", server.baseUrl())
        System.setProperty("metadata.api.url", server.baseUrl() + "api/")
    }

    fun stopCatalogue() {
        catalogue?.stop()
    }

    fun run(deeplink: String?, maxSteps: Int = 8, waitMillis: Long = 20_000): Activity {
        val app = RuntimeEnvironment.getApplication() as Application
        // An earlier test's activities (also those a night-mode change made anew) stay in AppCompat's
        // static list of live activities after Robolectric's reset has dropped their receivers; a
        // night-mode change would recreate them (and their fragments' onStop find no receiver).
        // They leave that list as a gone process's do.
        started.forEach { (it as? androidx.appcompat.app.AppCompatActivity)?.delegate?.onDestroy() }
        started.clear()
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, state: android.os.Bundle?) { started += activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, state: android.os.Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        println("== Application: ${app.javaClass.name}")
        // The system installs the manifest's content providers (Firebase's default app, androidx
        // startup's WorkManager) when the app's process starts; this Robolectric host does not.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            Robolectric.setupContentProvider(Class.forName(it.name).asSubclass(ContentProvider::class.java), it.authority)
        }
        // The system binds a screen to the app's media browser service on request; this host binds
        // only services registered with it, so the manifest's media browser services are made here.
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services?.forEach {
            val type = runCatching { Class.forName(it.name) }.getOrNull() ?: return@forEach
            if (!MediaBrowserServiceCompat::class.java.isAssignableFrom(type)) return@forEach
            val bind = Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE).setClassName(app, it.name)
            val service = Robolectric.buildService(type.asSubclass(Service::class.java), bind).create().get()
            services += service
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, it.name), service.onBind(bind))
        }
        val first = if (deeplink == null) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("The manifest declares no launcher activity")
        } else {
            println("== Deep link: $deeplink")
            Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).setPackage(app.packageName)
        }
        var intent: Intent = first
        var activity: Activity? = null
        repeat(maxSteps) { step ->
            val info = app.packageManager.resolveActivity(intent, 0)?.activityInfo
                ?: error("No activity in the manifest takes $intent")
            println("== Starting ${info.name}")
            val type = runCatching { Class.forName(info.name) }.getOrElse {
                error("${info.name} is not in the build yet (left-out.txt names it or what it needs)")
            }.asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(type, Intent(intent).setClassName(app, info.name)).setup().get()
            // The first screen (the splash) opens the databases and asks the catalogue before it moves
            // on, which takes longer on a loaded machine.
            val next = waitForNextActivity(app, if (step == 0) waitMillis * 3 else waitMillis) ?: return activity!!
            intent = next
        }
        return activity!!
    }

    /** Runs the main looper (and lets background work go on) until an activity is started. */
    private fun waitForNextActivity(app: Application, waitMillis: Long): Intent? {
        val end = System.currentTimeMillis() + waitMillis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            shadowOf(app).nextStartedActivity?.let { next ->
                // A system screen (the permission dialog) stands over the app's activity: the
                // driver answers nothing and goes on with the activity under it.
                val owner = next.component?.packageName ?: next.`package`
                if (owner == null || owner == app.packageName) return next
                println("== System screen: ${next.action}")
            }
            Thread.sleep(20)
        }
        return null
    }

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.absoluteFile.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private val started = mutableListOf<Activity>()

    /** The media browser services that [run] made and bound, as the screens reach them. */
    val services = mutableListOf<Service>()
}
