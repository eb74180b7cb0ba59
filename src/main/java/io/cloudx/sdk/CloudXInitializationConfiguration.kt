package io.cloudx.sdk

/**
 * Configuration of [CloudX].
 */
class CloudXInitializationConfiguration private constructor(
    val appKey: String,
    val pluginVersion: String?,
) {

    /**
     * Builder of [CloudXInitializationConfiguration].
     */
    class Builder(private val appKey: String) {
        /**
         * This stays null unless setPluginVersion is called. Calling it again replaces the earlier
         * value.
         */
        private var pluginVersion: String? = null

        /**
         * Sets the plugin version.
         *
         * @param pluginVersion Plugin's version as a string.
         */
        fun setPluginVersion(pluginVersion: String): Builder {
            this.pluginVersion = pluginVersion
            // Returning the builder lets calls be chained. Each build() makes a new configuration
            // from the current state.
            return this
        }

        /**
         * Builds the [CloudXInitializationConfiguration] instance.
         */
        fun build(): CloudXInitializationConfiguration = CloudXInitializationConfiguration(
            appKey = appKey,
            pluginVersion = pluginVersion,
        )
    }

    /**
     * The app key is stored exactly as given; nothing here checks whether it is empty or blank.
     */
    companion object {
        /**
         * Creates [CloudXInitializationConfiguration] builder.
         *
         * @param appKey The application key.
         */
        @JvmStatic
        fun builder(appKey: String): Builder = Builder(appKey = appKey)
    }


}
