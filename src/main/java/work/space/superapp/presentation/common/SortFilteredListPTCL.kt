package work.space.superapp.presentation.common

/**
 * Four sort labels; the first three equal those in SortFilteredListBridavex.
 */
object SortFilteredListPTCL {
    const val Default = "Default"
    const val Price = "Price"
    const val Popularity = "Popularity"
    const val Speed = "Speed"
}
