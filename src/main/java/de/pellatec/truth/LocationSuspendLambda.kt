package de.pellatec.truth

/** The continuation LocationRepository.saveLocation is suspended with; its callers read no member. */
interface LocationSuspendLambda
