/*
 * Holds the string commands for opening and closing navigation.
 */
package work.space.superapp.presentation.common

object NavigationControl {
    const val CLOSE  = "close"
    const val OPEN = "open"
    const val CLOSE_CURRENT_NAV = "closeCurrentNav"
}
