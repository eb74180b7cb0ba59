/*
 * Dialog that walks the user through a fixed series of permission steps, each started by a tap on
 * the call-to-action. requestAlarmPermissions handles the first unmet step: the notification
 * runtime permission on API 33+, then a settings screen for each of androidx.activity.a.a and .b
 * that returns false. When every step passes, it sends the ALARM_PERMISSIONS_SUCCESS event and
 * dismisses. onResume repeats a success check with androidx.activity.a.k each time the user
 * returns, so finishing in a settings screen also closes the dialog. A denied notification request
 * sends the user to the app details screen instead.
 */
package com.tordato.countryradios.screens.permissions

import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.DialogFragment
import com.garlano.mytuner.dataprovider.helpers.EventsHelper
import com.tordato.countryradios.databinding.DialogRequestAlarmPermissionsBinding
import com.tordato.radios.egypt.BuildConfig
import com.tordato.radios.egypt.R

class AlarmPermissionsDialogFragment : DialogFragment() {

    private var binding: DialogRequestAlarmPermissionsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame, with the settings day/night dialog theme.
        setStyle(STYLE_NO_FRAME, R.style.SettingsDayNightDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Removes the title bar the default dialog would show.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogRequestAlarmPermissionsBinding.inflate(layoutInflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is non-null here because onCreateView has just set it.
        binding!!.alarmCta.setOnClickListener { requestAlarmPermissions() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String?>,
        grantResults: IntArray
    ) {
        // Only the API 33+ notification request is handled; other results are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        // The entry is found by permission name; the request code is not compared.
        val notificationPermissionIndex = permissions.indexOf(POST_NOTIFICATIONS)
        if (notificationPermissionIndex == -1) return

        // A grant moves on to the next step; a denial opens the app details page so the user can
        // turn notifications on there.
        when (grantResults[notificationPermissionIndex]) {
            PERMISSION_GRANTED -> requestAlarmPermissions()
            else -> openAppSettings()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs again after the user comes back from any settings screen started below, sending the
        // same success event as the final branch.
        if (androidx.activity.a.k(requireContext())) {
            EventsHelper.sendEvent(
                requireContext(),
                "com.garlano.ui.events.ALARM_PERMISSIONS_SUCCESS"
            )
            dismiss()
        }
    }

    private fun requestAlarmPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !NotificationManagerCompat.from(requireActivity())
                .areNotificationsEnabled()
        ) {
            requestPermissions(arrayOf(POST_NOTIFICATIONS), NOTIFICATION_PERMISSION_REQUEST_CODE)
        } else if (!androidx.activity.a.a(requireActivity())) {
            // This settings action exists only from API 31; below it, this tap does nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                requireActivity().startActivity(
                    Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                        .setData(Uri.parse("package:" + BuildConfig.APPLICATION_ID))
                )
            }
        } else if (!androidx.activity.a.b(requireActivity())) {
            // Only from API 34; earlier versions skip opening any screen on this branch.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                requireActivity().startActivity(
                    Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT)
                        .setData(Uri.parse("package:" + BuildConfig.APPLICATION_ID))
                )
            }
        } else {
            // Reached only when no earlier branch applied.
            EventsHelper.sendEvent(
                requireContext(),
                "com.garlano.ui.events.ALARM_PERMISSIONS_SUCCESS"
            )
            dismiss()
        }
    }

    private fun openAppSettings() {
        // Builds the app details URI from the runtime package name.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri))
    }

    companion object {
        /**
         * Passed to requestPermissions; the result handler does not compare against it.
         */
        private const val NOTIFICATION_PERMISSION_REQUEST_CODE = 0b100100011
    }
}
