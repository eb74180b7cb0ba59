/*
 * Supplies the URI resolved from the registered rendering environment's context, or null when no
 * environment is registered.
 */
package io.bidmachine.rendering.ad.view

import io.bidmachine.internal.UriResolver
import io.bidmachine.rendering.RenderingRegistry

object AdViewSupplier : () -> Any? {

    override fun invoke(): Any? = RenderingRegistry.environment?.let { UriResolver.resolve(it.context) }
}
