package work.space.superapp.data.common.languages

// The Keys nested class lists the translation key constants for the shop, store locator,
// subscription, tax certificate, transaction, troubleshooting, uAdvance, BridaVex offers and
// contact screens.
class Translations {

    /**
     * Keys holds only string constants, all in its companion object, so callers write
     * Translations.Keys.NAME without creating an instance. Translations itself declares nothing
     * but this nested class.
     */
    class Keys {

        /**
         * Every entry is a const val, so the compiler copies the string into each place that uses
         * it. A changed value only reaches code compiled after the change. Lookups see the string
         * value, never the constant name: renaming a constant leaves translations alone, while
         * editing a value points at a different entry.
         */
        companion object {

            /**
             * The store locator names match their values one to one, so each constant reads the
             * same key it is named after.
             */
            const val STORE_LOCATOR_SCREEN_lbl_store_locator = "STORE_LOCATOR_SCREEN_lbl_store_locator"
            const val STORE_LOCATOR_SCREEN_lbl_map = "STORE_LOCATOR_SCREEN_lbl_map"
            const val STORE_LOCATOR_SCREEN_lbl_list = "STORE_LOCATOR_SCREEN_lbl_list"
            const val STORE_LOCATOR_SCREEN_lbl_search_by_name_location = "STORE_LOCATOR_SCREEN_lbl_search_by_name_location"
            const val STORE_LOCATOR_SCREEN_lbl_showing_data_for_bridavex = "STORE_LOCATOR_SCREEN_lbl_showing_data_for_bridavex"
            const val STORE_LOCATOR_SCREEN_lbl_showing_data_for_ptcl = "STORE_LOCATOR_SCREEN_lbl_showing_data_for_ptcl"
            const val STORE_LOCATOR_SCREEN_lbl_showing_data_for_bridavex_and_ptcl = "STORE_LOCATOR_SCREEN_lbl_showing_data_for_bridavex_and_ptcl"
            const val STORE_LOCATOR_SCREEN_lbl_open = "STORE_LOCATOR_SCREEN_lbl_open"
            const val STORE_LOCATOR_SCREEN_lbl_closed = "STORE_LOCATOR_SCREEN_lbl_closed"
            const val STORE_LOCATOR_SCREEN_lbl_timings = "STORE_LOCATOR_SCREEN_lbl_timings"

            /**
             * The name is mixed case, but the value uses the upper-case TAX_CERTIFICATE_SCREEN
             * prefix shared by the other tax certificate keys. Only the value matters to a lookup.
             */
            const val Tax_certificate_screen_lbl_start_year =
                "TAX_CERTIFICATE_SCREEN_lbl_start_year"
            const val SUBSCRIPTIONS_SCREEN_lbl_toolbar =
                "SUBSCRIPTIONS_SCREEN_lbl_toolbar"
            const val SUBSCRIPTIONS_SCREEN_lbl_no_subscribed_packages_found =
                "SUBSCRIPTIONS_SCREEN_lbl_no_subscribed_packages_found"
            const val SUBSCRIPTIONS_SCREEN_lbl_no_incentives_found =
                "SUBSCRIPTIONS_SCREEN_lbl_no_incentives_found"

            const val TAX_CERTIFICATE_SCREEN_lbl_end_year =
                "TAX_CERTIFICATE_SCREEN_lbl_end_year"

            const val TAX_CERTIFICATE_SCREEN_lbl_title =
                "TAX_CERTIFICATE_SCREEN_lbl_title"
            const val TAX_CERTIFICATE_SCREEN_lbl_desc =
                "TAX_CERTIFICATE_SCREEN_lbl_desc"

            const val TAX_CERTIFICATE_SCREEN_lbl_choose_fiscal_year =
                "TAX_CERTIFICATE_SCREEN_lbl_choose_fiscal_year"

            const val TAX_CERTIFICATE_SCREEN_lbl_optional =
                "TAX_CERTIFICATE_SCREEN_lbl_optional"

            const val TAX_CERTIFICATE_SCREEN_lbl_desc_month =
                "TAX_CERTIFICATE_SCREEN_lbl_desc_month"

            const val TAX_CERTIFICATE_SCREEN_btn_generate =
                "TAX_CERTIFICATE_SCREEN_btn_generate"

            const val TAX_CERTIFICATE_SCREEN_lbl_file_downloaded =
                "TAX_CERTIFICATE_SCREEN_lbl_file_downloaded"
            const val TAX_CERTIFICATE_SCREEN_lbl_success_title =
                "TAX_CERTIFICATE_SCREEN_lbl_success_title"
            const val TAX_CERTIFICATE_SCREEN_lbl_success_start_msg =
                "TAX_CERTIFICATE_SCREEN_lbl_success_start_msg"
            const val TAX_CERTIFICATE_SCREEN_lbl_success_msg_without_email =
                "TAX_CERTIFICATE_SCREEN_lbl_success_msg_without_email"

            const val TRANSACTION_DETAIL_SCREEN_lbl_transaction_details =
                "TRANSACTION_DETAIL_SCREEN_lbl_transaction_details"

            const val TRANSACTION_DETAIL_SCREEN_lbl_category =
                "TRANSACTION_DETAIL_SCREEN_lbl_category"

            const val TRANSACTION_DETAIL_SCREEN_lbl_number =
                "TRANSACTION_DETAIL_SCREEN_lbl_number"

            const val TRANSACTION_DETAIL_SCREEN_lbl_repeat_transaction =
                "TRANSACTION_DETAIL_SCREEN_lbl_repeat_transaction"

            /**
             * The troubleshooting constants reuse keys from the help and support, feedback and
             * complaints screens. Editing those translations also changes the text shown here.
             */
            const val TROUBLESHOOTING_SCREEN_lbl_tobbar_title =
                "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_genie"
            const val TROUBLESHOOTING_SCREEN_lbl_topbar_end_text =
                "HELP_AND_SUPPORT_GENERAL_SCREEN_btn_stop"
            const val TROUBLESHOOTING_SCREEN_lbl_fix_your_connection_title =
                "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_fix_your_connection_problem"
            const val TROUBLESHOOTING_SCREEN_lbl_fix_your_connection_descritpion =
                "Lorem ipsum dolor sit amet, consetetur sadipscing elitr, sed diam nonumy eirmod"


            const val TROUBLESHOOTING_SCREEN_lbl_run_troubleshooting_btn =
                "HELP_AND_SUPPORT_GENERAL_SCREEN_btn_run_troubleshooting_genie"
            const val TROUBLESHOOTING_SCREEN_lbl_running_troubleshoot =
                "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_running_diagnostics_for"
            const val TROUBLESHOOTING_SCREEN_lbl_ptcl_genie_runnign =
                "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_ptcl_genie_isrunning_diagnostics"

        /**
         * The indentation is shallower from here on, but the closing braces at the end of the file
         * still place these constants inside the companion object. Access through
         * Translations.Keys works the same as for the entries above.
         */
        const val TROUBLESHOOTING_SCREEN_lbl_feedback =
            "FEEDBACK_SCREEN_lbl_feedback"
        const val TROUBLESHOOTING_SCREEN_lbl_enter_ptcl_number =
            "HELP_AND_SUPPORT_GENERAL_SCREEN_txt_enter_ptcl_number"
        const val TROUBLESHOOTING_SCREEN_lbl_choose_ptcl_number =
            "COMPLAINTS_SCREEN_lbl_choose_your_ptcl_number"
        const val TROUBLESHOOTING_SCREEN_lbl_toolbar_troubleshoot_genie =
            "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_toolbar_troubleshoot_genie"

        /**
         * Spin-the-wheel keys also live in this class, though the class comment does not list
         * them.
         */
        const val SPIN_THE_WHEEL_BRIDAVEX_SCREEN_lbl_Spin =
            "SPIN_THE_WHEEL_BRIDAVEX_SCREEN_lbl_Spin"

        const val SPIN_THE_WHEEL_CLAIMED_VOUCHERS_DETAILS_BRIDAVEX_SCREEN_lbl_contiune =
            "SPIN_THE_WHEEL_CLAIMED_VOUCHERS_DETAILS_BRIDAVEX_SCREEN_lbl_contiune"

        const val SPIN_THE_WHEEL_try_again_title =
            "SPIN_THE_WHEEL_REWARDS_BRIDAVEX_SCREEN_lbl_try_again_title"
        const val SPIN_THE_WHEEL_back_to_home =
            "SPIN_THE_WHEEL_REWARDS_BRIDAVEX_SCREEN_lbl_back_to_home"
        const val SPIN_THE_WHEEL_try_again_details =
            "SPIN_THE_WHEEL_REWARDS_BRIDAVEX_SCREEN_lbl_try_again_details"

        const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_all_bridavex_offers =
            "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_all_bridavex_offers"
        /**
         * SOCIAL resolves to a bundles screen key, while SMS and UBER below resolve to usage
         * summary and common keys. The names carry no screen prefix, so the value alone shows
         * where each comes from.
         */
        const val SOCIAL =
            "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_social"
        const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_choose_package =
            "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_choose_package"
        const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_see_price_breakdown =
            "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_see_price_breakdown"
        const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_price_breakdown =
            "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_price_breakdown"
        const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_select_country =
            "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_select_country"

        const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_blaze =
            "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_blaze"

        const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_bridaVex_bundles =
            "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_bridaVex_bundles"

        const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_recommended_for_you =
            "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_recommended_for_you"

        const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_add_digital_services_to_your_bundle =
            "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_add_digital_services_to_your_bundle"

        const val Subscribe_BUTTON =
            "COMMON_SCREEN_btn_subscribe"
        const val SMS =
            "USAGE_SUMMARY_SCREEN_lbl_sms"
        const val UBER =
            "COMMON_SCREEN_lbl_uber"

        /**
         * The first three uAdvance constants map to COMMON_SCREEN keys. The last two use a bare
         * UADVANCE prefix with no screen part.
         */
        const val UADVANCE_lbl_topup_account = "COMMON_SCREEN_lbl_topup_your_account"
        const val UADVANCE_lbl_get_uadvance = "COMMON_SCREEN_lbl_get_uadvance"
        const val UADVANCE_lbl_confirm = "COMMON_SCREEN_lbl_confirm_uadvance"
        const val UADVANCE_lbl_confirm_advance = "UADVANCE_lbl_confirm_advance"
        const val UADVANCE_lbl_confirm_continue = "UADVANCE_lbl_confirm_continue"

        const val SORT_BY =
            "COMMON_SCREEN_lbl_sort_by"
        /**
         * UN_PAID and SUBSCRIBE hold plain words rather than screen-prefixed keys. Any lookup
         * receives exactly these strings as the key.
         */
        const val UN_PAID = "Unpaid Bill"
        const val SUBSCRIBE =
            "Subscribe"

        const val SUBSCRIBE_BALANCE_OFFER_SCREEN_lbl_subscribe_offer =
            "SUBSCRIBE_BALANCE_OFFER_SCREEN_lbl_subscribe_offer"

        const val SUBSCRIBE_BALANCE_OFFER_SCREEN_prepaid_number =
            "SUBSCRIBE_BALANCE_OFFER_SCREEN_lbl_prepaid_number"

        const val SUBSCRIBE_BALANCE_OFFER_SCREEN_postpaid_number =
            "SUBSCRIBE_BALANCE_OFFER_SCREEN_lbl_postpaid_number"

        const val SUBSCRIBE_BALANCE_OFFER_SCREEN_omo_number =
            "SUBSCRIBE_BALANCE_OFFER_SCREEN_lbl_omo_number"

        /**
         * The value here is a lowercase word, not a screen-prefixed key.
         */
        const val TV =
            "tv"
        const val UNSUBSCRIBE =
            "SUBSCRIPTION_SCREEN_btn_unsubscribe"

        const val Select_OFFER =
            "MYOB_SCREEN_lbl_select_options_tomake_your_offer"

        const val SHOP_SCREEN_all_broadband_packages =
            "SHOP_SCREEN_lbl_all_broadband_packages"

        /**
         * This points at a VAS Bridavex screen key, so the shop's view-more label follows any change
         * made to that entry.
         */
        const val SHOP_SCREEN_lbl_view_more = "VAS_BRIDAVEX_SCREEN_lbl_View_More"

        const val SHOP_SCREEN_handsets = "SHOP_SCREEN_lbl_handsets"

        const val SHOP_SCREEN_lbl_get_new_devices = "SHOP_SCREEN_lbl_get_new_device"

        const val SHOP_SCREEN_lbl_devices = "SHOP_SCREEN_lbl_devices"

        const val SHOP_SCREEN_lbl_search = "SHOP_SCREEN_lbl_search"

        const val SHOP_SCREEN_lbl_welcome_to_app_shop = "SHOP_SCREEN_lbl_welcome_to_shop"

        const val SHOP_SCREEN_btn_my_orders = "SHOP_1_BRIDAVEX_SCREEN_btn_my _orders"

        const val SHOP_SCREEN_btn_active_orders = "SHOP_SCREEN_btn_active_orders"

        const val SHOP_SCREEN_btn_checkout = "SHOP_SCREEN_btn_checkout"

        const val SHOP_SCREEN_lbl_cart_title = "SHOP_SCREEN_lbl_cart"

        const val SHOP_SCREEN_lbl_success = "SHOP_SCREEN_lbl_success"

        const val SHOP_SCREEN_lbl_add_cart_btn =
            "SHOP_CONNECTION_SCREEN_btn_add_to_cart"

        const val SHOP_SCREEN_lbl_purchase_btn = "SHOP_SCREEN_btn_purchase"
        /**
         * Despite the similar name, this is not the add-to-cart button key
         * (SHOP_SCREEN_lbl_add_cart_btn). It resolves to the "added to cart" entry.
         */
        const val SHOP_SCREEN_lbl_Add_to_cart =
            "SHOP_CONNECTION_SCREEN_lbl_added_to_cart"

        /**
         * This has the same value as SHOP_SCREEN_lbl_view_cart, so both names always show the same
         * text.
         */
        const val SHOP_SCREEN_lbl_view_cart_btn =
            "SHOP_CONNECTION_SCREEN_btn_view_cart"

        /**
         * This has the same value as SHOP_SCREEN_lbl_continue_shopping. Both names resolve to one
         * entry, so their texts cannot differ unless one value is changed.
         */
        const val SHOP_SCREEN_lbl_continue_shopping_btn =
            "SHOP_CONNECTION_SCREEN_btn_continue_shopping"

        const val SHOP_SCREEN_lbl_choose_package =
            "SHOP_CONNECTION_SCREEN_lbl_choose_a_package"

        /**
         * The Blaze title uses a common button key rather than a shop key.
         */
        const val SHOP_SCREEN_lbl_blaze_title =
            "COMMON_SCREEN_btn_blaze"

        const val SHOP_SCREEN_lbl_text_for_blaze =
            "SHOP_SCREEN_lbl_text_for_blaze"
        const val SHOP_SCREEN_txt_search_offers_and_features =
            "SHOP_SCREEN_txt_search_offers_and_features"
        const val SHOP_SCREEN_lbl_enter_address =
            "SHOP_SCREEN_lbl_enter_address"
        const val SHOP_SCREEN_lbl_order_info =
            "COMMON_SCREEN_lbl_orderInfo"

        const val SHOP_SCREEN_lbl_apply_filter =
            "COMMON_SCREEN_COMMON_SCREEN_btn_ap"

        const val SHOP_SCREEN_lbl_try_blaze =
            "SHOP_SCREEN_lbl_try_blaze"

        const val SHOP_SCREEN_lbl_checkAvalability =
            "SHOP_CONNECTION_SCREEN_btn_check_availability"

        const val SHOP_SCREEN_lbl_buy_now_btn = "COMMON_SCREEN_btn_buy_now"

        const val SHOP_SCREEN_wifi_extenders = "SHOP_SCREEN_lbl_wifi_extenders"

        const val SHOP_SCREEN_lbl_service_not_available_in_your_area = "SHOP_CONNECTION_SCREEN_lbl_service_not_available_inYour_area"

        const val SHOP_SCREEN_lbl_service_not_available_in_your_area_description =
            "SHOP_CONNECTION_SCREEN_lbl_we_are_working_on_experience_our_coverage"

        const val SHOP_SCREEN_lbl_continue_shopping =
            "SHOP_CONNECTION_SCREEN_btn_continue_shopping"

        const val SHOP_SCREEN_lbl_but_dont_worry =
            "SHOP_CONNECTION_SCREEN_lbl_dont_worry_blaze_has_got_covered"

        const val SHOP_SCREEN_lbl_check_service_avail =
            "SHOP_CONNECTION_SCREEN_lbl_check_service_availability"

        const val SHOP_SCREEN_lbl_check_service_avail_desc =
            "SHOP_CONNECTION_SCREEN_lbl_we_recommend_availability_of_services"


        const val SHOP_SCREEN_lbl_findingServices =
            "SHOP_CONNECTION_SCREEN_lbl_finding_availabile_services"

        const val SHOP_SCREEN_lbl_continue =
            "COMMON_SCREEN_btn_continue"

        const val SHOP_SCREEN_lbl_choose_number =
            "SHOP_CONNECTION_SCREEN_lbl_choose_a_number"

        const val SHOP_SCREEN_lbl_number_should_include =
            "SHOP_CONNECTION_SCREEN_lbl_number_should_include"

        const val SHOP_SCREEN_lbl_amount_to_be_paid =
            "SHOP_CONNECTION_SCREEN_lbl_amount_tobe_paid"

        const val SHOP_SCREEN_lbl_choose_sim =
            "SHOP_CONNECTION_SCREEN_lbl_choose_a_sim"

        const val SHOP_SCREEN_lbl_add_on =
            "SHOP_CONNECTION_SCREEN_lbl_addons"

        const val SHOP_SCREEN_lbl_installation_charges =
            "SHOP_CONNECTION_SCREEN_lbl_installation_charges"

        const val SHOP_SCREEN_lbl_ptcl_connection =
            "SHOP_CONNECTION_SCREEN_lbl_ptcl_connection"
        const val SHOP_SCREEN_lbl_bridavex_connection =
            "SHOP_CONNECTION_SCREEN_lbl_bridavex_connection"

        const val SHOP_SCREEN_lbl_done_btn =
            "COMMON_SCREEN_btn_done"

        const val SHOP_SCREEN_lbl_track_btn =
            "COMMON_SCREEN_btn_track_order"

        const val SHOP_SCREEN_lbl_view_cart =
            "SHOP_CONNECTION_SCREEN_btn_view_cart"

        const val SHOP_SCREEN_lbl_recommended_add_ons =
            "SHOP_CONNECTION_SCREEN_lbl_recommended_addons"

        /**
         * This differs from SHOP_SCREEN_lbl_add_on only in the case of one letter. Kotlin treats
         * them as separate constants, and their values differ: add_on here, addons there.
         */
        const val SHOP_SCREEN_lbl_Add_on =
            "SHOP_CONNECTION_SCREEN_lbl_add_on"

        const val SHOP_SCREEN_lbl_learn_more =
            "COMMON_SCREEN_lbl_learn_more"


        const val SHOP_SCREEN_lbl_view_all =
            "SHOP_SCREEN_btn_view_all"

        const val SHOP_SCREEN_lbl_price_range =
            "SHOP_SCREEN_lbl_price_range"

        const val SHOP_SCREEN_lbl_all_services =
            "SHOP_CONNECTION_SCREEN_lbl_services"
        const val SHOP_SCREEN_lbl_select =
            "COMMON_SCREEN_btn_select"

        const val SHOP_SCREEN_lbl_selected =
            "COMMON_SCREEN_btn_selected"

        const val SHOP_SCREEN_lbl_add_package =
            "SHOP_CONNECTION_SCREEN_lbl_add_a_package"

        const val SHOP_SCREEN_lbl_added =
            "COMMON_SCREEN_btn_added"

        const val SHOP_SCREEN_lbl_features =
            "SHOP_SCREEN_lbl_features"

        const val SHOP_SCREEN_lbl_reseet =
            "COMMON_SCREEN_btn_reset"

        /**
         * The shop filter label uses the payments screen key, so both screens share one text.
         */
        const val SHOP_SCREEN_lbl_fillter =
            "PAYMENTS_SCREEN_lbl_filters"

        const val SHOP_SCREEN_lbl_next_btn =
            "COMMON_SCREEN_btn_next"

        const val SHOP_SCREEN_lbl_choose =
            "COMMON_SCREEN_btn_Choose"

        const val SHOP_SCREEN_lbl_all_flash_fiber_packages =
            "SHOP_SCREEN_lbl_all_flash_fiber_packages"

        /**
         * The checkout step constants map to CHECKOUT_SCREEN keys, except SHOP_STEP_PAYMENTS,
         * which uses a common key shared with other screens.
         */
        const val SHOP_STEP_Confirmation =
            "CHECKOUT_SCREEN_lbl_confirmation"

        const val SHOP_STEP_PERSONAL_DETAIL =
            "CHECKOUT_SCREEN_lbl_personal_details"

        const val SHOP_STEP_Connection_Details =
            "CHECKOUT_SCREEN_lbl_connection_details"

        const val SHOP_STEP_PAYMENTS =
            "COMMON_SCREEN_lbl_payments"

        const val SHOP_Your_Order_Summary =
            "CHECKOUT_SCREEN_lbl_your_order_summary"

        const val SHOP_Shipping_Details =
            "CHECKOUT_SCREEN_lbl_shipping_address"

        const val SHOP_Select_City =
            "CHECKOUT_SCREEN_lbl_select_city"

        const val SHOP_Select_Area =
            "CHECKOUT_SCREEN_lbl_select_area"

        /**
         * Like SHOP_TOTAL, this holds plain words rather than a screen-prefixed key, and a lookup
         * uses it exactly as written.
         */
        const val SHOP_See_summary =
            "See order Summary"

        const val SHOP_Use_Promo_Code =
            "SHOP_CONNECTION_SCREEN_btn_use_promo_code"

        const val SHOP_TOTAL =
            "Total"

        const val SHOP_Total_Amount =
            "COMMON_SCREEN_lbl_total_bill"

        const val SHOP_Proceed_to_Pay =
            "CHECKOUT_SCREEN_btn_pay_to_proceed"

        /**
         * Each contact details constant maps to an UPDATE_CONTACT_DETAILS_SCREEN key, though
         * several names drop the lbl or placeholder part that the value keeps.
         */
        const val UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_your_contact_detail =
            "UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_your_contact_detail"

        const val UPDATE_CONTACT_DETAILS_SCREEN_email =
            "UPDATE_CONTACT_DETAILS_SCREEN_lbl_email"

        const val UPDATE_CONTACT_DETAILS_SCREEN_hi =
            "UPDATE_CONTACT_DETAILS_SCREEN_lbl_hi"

        const val UPDATE_CONTACT_DETAILS_SCREEN_email_recovery =
            "UPDATE_CONTACT_DETAILS_SCREEN_lbl_add_recover_email"

        const val UPDATE_CONTACT_DETAILS_SCREEN_contact_updated =
            "UPDATE_CONTACT_DETAILS_SCREEN_lbl_contact_number_updated"

        const val UPDATE_CONTACT_DETAILS_SCREEN_email_updated =
            "UPDATE_CONTACT_DETAILS_SCREEN_lbl_email_updated"

        const val UPDATE_CONTACT_DETAILS_SCREEN_email_place_holder =
            "UPDATE_CONTACT_DETAILS_SCREEN_placeholder_enter_email"

        const val UPDATE_CONTACT_DETAILS_SCREEN_continue_to =
            "UPDATE_CONTACT_DETAILS_SCREEN_lbl_continue_to"

        const val UPDATE_CONTACT_DETAILS_SCREEN_btn_continue =
            "UPDATE_CONTACT_DETAILS_SCREEN_btn_continue"


    }
}
}
