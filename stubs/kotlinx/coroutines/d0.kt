// Stand-in for the minified name kotlinx.coroutines.d0: how a coroutine starts; each constant
// hands on to the served CoroutineStart of the same name.
package kotlinx.coroutines

enum class d0 {
    DEFAULT, LAZY, ATOMIC, UNDISPATCHED;

    val start: CoroutineStart get() = CoroutineStart.valueOf(name)
}
