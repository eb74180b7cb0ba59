/*
 * Builds or fetches one dependency from an AppContainer, chosen by the selector, and mostly wraps
 * it in a holder type. Selector 4 hands a Lazy built from a selector-7 instance to its holder, so
 * the shared preferences are read only on first access.
 */
package com.cyleren

import android.content.Context
import android.content.SharedPreferences

class ProviderLambda(
  val owner: AppContainer,
  val selector: Int,
) : () -> Any? {
  override fun invoke(): Any? {
    // Any selector outside 0 to 6 falls to the else branch.
    when (selector) {
      0 -> {
        val widget = owner.appCompatWidget()
        return AppCompatWidgetHolder(widget)
      }
      1 -> {
        val tunerComponent = owner.tunerLibraryComponent()
        return TunerLibraryComponentHolder(tunerComponent)
      }
      2 -> {
        // Throws NullPointerException when the container has no context.
        val rvalLambdaLocal = owner.context!!
        val prefs0 = rvalLambdaLocal.getSharedPreferences("excludedDevices", Context.MODE_PRIVATE)
        return prefs0
      }
      3 -> {
        val rvalLambdaLocal = owner
        val usageDataLocal = rvalLambdaLocal.usageData()
        val databaseLocal = rvalLambdaLocal.database()
        return UsageDataRepository(usageDataLocal, databaseLocal)
      }
      4 -> {
        val rvalLambdaLocal = owner
        // Selector 7 resolves the lazily created shared preferences
        val inputs0 = ProviderLambda(rvalLambdaLocal, 7)
        // Creating the holder does not touch the preferences; the first read of the Lazy runs
        // selector 7.
        return SharedPreferencesHolder(lazy(inputs0))
      }
      5 -> {
        val rvalLambdaLocal = owner
        val favorites = rvalLambdaLocal.reorderFavorites()
        val applicationContext0 = rvalLambdaLocal.applicationContext()
        return ReorderFavoritesHolder(favorites)
      }
      6 -> {
        val rvalLambdaLocal = owner
        val context1 = rvalLambdaLocal.playerUtility()
        return PlayerUtilityHolder(context1)
      }
      else -> {
        val rvalLambdaLocal = owner
        val rvalLocalvalue = rvalLambdaLocal.sharedPreferencesLazy
        val instance = rvalLocalvalue.value
        // Throws ClassCastException if the lazy value is not SharedPreferences.
        val res = instance as SharedPreferences
        return res
      }
    }
  }
}
