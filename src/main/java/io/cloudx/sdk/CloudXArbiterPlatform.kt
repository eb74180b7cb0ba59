package io.cloudx.sdk

/**
 * Identifies the platform that produced a bid within an arbitration auction.
 *
 * Named values ([CLOUDX], [LEVELPLAY], [PUBMATIC], [NONE]) are always available.
 * Platforms are equal when their names are equal.
 */
abstract class CloudXArbiterPlatform {
    abstract val name: String

    companion object {
        @JvmStatic
        val CLOUDX: CloudXArbiterPlatform = of("CLOUDX")

        @JvmStatic
        val LEVELPLAY: CloudXArbiterPlatform = of("LEVELPLAY")

        @JvmStatic
        val PUBMATIC: CloudXArbiterPlatform = of("PUBMATIC")

        @JvmStatic
        val NONE: CloudXArbiterPlatform = of("NONE")

        private fun of(platformName: String) = object : CloudXArbiterPlatform() {
            override val name: String = platformName
        }
    }

    /**
     * Equality is final and depends only on the name, compared case-sensitively. Any instance
     * named "CLOUDX" therefore equals CLOUDX, wherever it was created.
     */
    final override fun equals(other: Any?): Boolean = other is CloudXArbiterPlatform && other.name == name
    /**
     * The hash uses only the name, so it stays consistent with equals for use in sets and map
     * keys.
     */
    final override fun hashCode(): Int = name.hashCode()
    final override fun toString(): String = name
}
