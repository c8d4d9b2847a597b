package work.space.superapp.data.common.languages

/**
 * As a data class, equality, hashCode, toString and copy all include database, even though the
 * property is private.
 */
data class Translations(
    private val database: Database,
) {
    /**
     * Each constant's value, not its name, is the key text, and the two often differ in screen
     * prefix or wording. Because these are const val, the string is copied into every call site at
     * compile time, so editing a value changes every caller only after they are recompiled.
     */
    object Keys {
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_bridavex_help_description = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_bridavex_help_description"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_your_bridavex_device = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_your_bridavex_device"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_your_ptcl_device = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_your_ptcl_device"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_genie = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_genie"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_whatsapp_bot = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_whatsapp_bot"
        /**
         * The name says HELP_AND_SUPPORT_SCREEN, but the value is the ON_LOGIN screen's key.
         * Renaming the constant to match would not change which text is used.
         */
        const val HELP_AND_SUPPORT_SCREEN_lbl_help_support = "HELP_AND_SUPPORT_ON_LOGIN_SCREEN_lbl_help_support"
        /**
         * The name has a double underscore before lbl and the value has a single one. Neither can
         * be derived from the other.
         */
        const val HELP_AND_SUPPORT_SCREEN__lbl_most_viewed_videos = "HELP_AND_SUPPORT_SCREEN_lbl_most_viewed_videos"
        /**
         * This value uses the AFTER_LOGIN screen's key, while its neighbours at 13 and 16 use the
         * ON_LOGIN one. The help screen therefore draws from two key groups.
         */
        const val HELP_AND_SUPPORT_SCREEN_lbl_most_viewed = "HELP_AND_SUPPORT_AFTER_LOGIN_SCREEN_lbl_most_viewed"
        /**
         * This resolves to the ON_LOGIN key, which is a different string from VIEW_ALL at 191
         * (COMMON_SCREEN_lbl_view_all).
         */
        const val HELP_AND_SUPPORT_SCREEN_lbl_view_all = "HELP_AND_SUPPORT_ON_LOGIN_SCREEN_lbl_view_all"
        const val MY_SHORTCUT = "COMMON_SCREEN_lbl_shortcut"
        /**
         * Several favourites entries point at COMMON_SCREEN keys (update, cancel, mobile number,
         * nickname). Their text is therefore shared with other screens that use those keys.
         */
        const val Manage_FAVOURITE_SCREEN_update = "COMMON_SCREEN_btn_update"
        const val Manage_FAVOURITE_SCREEN_remove = "MANAGE_FAVORITES_SCREEN_lbl_remove_from_favorites"
        const val Manage_FAVOURITE_SCREEN_add_save_as_favorite = "MANAGE_FAVORITES_SCREEN_btn_save_as_favorite"
        const val Manage_FAVOURITE_SCREEN_add_new_number = "MANAGE_FAVORITES_SCREEN_btn_add_new_number"
        const val Manage_FAVOURITE_SCREEN_cancel = "COMMON_SCREEN_btn_cancel"
        const val Manage_FAVOURITE_SCREEN_add_favorite = "MANAGE_FAVORITES_SCREEN_lbl_add_favorite"
        /**
         * This has the same value as Manage_FAVOURITE_SCREEN_cancel at 22. The names differ only
         * in the case of "Cancel", so both constants resolve to the same text.
         */
        const val Manage_FAVOURITE_SCREEN_Cancel = "COMMON_SCREEN_btn_cancel"
        const val MY_LOG = "COMMON_SCREEN_lbl_log"
        const val LOG_POINTS = "COMMON_SCREEN_lbl_log_points"
        const val LOG_CALL = "COMMON_SCREEN_lbl_log_call"
        const val Manage_FAVOURITE_SCREEN_remove_confirmation = "MANAGE_FAVORITES_SCREEN_lbl_delete_confirmation"
        const val Manage_FAVOURITE_SCREEN_remove_number = "MANAGE_FAVORITES_SCREEN_btn_remove_number"
        const val Manage_FAVOURITE_SCREEN_mobile_number = "COMMON_SCREEN_lbl_mobile_number"
        const val Manage_FAVOURITE_SCREEN_nickname = "COMMON_SCREEN_lbl_nickname"
        const val Manage_FAVOURITE_SCREEN_favourite_name = "MANAGE_FAVORITES_SCREEN_lbl_favorite_name"
        const val Manage_FAVOURITE_SCREEN_edit_favourite = "MANAGE_FAVORITES_SCREEN_lbl_edit_favorite"
        const val MANAGE_FAVOURITES_SCREEN_lbl_toolbar = "MANAGE_FAVORITES_SCREEN_lbl_manage_favorites"
        const val MANAGE_FAVOURITE_SCREEN_set_nickname = "MANAGE_FAVORITES_SCREEN_txt_set_nickname"
        const val NO_PACKAGE = "COMMON_SCREEN_lbl_NO_PACKAGE"
        const val NOT_SUFFICIENT_BALANCE = "COMMON_SCREEN_lbl_you_dont_have_sufficient_balance_get_uadvance"
        /**
         * The MY_LOGIN_DIALOG names all map to keys under the WHAT_IS_MY_LOGIN_ID prefix. The
         * dialog name does not appear in the values.
         */
        const val MY_LOGIN_DIALOG_bridavex_login_info = "WHAT_IS_MY_LOGIN_ID_lbl_bridavex_login_info"
        const val MY_LOGIN_DIALOG_lbl_flash_fiber_login_info = "WHAT_IS_MY_LOGIN_ID_lbl_flash_fiber_login_info"
        const val MY_LOGIN_DIALOG_lbl_charJi_login_info = "WHAT_IS_MY_LOGIN_ID_lbl_charJi_login_info"
        const val MY_LOGIN_DIALOG_what_is_my_login_id = "WHAT_IS_MY_LOGIN_ID_title_what_is_my_login_id"
        const val MY_LOGIN_DIALOG_bridavex = "WHAT_IS_MY_LOGIN_ID_lbl_bridavex"
        const val MY_LOGIN_DIALOG_flash_fiber = "WHAT_IS_MY_LOGIN_ID_lbl_flash_fiber"
        const val MY_LOGIN_DIALOG_charJi = "WHAT_IS_MY_LOGIN_ID_lbl_charJi"
        const val MANAGE_ACCOUNT_SCREEN_lbl_alert = "COMMON_SCREEN_lbl_alert"
        const val MANAGE_ACCOUNT_SCREEN_lbl_yes = "COMMON_SCREEN_lbl_yes"
        const val MANAGE_ACCOUNT_SCREEN_lbl_no = "COMMON_SCREEN_lbl_no"
        const val MANAGE_ACCOUNT_SCREEN_lbl_confirmation_save_changes = "COMMON_SCREEN_lbl_confirmation_save_changes"
        const val MANAGE_ACCOUNT_SCREEN_pinned_on_dashboard = "MANAGE_ACCOUNT_SCREEN_lbl_pinned_on_dashboard"
        const val MANAGE_ACCOUNT_SCREEN_manage_profiles = "MANAGE_ACCOUNT_SCREEN_lbl_manage_profiles"
        const val MANAGE_ACCOUNT_SCREEN_number_unlinked_successfully = "MANAGE_ACCOUNT_SCREEN_lbl_number_unlinked_successfully"
        const val MANAGE_ACCOUNT_SCREEN_changes_saved = "MANAGE_ACCOUNT_SCREEN_lbl_changes_saved"
        const val MANAGE_ACCOUNT_SCREEN_you_can_pin_maximum = "MANAGE_ACCOUNT_SCREEN_lbl_you_can_pin_maximum"
        /**
         * The value is spelled "basides". Correcting the spelling here would produce a different
         * key string from every place that already uses this one.
         */
        const val MANAGE_ACCOUNT_SCREEN_basides_primary_number = "MANAGE_ACCOUNT_SCREEN_lbl_basides_primary_number"
        const val MANAGE_ACCOUNT_SCREEN_your_linked_profiles = "MANAGE_ACCOUNT_SCREEN_lbl_your_linked_profiles"
        const val MANAGE_ACCOUNT_SCREEN_others = "MANAGE_ACCOUNT_SCREEN_lbl_others"
        const val MANAGE_ACCOUNT_SCREEN_add_new_number = "MANAGE_ACCOUNT_SCREEN_btn_add_new_number"
        const val PAY_BILL_SCREEN_lbl_pay_bill = "PAY_BILL_SCREEN_lbl_pay_bill"
        const val PAY_BILL_SCREEN_lbl_phone_number_on_paid = "PAY_BILL_SCREEN_lbl_phone_number_on_paid"
        const val MY_PAYMENT_SCREEN_lbl_by_continuing_you_agree_to = "MY_PAYMENT_SCREEN_lbl_by_continuing_you_agree_to"
        const val MY_PAYMENT_SCREEN_lbl_terms_n_conditions = "MY_PAYMENT_SCREEN_lbl_terms_n_conditions"
        const val MY_PAYMENT_SCREEN_btn_no_i_dont = "MY_PAYMENT_SCREEN_btn_no_i_dont"
        const val MY_PAYMENT_SCREEN_lbl_save_card = "MY_PAYMENT_SCREEN_lbl_save_card"
        const val MY_PAYMENT_SCREEN_lbl_went_wrong = "MY_PAYMENT_SCREEN_lbl_went_wrong"
        const val MY_PAYMENT_SCREEN_lbl_my_payment = "MY_PAYMENT_SCREEN_lbl_my_payment"
        /**
         * The name says MY_PAYMENT, but the value lives under the PAYMENTS_SCREEN prefix, like the
         * entries at 150–163.
         */
        const val MY_PAYMENT_SCREEN_lbl_linked_payment_methods = "PAYMENTS_SCREEN_lbl_linked_payment_methods"
        /**
         * The value is a shortened form of the name ("do_want_to_save"). Callers must use this
         * exact string, not one rebuilt from the name.
         */
        const val MY_PAYMENT_SCREEN_lbl_do_you_want_to_save_this_card = "MY_PAYMENT_SCREEN_lbl_do_want_to_save"
        const val Offer_Name = "MYOB_SCREEN_lbl_offer_name"
        const val NEW_OFFER = "MYOB_SCREEN_btn_new_offer"
        /**
         * The value keeps the spelling "mayke". The same rule applies: any change to the string is
         * a change of key.
         */
        const val MYOB_SCREEN_TITLE = "MYOB_SCREEN_lbl_mayke_your_own_offer"
        const val MYOB_DATA = "COMMON_SCREEN_lbl_data"
        const val MYOB_SMS = "COMMON_SCREEN_lbl_sms"
        const val MYOB_REWARDS = "MYOB_SCREEN_lbl_cashback_reward_subscribe_your_MYOB_bundles"
        /**
         * This has the same value as USAGE_SUMMARY_SCREEN_mains at 181, even though the name
         * carries no screen prefix.
         */
        const val MINS = "USAGE_SUMMARY_SCREEN_lbl_Mins"
        /**
         * The MAF values use the mixed-case prefix "MAF_Screen_", unlike the upper-case SCREEN
         * prefixes elsewhere. The case must be kept exactly as written.
         */
        const val MAF_Title = "MAF_Screen_Title"
        const val MAF_Save_as_Favorite = "MAF_Screen_Save_as_Favorite"
        const val MAF_Set_Nick_Name = "MAF_Screen_Set_Nick_Name"
        const val MAF_Enter_Nickname = "MAF_Screen_Enter_Nickname"
        const val MAF_Saved_as_Favorite = "MAF_Screen_Saved_as_Favorite"
        const val LOYALTY_SCREEN_loyalty_rewards = "LOYALTY_SCREEN_lbl_loyalty_rewards"
        const val LOYALTY_SCREEN_loyalty_rewards_space = "LOYALTY_SCREEN_lbl_loyalty_rewards_space"
        const val LOYALTY_SCREEN_loyalty_point = "LOYALTY_SCREEN_lbl_loyalty_point"
        const val LOYALTY_SCREEN_show_point = "LOYALTY_SCREEN_show_point"
        const val LOYALTY_SCREEN_vouchers = "LOYALTY_SCREEN_lbl_vouchers"
        const val LOYALTY_SCREEN_points_history = "LOYALTY_SCREEN_lbl_points_history"
        const val LOYALTY_SCREEN_my_vouchers = "LOYALTY_SCREEN_lbl_my_vouchers"
        const val LOYALTY_SCREEN_lbl_deals = "LOYALTY_SCREEN_lbl_deals"
        const val LOYALTY_SCREEN_claimed_vouchers = "LOYALTY_SCREEN_lbl_claimed_vouchers"
        const val LOYALTY_SCREEN_lbl_claimed = "LOYALTY_SCREEN_lbl_claimed"
        const val LOYALTY_SCREEN_lbl_valid_till = "LOYALTY_SCREEN_lbl_valid_till"
        const val LOYALTY_SCREEN_not_available = "LOYALTY_SCREEN_lbl_not_available"
        const val LOYALTY_SCREEN_available = "LOYALTY_SCREEN_lbl_available"
        const val LOYALTY_SCREEN_redeemed_points = "LOYALTY_SCREEN_lbl_redeemed_points"
        const val LOYALTY_SCREEN_redeem_points = "LOYALTY_SCREEN_lbl_redeem_points"
        const val LOYALTY_SCREEN_lbl_flashfiber_offers = "LOYALTY_SCREEN_lbl_flashfiber_offers"
        const val LOYALTY_SCREEN_claimed_already = "LOYALTY_SCREEN_lbl_claimed_already"
        const val LOYALTY_SCREEN_points = "LOYALTY_SCREEN_lbl_points"
        const val LOYALTY_SCREEN_click = "LOYALTY_SCREEN_lbl_click"
        const val LOYALTY_SCREEN_day = "LOYALTY_SCREEN_lbl_day"
        const val LOYALTY_SCREEN_click_here = "LOYALTY_SCREEN_lbl_click_here"
        const val LOYALTY_SCREEN_click_here_to_claim = "LOYALTY_SCREEN_lbl_click_here_to_claim"
        const val LOYALTY_SCREEN_lbl_learn_more = "LOYALTY_SCREEN_lbl_learn_more"
        const val LOYALTY_SCREEN_lbl_bridavex_offers = "LOYALTY_SCREEN_lbl_bridavex_offers"
        const val LOYALTY_SCREEN_lbl_ptcl_offers = "LOYALTY_SCREEN_lbl_ptcl_offers"
        const val LOYALTY_SCREEN_lbl_foods = "LOYALTY_SCREEN_lbl_foods"
        const val LOYALTY_SCREEN_saving = "LOYALTY_SCREEN_lbl_saving"
        const val LOYALTY_SCREEN_savings = "LOYALTY_SCREEN_lbl_savings"
        const val LOYALTY_SCREEN_spend_more = "LOYALTY_SCREEN_lbl_spend_more"
        const val LOYALTY_SCREEN_total_saved = "LOYALTY_SCREEN_lbl_total_saved"
        const val LOYALTY_SCREEN_unlocked_rewards = "LOYALTY_SCREEN_lbl_unlocked_rewards"
        const val LOYALTY_SCREEN_lbl_no_data_exist = "LOYALTY_SCREEN_lbl_no_data_exist"
        const val LOYALTY_SCREEN_you_unlocked_rewards = "LOYALTY_SCREEN_lbl_you_unlocked_rewards"
        const val LOYALTY_SCREEN_lbl_redeem_now = "LOYALTY_SCREEN_lbl_redeem_now"
        const val LOYALTY_SCREEN_lbl_unlock_rewards = "LOYALTY_SCREEN_lbl_unlock_rewards"
        const val LOYALTY_SCREEN_lbl_redeem_offer_desc = "LOYALTY_SCREEN_lbl_redeem_offer_desc"
        /**
         * The value is a single lower-case word, not in the SCREEN_lbl form the other keys use.
         */
        const val INTERNET = "internet"
        /**
         * GBS and GBs at 177 hold the same value. They differ only in the case of their names.
         */
        const val GBS = "COMMON_SCREEN_lbl_gbs"
        const val MBs = "COMMON_SCREEN_lbl_mbs"
        const val ORDER_SUCCESS_SCREEN_lbl_installation_charges = "ORDER_SUCCESS_SCREEN_lbl_installation_charges"
        const val ORDER_SUCCESS_SCREEN_lbl_payment_method = "ORDER_SUCCESS_SCREEN_lbl_payment_method"
        const val ORDER_SUCCESS_SCREEN_lbl_order_id = "ORDER_SUCCESS_SCREEN_lbl_order_id"
        const val ORDER_SUCCESS_SCREEN_lbl_order_placed = "ORDER_SUCCESS_SCREEN_lbl_order_placed"
        const val ORDERS_SCREEN_lbl_estimated_delivery = "ORDERS_SCREEN_lbl_estimated_delivery"
        const val ORDERS_SCREEN_lbl_order_date = "ORDERS_SCREEN_lbl_order_date"
        const val ORDERS_SCREEN_lbl_status = "ORDERS_SCREEN_lbl_status"
        const val ORDERS_SCREEN_lbl_order_details = "ORDERS_SCREEN_lbl_order_details"
        const val ORDERS_SCREEN_lbl_Payment = "ORDERS_SCREEN_lbl_Payment"
        const val ORDERS_SCREEN_lbl_track_order = "ORDERS_SCREEN_lbl_track_order"
        const val ORDERS_SCREEN_btn_track = "ORDERS_SCREEN_btn_track"
        const val ORDERS_SCREEN_txt_enter_tracking_id_here = "ORDERS_SCREEN_txt_enter_tracking_id_here"
        const val ORDERS_SCREEN_txt_tracking_id = "ORDERS_SCREEN_txt_tracking_id"
        const val ORDERS_SCREEN_txt_search_tracking_id = "ORDERS_SCREEN_txt_search_tracking_id"
        const val ORDERS_SCREEN_lbl_track_my_order = "ORDERS_SCREEN_lbl_track_my_order"
        const val ORDERS_SCREEN_lbl_enter_trackingID_totrack_your_order = "ORDERS_SCREEN_lbl_enter_trackingID_totrack_your_order"
        const val ORDERS_SCREEN_btn_order_history = "ORDERS_SCREEN_btn_order_history"
        /**
         * The value is a two-letter language code rather than a screen key. It sits in Keys
         * alongside the translation keys.
         */
        const val EN = "en"
        /**
         * The value is spaced, title-case text, not a key in the SCREEN_lbl form. The same holds
         * for Tenure, Billing_Platform and Usage_graph at 182, 183 and 187.
         */
        const val No_issue_found_lbl = "No Issue Found"
        const val OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_welcome_text = "OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_welcome_text"
        /**
         * The values at 139–141 are spelled "descrioption" and differ only in the trailing number
         * 1, 2 or 3.
         */
        const val OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label1 = "OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label1"
        const val OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label2 = "OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label2"
        const val OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label3 = "OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label3"
        /**
         * OFF_NET and ON_NET come from the VAS_EXCLUSIVE_FOR_U screen. The *_MINUTES constants at
         * 144–145 point at separate COMMON_SCREEN keys.
         */
        const val OFF_NET = "VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Off_net"
        const val ON_NET = "VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_On_net"
        const val OFF_NET_MINUTES = "COMMON_SCREEN_lbl_offnet_mins"
        const val ON_NET_MINUTES = "COMMON_SCREEN_lbl_onnet_mins"
        const val NOT_ENOUGH_BALANCE = "COMMON_SCREEN_lbl_not_enough_balance"
        const val OFFERS_PROMOTIONS_SCREEN_btn_avail_offer = "OFFERS_PROMOTIONS_SCREEN_btn_avail_offer"
        /**
         * This has the same value as VAS_UTILITIES_BRIDAVEX_SCREEN_btn_Learn_more at 189. It differs
         * from LOYALTY_SCREEN_lbl_learn_more at 102.
         */
        const val OFFERS_PROMOTIONS_SCREEN_lbl_learn_more = "VAS_UTILITIES_BRIDAVEX_SCREEN_btn_Learn_more"
        /**
         * The Promotions label reuses the dashboard's key, so it shows the same text as the
         * dashboard.
         */
        const val OFFERS_PROMOTIONS_SCREEN_lbl_Promotions = "DASHBOARD_SCREEN_lbl_promotion"
        const val PAYMENTS_SCREEN_lbl_transaction_for = "PAYMENTS_SCREEN_lbl_transaction_for"
        const val PAYMENTS_SCREEN_btn_my_payments = "PAYMENTS_SCREEN_btn_my_payments"
        const val PAYMENTS_SCREEN_btn_my_number = "PAYMENTS_SCREEN_btn_my_number"
        const val PAYMENTS_SCREEN_btn_payment_method = "PAYMENTS_SCREEN_btn_payment_method"
        const val PAYMENTS_SCREEN_lbl_my_payments = "PAYMENTS_SCREEN_lbl_my_payments"
        const val PAYMENTS_SCREEN_lbl_select_category = "PAYMENTS_SCREEN_lbl_select_category"
        const val PAYMENTS_SCREEN_lbl_amount_graph = "PAYMENTS_SCREEN_lbl_amount_graph"
        const val PAYMENTS_SCREEN_lbl_no_transaction_found = "PAYMENTS_SCREEN_lbl_no_transaction_found"
        const val PAYMENTS_SCREEN_lbl_no_chart_found = "PAYMENTS_SCREEN_lbl_no_chart_found"
        const val PAYMENTS_SCREEN_lbl_other_numbers = "PAYMENTS_SCREEN_lbl_other_numbers"
        const val PAYMENTS_SCREEN_btn_transaction_history = "PAYMENTS_SCREEN_btn_transaction_history"
        const val PAYMENTS_SCREEN_lbl_date_range = "PAYMENTS_SCREEN_lbl_date_range"
        const val PAYMENTS_SCREEN_btn_reset = "PAYMENTS_SCREEN_btn_reset"
        const val PAYMENTS_SCREEN_lbl_filters = "PAYMENTS_SCREEN_lbl_filters"
        const val PLACE_ORDER_SCREEN_btn_place_order = "PLACE_ORDER_SCREEN_btn_place_order"
        const val LOCATION_BASE_OFFERS_SCREEN_lbl_my_location = "LOCATION_BASE_OFFERS_SCREEN_lbl_my_location"
        const val LOCATION_BASE_OFFERS_SCREEN_lbl_explore_more_offers = "LOCATION_BASE_OFFERS_SCREEN_lbl_explore_more_offers"
        const val LOCATION_BASE_OFFERS_SCREEN_btn_explore = "LOCATION_BASE_OFFERS_SCREEN_btn_explore"
        const val LOCATION_BASE_OFFERS_SCREEN_lbl_search_regional_offers = "LOCATION_BASE_OFFERS_SCREEN_lbl_search_regional_offers"
        const val LOCATION_BASE_OFFERS_SCREEN_lbl_location_based_offers = "LOCATION_BASE_OFFERS_SCREEN_lbl_location_based_offers"
        const val LOCATION_BASE_OFFERS_SCREEN_lbl_no_offers_found = "LOCATION_BASE_OFFERS_SCREEN_lbl_no_offers_found"
        const val NOTIFICATION_SCREEN_lbl_toolbar = "NOTIFICATION_SCREEN_lbl_toolbar"
        const val NOTIFICATION_SCREEN_lbl_no_notifications_found = "NOTIFICATION_SCREEN_lbl_no_notifications_found"
        const val BRIDAVEX_RENEW_SCREEN_lbl_expiry_date = "BRIDAVEX_RENEW_SCREEN_lbl_expiry_date"
        const val BRIDAVEX_RENEW_SCREEN_lbl_package_detail = "BRIDAVEX_RENEW_SCREEN_lbl_package_detail"
        const val USAGE_HISTORY = "COMMON_SCREEN_lbl_usage_history"
        const val USAGE_SUMMARY_SCREEN_lbl_data_balance = "USAGE_SUMMARY_SCREEN_lbl_data_balance"
        const val GBs = "COMMON_SCREEN_lbl_gbs"
        const val USAGE_SUMMARY_SCREEN_machine_to_machine = "USAGE_SUMMARY_SCREEN_lbl_machine_to_machine"
        const val USAGE_SUMMARY_SCREEN_lbl_sms_balance = "USAGE_SUMMARY_SCREEN_lbl_sms_balance"
        const val USAGE_SUMMARY_SCREEN_lbl_local_minutes = "USAGE_SUMMARY_SCREEN_lbl_local_minutes"
        /**
         * This is a second name for the value at 74.
         */
        const val USAGE_SUMMARY_SCREEN_mains = "USAGE_SUMMARY_SCREEN_lbl_Mins"
        const val Tenure = "Tenure"
        const val Billing_Platform = "Billing Platform"
        const val TRACKING_ID = "online_screen_tracking_id"
        /**
         * UNLIMITED and UNLIMITEDS at 186 are distinct values. One cannot stand in for the other.
         */
        const val UNLIMITED = "UNLIMITED"
        const val UNLIMITEDS = "UNLIMITEDS"
        const val Usage_graph = "Usage Graph"
        /**
         * Both ios_screen values at 188 and 190 use a lower-case prefix that differs from their
         * VAS_UTILITIES names.
         */
        const val VAS_UTILITIES_IOS_store_ = "ios_screen_iosStore"
        const val VAS_UTILITIES_BRIDAVEX_SCREEN_btn_Learn_more = "VAS_UTILITIES_BRIDAVEX_SCREEN_btn_Learn_more"
        const val VAS_UTILITIES_App_Store = "ios_screen_title_appstore"
        const val VIEW_ALL = "COMMON_SCREEN_lbl_view_all"
        /**
         * This has the same value as MANAGE_ACCOUNT_SCREEN_lbl_yes at 46.
         */
        const val YES = "COMMON_SCREEN_lbl_yes"
        const val TIME_LEFT = "COMMON_SCREEN_lbl_time_left"
        const val DETAILS = "USAGE_DETAILS"
        /**
         * This has the same value as DETAILS at 194, so either name yields the same text.
         */
        const val USAGE_DETAILS = "USAGE_DETAILS"
        const val REMAINING = "COMMON_SCREEN_lbl_remaining"
        const val RESET_TIME = "COMMON_SCREEN_lbl_reset_time"
        const val PPP_MAIN = "PPPMAINS"
        const val REV_MAIN = "REVMAINS"
        const val PURCHASES = "COMMON_SCREEN_lbl_purchases"
        const val PROFILE = "COMMON_SCREEN_lbl_profile"
    }

}
