/*
 * Immutable value pairing a drawable with a link, label and NavDestination.
 */
package app.bottomnav

import android.graphics.drawable.Drawable

data class MenuIconsItem (
    val drawable: Drawable,
    val webLink: String,
    val displayName: String,
    val items: NavDestination
)
