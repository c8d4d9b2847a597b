/*
 * Holds the sorting choice; a new instance defaults to "Default", ascending.
 */
package app.offers2

data class SortingEvents(
    val selected: String = "Default",
    val isAscending: Boolean = true
)
