/*
 * Immutable data class holding seven nullable strings and three nullable drawable resource ids,
 * with value-based equality and copy generated for them.
 */
package work.space.superapp.presentation.activities.user.managefavorites.sheets.remove

import androidx.annotation.DrawableRes

data class ManageFavoritesRemoveBottomItem(

    val title: String?,
    val body: String?,
    val name: String?,
    val number: String?,
    val lable: String?,
    val removeButton: String?,
    val cancelButton: String?,
    @DrawableRes val icon: Int?,
    @DrawableRes val logo: Int?,
    @DrawableRes val alertIcon: Int?
)
