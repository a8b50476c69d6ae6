/*
 * Holds the optional sort, filter and limit parameters of a search call.
 */
package jp.renmeto.appsdk.data

/**
 * Options of the search calls.
 */
data class TVerAppSearchOptions(
    val sortKey: String? = null,
    val filterKey: List<String>? = null,
    val limit: Int? = null
) {
    /**
     * Unset options stay as null values.
     */
    fun toMap(): Map<String, Any?> = mapOf(
        "sort_key" to sortKey,
        "filter_key" to filterKey,
        "limit" to limit
    )
}
