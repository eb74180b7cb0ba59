package de.pellatec.truth

/** The continuation LocationRepository.loadSnapshot is suspended with; its callers read no member. */
interface WorkerContinuation
