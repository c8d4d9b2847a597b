package work.space.superapp.data.common.languages

/**
 * The shown code gives Translations no state. Keys is a nested class, not an inner one, so callers
 * reach a key as Translations.Keys.name without creating either class.
 */
class Translations {

    // Keys used to look up translated text.
    class Keys {
        /**
         * Every value here is a compile-time constant, so Kotlin copies it into each caller. A
         * changed value only reaches code in another module once that module is recompiled.
         * Lookups use the string value, not the constant's name, and many names below differ from
         * their values.
         */
        companion object {
            //        btns
            const val btn_yes = "btn_yes"
            const val btn_no = "btn_no"
            /**
             * This is a separate entry from COMMON_SCREEN_skip_for_now, whose value adds the
             * COMMON_SCREEN_ prefix.
             */
            const val btn_skip_for_now = "btn_skip_for_now"
            /**
             * This is a separate entry from COMMON_SCREEN_update, whose value is
             * COMMON_SCREEN_btn_update.
             */
            const val btn_update = "btn_update"
            /**
             * The value has a COMMON_SCREEN_ prefix that the name lacks. It is the same string as
             * COMMON_SCREEN_no_thanks, so both constants read one entry, and editing only one of
             * them splits them.
             */
            const val btn_no_thanks = "COMMON_SCREEN_btn_no_thanks"

            //       purchase keys
            const val PURCHASE_SCREEN_lbl_purchase_success =
                "PURCHASE_SCREEN_lbl_purchase_success"

            /**
             * This is a separate entry from COMMON_SCREEN_lbl_transaction_id. Only the screen
             * prefix differs.
             */
            const val PURCHASE_SCREEN_lbl_transaction_id =
                "PURCHASE_SCREEN_lbl_transaction_id"

            const val PURCHASE_SCREEN_lbl_result = "PURCHASE_SCREEN_lbl_result"

            const val PURCHASE_SCREEN_btn_dismiss =
                "PURCHASE_SCREEN_btn_dismiss"

            const val PURCHASE_SCREEN_purchase_details =
                "PURCHASE_SCREEN_purchase_details"

            const val PURCHASE_SCREEN_lbl_packages =
                "PURCHASE_SCREEN_lbl_packages"

            const val PURCHASE_SCREEN_lbl_summary =
                "PURCHASE_SCREEN_lbl_summary"

            const val PURCHASE_SCREEN_minutes =
                "PURCHASE_SCREEN_minutes"

            const val PURCHASE_SCREEN_on_net =
                "PURCHASE_SCREEN_on_net"

            const val PURCHASE_SCREEN_to_ptcl =
                "PURCHASE_SCREEN_to_ptcl"

            const val PURCHASE_SCREEN_starting_from =
                "PURCHASE_SCREEN_starting_from"

            //    all other keys
            const val lbl_select_language = "lbl_select_language"

            //    dashboard keys
            const val Dashboard_Screen_Lbl_FAQS_details = "Dashboard_Screen_Lbl_FAQS_details"
            const val Dashboard_Screen_Lbl_FAQS = "Dashboard_Screen_Lbl_FAQS"
            const val Dashboard_Screen_Lbl_Topup_details = "Dashboard_Screen_Lbl_Topup_details"
            const val Dashboard_Screen_Lbl_Topup = "Dashboard_Screen_Lbl_Topup"
            const val Dashboard_Screen_Lbl_Statements_details =
                "Dashboard_Screen_Lbl_Statements_details"
            const val Dashboard_Screen_Lbl_Statements = "Dashboard_Screen_Lbl_Statements"
            const val Dashboard_Screen_Lbl_MissedCalls_details =
                "Dashboard_Screen_Lbl_MissedCalls_details"
            const val Dashboard_Screen_Lbl_MissedCalls = "Dashboard_Screen_Lbl_MissedCalls"
            const val Dashboard_Screen_Lbl_Offer_details = "Dashboard_Screen_Lbl_Offer_details"
            const val Dashboard_Screen_Lbl_Offer = "Dashboard_Screen_Lbl_Offer"
            const val Dashboard_Screen_Lbl_UsageSummary_details =
                "Dashboard_Screen_Lbl_UsageSummary_details"
            const val Dashboard_Screen_Lbl_UsageSummary = "Dashboard_Screen_Lbl_UsageSummary"
            const val Dashboard_Screen_Lbl_PrimaryNumber_details =
                "Dashboard_Screen_Lbl_PrimaryNumber_details"
            const val Dashboard_Screen_Lbl_PrimaryNumber = "Dashboard_Screen_Lbl_PrimaryNumber"
            const val Dashboard_Screen_Lbl_PayBill = "Dashboard_Screen_Lbl_PayBill"
            const val Dashboard_Screen_Lbl_PayBill_details =
                "Dashboard_Screen_Lbl_PayBill_details"
            const val Dashboard_Screen_Lbl_Recharge = "Dashboard_Screen_Lbl_Recharge"
            const val Dashboard_Screen_Lbl_Recharge_details =
                "Dashboard_Screen_Lbl_Recharge_details"

//            my verizon keys
            const val Myverizon_Screen_Lbl_subscribed_date_time =
                "Myverizon_Screen_Lbl_subscribed_date_time"
            const val Myverizon_Screen_Lbl_active_offers = "Myverizon_Screen_Lbl_active_offers"

//            keys from coverage
            const val Coverage_Map_Screen_title: String = "Coverage_Map_Screen_title"
            const val Coverage_Map_Screen_lbl_your_current_location: String =
                "Coverage_Map_Screen_lbl_your_current_location"
            const val Coverage_Map_Screen_lbl_signal_strength: String =
                "Coverage_Map_Screen_lbl_signal_strength"


            //            keys from request login otp
            const val lbl_switch_to_pin: String = "lbl_switch_to_pin"
            const val lbl_did_not_get_sms: String = "lbl_did_not_get_sms"
            const val btn_otp_screen_btn_resend: String = "btn_otp_screen_btn_resend"
            const val lbl_availiable_after: String = "lbl_availiable_after"


            //            keys from dialogs
            const val lbl_are_you_sure_you_want_to_reload_bundle: String =
                "BUNDLE_SCREEN_lbl_are_you_sure_you_want_to_reload_bundle"
            const val lbl_are_you_sure_you_want_to_reload_addon: String =
                "BUNDLE_SCREEN_lbl_are_you_sure_you_want_to_reload_addon"
            const val lbl_are_you_sure_you_want_to_remove_bundle: String =
                "BUNDLE_SCREEN_lbl_are_you_sure_you_want_to_remove_bundle"
            const val lbl_enable: String = "BUNDLE_SCREEN_lbl_enable"
            const val lbl_are_you_sure_you_want_to_disable: String =
                "BUNDLE_SCREEN_lbl_are_you_sure_you_want_to_disable"


            const val recharge_btn: String = "recharge_btn"
            const val BUNDLE_SCREEN_btn_buy: String = "BUNDLE_SCREEN_btn_buy"
            const val BUNDLE_SCREEN_btn_reload: String = "BUNDLE_SCREEN_btn_reload"
            const val BUNDLE_SCREEN_btn_remove: String = "BUNDLE_SCREEN_btn_remove"
            /**
             * This is a separate entry from EASY_PAISA_SCREEN_btn_Use_bal, even though the suffix
             * is the same.
             */
            const val BUNDLE_SCREEN_btn_Use_bal: String = "BUNDLE_SCREEN_btn_Use_bal"
            /**
             * This is a separate entry from EASY_PAISA_SCREEN_btn_er_ixrorix, even though the
             * suffix is the same.
             */
            const val BUNDLE_SCREEN_btn_er_ixrorix: String = "BUNDLE_SCREEN_btn_er_ixrorix"
            const val BUNDLE_SCREEN_btn_cancel: String = "BUNDLE_SCREEN_btn_cancel"
            /**
             * Has no screen prefix, so it is a separate entry from COMMON_SCREEN_lbl_load_product.
             */
            const val lbl_load_product: String = "lbl_load_product"
            /**
             * From here on, the lbl_ names read RECHARGE_SCREEN_ entries. This one is a different
             * entry from BUNDLE_SCREEN_lbl_auto_reload.
             */
            const val lbl_auto_reload: String = "RECHARGE_SCREEN_lbl_auto_reload"
            const val lbl_recharge_now: String = "RECHARGE_SCREEN_lbl_recharge_now"
            const val lbl_schedule_recharge: String = "RECHARGE_SCREEN_lbl_schedule_recharge"
            const val lbl_self_recharge: String = "RECHARGE_SCREEN_lbl_self_recharge"
            const val lbl_gift_enter_valid_phone_no: String =
                "RECHARGE_SCREEN_lbl_gift_enter_valid_phone_no"
            const val lbl_gift_recharge: String = "RECHARGE_SCREEN_lbl_gift_recharge"
            /**
             * RECHARGE_SCREEN_lbl_available_in_ixrorix, COMMON_SCREEN_lbl_available_in_easypaisa
             * and the EASY_PAISA_SCREEN reload key are three distinct strings.
             */
            const val lbl_available_in_ixrorix: String = "RECHARGE_SCREEN_lbl_available_in_ixrorix"
            /**
             * RECHARGE_SCREEN_btn_redeem_points, COMMON_SCREEN_btn_redeem_points and
             * MORE_SCREEN_lbl_redeem_points are three distinct strings.
             */
            const val btn_redeem_points: String = "RECHARGE_SCREEN_btn_redeem_points"
            const val lbl_refill_address_from_profile: String =
                "RECHARGE_SCREEN_lbl_refill_address_from_profile"
            const val lbl_account_no: String = "RECHARGE_SCREEN_lbl_account_no"
            const val lbl_account_title: String = "RECHARGE_SCREEN_lbl_account_title"
            const val lbl_send_one_offs: String = "RECHARGE_SCREEN_lbl_send_one_offs"
            const val lbl_send_and_save_as_refill: String =
                "RECHARGE_SCREEN_lbl_send_and_save_as_refill"
            const val lbl_cancel: String = "RECHARGE_SCREEN_lbl_cancel"
            const val lbl_delete_refill: String = "RECHARGE_SCREEN_lbl_delete_refill"
            /**
             * The value is just "confirm", with no screen prefix and no lbl_ part, unlike the keys
             * around it.
             */
            const val lbl_confirm: String = "confirm"
            /**
             * Same string as btn_no, so lbl_no and btn_no read one entry.
             */
            const val lbl_no: String = "btn_no"
            /**
             * Same string as btn_yes, so lbl_yes and btn_yes read one entry.
             */
            const val lbl_yes: String = "btn_yes"
            const val lbl_refill_added_success: String =
                "RECHARGE_SCREEN_lbl_refill_added_success"
            /**
             * Reads RECHARGE_SCREEN_lbl_ok_dialog, which is a separate entry from
             * COMMON_SCREEN_lbl_ok_dialog.
             */
            const val lbl_ok_label: String = "RECHARGE_SCREEN_lbl_ok_dialog"


            const val lbl_recharge_form_info: String = "RECHARGE_SCREEN_lbl_recharge_form_info"
            const val lbl_recieved_msg: String = "RECHARGE_SCREEN_lbl_recieved_msg"

            const val COMMON_SCREEN_lbl_record_is_deleted = "COMMON_SCREEN_lbl_record_is_deleted"
            const val COMMON_SCREEN_lbl_valid_name = "COMMON_SCREEN_lbl_valid_name"
            const val COMMON_SCREEN_lbl_select_valid_mobile_number =
                "COMMON_SCREEN_lbl_select_valid_mobile_number"
            const val COMMON_SCREEN_lbl_time = "COMMON_SCREEN_lbl_time"
            const val COMMON_SCREEN_lbl_select_valid_date =
                "COMMON_SCREEN_lbl_select_valid_date"
            const val COMMON_SCREEN_lbl_select_date =
                "COMMON_SCREEN_lbl_select_date"
            const val COMMON_SCREEN_lbl_select_bundle = "COMMON_SCREEN_lbl_select_bundle"

            const val COMMON_SCREEN_lbl_no_save_card = "COMMON_SCREEN_lbl_no_save_card"
            const val COMMON_SCREEN_using_balance = "COMMON_SCREEN_using_balance"
            const val COMMON_SCREEN_lbl_tax = "COMMON_SCREEN_lbl_tax"
            const val COMMON_SCREEN_lbl_total_amount = "COMMON_SCREEN_lbl_total_amount"
            const val COMMON_SCREEN_lbl_load_product =
                "COMMON_SCREEN_lbl_load_product"
            const val PURCHASE_SCREEN_lbl_balance = "PURCHASE_SCREEN_lbl_balance"

            /**
             * COMMON_SCREEN_lbl_yes, COMMON_SCREEN_yes and btn_yes hold three different strings,
             * so they read three separate entries.
             */
            const val COMMON_SCREEN_lbl_yes = "COMMON_SCREEN_lbl_yes"
            const val COMMON_SCREEN_lbl_primary = "COMMON_SCREEN_lbl_primary"

            const val COMMON_SCREEN_lbl_ok_dialog =
                "COMMON_SCREEN_lbl_ok_dialog"

            const val COMMON_SCREEN_lbl_please_select_a_card =
                "COMMON_SCREEN_lbl_please_select_a_card"
            /**
             * The value spells noPayment in camel case while the name says no_payment. The lookup
             * uses the value as written.
             */
            const val COMMON_SCREEN_lbl_no_payment_method_added =
                "COMMON_SCREEN_lbl_noPayment_method_added"
            const val COMMON_SCREEN_lbl_pay_during_pickup =
                "COMMON_SCREEN_lbl_pay_during_pickup"
            const val COMMON_SCREEN_lbl_shop =
                "COMMON_SCREEN_lbl_shop"

            const val COMMON_SCREEN_lbl_read_terms_condition =
                "COMMON_SCREEN_lbl_read_terms_condition"

            const val COMMON_SCREEN_lbl_next = "COMMON_SCREEN_lbl_next"
            /**
             * This is a separate entry from COMMON_SCREEN_lbl_orderInfo. Only the screen prefix
             * differs.
             */
            const val PURCHASE_SCREEN_lbl_orderInfo = "PURCHASE_SCREEN_lbl_orderInfo"
            const val COMMON_SCREEN_lbl_payment_mode = "COMMON_SCREEN_lbl_payment_mode"
            const val COMMON_SCREEN_lbl_total_bill = "COMMON_SCREEN_lbl_total_bill"
            const val COMMON_SCREEN_lbl_transaction_id = "COMMON_SCREEN_lbl_transaction_id"
            const val MYOB_SCREEN_lbl_enter_valid_mobile_number =
                "MYOB_SCREEN_lbl_enter_valid_mobile_number"
            const val MYOB_SCREEN_lbl_share_phone_for_offers =
                "MYOB_SCREEN_lbl_share_phone_for_offers"

            const val COMMON_SCREEN_lbl_number = "COMMON_SCREEN_lbl_number"
            /**
             * The value ends in _android, so it reads a different entry from any key spelled
             * without that suffix.
             */
            const val COMMON_SCREEN_lbl_share_recepit =
                "COMMON_SCREEN_lbl_share_recepit_android"
            /**
             * The name has no lbl_ part, but the value has lbl_ and an _android suffix.
             */
            const val COMMON_SCREEN_schedule_bill =
                "COMMON_SCREEN_lbl_schedule_bill_android"
            const val COMMON_SCREEN_lbl_switch_profile =
                "COMMON_SCREEN_lbl_switch_profile"
            const val BILL_SCREEN_btn_my_outstanding =
                "BILL_SCREEN_btn_my_outstanding"
            const val BILL_SCREEN_btn_my_history =
                "BILL_SCREEN_btn_my_history"
            const val BILL_SCREEN_btn_schedule_bill =
                "BILL_SCREEN_btn_schedule_bill"
            const val BILL_SCREEN_btn_pay_bill =
                "BILL_SCREEN_btn_pay_bill"
            const val PURCHASE_SCREEN_grand_total =
                "PURCHASE_SCREEN_grand_total"

            const val PURCHASE_SCREEN_enter_otp_or_wait =
                "PURCHASE_SCREEN_enter_otp_or_wait"
            const val PURCHASE_SCREEN_sec = "PURCHASE_SCREEN_sec"


            /**
             * These three keys differ only in their last segment, so each one reads its own entry.
             */
            const val PURCHASE_SCREEN_label_rs_min = "PURCHASE_SCREEN_label_rs_min"
            const val PURCHASE_SCREEN_label_rs_mb = "PURCHASE_SCREEN_label_rs_mb"
            const val PURCHASE_SCREEN_label_rs_sms = "PURCHASE_SCREEN_label_rs_sms"

            const val MYOB_TitleG = "MYOB_TitleG"
            const val MYOB_SCREEN_lbl_choose_number =
                "MYOB_SCREEN_lbl_choose_number"

            const val MYOB_SCREEN_lbl_character_limit =
                "MYOB_SCREEN_lbl_character_limit"
            const val MYOB_SCREEN_lbl_keep_your_comments =
                "MYOB_SCREEN_lbl_keep_your_comments"
            const val MYOB_SCREEN_btn_cancel =
                "MYOB_SCREEN_btn_cancel"
            const val MYOB_SCREEN_btn_submit =
                "MYOB_SCREEN_btn_submit"
            const val MYOB_SCREEN_lbl_leave_your_comments =
                "MYOB_SCREEN_lbl_leave_your_comments"

            const val CATEGORY_SCREEN_lbl_top_listed_products =
                "CATEGORY_SCREEN_lbl_top_listed_products"
            const val CATEGORY_SCREEN_lbl_please_enter_valid_pin =
                "CATEGORY_SCREEN_lbl_please_enter_valid_pin"
            const val CATEGORY_SCREEN_lbl_Bridge_products =
                "CATEGORY_SCREEN_lbl_Bridge_products"
            /**
             * This is a separate entry from COMMON_SCREEN_rate_our_services, whose value is
             * COMMON_SCREEN_lbl_rate_our_services.
             */
            const val CATEGORY_SCREEN_lbl_rate_our_services =
                "CATEGORY_SCREEN_lbl_rate_our_services"

            const val CATEGORY_SCREEN_lbl_feedback_product_heading =
                "CATEGORY_SCREEN_lbl_feedback_product_heading"

            const val CATEGORY_SCREEN_lbl_impression_query =
                "CATEGORY_SCREEN_lbl_impression_query"

            /**
             * This is a separate entry from CATEGORY_SCREEN_lbl_brill_at_pdc, which differs by one
             * letter.
             */
            const val CATEGORY_SCREEN_lbl_brills_at_pdc =
                "CATEGORY_SCREEN_lbl_brills_at_pdc"

            const val CATEGORY_SCREEN_lbl_thanks_for_feedback =
                "CATEGORY_SCREEN_lbl_thanks_for_feedback"
            const val CATEGORY_SCREEN_lbl_products_being_ordered =
                "CATEGORY_SCREEN_lbl_products_being_ordered"
            const val CATEGORY_SCREEN_lbl_need_help =
                "CATEGORY_SCREEN_lbl_need_help"
            const val CATEGORY_SCREEN_btn_contact_us =
                "CATEGORY_SCREEN_btn_contact_us"
            const val CATEGORY_SCREEN_lbl_for_more_info =
                "CATEGORY_SCREEN_lbl_for_more_info"

            const val CATEGORY_SCREEN_sec = "CATEGORY_SCREEN_sec"

            const val ACTIVATE_BUNDLE_lbl_loading = "ACTIVATE_BUNDLE_lbl_loading"
            const val ACTIVATE_BUNDLE_count_down_dot =
                "ACTIVATE_BUNDLE_count_down_dot"

            /**
             * This differs from COMMON_SCREEN_lbl_let_us_know_area_verizon_is_coming only by
             * "so_". They are two separate entries.
             */
            const val COMMON_SCREEN_lbl_let_us_know_area_so_verizon_is_coming =
                "COMMON_SCREEN_lbl_let_us_know_area_so_verizon_is_coming"

            const val COMMON_SCREEN_lbl_category =
                "COMMON_SCREEN_lbl_category"

            const val COMMON_SCREEN_btn_auto_reminders =
                "COMMON_SCREEN_btn_auto_reminders"
            const val COMMON_SCREEN_lbl_no_data_found =
                "COMMON_SCREEN_lbl_no_data_found"
            const val COMMON_SCREEN_lbl_call_cs_remove_reminders =
                "COMMON_SCREEN_lbl_call_cs_remove_reminders"
            const val COMMON_SCREEN_lbl_enter_valid_msisdn_number =
                "COMMON_SCREEN_lbl_enter_valid_msisdn_number"
            const val COMMON_SCREEN_lbl_amazon_removed =
                "COMMON_SCREEN_lbl_amazon_removed"
            const val COMMON_SCREEN_lbl_date_time =
                "COMMON_SCREEN_lbl_date_time"
            const val COMMON_SCREEN_btn_apply =
                "COMMON_SCREEN_btn_apply"
            const val COMMON_SCREEN_lbl_add_number_set_reminder =
                "COMMON_SCREEN_lbl_add_number_set_reminder"
            /**
             * The name has no lbl_ part, but the value has one.
             */
            const val COMMON_SCREEN_nickname =
                "COMMON_SCREEN_lbl_nickname"
            const val COMMON_SCREEN_lbl_low_balance_message =
                "COMMON_SCREEN_lbl_low_balance_message"
            const val COMMON_SCREEN_btn_continue =
                "COMMON_SCREEN_btn_continue"
            const val COMMON_SCREEN_lbl_low_balance_title =
                "COMMON_SCREEN_lbl_low_balance_title"

            const val EASY_PAISA_SCREEN_btn_Use_bal =
                "EASY_PAISA_SCREEN_btn_Use_bal"

            const val EASY_PAISA_SCREEN_btn_er_ixrorix =
                "EASY_PAISA_SCREEN_btn_er_ixrorix"

            const val EASY_PAISA_SCREEN_btn_debit_card =
                "EASY_PAISA_SCREEN_btn_debit_card"

            const val COMMON_SCREEN_lbl_add_auto_reminder =
                "COMMON_SCREEN_lbl_add_auto_reminder"

            const val MORE_SCREEN_lbl_tech_support =
                "MORE_SCREEN_lbl_tech_support"

            const val MORE_SCREEN_lbl_exclusive_rewards =
                "MORE_SCREEN_lbl_exclusive_rewards"
            const val MORE_SCREEN_lbl_redeem_points =
                "MORE_SCREEN_lbl_redeem_points"

            const val BUNDLE_SCREEN_lbl_auto_reload =
                "BUNDLE_SCREEN_lbl_auto_reload"


            const val MORE_SCREEN_lbl_services_desk =
                "MORE_SCREEN_lbl_services_desk"

            const val MORE_SCREEN_lbl_payback =
                "MORE_SCREEN_lbl_payback"
            const val MORE_SCREEN_lbl_easy_paisa =
                "MORE_SCREEN_lbl_easy_paisa"

            /**
             * The value ends in _number, which the name does not include.
             */
            const val COMMON_SCREEN_lbl_scratch_card =
                "COMMON_SCREEN_lbl_scratch_card_number"

            const val COMMON_SCREEN_lbl_rs =
                "COMMON_SCREEN_lbl_rs"
            const val MORE_SCREEN_lbl_mypromotions =
                "MORE_SCREEN_lbl_mypromotions"

            const val COMMON_SCREEN_lbl_29_99 =
                "COMMON_SCREEN_lbl_29_99"
            const val COMMON_SCREEN_lbl_10_mins =
                "COMMON_SCREEN_lbl_10_mins"
            const val COMMON_SCREEN_lbl_2_sms =
                "COMMON_SCREEN_lbl_2_sms"

            const val COMMON_SCREEN_lbl_mobile_number =
                "COMMON_SCREEN_lbl_mobile_number"
            const val COMMON_SCREEN_lbl_save =
                "COMMON_SCREEN_lbl_save"
            /**
             * The name has no lbl_ part, but the value has one.
             */
            const val COMMON_SCREEN_valid_till =
                "COMMON_SCREEN_lbl_valid_till"

            const val MYOB_SCREEN_lbl_back_home =
                "MYOB_SCREEN_lbl_back_home"
            const val MYOB_SCREEN_lbl_name =
                "MYOB_SCREEN_lbl_name"

            const val MYOB_SCREEN_lbl_menu_bar =
                "MYOB_SCREEN_lbl_menu_bar"


            const val MYOB_SCREEN_placeholder_purchase_category =
                "MYOB_SCREEN_placeholder_purchase_category"
            const val MYOB_SCREEN_placeholder_latest_ads =
                "MYOB_SCREEN_placeholder_latest_ads"
            const val MYOB_SCREEN_placeholder_login =
                "MYOB_SCREEN_placeholder_login"

            const val MYOB_SCREEN_lbl_verizon_top_products =
                "MYOB_SCREEN_lbl_verizon_top_products"
            const val MYOB_SCREEN_lbl_city =
                "MYOB_SCREEN_lbl_city"

            const val MORE_SCREEN_lbl_manage_pay_methods =
                "MORE_SCREEN_lbl_manage_pay_methods"
            /**
             * COMMON_SCREEN_btn_we_are_coming_soon, COMMON_SCREEN_lbl_btn_we_coming_soon and
             * COMMON_SCREEN_btn_we_are_coming are three separate strings.
             */
            const val COMMON_SCREEN_btn_we_are_coming_soon =
                "COMMON_SCREEN_btn_we_are_coming_soon"
            const val MORE_SCREEN_lbl_settings =
                "MORE_SCREEN_lbl_settings"
            const val MORE_SCREEN_lbl_reminders =
                "MORE_SCREEN_lbl_reminders"
            const val MORE_SCREEN_lbl_app_tutorials =
                "MORE_SCREEN_lbl_app_tutorials"
            const val MORE_SCREEN_lbl_about_us =
                "MORE_SCREEN_lbl_about_us"

            const val MORE_SCREEN_btn_signout =
                "MORE_SCREEN_btn_signout"
            const val MORE_SCREEN_lbl_remove_command =
                "MORE_SCREEN_lbl_remove_command"

            const val MORE_SCREEN_lbl_selectcards =
                "MORE_SCREEN_lbl_selectcards"

            const val MORE_SCREEN_lbl_manage_cards =
                "MORE_SCREEN_lbl_manage_cards"

            const val MORE_SCREEN_placeholder_change_language =
                "MORE_SCREEN_placeholder_change_language"


            const val MORE_SCREEN_lbl_enabletopup =
                "MORE_SCREEN_lbl_enabletopup"
            const val MORE_SCREEN_lbl_enabletopup_info =
                "MORE_SCREEN_lbl_enabletopup_info"
            const val MORE_SCREEN_lbl_primary_setting =
                "MORE_SCREEN_lbl_primary_setting"
            const val MORE_SCREEN_lbl_use_voice_finger =
                "MORE_SCREEN_lbl_use_voice_finger"

            const val MORE_SCREEN_lbl_enabletopup_info_max_time =
                "MORE_SCREEN_lbl_enabletopup_info_max_time"

            const val MORE_SCREEN_lbl_use_fingerprint =
                "MORE_SCREEN_lbl_use_fingerprint"
            const val MORE_SCREEN_lbl_use_fingerprint_details =
                "MORE_SCREEN_lbl_use_fingerprint_details"
            const val MORE_SCREEN_lbl_personalised_ads =
                "MORE_SCREEN_lbl_personalised_ads"
            const val MORE_SCREEN_lbl_allow_verizon_personalise_info_ads =
                "MORE_SCREEN_lbl_allow_verizon_personalise_info_ads"
            const val MORE_SCREEN_lbl_allow_verizon_personalise_info_ads_details =
                "MORE_SCREEN_lbl_allow_verizon_personalise_info_ads_details"
            const val MORE_SCREEN_lbl_enable_add_on_details =
                "MORE_SCREEN_lbl_enable_add_on_details"


            const val MYOB_SCREEN_lbl_confirm_cancellation =
                "MYOB_SCREEN_lbl_confirm_cancellation"
            const val MYOB_SCREEN_lbl_add_number_set_reminder =
                "MYOB_SCREEN_lbl_add_number_set_reminder"
            const val MYOB_SCREEN_lbl_is_this_location_correct =
                "MYOB_SCREEN_lbl_is_this_location_correct"
            const val MYOB_SCREEN_btn_no =
                "MYOB_SCREEN_btn_no"
            const val MYOB_SCREEN_btn_yes =
                "MYOB_SCREEN_btn_yes"
            const val MYOB_SCREEN_btn_share_feedback =
                "MYOB_SCREEN_btn_share_feedback"
            const val MYOB_SCREEN_btn_skip_now =
                "MYOB_SCREEN_btn_skip_now"
            const val MYOB_SCREEN_btn_view_comments =
                "MYOB_SCREEN_btn_view_comments"

            const val MORE_SCREEN_placeholder_msisdn_pin =
                "MORE_SCREEN_placeholder_msisdn_pin"

            const val EASY_PAISA_SCREEN_btn_easy_paisa =
                "EASY_PAISA_SCREEN_btn_easy_paisa"
            const val EASY_PAISA_SCREEN_btn_scan_qr =
                "EASY_PAISA_SCREEN_btn_scan_qr"


            const val EASY_PAISA_SCREEN_lbl_reload_available_in_easypaisa =
                "EASY_PAISA_SCREEN_lbl_reload_available_in_easypaisa"
            const val MORE_SCREEN_lbl_ixrorix =
                "MORE_SCREEN_lbl_ixrorix"
            const val module_spent_on_ads =
                "module_spent_on_ads"
            const val MYOB_SCREEN_btn_create_your_ixrorix_account =
                "MYOB_SCREEN_btn_create_your_ixrorix_account"

            const val MYOB_SCREEN_lbl_benefits_ixrorix =
                "MYOB_SCREEN_lbl_benefits_ixrorix"
            const val MYOB_SCREEN_lbl_continue_ixrorix =
                "MYOB_SCREEN_lbl_continue_ixrorix"
            const val MYOB_SCREEN_lbl_cnic_issue =
                "MYOB_SCREEN_lbl_cnic_issue"
            const val MYOB_SCREEN_btn_create_ixrorix_wallet =
                "MYOB_SCREEN_btn_create_ixrorix_wallet"

            const val MYOB_SCREEN_lbl_select_bundle =
                "MYOB_SCREEN_lbl_select_bundle"
            const val MYOB_SCREEN_lbl_buy_amazon_prime =
                "MYOB_SCREEN_lbl_buy_amazon_prime"

            const val COMMON_SCREEN_lbl_social_mbs =
                "COMMON_SCREEN_lbl_social_mbs"
            const val COMMON_SCREEN_lbl_mbs =
                "COMMON_SCREEN_lbl_mbs"
            const val COMMON_SCREEN_lbl_offnet_mins =
                "COMMON_SCREEN_lbl_offnet_mins"
            const val COMMON_SCREEN_lbl_onnet_mins =
                "COMMON_SCREEN_lbl_onnet_mins"
            const val COMMON_SCREEN_lbl_sms =
                "COMMON_SCREEN_lbl_sms"

            const val COMMON_SCREEN_lbl_validity =
                "COMMON_SCREEN_lbl_validity"

            const val COMMON_SCREEN_lbl_use_balance =
                "COMMON_SCREEN_lbl_use_balance"

            const val COMMON_SCREEN_lbl_menu =
                "COMMON_SCREEN_lbl_menu"

            const val COMMON_SCREEN_lbl_maximum_days_for_recharge =
                "COMMON_SCREEN_lbl_maximum_days_for_recharge"
            const val COMMON_SCREEN_minimum_amount_rechargeable =
                "COMMON_SCREEN_minimum_amount_rechargeable"
            const val COMMON_SCREEN_lbl_maximum_amount_for_recharge =
                "COMMON_SCREEN_lbl_maximum_amount_for_recharge"

            const val COMMON_SCREEN_lbl_let_us_know_area_verizon_is_coming =
                "COMMON_SCREEN_lbl_let_us_know_area_verizon_is_coming"
            const val COMMON_SCREEN_lbl_btn_we_coming_soon =
                "COMMON_SCREEN_lbl_btn_we_coming_soon"
            const val COMMON_SCREEN_lbl_available_in_easypaisa =
                "COMMON_SCREEN_lbl_available_in_easypaisa"
            const val COMMON_SCREEN_btn_redeem_points =
                "COMMON_SCREEN_btn_redeem_points"
            const val Bundle_SCREEN_lbl_choose_bundle =
                "Bundle_SCREEN_lbl_choose_bundle"
            const val Bundle_SCREEN_lbl_no_bundle =
                "Bundle_SCREEN_lbl_no_bundle"
            const val COMMON_SCREEN_lbl_bills =
                "COMMON_SCREEN_lbl_bills"

            const val COMMON_SCREEN_lbl_exclusive_rewards_details =
                "COMMON_SCREEN_lbl_exclusive_rewards_details"

            const val COMMON_SCREEN_lbl_fixed_issue =
                "COMMON_SCREEN_lbl_fixed_issue"
            const val COMMON_SCREEN_lbl_lodge_complaints =
                "COMMON_SCREEN_lbl_lodge_complaints"

            const val MORE_SCREEN_LBL_NO_payment_method =
                "MORE_SCREEN_LBL_NO_payment_method"

            const val COMMON_SCREEN_lbl_current_status =
                "COMMON_SCREEN_lbl_current_status"
            /**
             * The name has no lbl_ part, but the value has one. This also holds for the next two
             * keys.
             */
            const val COMMON_SCREEN_recommended_actions =
                "COMMON_SCREEN_lbl_recommended_actions"
            const val COMMON_SCREEN_unpaid_bill =
                "COMMON_SCREEN_lbl_unpaid_bill"
            const val COMMON_SCREEN_lbl_internet_rem =
                "COMMON_SCREEN_lbl_internet_rem"

            const val COMMON_SCREEN_lbl_activation_fees =
                "COMMON_SCREEN_lbl_activation_fees"

            const val COMMON_SCREEN_lbl_internet_speed =
                "COMMON_SCREEN_lbl_internet_speed"
            const val COMMON_SCREEN_lbl_billing_summary =
                "COMMON_SCREEN_lbl_billing_summary"
            const val COMMON_SCREEN_lbl_bundle_changes =
                "COMMON_SCREEN_lbl_bundle_changes"
            const val COMMON_SCREEN_lbl_last_payment =
                "COMMON_SCREEN_lbl_last_payment"
            /**
             * This is a separate entry from MORE_SCREEN_lbl_manage_cards. Only the screen prefix
             * differs.
             */
            const val COMMON_SCREEN_lbl_manage_cards =
                "COMMON_SCREEN_lbl_manage_cards"
            const val COMMON_SCREEN_lbl_addons_buy =
                "COMMON_SCREEN_lbl_addons_buy"
            const val COMMON_SCREEN_lbl_addon_refill =
                "COMMON_SCREEN_lbl_addon_refill"
            const val COMMON_SCREEN_lbl_addon_remove =
                "COMMON_SCREEN_lbl_addon_remove"
            const val BILL_SCREEN_lbl_autopay =
                "BILL_SCREEN_lbl_autopay"

            /**
             * The name has no lbl_ part, but the value has one.
             */
            const val COMMON_SCREEN_plan =
                "COMMON_SCREEN_lbl_plan"
            const val COMMON_SCREEN_btn_we_are_coming =
                "COMMON_SCREEN_btn_we_are_coming"
            const val CHECK_BALANCE_SCREEN_btn_pay_bill =
                "CHECK_BALANCE_SCREEN_btn_pay_bill"
            const val COMMON_SCREEN_lbl_locate_us =
                "COMMON_SCREEN_lbl_locate_us"

            const val COMMON_SCREEN_lbl_feedback =
                "COMMON_SCREEN_lbl_feedback"

            const val COMMON_SCREEN_lbl_charji_md =
                "COMMON_SCREEN_lbl_charji_md"

            const val COMMON_SCREEN_lbl_faqs =
                "COMMON_SCREEN_lbl_faqs"

            const val COMMON_SCREEN_lbl_amazon_info_text_two =
                "COMMON_SCREEN_lbl_amazon_info_text_two"

            const val CATEGORY_SCREEN_lbl_brill_at_pdc =
                "CATEGORY_SCREEN_lbl_brill_at_pdc"

            const val COMMON_SCREEN_lbl_no_unresolved_complaints =
                "COMMON_SCREEN_lbl_no_unresolved_complaints"
            const val COMMON_SCREEN_lbl_offer_subscribed =
                "COMMON_SCREEN_lbl_offer_subscribed"
            const val COMMON_SCREEN_lbl_orderInfo =
                "COMMON_SCREEN_lbl_orderInfo"
            const val COMMON_SCREEN_lbl_payments =
                "COMMON_SCREEN_lbl_payments"
            const val COMMON_SCREEN_lbl_phone_no =
                "COMMON_SCREEN_lbl_phone_no"
            const val COMMON_SCREEN_lbl_popularity =
                "COMMON_SCREEN_lbl_popularity"
            const val COMMON_SCREEN_lbl_price =
                "COMMON_SCREEN_lbl_price"
            const val COMMON_SCREEN_lbl_search_menu =
                "COMMON_SCREEN_lbl_search_menu"
            const val COMMON_SCREEN_lbl_sortingorder =
                "COMMON_SCREEN_lbl_sortingorder"
            const val COMMON_SCREEN_lbl_speed =
                "COMMON_SCREEN_lbl_speed"
            const val COMMON_SCREEN_lbl_terms_and_conditions =
                "COMMON_SCREEN_lbl_terms_and_conditions"
            const val COMMON_SCREEN_lbl_time_dashboard_redirect =
                "COMMON_SCREEN_lbl_time_dashboard_redirect"
            const val COMMON_SCREEN_lbl_bridavex_postpaid =
                "COMMON_SCREEN_lbl_bridavex_postpaid"
            const val COMMON_SCREEN_lbl_bridavex_prepaid =
                "COMMON_SCREEN_lbl_bridavex_prepaid"
            const val COMMON_SCREEN_lbl_validity_filter =
                "COMMON_SCREEN_lbl_validity_filter"
            /**
             * From here to the end of the COMMON_SCREEN_ block, most names leave out the lbl_ or
             * btn_ part that their values contain.
             */
            const val COMMON_SCREEN_leave_comment =
                "COMMON_SCREEN_lbl_leave_comment"
            const val COMMON_SCREEN_leave_feedback =
                "COMMON_SCREEN_lbl_leave_feedback"
            const val COMMON_SCREEN_load_price =
                "COMMON_SCREEN_lbl_load_price"
            const val COMMON_SCREEN_location =
                "COMMON_SCREEN_lbl_location"
            const val COMMON_SCREEN_logged_in =
                "COMMON_SCREEN_lbl_logged_in"
            const val COMMON_SCREEN_login_id =
                "COMMON_SCREEN_lbl_login_id"
            /**
             * Same string as COMMON_SCREEN_lbl_low_balance_message, so both names read one entry.
             */
            const val COMMON_SCREEN_low_balance_message =
                "COMMON_SCREEN_lbl_low_balance_message"
            /**
             * Same string as COMMON_SCREEN_lbl_low_balance_title, so both names read one entry.
             */
            const val COMMON_SCREEN_low_balance_title =
                "COMMON_SCREEN_lbl_low_balance_title"
            /**
             * Unlike COMMON_SCREEN_lbl_maximum_amount_for_recharge, this value has no lbl_ part,
             * so the two are separate entries.
             */
            const val COMMON_SCREEN_maximum_amount_for_recharge =
                "COMMON_SCREEN_maximum_amount_for_recharge"
            const val COMMON_SCREEN_minimum_amount_for_bill =
                "COMMON_SCREEN_minimum_amount_for_bill"
            const val COMMON_SCREEN_more =
                "COMMON_SCREEN_more"
            const val COMMON_SCREEN_no_packages_available =
                "COMMON_SCREEN_lbl_no_packages_available"
            /**
             * Same string as btn_no_thanks, so the two constants always read the same entry.
             */
            const val COMMON_SCREEN_no_thanks =
                "COMMON_SCREEN_btn_no_thanks"
            const val COMMON_SCREEN_place_holder_account_id =
                "COMMON_SCREEN_place_holder_account_id"
            const val COMMON_SCREEN_placeholder_add_nick_name =
                "COMMON_SCREEN_placeholder_add_nick_name"
            /**
             * Same string as COMMON_SCREEN_lbl_primary. Here the lbl_ part sits in the value but
             * not in the name.
             */
            const val COMMON_SCREEN_primary =
                "COMMON_SCREEN_lbl_primary"
            const val COMMON_SCREEN_privacy_policy =
                "COMMON_SCREEN_lbl_privacy_policy"
            const val COMMON_SCREEN_ptclchatbot =
                "COMMON_SCREEN_ptclchatbot"
            const val COMMON_SCREEN_ptclwhatapp =
                "COMMON_SCREEN_ptclwhatapp"
            const val COMMON_SCREEN_rate_our_services =
                "COMMON_SCREEN_lbl_rate_our_services"
            const val COMMON_SCREEN_search_country =
                "COMMON_SCREEN_lbl_search_country"
            /**
             * The name spells favourite in the singular, but the value spells favorites in the
             * plural. The value is what gets looked up.
             */
            const val COMMON_SCREEN_see_favourite =
                "COMMON_SCREEN_lbl_see_favorites"
            const val COMMON_SCREEN_skip_for_now =
                "COMMON_SCREEN_btn_skip_for_now"
            const val COMMON_SCREEN_something_wrong =
                "COMMON_SCREEN_lbl_something_wrong"
            const val COMMON_SCREEN_success =
                "COMMON_SCREEN_success"
            const val COMMON_SCREEN_terms_n_conditions =
                "COMMON_SCREEN_lbl_terms_n_conditions"
            const val COMMON_SCREEN_terms_n_conditions_text =
                "COMMON_SCREEN_lbl_terms_n_conditions_text"
            const val COMMON_SCREEN_timestamp =
                "COMMON_SCREEN_timestamp"
            const val COMMON_SCREEN_ufonechatbot =
                "COMMON_SCREEN_ufonechatbot"
            const val COMMON_SCREEN_ufonewhatapp =
                "COMMON_SCREEN_ufonewhatapp"
            const val COMMON_SCREEN_update =
                "COMMON_SCREEN_btn_update"
            const val COMMON_SCREEN_update_contact_details_otp =
                "COMMON_SCREEN_update_contact_details_otp"
            const val COMMON_SCREEN_verify_email_only =
                "COMMON_SCREEN_verify_email_only"
            const val COMMON_SCREEN_verify_your_email_for_login_authentication =
                "COMMON_SCREEN_lbl_verify_your_email_for_login_authentication"
            /**
             * The value has btn_ where the name has neither btn_ nor lbl_. It is a separate entry
             * from COMMON_SCREEN_lbl_yes.
             */
            const val COMMON_SCREEN_yes =
                "COMMON_SCREEN_btn_yes"
            const val COMMON_SCREEN_your_cnic =
                "COMMON_SCREEN_lbl_your_cnic"
            const val COMMON_SCREEN_your_comments_here =
                "COMMON_SCREEN_lbl_your_comments_here"

            //        complaint keys
            const val COMPLAINTS_SCREEN_btn_track_complaint =
                "COMPLAINTS_SCREEN_btn_track_complaint"
            const val COMPLAINTS_SCREEN_btn_troubleshoot_complaint =
                "COMPLAINTS_SCREEN_btn_troubleshoot_complaint"
            /**
             * This is a separate entry from COMMON_SCREEN_lbl_category. Only the screen prefix
             * differs.
             */
            const val COMPLAINTS_SCREEN_lbl_category =
                "COMPLAINTS_SCREEN_lbl_category"
            /**
             * This is a separate entry from COMMON_SCREEN_lbl_charji_md. Only the screen prefix
             * differs.
             */
            const val COMPLAINTS_SCREEN_lbl_charji_md =
                "COMPLAINTS_SCREEN_lbl_charji_md"
            const val COMPLAINTS_SCREEN_lbl_closed =
                "COMPLAINTS_SCREEN_lbl_closed"
            const val COMPLAINTS_SCREEN_lbl_complaint_details =
                "COMPLAINTS_SCREEN_lbl_complaint_details"
            const val COMPLAINTS_SCREEN_lbl_complaint_id =
                "COMPLAINTS_SCREEN_lbl_complaint_id"
            const val COMPLAINTS_SCREEN_lbl_complaint_lodged =
                "COMPLAINTS_SCREEN_lbl_complaint_lodged"
            const val COMPLAINTS_SCREEN_lbl_complaint_registered =
                "COMPLAINTS_SCREEN_lbl_complaint_registered"
            const val COMPLAINTS_SCREEN_lbl_complaints =
                "COMPLAINTS_SCREEN_lbl_complaints"
            /**
             * This is a separate entry from COMMON_SCREEN_lbl_current_status. Only the screen
             * prefix differs.
             */
            const val COMPLAINTS_SCREEN_lbl_current_status =
                "COMPLAINTS_SCREEN_lbl_current_status"
            const val COMPLAINTS_SCREEN_lbl_enter_valid_charji_md =
                "COMPLAINTS_SCREEN_lbl_enter_valid_charji_md"
            const val COMPLAINTS_SCREEN_lbl_expected_to_be_resolved_by =
                "COMPLAINTS_SCREEN_lbl_expected_to_be_resolved_by"
            const val COMPLAINTS_SCREEN_lbl_fillin_details_to_lodge_complaint =
                "COMPLAINTS_SCREEN_lbl_fillin_details_to_lodge_complaint"
            /**
             * This is a separate entry from COMMON_SCREEN_lbl_fixed_issue. Only the screen prefix
             * differs.
             */
            const val COMPLAINTS_SCREEN_lbl_fixed_issue =
                "COMPLAINTS_SCREEN_lbl_fixed_issue"
            const val COMPLAINTS_SCREEN_lbl_in_progress =
                "COMPLAINTS_SCREEN_lbl_in_progress"
            /**
             * The name says lbl and is plural, but the value says btn and is singular. The value
             * decides which entry is read.
             */
            const val COMPLAINTS_SCREEN_lbl_lodge_complaints =
                "COMPLAINTS_SCREEN_btn_lodge_complaint"
            const val COMPLAINTS_SCREEN_lbl_lodge_new_complaint =
                "COMPLAINTS_SCREEN_lbl_lodge_new_complaint"
            const val COMPLAINTS_SCREEN_lbl_select_complaint_category =
                "COMPLAINTS_SCREEN_lbl_select_complaint_category"
            const val COMPLAINTS_SCREEN_lbl_subcategory =
                "COMPLAINTS_SCREEN_lbl_subcategory"
            const val COMPLAINTS_SCREEN_lbl_wewill_startlooking_your_problem =
                "COMPLAINTS_SCREEN_lbl_wewill_startlooking_your_problem"
            const val COMPLAINTS_SCREEN_lbl_when_did_you_face_this_problem =
                "COMPLAINTS_SCREEN_lbl_when_did_you_face_this_problem"
            const val COMPLAINTS_SCREEN_lbl_your_complaint_has_received =
                "COMPLAINTS_SCREEN_lbl_your_complaint_has_received"
            const val COMPLAINTS_SCREEN_txt_choose_a_category =
                "COMPLAINTS_SCREEN_txt_choose_a_category"
            const val COMPLAINTS_SCREEN_txt_select_an_option =
                "COMPLAINTS_SCREEN_txt_select_an_option"

            /**
             * The value is camel case with no screen prefix, unlike every other key in this block.
             */
            const val CONTACT_ON_WHATSAPP = "contactOnWhatsApp"

            /**
             * The name says back_to_home, but the value ends in lbl_back_home. The names in this
             * block also leave out the lbl_ part that their values contain.
             */
            const val CREATE_IXRORIX_ACCOUNT_SCREEN_back_to_home =
                "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_back_home"
            const val CREATE_IXRORIX_ACCOUNT_SCREEN_benefit_opening_wallet =
                "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_benefits_ixrorix"
            const val CREATE_IXRORIX_ACCOUNT_SCREEN_cnic =
                "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_cnic_issue"
            const val CREATE_IXRORIX_ACCOUNT_SCREEN_continue_to_ixrorix =
                "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_continue_ixrorix"
            const val CREATE_IXRORIX_ACCOUNT_SCREEN_create_ixrorix =
                "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_create_ixrorix"
            const val CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_choose_province =
                "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_choose_province"
            const val CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_enter_otp =
                "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_enter_otp"
            const val CREATE_IXRORIX_ACCOUNT_SCREEN_next =
                "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_next"
            const val CREATE_IXRORIX_ACCOUNT_SCREEN_open_upiasa =
                "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_open_ixrorix"
            const val CREATE_IXRORIX_ACCOUNT_SCREEN_select_number =
                "USAGE_SUMMARY_CALL_DETIALS_SCREEN_lbl_SELECT_number"
            const val CREATE_IXRORIX_ACCOUNT_SCREEN_switch_profile =
                "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_switch_profile"

            /**
             * The names in this block leave out the lbl_ or btn_ part that their values contain.
             */
            const val CUSTOMIZE_DASHBOARD_SCREEN_add_more =
                "CUSTOMIZE_DASHBOARD_SCREEN_lbl_add_more"
            const val CUSTOMIZE_DASHBOARD_SCREEN_balance_validity =
                "CUSTOMIZE_DASHBOARD_SCREEN_lbl_balance_validity"
            const val CUSTOMIZE_DASHBOARD_SCREEN_customer_balance =
                "CUSTOMIZE_DASHBOARD_SCREEN_lbl_customer_balance"
            const val CUSTOMIZE_DASHBOARD_SCREEN_customer_name =
                "CUSTOMIZE_DASHBOARD_SCREEN_lbl_customer_name"
            const val CUSTOMIZE_DASHBOARD_SCREEN_customer_number =
                "CUSTOMIZE_DASHBOARD_SCREEN_lbl_customer_number"
            const val CUSTOMIZE_DASHBOARD_SCREEN_customize_banner =
                "CUSTOMIZE_DASHBOARD_SCREEN_lbl_customize_banner"
            const val CUSTOMIZE_DASHBOARD_SCREEN_customize_dashboard =
                "CUSTOMIZE_DASHBOARD_SCREEN_lbl_customize_dashboard"
            const val CUSTOMIZE_DASHBOARD_SCREEN_manage_shortcuts =
                "CUSTOMIZE_DASHBOARD_SCREEN_lbl_manage_shortcuts"
            const val CUSTOMIZE_DASHBOARD_SCREEN_package_name =
                "CUSTOMIZE_DASHBOARD_SCREEN_lbl_package_name"
            /**
             * The value has btn_ rather than lbl_.
             */
            const val CUSTOMIZE_DASHBOARD_SCREEN_save_changes =
                "CUSTOMIZE_DASHBOARD_SCREEN_btn_save_changes"
            const val CUSTOMIZE_DASHBOARD_SCREEN_your_shortcuts =
                "CUSTOMIZE_DASHBOARD_SCREEN_lbl_your_shortcuts"
            /**
             * The name leaves out SCREEN_, but the value keeps it.
             */
            const val CUSTOMIZE_DASHBOARD_lbl_cannot_add_more_menu =
                "CUSTOMIZE_DASHBOARD_SCREEN_lbl_cannot_add_more_menu"
            /**
             * The name leaves out SCREEN_ and lbl_, but the value keeps both.
             */
            const val CUSTOMIZE_DASHBOARD_select_wallpaper_from_bottom =
                "CUSTOMIZE_DASHBOARD_SCREEN_lbl_select_wallpaper_from_bottom"

            const val CUSTOM_OFFER = "MYOB_SCREEN_text_custom_offer"
            /**
             * Same string as CUSTOM_OFFER. The two names differ only in case, and both read the
             * MYOB_SCREEN_text_custom_offer entry.
             */
            const val Custom_Offer = "MYOB_SCREEN_text_custom_offer"

            /**
             * From here, most names leave out the lbl_ or btn_ part of the DASHBOARD_SCREEN_
             * values.
             */
            const val DASHBOARD_SCREEN_details =
                "DASHBOARD_SCREEN_lbl_details"
            const val DASHBOARD_SCREEN_homepage_details_tutorial =
                "DASHBOARD_SCREEN_lbl_homepage_details_tutorial"
            const val DASHBOARD_SCREEN_homepage_tutorial =
                "DASHBOARD_SCREEN_lbl_homepage_tutorial"
            const val DASHBOARD_SCREEN_lbl_remaining_usage =
                "DASHBOARD_SCREEN_lbl_remaining_usage"
            const val DASHBOARD_SCREEN_lbl_validity =
                "DASHBOARD_SCREEN_lbl_validity"
            /**
             * The value has btn_ rather than lbl_.
             */
            const val DASHBOARD_SCREEN_pay_bill =
                "DASHBOARD_SCREEN_btn_pay_bill"
            const val DASHBOARD_SCREEN_profile_details_tutorial =
                "DASHBOARD_SCREEN_lbl_profile_details_tutorial"
            const val DASHBOARD_SCREEN_profile_tutorial =
                "DASHBOARD_SCREEN_lbl_profile_tutorial"
            /**
             * The value has btn_ rather than lbl_.
             */
            const val DASHBOARD_SCREEN_recharge =
                "DASHBOARD_SCREEN_btn_recharge"
            const val DASHBOARD_SCREEN_shortcuts_details_tutorial =
                "DASHBOARD_SCREEN_lbl_shortcuts_details_tutorial"
            const val DASHBOARD_SCREEN_shortcuts_tutorial =
                "DASHBOARD_SCREEN_lbl_shortcuts_tutorial"
            /**
             * This value has no lbl_ part, unlike the tutorial keys around it.
             */
            const val DASHBOARD_SCREEN_show_tutorials =
                "DASHBOARD_SCREEN_show_tutorials"
            const val DASHBOARD_SCREEN_superview_details_tutorial =
                "DASHBOARD_SCREEN_lbl_superview_details_tutorial"
            const val DASHBOARD_SCREEN_superview_tutorial =
                "DASHBOARD_SCREEN_lbl_superview_tutorial"
            const val DASHBOARD_SCREEN_usage_details_tutorial =
                "DASHBOARD_SCREEN_lbl_usage_details_tutorial"
            const val DASHBOARD_SCREEN_usage_tutorial =
                "DASHBOARD_SCREEN_lbl_usage_tutorial"
            const val DASHBOARD_SCREEN_wallpaper_details_tutorial =
                "DASHBOARD_SCREEN_lbl_wallpaper_details_tutorial"
        }
    }
}
