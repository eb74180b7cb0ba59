/*
 * Shows a premium purchase dialog where the user picks a yearly or monthly plan, buys it through
 * the view model, or opens the privacy or terms page in a browser. The chosen plan is held in
 * selectedPlan. Each plan container writes to it, and updatePlanSelection redraws both cards from
 * it, so the two cards always show opposite states. binding is set in onCreateView, so it must run
 * before onViewCreated and updatePlanSelection. The buy and close buttons share one flag, so the
 * dialog is dismissed at most once. Each state update from the view model is stored in priceData
 * and triggers a redraw.
 */
package com.tordato.countryradios.screens.buypremium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.tordato.countryradios.common.miniplayer.MiniPlayerDependencyProvider
import com.tordato.countryradios.databinding.SettingsDialogBinding
import com.tordato.radios.egypt.BuildConfig
import com.tordato.radios.egypt.R
import java.util.concurrent.atomic.AtomicBoolean

class BuyPremiumDialogFragment : DialogFragment() {
    // The view model is built with the billing registry by the package's factory (type 0).
    private val viewModel: BuyPremiumViewModel by viewModels { ViewModelFactory(miniPlayerLazy.value, 0) }
    private val miniPlayerDependencyProvider: MiniPlayerDependencyProvider by lazy {
        MiniPlayerDependencyProvider(1)
    }

    private lateinit var binding: SettingsDialogBinding

    /**
     * Latest value from the view model's state, null until the first emission or whenever the
     * state itself holds null.
     */
    @JvmField var priceData: PremiumPlanPriceData? = null

    /** The billing registry, on first use (what a plan button's click buys through). */
    @JvmField val miniPlayerLazy = kotlin.s(MiniPlayerDependencyProvider(1))

    /**
     * Defaults to the yearly plan, so the first redraw highlights the first card.
     */
    var selectedPlan: BillingPeriod = BillingPeriod.YEAR

    /**
     * Styles both cards in one pass. The selected card gets the selected border, a filled check
     * and red_70 price text, and the other gets the unselected border, an empty circle and
     * neutral_100 text; for example, MONTH highlights the second container and dims the first.
     */
    fun updatePlanSelection(binding: SettingsDialogBinding) {
        val selectedColor = requireContext().getColor(R.color.red_70)
        val unselectedColor = requireContext().getColor(R.color.neutral_100)
        when (selectedPlan) {
            BillingPeriod.YEAR -> {
                binding.firstContainer.setBackgroundResource(R.drawable.buy_premium_plan_selected_border)
                binding.firstCheckImage.setImageResource(R.drawable.buy_premium_check_circle)
                binding.firstPriceText.setTextColor(selectedColor)
                binding.secondContainer.setBackgroundResource(R.drawable.buy_premium_plan_unselected_border)
                binding.secondCheckImage.setImageResource(R.drawable.buy_premium_empty_circle)
                binding.secondPriceText.setTextColor(unselectedColor)
            }

            BillingPeriod.MONTH -> {
                binding.secondContainer.setBackgroundResource(R.drawable.buy_premium_plan_selected_border)
                binding.secondCheckImage.setImageResource(R.drawable.buy_premium_check_circle)
                binding.secondPriceText.setTextColor(selectedColor)
                binding.firstContainer.setBackgroundResource(R.drawable.buy_premium_plan_unselected_border)
                binding.firstCheckImage.setImageResource(R.drawable.buy_premium_empty_circle)
                binding.firstPriceText.setTextColor(unselectedColor)
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.BuyPremiumDialogStyle
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to container, since the fragment attaches the returned root
        // itself, and keeps the binding for onViewCreated and updatePlanSelection.
        binding = SettingsDialogBinding.bind(
            inflater.inflate(R.layout.cr_fragment_buy_premium, container, false)
        )
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Caps the window at 364 by 700 dp but never beyond the screen; for example, at density
        // 2.0 on a 600 px wide screen the width is min(600, 728) = 600 px.
        dialog?.window?.setLayout(
            minOf(
                resources.displayMetrics.widthPixels,
                (364 * resources.displayMetrics.density).toInt()
            ),
            minOf(
                resources.displayMetrics.heightPixels,
                (700 * resources.displayMetrics.density).toInt()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Shared by both buttons so the dialog is closed only once
            val isActionEnabled = AtomicBoolean(true)
            // getAndSet lets only the first call through, so a close tap right after a purchase
            // tap does not dismiss again.
            val closeOnce = {
                if (isActionEnabled.getAndSet(false)) {
                    dismissAllowingStateLoss()
                }
            }

            closeButton.setOnClickListener { closeOnce() }

            // Buys the plan selected at tap time and then closes; requireActivity throws if the
            // fragment is no longer attached.
            firstButton.setOnClickListener {
                viewModel.purchase(requireActivity(), selectedPlan)
                closeOnce()
            }
            // Tapping a card only changes and redraws the selection; nothing is bought until
            // firstButton is tapped.
            firstContainer.setOnClickListener {
                selectedPlan = BillingPeriod.YEAR
                updatePlanSelection(binding)
            }
            secondContainer.setOnClickListener {
                selectedPlan = BillingPeriod.MONTH
                updatePlanSelection(binding)
            }
            // OR-ing in the flag underlines the text while keeping the paint flags already set.
            secondButton.paintFlags =
                secondButton.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            secondButton.setOnClickListener {
                showInExternalBrowser(BuildConfig.WEB_PRIVACY_URL)
            }

            thirdButton.paintFlags =
                thirdButton.paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            thirdButton.setOnClickListener {
                showInExternalBrowser("https://radioapp.example/terms/")
            }

        }
        // Tied to the view lifecycle, so updates stop once the view is destroyed; the nullable
        // cast lets a null state through to priceData.
        viewModel.exposedState.observe(viewLifecycleOwner) { data ->
            priceData = data as PremiumPlanPriceData?
            updatePlanSelection(binding)
        }

    }

    /** Opens the address in the browser; without one the tap does nothing. */
    private fun showInExternalBrowser(url: String) {
        val intent = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url))
        // resolveActivity returns null when no app can handle the intent, and skipping
        // startActivity then avoids an ActivityNotFoundException.
        if (intent.resolveActivity(requireContext().packageManager) != null) startActivity(intent)
    }

}
