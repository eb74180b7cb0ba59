// Stand-in for Compose's DiagnosticComposeException (newer than the served runtime): the
// composition stack trace attached as a suppressed exception to a failure inside composition.
package androidx.compose.runtime.tooling

class DiagnosticComposeException(@JvmField val trace: a) : RuntimeException() {
    override val message: String
        get() = "Composition stack when thrown:\n" + trace.a.joinToString("\n") { "\tat $it" }
}
