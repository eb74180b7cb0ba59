/*
 * A function object whose invocation does nothing and returns Unit.
 */
package io.bidmachine.rendering.internal.view.privacy

object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
