/*
 * Holds one favorites entry's display text, with nullable Int values for logo and icon.
 */
package work.space.superapp.presentation.activities.user.managefavorites.data

data class ManageFavoritesItem(
    val title: String?,
    val number: String?,
    val label: String?,
    val identifier: String?,
    val logo: Int?,
    val icon: Int?,
)
