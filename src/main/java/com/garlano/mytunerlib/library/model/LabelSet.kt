package com.garlano.mytunerlib.library.model

import com.garlano.mytunerlib.net.coroutines.KeyBuilder

data class LabelSet(val label: String?, val flag: Boolean?, val value: Long?, val code: Int) {

	/**
	 * Computed once when the companion initializes; changing the part order changes the resulting
	 * key.
	 */
	companion object {

		// Key parts joined without separator; the third part is used twice.
		val summary = arrayOf(
			KeyBuilder.partNine,
			KeyBuilder.partFifteen,
			KeyBuilder.partEighteen,
			KeyBuilder.partNineteen,
			KeyBuilder.partEighteen,
		).joinToString("")
	}
}
