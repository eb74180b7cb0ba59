/*
 * Checks that the alarm time dialog returns the time it was opened with when OK is pressed. The
 * test registers a fragment result listener on the activity's fragment manager and shows the
 * dialog with a LocalTime in its arguments. It then clicks the positive button and reads the
 * serializable time extra from the result bundle.
 */
package com.tordato.countryradios.preference.alarm

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.time.LocalTime

@RunWith(RobolectricTestRunner::class)
class AlarmTimeDialogFragmentTest {

    @Test
    fun okReportsThePickedAlarmTime() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var picked: Any? = null
        // The listener is registered before the dialog is shown, with the activity as lifecycle
        // owner, so a result set by the click reaches it while the activity is started.
        activity.supportFragmentManager.setFragmentResultListener(AlarmTimeDialogFragment.REQUEST_KEY, activity) { _, result ->
            picked = result.getSerializable(AlarmTimeDialogFragment.EXTRA_TIME)
        }
        val dialog = AlarmTimeDialogFragment().apply {
            // The argument key is a literal rather than a constant, so it has to match the key the
            // dialog reads.
            arguments = bundleOf("com.tordato.EXTRA_INITIAL_VALUE" to LocalTime.of(7, 30))
        }
        dialog.show(activity.supportFragmentManager, "time")
        // Running the main looper carries out the pending show transaction, so requireDialog has a
        // dialog to return.
        ShadowLooper.idleMainLooper()

        (dialog.requireDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // A second idle delivers the fragment result to the listener before picked is checked.
        ShadowLooper.idleMainLooper()

        assertEquals(LocalTime.of(7, 30), picked)
    }
}
