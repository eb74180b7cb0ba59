package de.pellatec.truth

/** A settings value of the location repository (LocationConfig is one); its users read no member. */
interface Keyed
