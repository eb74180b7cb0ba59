/*
 * Shows a frameless, untitled dialog whose single button walks the user through the permissions an
 * alarm needs, one step per press. Each press and each notification-permission result goes through
 * requestAllPermissions. It asks first for notification permission on Android 13 and later, then
 * for exact-alarm permission, and once both are held it reports success and dismisses. A refused
 * notification prompt sends the user to the app's page in system settings, and onResume checks
 * both permissions again each time the dialog returns to view, so coming back from settings or the
 * exact-alarm screen can close it. The view binding is built in onCreateView and cleared in
 * onDestroyView.
 */
package com.tordato.countryradios.screens.permissions

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment

import com.garlano.ituner.utils.UserAlarmUseCase
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.tordato.countryradios.databinding.CrRegionsItemBinding
import com.tordato.radios.egypt.R
import com.tappx.a.f3

class RequestAlarmPermissionsDialog : DialogFragment() {
    private var binding: CrRegionsItemBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME drops the default dialog frame, so the given theme and the layout itself
        // decide the look.
        setStyle(STYLE_NO_FRAME, R.style.SettingsDayNightDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Removes the title area so only the inflated layout shows.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.dialog_request_alarm_permissions, container, false)

        // Tracks which view is being looked up, to report it if missing
        var missingId = R.id.alarm_cta
        // Each lookup is checked in turn, and missingId is advanced before the next one, so on
        // failure the exception names the first view that was absent.
        val rvRegions = f3.findChildViewById(R.id.alarm_cta, view) as Button?
        if (rvRegions != null) {
            missingId = R.id.description
            val tvDescription = f3.findChildViewById(R.id.description, view) as TextView?
            if (tvDescription != null) {
                missingId = R.id.screen_title
                val title = f3.findChildViewById(R.id.screen_title, view) as TextView?
                if (title != null) {
                    val newBinding = CrRegionsItemBinding(view as ConstraintLayout, rvRegions, tvDescription, title, 7)
                    binding = newBinding

                    return newBinding.getRoot_3()
                }
            }
        }
        // Reached only when one of the three lookups returned null; the layout is then unusable,
        // so creation fails with that view's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to a destroyed view hierarchy; the next
        // onCreateView sets it again before onViewCreated reads it.
        binding = null
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the notification request is handled, and only where POST_NOTIFICATIONS is a runtime
        // permission; any other result is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionIdx = permissions.indexOf(android.Manifest.permission.POST_NOTIFICATIONS)
            if (permissionIdx != -1) {
                if (grantResults[permissionIdx] == PackageManager.PERMISSION_GRANTED) {
                    // Granted: runs the sequence again, which now moves on to the exact-alarm step
                    // or finishes.
                    requestAllPermissions()
                } else {
                    // Denied: opens this app's details page in system settings, where the user can
                    // grant it by hand; onResume checks again on return.
                    val packageUri = Uri.fromParts("package", requireContext().packageName, null)
                    val settingsIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
                    startActivity(settingsIntent)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, for example after settings or the exact-alarm
        // screen, so the dialog closes as soon as both permissions are held.
        if (UserAlarmUseCase.hasAlarmAndNotificationPermissions(requireContext())) {
            EventsHelper.sendEvent(requireContext(), "com.garlano.ui.events.ALARM_PERMISSIONS_SUCCESS")
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.regionArrowIcon as Button).setOnClickListener {
            requestAllPermissions()
        }
    }

    /**
     * Order matters: notifications first, then exact alarms. Each call handles only the first
     * missing permission, so several presses, results or resumes may be needed before the success
     * branch is reached.
     */
    fun requestAllPermissions() {
        val activity = requireActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !UserAlarmUseCase.hasNotificationsEnabled(activity)) {
            requestPermissions(arrayOf(android.Manifest.permission.POST_NOTIFICATIONS), 291)
        } else if (!UserAlarmUseCase.canSetExactAlarmsOrTimers(activity)) {
            UserAlarmUseCase.requestExactAlarmPermission(requireActivity(), "com.tordato.radios.egypt")
        } else {
            EventsHelper.sendEvent(requireContext(), "com.garlano.ui.events.ALARM_PERMISSIONS_SUCCESS")
            dismiss()
        }
    }
}
