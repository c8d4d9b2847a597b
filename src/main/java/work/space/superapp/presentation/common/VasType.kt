/*
 * Holds the string labels for widget kinds, each a fixed text, so any comparison against them must
 * match case, spacing and hyphens exactly.
 */
package work.space.superapp.presentation.common

object VasType {
    const val Specific_Widget_For_apps = "Specific widget for apps"
    const val Specific_Widget_For_News = "Specific widget for news"
    const val Specific_Widget_For_sports = "Specific widget for sports"
    const val Specific_Widget_For_Packages = "Specific widget for Packages"
    const val Specific_Widget_For_service = "Specific widget for service"
    const val Specific_Widget_For_AdMob = "Specific widget for AdMob"
    const val Generic_Widget_For_Single_Banner = "Generic carousel widget-Single-Banner"
    const val Generic_Widget_For_Banner_Title = "Generic carousel widget-Banner-title"
    const val Generic_Carousel_Widget_Banner = "Generic carousel widget-Banner"
    /**
     * The value uses the Generic carousel prefix even though the name says Specific; the
     * Games-Inner value below extends this text.
     */
    const val Specific_Widget_For_Game = "Generic carousel widget-Games"
    const val Specific_Widget_For_Game_Inner = "Generic carousel widget-Games-Inner"
    const val Specific_Widget_For_watch_shows = "Specific widget for watch-shows"
    /**
     * The value names a packages-vas carousel, which differs from the constant's name.
     */
    const val Specific_Widget_For_SPEED_BOLTON = "Generic carousel widget-packages-vas"
    const val Specific_Widget_For_grid = "Button grid widget"
}
