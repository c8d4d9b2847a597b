/*
 * Plain, non-serializable pair of nullable filter name and filter type.
 */
package ixsavex.response

data class SortingFilterData(
    val filterName: String?,
    val filterType: String?
)
