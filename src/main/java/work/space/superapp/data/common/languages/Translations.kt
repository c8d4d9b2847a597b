package work.space.superapp.data.common.languages

import org.koin.ext.clearQuotes
import org.koin.java.KoinJavaComponent
import store.TranslationStore

/**
 * Holds two whole-map snapshots, primary and fallback, and resolves keys in the order primary,
 * then fallback, then the key itself. The maps are plain vars with no locking, so readers on other
 * threads may briefly see either the old or the new map.
 */
class Translations {
    /**
     * Both maps start empty, so any getString call before load or invoke returns the key itself.
     * The maps are only ever replaced as a whole and never edited in place.
     */
    private var primaryTranslations: Map<String, String> = emptyMap()
    private var fallbackTranslations: Map<String, String> = emptyMap()

    /** Store that supplies the translation maps. */
    private val store: TranslationStore by KoinJavaComponent.inject(
        TranslationStore::class.java
    )

    /**
     * Get the translated string for a key.
     * Tries primary translations first, then fallback.
     * If the key is not found anywhere, returns the key itself.
     */
    fun getString(key: String): String {
        // A key that is present wins even if its value is empty, so "" is returned and the
        // fallback is never consulted. Koin's clearQuotes runs first, then each two-character
        // sequence backslash+n becomes a real line break. For example, a stored value of
        // Line1\nLine2 is returned as two lines.
        primaryTranslations[key]?.clearQuotes()?.replace("\\n", "\n")?.let { return it }
        // This is reached only when the primary map has no entry for the key. The value gets the
        // same quote and line-break treatment as a primary value.
        fallbackTranslations[key]?.clearQuotes()?.replace("\\n", "\n")?.let { return it }
        // The key is returned exactly as given, without quote stripping or \n conversion.
        // Plain-word keys such as "Ascending" or "Balance" therefore still read sensibly when no
        // translation is loaded.
        return key // Fallback to the key itself
    }

    /**
     * Replace the primary translations map.
     */
    fun invoke(map: Map<String, String>) {
        // Only the primary map is swapped. The fallback map keeps whatever loadFallback last
        // stored, so keys missing here can still resolve there.
        primaryTranslations = map
    }

    /**
     * Load primary translations from the store, then request the fallback
     * translations and call [onLoaded].
     */
    fun load(onLoaded: () -> Unit) {
        // The primary map is replaced wholesale by whatever the store delivers. An empty map
        // leaves every lookup to the fallback map or the key.
        store.invoke { translations ->
            primaryTranslations = translations
            // The primary map is assigned before this call and before onLoaded, so callers always
            // see the new primary translations.
            loadFallback() // Load fallback immediately after primary
            // onLoaded runs right after the fallback is requested, not inside that request's
            // callback. Unless the store answers synchronously, lookups made here may still see
            // the previous fallback map, which is empty on the first load.
            onLoaded()
        }
    }

    /**
     * Load fallback translations from store.
     */
    fun loadFallback() {
        // This can be called on its own to refresh only the fallback map. Each callback overwrites
        // the whole map, and the primary map is untouched.
        store.loadFallback { translations ->
            fallbackTranslations = translations
        }
    }

    /**
     * This does no lookup in either map and never strips quotes or converts \n. The key comes back
     * unchanged.
     */
    fun semantics(key: String): String = key

    /**
     * String keys for lookup.
     */
    object Keys {
        /**
         * These values are the lookup keys passed to getString. The constant name does not always
         * match its value, so always go by the string.
         */
        const val BUY_AGAIN = "SUBSCRIPTION_SCREEN_btn_buy_again"
        const val CANCEL_BUTTON_BOTTOM_SHEET = "COMMON_SCREEN_button_cancel"
        const val CHARGES_DEDUCTED = "COMMON_SCREEN_lbl_charges_willbe_deducted"
        const val CHECKOUT_SCREEN_btn_see_order_summary = "CHECKOUT_SCREEN_btn_see_order_summary"
        /**
         * The value is a plain word rather than a prefixed key. If neither map contains it,
         * getString(ASCENDING) still returns "Ascending".
         */
        const val ASCENDING = "Ascending"
        const val BALANCE = "Balance"
        const val APPLY_FILTER = "COMMON_SCREEN_btn_apply_filters"
        /**
         * This holds the same key as COMMON_SCREEN_btn_cancel further down. Both constants resolve
         * to the same text, and changing one string alone splits them.
         */
        const val COMMON_SCREEN_cancel = "COMMON_SCREEN_btn_cancel"
        const val COMMON_SCREEN_buy_connection = "COMMON_SCREEN_btn_buy_new_connection"
        const val COMMON_SCREEN_cnic = "COMMON_SCREEN_lbl_cnic"
        const val COMMON_SCREEN_contact_number = "COMMON_SCREEN_lbl_contact_number"
        const val COMMON_SCREEN_continue = "COMMON_SCREEN_btn_continue"
        const val COMMON_SCREEN_lb_confirm = "COMMON_SCREEN_lb_confirm"
        const val COMMON_SCREEN_email = "COMMON_SCREEN_lbl_email"
        const val COMMON_SCREEN_error_codes = "COMMON_SCREEN_error_codes"
        const val COMMON_SCREEN_enter_valid_account_id = "COMMON_SCREEN_enter_valid_account_id"
        const val COMMON_SCREEN_lbl_card_can_be_saved = "COMMON_SCREEN_lbl_card_can_be_saved"
        const val COMMON_SCREEN_lbl_enter_otp = "COMMON_SCREEN_lbl_enter_otp"
        const val COMMON_SCREEN_enter_your_login_id = "COMMON_SCREEN_txtfield_enter_your_login_id"
        const val COMMON_SCREEN_lbl_alphabetical = "COMMON_SCREEN_lbl_alphabetical"
        const val COMMON_SCREEN_lbl_ascending = "COMMON_SCREEN_lbl_ascending"
        const val COMMON_SCREEN_lbl_linked = "COMMON_SCREEN_lbl_linked"
        const val COMMON_SCREEN_lbl_due = "COMMON_SCREEN_lbl_due"
        const val COMMON_SCREEN_app_version = "COMMON_SCREEN_app_version"
        const val COMMON_SCREEN_lbl_app_version = "COMMON_SCREEN_lbl_app_version"
        const val COMMON_SCREEN_lbl_enter_valid_amount =
            "COMMON_SCREEN_lbl_enter_valid_amount"
        const val COMMON_SCREEN_lbl_enter_valid_cnic = "COMMON_SCREEN_lbl_enter_valid_cnic"
        const val COMMON_SCREEN_lbl_enter_valid_email = "COMMON_SCREEN_lbl_enter_valid_email"
        const val COMMON_SCREEN_enter_valid_login_id = "COMMON_SCREEN_lbl_enter_valid_login_id"
        const val COMMON_SCREEN_lbl_enter_valid_mobile_number =
            "COMMON_SCREEN_lbl_enter_valid_mobile_number"
        const val COMMON_SCREEN_lbl_enter_valid_number =
            "COMMON_SCREEN_lbl_enter_valid_number"
        const val COMMON_SCREEN_lbl_enter_valid_nick_name =
            "COMMON_SCREEN_lbl_enter_valid_nick_name"
        const val COMMON_SCREEN_lbl_field_not_empty = "COMMON_SCREEN_lbl_field_not_empty"
        const val COMMON_SCREEN_lbl_field_valid_amount =
            "COMMON_SCREEN_lbl_field_valid_amount"
        const val COMMON_SCREEN_lbl_help = "COMMON_SCREEN_lbl_help"
        const val COMMON_SCREEN_lbl_home = "COMMON_SCREEN_lbl_home"
        const val COMMON_SCREEN_account_id = "COMMON_SCREEN_lbl_account_id"
        const val COMMON_SCREEN_lbl_bank_account = "COMMON_SCREEN_lbl_bank_account"
        const val COMMON_SCREEN_lbl_maximum_valid_amount = "COMMON_SCREEN_lbl_maximum_valid_amount"
        const val COMMON_SCREEN_lbl_mark_as_favorite = "COMMON_SCREEN_lbl_mark_as_favorite_android"
        const val COMMON_SCREEN_hide_favourite = "COMMON_SCREEN_lbl_hide_favorites"
        const val COMMON_SCREEN_lbl_amount = "COMMON_SCREEN_lbl_amount"
        const val COMMON_SCREEN_lbl_amount_limit_exceed =
            "COMMON_SCREEN_lbl_amount_limit_exceed"
        const val COMMON_SCREEN_lbl_amount_minimum_amount =
            "COMMON_SCREEN_lbl_amount_minimum_amount"
        const val COMMON_SCREEN_balance_price = "COMMON_SCREEN_lbl_balance_price"
        const val COMMON_SCREEN_lbl_bill_amount = "COMMON_SCREEN_lbl_bill_amount"
        const val COMMON_SCREEN_lbl_bill_paid_successfully =
            "COMMON_SCREEN_lbl_bill_paid_successfully"
        const val COMMON_SCREEN_bundel_name = "COMMON_SCREEN_lbl_bundle_name"
        const val COMMON_SCREEN_lbl_close = "COMMON_SCREEN_lbl_close"
        const val COMMON_SCREEN_lbl_entered_amount = "COMMON_SCREEN_lbl_entered_amount"
        const val COMMON_SCREEN_lbl_enter_valid_scratch_card =
            "COMMON_SCREEN_lbl_enter_valid_scratch_card"
        const val COMMON_SCREEN_lbl_learn_more = "COMMON_SCREEN_lbl_learn_more"
        const val COMMON_SCREEN_lbl_label = "COMMON_SCREEN_lbl_label"
        const val COMMON_SCREEN_lbl_date = "COMMON_SCREEN_lbl_date"
        const val COMMON_SCREEN_lbl_all_number_place_holder =
            "COMMON_SCREEN_lbl_all_number_place_holder"
        const val COMMON_SCREEN_lbl_descending = "COMMON_SCREEN_lbl_descending"
        const val COMMON_SCREEN_lbl_errorTitle = "COMMON_SCREEN_lbl_errorTitle"
        /**
         * This value and the one on the next line differ by an underscore after COMMON_SCREEN.
         * They are separate keys with separate translations.
         */
        const val COMMON_SCREEN_lbl_Pending = "COMMON_SCREEN_lbl_Pending"
        const val COMMON_SCREEN_Pending = "COMMON_SCREENlbl_Pending"
        const val COMMON_SCREEN_lbl_add_new_digital_wallet =
            "COMMON_SCREEN_lbl_add_new_digital_wallet"
        const val COMMON_SCREEN_lbl_add_new_digital_wallet_test =
            "COMMON_SCREEN_lbl_add_new_digital_wallet_test"
        const val COMMON_SCREEN_lbl_add_payment_method_added =
            "COMMON_SCREEN_btn_add_payment_method"
        const val COMMON_SCREEN_lbl_add_to_bill = "COMMON_SCREEN_lbl_add_to_bill"
        const val COMMON_SCREEN_lbl_applify_overview = "COMMON_SCREEN_lbl_applify_overview"
        const val COMMON_SCREEN_lbl_broadband_connection =
            "COMMON_SCREEN_lbl_broadband_connection"
        const val COMMON_SCREEN_lbl_browse_by_categories =
            "COMMON_SCREEN_lbl_browse_by_categories"
        const val COMMON_SCREEN_lbl_credit_card = "COMMON_SCREEN_lbl_credit_card"
        const val COMMON_SCREEN_lbl_digital_wallet = "COMMON_SCREEN_lbl_digital_wallet"
        const val COMMON_SCREEN_lbl_enter_bridavex_number =
            "COMMON_SCREEN_lbl_enter_bridavex_number"
        const val COMMON_SCREEN_lbl_error_dialog = "COMMON_SCREEN_lbl_error_dialog"
        const val COMMON_SCREEN_lbl_error_while_contact = "COMMON_SCREEN_lbl_error_while_contact"
        /**
         * The value ends in "_" and does not match a full key in the style of the others. Looked
         * up as is, it returns itself unless a map holds exactly this string.
         */
        const val COMMON_SCREEN_inapp_survay_question = "COMMON_SCREEN_inapp_survay_question_"
        const val COMMON_SCREEN_lbl_flashfiber_connection = "COMMON_SCREEN_lbl_flashfiber_connection"
        const val COMMON_SCREEN_fixed_quick_links = "COMMON_SCREEN_fixed_quick_links"
        const val COMMON_SCREEN_editable_quick_links = "COMMON_SCREEN_editable_quick_links"
        const val COMMON_SCREEN_btn_subscribe = "COMMON_SCREEN_btn_subscribe"
        const val COMMON_SCREEN_btn_view_all = "COMMON_SCREEN_btn_view_all"
        const val COMMON_SCREEN_lbl_Select = "COMMON_SCREEN_lbl_Select"
        const val COMMON_SCREEN_lbl_logout = "COMMON_SCREEN_lbl_logout"
        const val COMMON_SCREEN_call_helpline = "COMMON_SCREEN_call_helpline"
        const val COMMON_SCREEN_HELP_LINE = "COMMON_SCREEN_lbl_bridavex_helpline"
        const val COMMON_SCREEN_btn_no_thanks = "COMMON_SCREEN_btn_no_thanks"
        const val COMMON_SCREEN_btn_delete = "COMMON_SCREEN_btn_delete"
        const val COMMON_SCREEN_btn_submit = "COMMON_SCREEN_btn_submit"
        const val COMMON_SCREEN_identity_verification = "COMMON_SCREEN_lbl_identity_verification"
        const val COMMON_SCREEN_confirmation = "COMMON_SCREEN_lbl_confirmation"
        const val COMMON_SCREEN_identity_txt = "COMMON_SCREEN_lbl_identity_txt"
        const val COMMON_SCREEN_btn_confirm_verification = "COMMON_SCREEN_btn_confirm_verification"
        const val COMMON_SCREEN_btn_next = "COMMON_SCREEN_btn_next"
        const val ADD_NEW_NUMBER_SCREEN_add_new_number = "ADD_NEW_NUMBER_SCREEN_lbl_add_new_number"
        const val ADD_NEW_NUMBER_SCREEN_accountId_ptcl_bridavex_number = "ADD_NEW_NUMBER_SCREEN_placeholder_accountId_ptcl_bridavex_number"
        const val ADD_NEW_NUMBER_SCREEN_mobile_number = "ADD_NEW_NUMBER_SCREEN_lbl_mobile_number"
        const val ADD_NEW_NUMBER_SCREEN_otp_will_be_used = "ADD_NEW_NUMBER_SCREEN_lbl_otp_will_be_used"
        const val ADD_NEW_NUMBER_SCREEN_new_number_added = "ADD_NEW_NUMBER_SCREEN_lbl_new_number_added"
        const val COMMON_SCREEN_btn_cancel = "COMMON_SCREEN_btn_cancel"
        const val COMMON_SCREEN_btn_add_number = "COMMON_SCREEN_btn_add_number"
        const val COMMON_SCREEN_guest_mode = "COMMON_SCREEN_lbl_feature_not_available_guest_mode"
        const val COMMON_SCREEN_guest_feature = "COMMON_SCREEN_lbl_guest_feature_login_with_ptcl_bridavex"
        const val COMMON_SCREEN_feature_coming_soon = "COMMON_SCREEN_feature_coming_soon"
        const val COMMON_SCREEN_email_update_no_network = "COMMON_SCREEN_email_update_no_network"
        const val COMMON_SCREEN_lbl_paid_successfully = "COMMON_SCREEN_lbl_paid_successfully"
        const val COMMON_SCREEN_lbl_pay_again = "COMMON_SCREEN_lbl_pay_again"
        const val COMMON_SCREEN_lbl_ok = "COMMON_SCREEN_lbl_ok"

        const val ADD_DIGITAL_WALLET_SCREEN_lbl_add_digital_wallet =
            "ADD_DIGITAL_WALLET_SCREEN_lbl_add_digital_wallet"
        const val ADD_DIGITAL_WALLET_SCREEN_lbl_wallet_otp =
            "ADD_DIGITAL_WALLET_SCREEN_lbl_wallet_otp"
        const val ADD_DIGITAL_WALLET_SCREEN_lbl_wallet_otp_description =
            "ADD_DIGITAL_WALLET_SCREEN_lbl_wallet_otp_description"
        const val ADD_DIGITAL_WALLET_SCREEN_lbl_save_my_payment =
            "ADD_DIGITAL_WALLET_SCREEN_lbl_save_my_payment"

        const val COMMON_SCREEN_choose_avatar = "COMMON_SCREEN_choose_avatar"
        const val COMMON_SCREEN_click_here_to_flip = "COMMON_SCREEN_click_here_to_flip"

        const val CHECKOUT_SCREEN_lbl_same_as_above = "CHECKOUT_SCREEN_lbl_same_as_above"
        const val CHECKOUT_SCREEN_lbl_delivery_address =
            "CHECKOUT_SCREEN_lbl_delivery_address"
        const val CHECKOUT_SCREEN_lbl_select_city = "CHECKOUT_SCREEN_lbl_select_city"
        const val CHECKOUT_SCREEN_lbl_enter_your_address =
            "CHECKOUT_SCREEN_lbl_enter_your_address"
        const val CHECKOUT_SCREEN_lbl_city = "CHECKOUT_SCREEN_lbl_city"
        const val CHECKOUT_SCREEN_lbl_address = "CHECKOUT_SCREEN_lbl_address"
        const val CHECKOUT_SCREEN_lbl_delivery_options =
            "CHECKOUT_SCREEN_lbl_delivery_options"
        const val CHECKOUT_SCREEN_lbl_home_delivery = "CHECKOUT_SCREEN_lbl_home_delivery"
        const val CHECKOUT_SCREEN_lbl_get_your_sim_at_your_door =
            "CHECKOUT_SCREEN_lbl_get_your_sim_at_your_door"
        const val CHECKOUT_SCREEN_lbl_self_pickup = "CHECKOUT_SCREEN_lbl_self_pickup"
        const val CHECKOUT_SCREEN_lbl_picke_your_sim_from_nearest_franchise =
            "CHECKOUT_SCREEN_lbl_picke_your_sim_from_nearest_franchise"
        const val CHECKOUT_SCREEN_lbl_select_date_time =
            "CHECKOUT_SCREEN_lbl_select_date_time"
        const val CHECKOUT_SCREEN_lbl_choose_date = "CHECKOUT_SCREEN_lbl_choose_date"
        const val CHECKOUT_SCREEN_lbl_choose_suitable_time =
            "CHECKOUT_SCREEN_lbl_choose_suitable_time"
        const val CHECKOUT_SCREEN_lbl_preffered_visiting_time =
            "CHECKOUT_SCREEN_lbl_preffered_visiting_time"
        const val CHECKOUT_SCREEN_lbl_cash_on_delivery =
            "CHECKOUT_SCREEN_lbl_cash_on_delivery"
        const val CHECKOUT_SCREEN_lbl_connection_address =
            "CHECKOUT_SCREEN_lbl_connection_address"
        const val CHECKOUT_SCREEN_lbl_choose_payment_option =
            "CHECKOUT_SCREEN_lbl_choose_payment_option"
        const val CHECKOUT_SCREEN_lbl_your_monthly_package =
            "CHECKOUT_SCREEN_lbl_your_monthly_package"
        const val CHECKOUT_SCREEN_lbl_monthly = "CHECKOUT_SCREEN_lbl_monthly"
        const val CHECKOUT_SCREEN_lbl_your_monthly_package_willbe_billed_inbilling_cycle =
            "CHECKOUT_SCREEN_lbl_your_monthly_package_willbe_billed_inbilling_cycle"
        const val CHECKOUT_SCREEN_lbl_total = "CHECKOUT_SCREEN_lbl_total"
        const val CHECKOUT_SCREEN_lbl_confirmation = "CHECKOUT_SCREEN_lbl_confirmation"
        const val CHECKOUT_SCREEN_lbl_personal_details =
            "CHECKOUT_SCREEN_lbl_personal_details"
        const val CHECKOUT_SCREEN_lbl_connection_details =
            "CHECKOUT_SCREEN_lbl_connection_details"
        const val CHECKOUT_SCREEN_lbl_validation = "CHECKOUT_SCREEN_lbl_validation"
        const val COMMON_SCREEN_enable_biometric = "COMMON_SCREEN_lbl_enable_biometric"
        const val COMMON_SCREEN_disable_biometric = "COMMON_SCREEN_lbl_disable_biometric"
        const val COMMON_SCREEN_enable_txt = "COMMON_SCREEN_lbl_enable_txt"
        /**
         * Unlike the SCREEN-prefixed keys, this value is a single camel-case word. getString
         * returns it unchanged when no map contains it.
         */
        const val BIOMETRIC_LOGIN = "biometricLogin"
        const val COMMON_SCREEN_MENU_Timestamp = "COMMON_SCREEN_menu_timestamp"
        const val COMMON_SCREEN_lbl_help_and_support = "COMMON_SCREEN_lbl_help_and_support"
        const val COMMON_SCREEN_Frequent_Transaction_Timestamp = "COMMON_SCREEN_frequent_transactions_timestamp"
        const val COMMON_SCREEN_Carousal_Timestamp = "COMMON_SCREEN_carousal_timestamp"
        const val COMMON_SCREENTimeSwipe = "COMMON_SCREEN_pull_refresh_timestamp"
        const val COMMON_SCREENLoyaltyPointsTimestamp = "COMMON_SCREEN_loyalty_points_timestamp"
        const val COMMON_SCREENRewardClaimTimestamp = "COMMON_SCREEN_reward_claim_timestamp"
        const val COMMON_SCREENVouchersTimestamp = "COMMON_SCREEN_vouchers_timestamp"
        const val COMMON_SCREEN_WidgetsTimestamp = "COMMON_SCREEN_widgets_timestamp"
        const val COMMON_SCREEN_Notification_Count_Cache = "COMMON_SCREEN_notification_count_timestamp"
        const val COMMON_SCREEN_Clear_All_Cache = "COMMON_SCREEN_clear_all_cache"
        const val COMMON_SCREEN_lbl_noInternet = "COMMON_SCREEN_lbl_noInternet"
        const val COMMON_SCREEN_lbl_no_card = "COMMON_SCREEN_lbl_no_card"
        const val COMMON_SCREEN_lbl_no_internet_txt = "COMMON_SCREEN_lbl_no_internet_txt"
        const val COMMON_SCREEN_lbl_no_internet_txt1 = "COMMON_SCREEN_lbl_no_internet_txt1"
        const val COMMON_SCREEN_lbl_popular_combos = "COMMON_SCREEN_lbl_popular_combos"
        const val COMMON_SCREEN_lbl_provide_user_name = "COMMON_SCREEN_lbl_provide_user_name"
        const val COMMON_SCREEN_lbl_user_name = "COMMON_SCREEN_lbl_user_name"
        const val COMMON_SCREEN_lbl_user_name_text = "COMMON_SCREEN_lbl_user_name_text"
        const val COMMON_SCREEN_lbl_verification_code_digital_wallet = "COMMON_SCREEN_lbl_verification_code_digital_wallet"
        const val COMMON_SCREEN_lbl_you_will_be_redirected_to_bridavex = "COMMON_SCREEN_lbl_you_will_be_redirected_to_bridavex"

        const val SUBSCRIPTION_SCREEN_lbl_activate_105 = "SUBSCRIPTION_SCREEN_lbl_activate_105"
        const val SUBSCRIPTION_SCREEN_lbl_added_to_favourites = "SUBSCRIPTION_SCREEN_lbl_added_to_favourites"
        const val SUBSCRIPTION_SCREEN_lbl_cancel = "SUBSCRIPTION_SCREEN_lbl_cancel"
        const val SUBSCRIPTION_SCREEN_lbl_confirm_subscription_with_pin = "SUBSCRIPTION_SCREEN_lbl_confirm_subscription_with_pin"
        const val SUBSCRIPTION_SCREEN_lbl_dummy_subscription = "SUBSCRIPTION_SCREEN_lbl_dummy_subscription"
        const val SUBSCRIPTION_SCREEN_lbl_enter_pin = "SUBSCRIPTION_SCREEN_lbl_enter_pin"
        const val SUBSCRIPTION_SCREEN_lbl_ok = "SUBSCRIPTION_SCREEN_lbl_ok"
        const val SUBSCRIPTION_SCREEN_lbl_removed_from_favourites = "SUBSCRIPTION_SCREEN_lbl_removed_from_favourites"
        const val SUBSCRIPTION_SCREEN_lbl_remove_from_favourites = "SUBSCRIPTION_SCREEN_lbl_remove_from_favourites"

        const val SHARED_SCREEN_lbl_allow_permissions_for_contact = "SHARED_SCREEN_lbl_allow_permissions_for_contact"

        const val LOGIN_SCREEN_with_password_confirmation = "LOGIN_SCREEN_password_confirmation"
        /**
         * This value is the bare word "login" with no screen prefix. A lookup that finds no entry
         * returns "login" itself.
         */
        const val LOGIN_SCREEN_Module_NAME = "login"
    }
}
