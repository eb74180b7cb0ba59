package com.garlano.mytunerlib.error.setup.modules.missing

/** LazyComponents has no result holder yet (loadResult has not run), so it builds no bundle. */
class MissingSessionException : Exception()
