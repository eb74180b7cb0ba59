/*
 * Hosts a dynamic header. Once the view exists, it passes the header view, the application, a true
 * flag, the nav controller, the games API, the analytics manager and the activity-shared
 * MainViewModel to bindDynamicHeader.
 */
package com.tordato.countryradios.screens.home.nearme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.tordato.countryradios.CountryRadiosApplication
import com.tordato.countryradios.databinding.CrFragmentNearMeWithSearchBinding
import com.tordato.countryradios.screens.main.MainViewModel

class NearMeWithSearchFragment : Fragment() {
    val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Both providers are resolved lazily, on first use in onViewCreated.
     */
    val analyticsProvider by lazy { CountryRadiosApplication.appComponent.analyticsManager }
    val gamesApiProvider by lazy { CountryRadiosApplication.appComponent.gamesApi }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    var binding: CrFragmentNearMeWithSearchBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CrFragmentNearMeWithSearchBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navController = NavHostFragment.findNavController(this)
        com.tordato.countryradios.base.customviews.bindDynamicHeader(
            binding!!.dynamicHeader,
            requireActivity().application,
            true,
            navController,
            gamesApiProvider,
            analyticsProvider,
            mainViewModel
        )
    }
}
