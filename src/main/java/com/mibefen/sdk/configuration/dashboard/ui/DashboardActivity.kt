/*
 * Shows an ad SDK diagnostics dashboard with four tabs, each backed by its own RecyclerView and
 * SectionAdapter. start passes the SDK's id as an intent extra, and onCreate turns it back into an
 * AdSdk for the view model, asks it to refresh, then wires up the views. Between onStart and
 * onStop a single coroutine job collects four view-model flows and submits each emission to one
 * tab's adapter. selectedTab is the shared state: tab clicks set it, and updateTabs repaints tab
 * styles, list visibility, the disclaimer and the separators from it.
 */
package com.mibefen.sdk.configuration.dashboard.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.mibefen.sdk.R
import com.mibefen.sdk.engine.AdSdk
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import p.haeg.ads.AppCoroutines
import p.haeg.ads.DashboardTab
import p.haeg.ads.DiagnosticsViewModel
import p.haeg.ads.SectionAdapter
import p.haeg.ads.t9

class DashboardActivity : Activity() {

    companion object Launcher {
        fun start(context: Context, mediation: AdSdk) {
            val intent = Intent(context, DashboardActivity::class.java).apply {
                putExtra("MEDIATION", mediation.id)
                // Starting an activity from a non-Activity context, such as the application
                // context, needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /** A tab's click (the lambda R8 moved into AdClickListener kind 1): selects the tab. */
        @JvmStatic
        fun a(activity: DashboardActivity, tab: t9, view: View?) {
            activity.selectedTab = tab as DashboardTab
            activity.updateTabs()
        }
    }


    private var selectedTab = DashboardTab.GENERAL_INFO

    private val viewModel: DiagnosticsViewModel by lazy { DiagnosticsViewModel() }

    /**
     * The lazy delegate defers every findViewById until first read, which happens in setupViews
     * after setContentView; reading it earlier would cache lookups made before the layout exists.
     */
    private val sectionsByTab: Map<DashboardTab, SectionRecyclerAndAdapter> by lazy {
        mapOf(
            DashboardTab.GENERAL_INFO to SectionRecyclerAndAdapter(
                findViewById(R.id.rv_general_info_section), SectionAdapter()
            ),
            DashboardTab.MEDIATIONS to SectionRecyclerAndAdapter(
                findViewById(R.id.rv_mediations_section), SectionAdapter()
            ),
            DashboardTab.AD_NETWORKS to SectionRecyclerAndAdapter(
                findViewById(R.id.rv_ad_networks_section), SectionAdapter()
            ),
            DashboardTab.FEATURES to SectionRecyclerAndAdapter(
                findViewById(R.id.rv_features_test_section), SectionAdapter()
            )
        )
    }

    private val doneButton: TextView? by lazy { findViewById(R.id.btn_done) }
    /**
     * The !! makes a layout without this id fail with a NullPointerException on first access
     * instead of leaving the tab silently unwired.
     */
    private val generalInfoTab: TextView by lazy { findViewById<TextView>(R.id.tab_general_info)!! }
    private val mediationsTab: TextView by lazy { findViewById<TextView>(R.id.tab_mediations)!! }
    private val adNetworksTab: TextView by lazy { findViewById<TextView>(R.id.tab_ad_networks)!! }
    private val featuresTab: TextView by lazy { findViewById<TextView>(R.id.tab_features)!! }
    private val separator1: View? by lazy { findViewById(R.id.tab_separator1) }
    private val separator2: View? by lazy { findViewById(R.id.tab_separator2) }
    private val separator3: View? by lazy { findViewById(R.id.tab_separator3) }
    private val featuresDisclaimer: TextView? by lazy { findViewById(R.id.tv_features_test_disclaimer) }
    private var collectJob: Job? = null

    private fun setupViews() {
        doneButton?.setOnClickListener {
            finish()
        }

        // Destructuring relies on the data class's generated component functions, so rv is the
        // first field and adapter the second.
        sectionsByTab.values.forEach { (rv, adapter) ->
            rv?.adapter = adapter
        }

        listOf(
            generalInfoTab to DashboardTab.GENERAL_INFO,
            mediationsTab to DashboardTab.MEDIATIONS,
            adNetworksTab to DashboardTab.AD_NETWORKS,
            featuresTab to DashboardTab.FEATURES
        ).forEach { (tab, tag) ->
            tab.setOnClickListener {
                selectedTab = tag
                updateTabs()
            }
        }
    }

    private fun updateTabs() {
        // Reset all tab styles
        listOf(
            generalInfoTab,
            mediationsTab,
            adNetworksTab,
            featuresTab
        ).forEach {
            // Passing a null theme resolves the colour from resources alone.
            it.setTextColor(ResourcesCompat.getColor(getResources(), android.R.color.black, null))
            it.setBackgroundResource(android.R.color.transparent)
        }

        // Highlight selected tab
        val selectedTabView = when (selectedTab) {
            DashboardTab.GENERAL_INFO -> generalInfoTab
            DashboardTab.MEDIATIONS -> mediationsTab
            DashboardTab.AD_NETWORKS -> adNetworksTab
            DashboardTab.FEATURES -> featuresTab
        }

        // Only the list whose key equals selectedTab stays visible; the other three are set to
        // GONE, so they take no layout space.
        sectionsByTab.forEach { (tab, sectionRecyclerAndAdapter) ->
            sectionRecyclerAndAdapter.rv?.visibility =
                if (tab == selectedTab) View.VISIBLE else View.GONE
        }

        featuresDisclaimer?.visibility =
            if (selectedTab == DashboardTab.FEATURES) View.VISIBLE else View.GONE

        // A separator is hidden while one of its neighbouring tabs is selected
        separator1?.visibility =
            if (!listOf(DashboardTab.GENERAL_INFO, DashboardTab.MEDIATIONS).contains(selectedTab)) {
                View.VISIBLE
            } else View.GONE

        // For example, selecting MEDIATIONS hides separator1 and separator2 and leaves separator3
        // visible, while selecting GENERAL_INFO hides only separator1.
        separator2?.visibility =
            if (!listOf(DashboardTab.MEDIATIONS, DashboardTab.AD_NETWORKS).contains(selectedTab)) View.VISIBLE else View.GONE
        separator3?.visibility =
            if (!listOf(DashboardTab.AD_NETWORKS, DashboardTab.FEATURES).contains(selectedTab)) View.VISIBLE else View.GONE

        selectedTabView?.apply {
            setTextColor(ResourcesCompat.getColor(resources, android.R.color.white, null))
            setBackgroundResource(R.drawable.dashboard_selected_tab_bg)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        actionBar?.hide()
        setContentView(R.layout.activity_dashboard)

        // If the extra is missing, getIntExtra returns the default of -1, and that value goes to
        // valueFrom as is.
        viewModel.adSdk = AdSdk.valueFrom(intent?.getIntExtra("MEDIATION", -1))
        viewModel.refreshAll()
        setupViews()
    }

    override fun onDestroy() {
        // The view model logs its dashboard info before super.onDestroy runs, while the activity
        // is still intact.
        viewModel.logDashboardInfo()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Cancelling any earlier job first keeps a stop-then-start cycle from leaving two
        // collectors on the same flow.
        collectJob?.cancel()

        collectJob = AppCoroutines.instance.coroutineScope().launch(Dispatchers.Main) {
            listOf(
                DashboardTab.GENERAL_INFO to viewModel.mediationsFlow,
                DashboardTab.MEDIATIONS to viewModel.appInfoFlow,
                DashboardTab.AD_NETWORKS to viewModel.adNetworksFlow,
                DashboardTab.FEATURES to viewModel.featuresFlow
            ).forEach { (tab, flow) ->
                launch {
                    // The four inner launches are children of collectJob, so the single cancel in
                    // onStop stops them all. collectLatest drops unfinished handling of an older
                    // emission when a newer one arrives, and a null emission clears the list as an
                    // empty one.
                    flow.collectLatest { sections ->
                        sectionsByTab[tab]?.adapter?.submitItems(sections ?: emptyList())
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        collectJob?.cancel()
    }

    /**
     * rv is nullable because its findViewById lookup may find no view, while the adapter is always
     * created by this class.
     */
    data class SectionRecyclerAndAdapter(
        val rv: RecyclerView?,
        val adapter: SectionAdapter
    )
}
