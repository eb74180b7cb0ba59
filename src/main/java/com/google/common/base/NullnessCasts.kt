/*
 * Resolves a NavController for a fragment by walking up its parent chain. At each level it checks
 * the fragment itself and then its manager's primary navigation fragment for a NavHostFragment. If
 * none is found, it looks the controller up from a view.
 */
@file:JvmName("NullnessCasts")

package com.google.common.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

fun findNavController(fragment: Fragment): NavController {
  generateSequence(fragment) { it.parentFragment }
    .forEach { candidate ->
      if (candidate is NavHostFragment) {
        return candidate.navController
      }

      // Finds a NavHostFragment that is set as the primary navigation fragment without being an
      // ancestor.
      val child = candidate.parentFragmentManager.primaryNavigationFragment
      if (child is NavHostFragment) {
        return child.navController
      }
    }

  // No NavHostFragment found: fall back to the fragment's view or, for dialogs, the dialog window's decor view
  return fragment.view?.let(Navigation::findNavController)
    ?: (fragment as? DialogFragment)?.dialog?.window?.decorView?.let(Navigation::findNavController)
    ?: throw IllegalStateException("Fragment $fragment does not have a NavController set")
}
