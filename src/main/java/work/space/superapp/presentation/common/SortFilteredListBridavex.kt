package work.space.superapp.presentation.common

/**
 * Sort option labels with their display spacing and capitals, such as "On - Net Mins". Each value
 * must match its option text exactly.
 */
object SortFilteredListBridavex {
    const val Default = "Default"
    const val Price = "Price"
    const val Popularity = "Popularity"
    const val Alphabetical = "Alphabetical"
    const val Validity = "Validity"
    const val MBs = ""
    const val OnNet = "On - Net Mins"
    const val OffNet = "Off - Net Mins"
    const val SMS = "SMS"
    const val Social = "Social MBs"

}
