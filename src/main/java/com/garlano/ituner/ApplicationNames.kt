package com.garlano.ituner

import com.garlano.ituner.managers.analytics.AnalyticsDispatcher

// The app's callers name its Application base and its analytics under several names; each is the
// one class the app starts: ObfuscatedApplicationBase (CountryRadiosApplication's base) and its
// AnalyticsDispatcher.
typealias AppContainer = ObfuscatedApplicationBase
typealias AppDependencies = ObfuscatedApplicationBase
typealias AppServices = ObfuscatedApplicationBase
typealias BaseApplication = ObfuscatedApplicationBase
typealias MainApplication = ObfuscatedApplicationBase
typealias UserData = ObfuscatedApplicationBase
typealias Application = ObfuscatedApplicationBase
typealias TunerApp = ObfuscatedApplicationBase

// The purchase callback (ActivityPoster) under the names the screens give it: type 8 refreshes
// the preferences screen, type 9 the region detail.
typealias BillingUpdateListener = ActivityPoster
typealias BillingStatusListener = ActivityPoster
