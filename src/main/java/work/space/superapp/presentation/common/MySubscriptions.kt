/*
 * Holds the argument key for the selected subscriptions tab.
 */
package work.space.superapp.presentation.common

object MySubscriptions {
    const val SELECTED_TAB = "selectedTab"
}
