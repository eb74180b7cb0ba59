/*
 * Resolves a value through UriResolver from RenderingRegistry.current's context, returning null
 * when no registry dependencies are set.
 */
package io.bidmachine.rendering.internal.controller

import io.bidmachine.internal.UriResolver
import io.bidmachine.rendering.RenderingRegistry

internal object ConnectionProvider : Function0<Any?> {

    override fun invoke(): Any? {
        return RenderingRegistry.current?.let { dependencies ->
            UriResolver.resolve(dependencies.context)
        }
    }
}
