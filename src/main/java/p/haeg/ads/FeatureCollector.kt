package p.haeg.ads

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector

/**
 * FeatureCollector listens for feature completion and performs the appropriate actions
 * based on the list of completed feature names received.
 */
class FeatureCollector(val featureManager: AdFeatureManager, val scope: CoroutineScope) :
    FlowCollector<List<String>> {

    override suspend fun emit(value: List<String>) {
        onFeatureNames(value)
    }

    /**
     * Handles feature name list and triggers events/actions once all features are complete.
     */
    suspend fun onFeatureNames(list: List<String>) {
        // After release features is null and emissions are ignored.
        featureManager.features?.let {

            // Counts are compared, not names: with 3 features, any 3 reported names finish it.
            // With no features, the initial empty list already satisfies 0 >= 0.
            if (list.size >= it.size) {
                scope.cancel()
                featureManager.featuresParams?.eventBus?.post(EventType.ON_ALL_FEATURES_DONE, true)
                featureManager.cancelCollection()
            }
        }
    }

}
