/*
 * Holds nullable text for an edit sheet's title, body, entry fields, update and cancelButton, plus
 * three nullable Int image values.
 */
package work.space.superapp.presentation.activities.user.managefavorites.sheets.edit

data class ManageFavoritesEditBottomItem(
    val title: String?,
    val body: String?,
    val name: String?,
    val number: String?,
    val lable: String?,
    val update: String?,
    val cancelButton: String?,
    val icon: Int?,
    val logo: Int?,
    val alertIcon: Int?,)
