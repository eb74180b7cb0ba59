package de.pellatec.truth

/** The continuation LocationRepository2.saveLocation is suspended with; its callers read no member. */
interface LocationSuspendLambda
