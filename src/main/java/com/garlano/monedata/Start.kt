/*
 * Holds the disabled adapters of a start, with elements typed as Any.
 */
package com.garlano.monedata

data class Start(val disabledAdapters: List<Any>)
