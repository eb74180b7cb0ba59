/*
 * These are Android helper extensions for showing toasts, finding the process name, managing the
 * soft keyboard and composing email. Toasts are posted to the main looper so any thread may call
 * them, and a null context or blank message produces nothing. The Activity and Fragment variants
 * delegate to the Context version. Process detection compares the resolved process name with the
 * package name, and the support email builds a device summary that it hands to the generic send
 * helper.
 */
package com.garlano.android

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.garlano.itunerlib.R
import java.lang.reflect.InvocationTargetException
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive

fun Activity.showToastOnMainThread(message: String, length: Int = Toast.LENGTH_SHORT) =
    showToastOnMainThread(this as Context, message, length)

fun Fragment.showToastOnMainThread(message: String, length: Int = Toast.LENGTH_SHORT) =
    showToastOnMainThread(this.context, message, length)

@JvmOverloads
fun showToastOnMainThread(context: Context?, message: String, length: Int = Toast.LENGTH_SHORT) {
    context?.let { ctx ->
        if (message.isNotBlank()) {
            // A Handler bound to the main looper lets background threads request a toast; the
            // toast is created and shown later, on the UI thread, not inside this call.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                val toast = Toast.makeText(ctx, message, length)
                toast.setGravity(Gravity.CENTER, 0, 0)
                toast.show()
            }
        }
    }
}

fun getCurrentDate(): Date {
    val date: Date = Date()
    val cal: Calendar = GregorianCalendar(Locale.UK)
    cal.setTime(date)
    return cal.getTime()
}

val Context.inflater: LayoutInflater
    get() = LayoutInflater.from(this)

fun Application.getProcessNameAppCompat() : String {
    // API 28 and later expose the process name publicly; older releases fall back to the hidden
    // static currentProcessName method.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        Application.getProcessName()
    else {
        // Using reflection since ActivityThread is an internal API
        try {

            val currentProcess: Class<*> = Class.forName("android.app.ActivityThread")
            // The method is static, so it is invoked with a null receiver and the result is cast
            // to String.
            val getProcessName  = currentProcess.getDeclaredMethod("currentProcessName")
            (getProcessName.invoke(null) as String)

        } catch (e: ClassNotFoundException) {
            // Every reflection failure is rethrown unchecked, so isMainProcess propagates a
            // RuntimeException instead of returning false.
            throw RuntimeException(e)
        } catch (e: NoSuchMethodException) {
            throw RuntimeException(e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException(e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException(e)
        }
    }
}

suspend fun View.showKeyboard() {
    // coroutineScope supplies the scope whose ensureActive is checked below.
    coroutineScope {
        val inputMethodManager = this@showKeyboard.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Only show the keyboard once the view actually holds the focus
        if (this@showKeyboard.requestFocus()) {
            // A cancellation arriving while focus was requested stops here, before the keyboard is
            // shown.
            ensureActive()
            inputMethodManager.showSoftInput(this@showKeyboard, InputMethodManager.SHOW_IMPLICIT)
        }
    }
}


fun View.hideKeyboard() {
    val inputManager = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 request a plain hide; focus is cleared afterwards so the view no longer claims
    // input.
    inputManager.hideSoftInputFromWindow(this.windowToken, 0)
    this.clearFocus()
}

/**
 * A secondary process is typically named like "com.app:worker", which differs from the package
 * name "com.app" and yields false.
 */
fun Application.isMainProcess() = getProcessNameAppCompat() == this.packageName

fun Context.sendEmail(chooserTitle : String, email : String, subject : String, message: String) : Context {
    val intent = Intent(Intent.ACTION_SEND)
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT, message)
    // The selector restricts resolution to mailto: handlers, while the ACTION_SEND intent still
    // carries recipient, subject and body extras.
    intent.setSelector(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
    startActivity(Intent.createChooser(intent, chooserTitle))
    return this
}

fun Context.sendSupportEmail(versionName : String) : Context {
    val appName = getString(R.string.app_name)
    val subject = "$appName Help"
    val emailAddress = "support@vendor.example"
    val chooserTitle = subject
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    val androidVersion = Build.VERSION.RELEASE
    // trimIndent strips the shared leading indentation and the blank first and last lines.
    val body =
        """
        Application: $appName
        Version: $versionName
        Device: $manufacturer $model
        Android version: $androidVersion"
        
        
    """.trimIndent()

    sendEmail(chooserTitle, emailAddress, subject, body)
    return this
}
