package com.garlano.mytunerlib.snapshot

import com.garlano.mytunerlib.billing.products.BillingState
import com.garlano.mytunerlib.meta.app.AppVersionInfo
import com.garlano.mytunerlib.meta.app.media.network.stream.options.StreamOptions
import com.garlano.mytunerlib.prefs.general.GeneralSettings
import com.garlano.mytunerlib.prefs.general.ads.AdSettings
import com.garlano.mytunerlib.prefs.general.ads.targeting.TargetingSettings
import com.garlano.mytunerlib.prefs.general.ads.targeting.mediation.MediationSettings
import com.garlano.mytunerlib.prefs.theme.ThemeSettings
import com.garlano.mytunerlib.snapshot.config.SnapshotConfig
import com.garlano.mytunerlib.sync.cloud.history.SyncState
import com.garlano.mytunerlib.user.session.account.UserAccount

/** The app's settings at one moment, as io.valnetra.c.s builds it (config row [id]). */
data class AppSnapshot(
    val id: Long,
    val timestamp: Long,
    val versionInfo: AppVersionInfo,
    val generalSettings: GeneralSettings,
    val snapshotConfig: SnapshotConfig,
    val adSettings: AdSettings,
    val playerSettings: Any?,
    val mediationSettings: MediationSettings,
    val streamOptions: StreamOptions,
    val targetingSettings: TargetingSettings,
    val syncState: SyncState,
    val account: UserAccount,
    val billingState: BillingState,
    val themeSettings: ThemeSettings,
)
