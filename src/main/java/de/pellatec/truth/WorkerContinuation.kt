package de.pellatec.truth

/** The continuation LocationRepository2.loadSnapshot is suspended with; its callers read no member. */
interface WorkerContinuation
