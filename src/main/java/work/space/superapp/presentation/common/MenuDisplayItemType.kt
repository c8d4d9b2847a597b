/*
 * Maps menu placements to the string codes "1" to "12"; they are compared as strings, not numbers.
 */
package work.space.superapp.presentation.common

object MenuDisplayItemType {
    /**
     * Declared var rather than const, so any caller can reassign these codes at runtime.
     */
    var DASHBOARD_ITEM = "1"
    var SIDE_MENU_ITEM = "2"
    var BOTH = "3"
    var HIDDEN_ITEM = "4"
    var FAB = "5"
    var SELF_CARE = "6"
    var BOTTOM_GRID = "7"
    var VAS = "8"
    var CUSTOM_WIDGET_GRID_MY_WORLD = "9"
    var FOR_PACKAGES_OFFERS_REDIRECTION = "10"
    var SHOP_GET_NEW_CONNECTION = "11"
    var SHOP_GET_OTHER_SERVICES = "12"
}
