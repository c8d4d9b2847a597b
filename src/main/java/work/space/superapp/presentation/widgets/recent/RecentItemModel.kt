/*
 * Immutable record for one recent item; data-class equality compares all three fields.
 */
package work.space.superapp.presentation.widgets.recent

data class RecentItemModel(
    val drawable: Int,
    val webLink: String,
    val description: String
)
