package com.pelmelix.m2sdk.data_collection.wifi

/**
 * The SDK's wifi collector, written only as far as the build's callers need it: `ScanResultsManager`
 * holds one and hands it out (`getCollector`). Its constructor (context, location collector manager,
 * `WifiRepository`, `CoreSettings`, from `WifiScannerDefinition`) and the work that
 * `SaveScanResultsAction` asks of it (`invoke`, `saveWifiRecord`, the `WifiEntity` record) have no
 * source and no caller shows what they do, so those callers stay out.
 */
class WifiScanner
