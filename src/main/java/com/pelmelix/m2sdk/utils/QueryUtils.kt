package com.pelmelix.m2sdk.utils

/**
 * value must carry its own operator: column "id", value "= 5" appends "id = 5", joined to earlier
 * conditions by AND.
 */
fun appendCondition(sql: String, column: String, value: String?): String {
	var finalSql = sql
	if (value.isNullOrEmpty() || column.isEmpty() || column.isEmpty())
		return finalSql

	if (finalSql.isNotEmpty()) {
		finalSql += " AND "
	}

	finalSql += "$column $value"
	return finalSql
}

/**
 * Process [actionsList] in chunks of at most 900 items.
 *
 * The param passed to the [action] is never empty.
 *
 * @return How many chunks were processed.
 * */
suspend fun <T> processInChunks(
	actionsList: List<T>,
	action: suspend (List<T>) -> Unit
): Int {
	// Ceiling division, e.g. 1901 items give (1900 / 900) + 1 = 3 chunks.
	val totalChunks = if (actionsList.isEmpty()) {
		0
	} else {
		((actionsList.size - 1) / 900) + 1
	}

	for (chunk in 1 .. totalChunks) {
		val fromIndex = (chunk - 1) * 900
		// Last chunk is clipped to the list end: 1901 items give [0,900), [900,1800), [1800,1901).
		val toIndex = if (actionsList.size < chunk * 900) {
			actionsList.size
		} else {
			chunk * 900
		}
		action(actionsList.subList(fromIndex, toIndex))
	}

	return totalChunks
}
