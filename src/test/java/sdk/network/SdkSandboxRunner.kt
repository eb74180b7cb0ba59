package sdk.network

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration

/**
 * Robolectric leaves `kotlin.*` classes out of its sandbox, but the project has its own classes
 * under minified `kotlin.*` names (the SDK's service locator `kotlin.math.a`, the uploader's
 * `kotlin.sequences.n`, ...) that take the sandbox's Android and project types: loaded outside it,
 * calls to them fail with a LinkageError or ClassCastException. This runner has the sandbox load
 * the project's own `kotlin.*` classes too (those from a class folder, not from a library jar).
 */
class SdkSandboxRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        Acquiring(super.createClassLoaderConfig(method))

    private class Acquiring(base: InstrumentationConfiguration) : InstrumentationConfiguration(
        field(base, "classNameTranslations"),
        field(base, "interceptedMethods"),
        field(base, "instrumentedPackages"),
        field(base, "instrumentedClasses"),
        // A name no class has, so that this configuration differs from the plain one (the sandboxes
        // are kept by configuration).
        field<Set<String>>(base, "classesToNotAcquire") + MARKER,
        field(base, "packagesToNotAcquire"),
        field(base, "classesToNotInstrument"),
        field(base, "packagesToNotInstrument"),
        field(base, "classesToNotInstrumentRegex")
    ) {
        override fun shouldAcquire(name: String): Boolean =
            super.shouldAcquire(name) || (name.startsWith("kotlin.") && isProjectClass(name))

        private fun isProjectClass(name: String): Boolean =
            SdkSandboxRunner::class.java.classLoader.getResource(name.replace('.', '/') + ".class")?.protocol == "file"
    }

    private companion object {
        const val MARKER = "sdk.network.SdkSandboxRunner.Marker"

        @Suppress("UNCHECKED_CAST")
        fun <T> field(base: InstrumentationConfiguration, name: String): T =
            InstrumentationConfiguration::class.java.getDeclaredField(name).apply { isAccessible = true }.get(base) as T
    }
}
