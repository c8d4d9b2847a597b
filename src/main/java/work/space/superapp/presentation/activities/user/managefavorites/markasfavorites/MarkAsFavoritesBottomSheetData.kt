/*
 * Bundles nullable name and number strings and an Int label with a favorites flag that is never
 * null.
 */
package work.space.superapp.presentation.activities.user.managefavorites.markasfavorites

data class MarkAsFavoritesBottomSheetData (
    val name: String?,
    val number: String?,
    val label: Int?,
    val isFavorites: Boolean
)
