/*
 * Dashboard item type keys, held as compile-time strings. Most are readable phrases with spaces
 * and mixed case, while BALANCE, REMAINING_USAGE and TOP_PROFILE use compact identifiers. Matching
 * is exact and case-sensitive, and several values share a prefix ("Specific widget for", "Generic
 * carousel"), so a prefix check would match more than one.
 */
package work.space.superapp.presentation.common

object DashboardItemType {

    const val Floating_Action_Button = "Floating action button"
    const val Specific_Widget_For_Resources = "Specific widget for resources"
    const val Specific_Widget_For_Transactions = "Specific widget for transactions"
    const val Specific_Widget_For_Videos = "Specific widget for videos"
    /**
     * "Packages" is capitalised here, unlike the other widget values, so lower-case input will not
     * match.
     */
    const val Specific_Widget_For_Packages = "Specific widget for Packages"
    /**
     * The value ends in "vas-main", with a hyphen, not the bare word "vas".
     */
    const val Specific_Widget_For_Vas = "Specific widget for vas-main"
    const val Specific_Widget_For_SelfCare = "Specific widget for selfcare"
    const val Specific_Widget_For_IxveZo = "Specific widget for ixveZo"

    const val Specific_Widget_For_AdMob = "Specific widget for AdMob"
    const val Specific_Widget_For_Guest = "Specific widget for guest"

    // Balance
    const val BALANCE = "balance"

    // Remaining Usage Dials
    const val REMAINING_USAGE = "remaining_usage_dials"

    // Specific offer
    const val Generic_Carousel_Widget_Banner = "Generic carousel widget-Banner"

    // Button Grid
    const val Button_Grid_Widget = "Button grid widget"

    // Vas categories
    const val Generic_Carousel_Vas_Categories = "Generic carousel vas-categories"

    // Generic ( discounts )
    const val Generic_Carousel_Widget_Discounts = "Generic carousel widget-Discounts"

    // Generic ( Ad Space )
    const val Generic_Ad_Space_Widget = "Generic ad space widget"

    /**
     * A camelCase value, unlike the phrase-style and snake_case values above.
     */
    const val TOP_PROFILE = "topProfile"

}
