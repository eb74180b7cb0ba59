package com.garlano.mytunerlib.continuations.state

/**
 * Suspende hasta que [LazyComponents.togglePlayback] termine con false.
 *
 * @param owner Componente sobre el que se llama.
 */
suspend fun processContinuation(owner: LazyComponents) = owner.togglePlayback(false)
