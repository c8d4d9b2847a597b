/*
 * Dashboard menu and navigation keys kept as compile-time strings, usable as when-branch labels
 * and inlined wherever they are used. Most values are lower case with no separator, but some use
 * snake_case, one is upper case, and several do not spell their constant name. Matching is exact,
 * so a caller must use these constants rather than strings built from the names. A few values
 * repeat AdMobScreen or DigitalWallet values.
 */
package work.space.superapp.presentation.common

object DashboardMenu {

    const val PACKAGES = "packages"
    const val RECHARGE = "recharge"
    const val SHOP = "shop"
    const val BUNDLES = "bundles"
    const val DAILY_REWARD = "daily_reward"
    /**
     * The name is singular but the value is plural "rewards", the same string as
     * AdMobScreen.REWARDS.
     */
    const val REWARD = "rewards"
    const val LOCATION_BASED_SERVICE = "locationbasedservices"
    const val USAGE_HISTORY = "usagehistory"
    /**
     * The value does not spell the constant name, so routing on this entry must use the constant
     * itself.
     */
    const val TAX_CERTIFICATE = "dalmera"
    const val TROUBLESHOOT = "troubleshoot"
    const val COMPLAINTS = "complaints"
    const val INVITE_A_FRIEND = "inviteafriend"
    const val MY_SUBSCRIPTIONS = "mysubscriptions"
    const val U_FAMILY = "ixvezo"
    /**
     * Value is U_FAMILY's value plus "_manage". A prefix check on "ixvezo" matches both.
     */
    const val MANAGE_FAMILY = "ixvezo_manage"
    /**
     * Same value as DigitalWallet.IXRORIX, so one string serves as both a menu key and a wallet
     * key.
     */
    const val IXRORIX = "ixrorix"
    const val MANAGE_FAVOURITES = "managefavourites"
    const val MANAGE_PROFILE = "manageprofile"
    const val LOCATE_US = "locateus"
    const val STORE_LOCATOR = "storelocator"
    const val SPECIAL_OFFERS = "specialoffers"
    const val EDUCATION = "education"
    const val ENTERTAINMENT = "entertainment"
    const val GAMING = "gaming"
    const val HELP = "help"
    const val FEEDBACK_MAIN_SCREEN = "feedback_main_screen"

    const val SUBMIT_FEEDBACK = "submit_feedback"
    const val AGRICULTURE = "agriculture"
    const val WHATS_NEW = "whatsnew"
    const val BAKHABAR_KISAAN = "bakhabarkisaan"
    const val INSURANCE = "insurance"
    const val MENU = "menu"
    const val PAYMENTS = "payments"
    const val MYOB = "myob"
    const val SETTINGS = "settings"
    const val OFFER_SEARCH_RESULT_DETAIL = "offer_search_result_details"
    const val REWARD_HISTORY = "reward_history"
    /**
     * The value does not follow the constant name, so matching relies on the constant, not on a
     * string built from its name.
     */
    const val OPEN_IXRORIX_ACCOUNT = "openupaisaaccount"
    /**
     * Same value as OPEN_IXRORIX_ACCOUNT, so both constants select the same entry.
     */
    const val OEPN_IXRORIX_ACCOUNT = "openupaisaaccount"
    /**
     * The only upper-case value here, so a lower-case "soo" would not match.
     */
    const val SOO = "SOO"

    const val PAYMENTS_CARD_SAVE_CASE = "payments_card_save_case"

    // For Voucher
    const val EXCLUSIVE_OFFERS = "exlusive_offers"
    const val FNF = "fnf"
    const val VAS_LIST_SCREEN = "vas_list_screen"
    const val PACKAGES_DETAILS = "packages_details"
    const val VAS_DETAILS_SCREEN = "vas_details_screen"
    /**
     * This constant and the next two use mixed-case names, but their values are lower case.
     */
    const val MyVoucherLoyaltyScreen = "my_voucher_screen"
    const val CLAIMED_VOUCHERS_SCREEN = "claimed_voucher_screen"
    const val Mark_As_Favorite = "markfavorite"
    const val VAS = "vas"

    const val Add_SCHEDULE_PAYMENT = "addschedulepayment"

    const val PTCL_PACKAGES = "ptclpackages"

    const val SPEED_TEST = "speedtest"
    /**
     * The value does not follow the constant name, so a name-derived string will not match.
     */
    const val BRIDAVEX_BUNDLES = "ufonebundles"
    const val SPEED_BOLTON_LISTING_SCREEN = "speed_bolton_listing_screen"

    const val SCHEDULE_PAYMENT = "schedulepayment"
    const val PAY_BILL = "paybill"
    const val PROVISION_SETTINGS = "provision_settings"

    const val SPIN_WHEEL = "spin_wheel"
    const val SavingHistory = "saving_points_screen"
    const val ScoreBoard = "scoreboard"

    const val VAS_MAIN_SECOND_SCREEN = "vas_main_second_screen"

    const val VAS_SUBSCRIPTIONS = "subscriptionvas"
    /**
     * COVERAGE_MAP and COVERAGE_MAP_DEEP differ only by an underscore, so each needs its own
     * branch where both forms can arrive.
     */
    const val COVERAGE_MAP = "coveragemap"
    const val COVERAGE_MAP_DEEP = "coverage_map"

    const val Call_Summary_Screen = "call_summary_screen"
}
