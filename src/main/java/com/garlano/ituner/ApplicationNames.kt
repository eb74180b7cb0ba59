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
