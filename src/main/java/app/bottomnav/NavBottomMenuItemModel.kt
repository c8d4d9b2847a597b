package app.bottomnav

import android.graphics.drawable.Drawable

/**
 * navigationRouteLink is compared with destination routes when the selected item is synced.
 */
data class NavBottomMenuItemModel (
    val resourceDrawable: Drawable,
    val webLink: String,
    val bottomItem: NavDestination,
    val displayName: String,
    val uniqueId: Int?,
    val navigationRouteLink: String
) {
    /** The same item under the names the menu loader (HomeViewModel) gives its fields. */
    constructor(icon: Drawable, icon2: String, homeDestination: NavDestination, label: String, position: Int, route: String) :
        this(icon, icon2, homeDestination, label, position as Int?, route)
}
