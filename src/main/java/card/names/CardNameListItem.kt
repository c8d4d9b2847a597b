/*
 * Pairs a nullable title with a nullable Int icon; equality compares both.
 */
package card.names

data class CardNameListItem(
    val title : String?,
    val icon : Int?
)
