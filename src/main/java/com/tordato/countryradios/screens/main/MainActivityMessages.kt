package com.tordato.countryradios.screens.main

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Hands [action] to the main screen through the activity's MainActivityViewModel. */
fun Fragment.sendMessageToMainActivity(action: MainActivityViewModel.UserAction) {
    ViewModelProvider(requireActivity())[MainActivityViewModel::class.java].sendUserAction(action)
}
