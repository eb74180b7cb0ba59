package com.garlano.mytunerlib.continuations.state

/**
 * Suspende hasta que [LazyComponents.loadResult] termine con null.
 *
 * @param source Componente sobre el que se llama.
 */
suspend fun loadContinuation(source: LazyComponents) = source.loadResult(null)
