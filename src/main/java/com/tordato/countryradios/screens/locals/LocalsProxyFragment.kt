/*
 * Shows a loading placeholder while the view model loads locals data, then hands each loaded value
 * to LocalsNavigator along with the navigation controller. The observer is registered in onAttach,
 * so it is in place before any view exists and can act while only the placeholder is on screen.
 */
package com.tordato.countryradios.screens.locals

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.tordato.radios.egypt.R

class LocalsProxyFragment : Fragment() {
    private val viewModel: LocalsViewModel by viewModels {
        com.tordato.countryradios.common.miniplayer.MiniPlayerDependencyProvider(23).invoke() as androidx.lifecycle.ViewModelProvider.Factory
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val navController = findNavController()
        // The fragment itself is the lifecycle owner, so the callback runs only while the fragment
        // is at least started and is removed when the fragment is destroyed.
        viewModel.loaded.observe(this) { localsData ->
            LocalsNavigator(androidx.navigation.r(navController), 0).invoke(localsData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.loading_placeholder, container, false)
    }
}
