/*
 * Checks that the sleep timer dialog opens its number wheel at the minutes passed in. It also
 * checks that OK reports whatever the wheel shows at that moment. The result comes back as an Int
 * under the duration extra, through a listener on the activity's fragment manager.
 */
package com.tordato.countryradios.preference.sleeptimer

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.NumberPicker
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.tordato.radios.egypt.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SleepTimerDurationDialogFragmentTest {

    @Test
    fun okReportsTheMinutesOnTheWheel() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var minutes: Int? = null
        activity.supportFragmentManager.setFragmentResultListener(SleepTimerDurationDialogFragment.REQUEST_KEY, activity) { _, result ->
            minutes = result.getInt(SleepTimerDurationDialogFragment.EXTRA_DURATION)
        }
        val fragment = SleepTimerDurationDialogFragment().apply { arguments = bundleOf("com.tordato.EXTRA_INITIAL_VALUE" to 30) }
        fragment.show(activity.supportFragmentManager, "sleep")
        // Idling runs the show transaction, so the dialog and its views exist before
        // requireDialog.
        ShadowLooper.idleMainLooper()
        val dialog = fragment.requireDialog() as AlertDialog
        // The wheel is looked up among the dialog's own views by its layout id.
        val wheel = dialog.findViewById<NumberPicker>(R.id.number)!!
        assertEquals(30, wheel.value)

        // Setting the value in code imitates the user scrolling to 45. OK must then report 45
        // rather than the initial 30.
        wheel.value = 45
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(45, minutes)
    }
}
