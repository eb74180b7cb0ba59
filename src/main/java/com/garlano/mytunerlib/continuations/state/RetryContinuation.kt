package com.garlano.mytunerlib.continuations.state

/**
 * Suspende hasta que [LazyComponents.resolveValue] termine con null.
 *
 * @param owner Componente sobre el que se llama.
 */
suspend fun retryContinuation(owner: LazyComponents) = owner.resolveValue(null)
