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
)
