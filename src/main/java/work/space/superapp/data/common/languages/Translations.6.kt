package work.space.superapp.data.common.languages

/**
 * The class holds no state and exists only to group the nested Keys object. Callers reach the
 * constants as Translations.Keys.NAME without creating an instance.
 */
class Translations {

    /**
     * Every member is a const val String, so each value is inlined at compile time wherever it is
     * used. A changed value takes effect in a caller only once that caller is recompiled.
     */
    object Keys {

        /**
         * This value and those on lines 9, 14, 23 to 27 and 59 are plain English text rather than
         * screen keys shaped like the other values. Whatever consumes them receives this text as
         * is.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_make_easy_payment = "Make easy payments with IxroRix"
        const val SAVE_PAYMENT_METHODS_SCREEN_new_bank_account_added =
            "Your new Bank Account has been added to your payment methods"
        /**
         * The constant sits under the save payment methods prefix, but its value points at a key
         * from the account creation screen.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_ixrorix_has_created = "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_description"
        /**
         * These values are strings, not numbers, so the leading zero stays. "01" and "02" would
         * lose it if changed to Int.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_number_one = "01"
        const val SAVE_PAYMENT_METHODS_SCREEN_number_two = "02"
        const val SAVE_PAYMENT_Screen_bank_account_added = "Bank Account Added"
        /**
         * These constants use "Screen" in mixed case, while the values use "SCREEN". Lines 15 to
         * 21 are named one way and keyed another.
         */
        const val SAVE_PAYMENT_METHODS_Screen_lbl_enbale_profile_description =
            "SAVE_PAYMENT_METHODS_SCREEN_lbl_enbale_profile_description"
        const val SAVE_PAYMENT_METHODS_Screen_lbl_remove_wallet =
            "SAVE_PAYMENT_METHODS_SCREEN_lbl_remove_wallet"
        const val SAVE_PAYMENT_METHODS_Screen_desc_remove_card =
            "SAVE_PAYMENT_METHODS_SCREEN_desc_remove_card"
        const val SAVE_PAYMENT_METHODS_Screen_number_is_already_added =
            "SAVE_PAYMENT_METHODS_SCREEN_number_is_already_added"
        const val SAVE_PAYMENT_METHODS_SCREEN_otp_received = "Enter OTP received on your ixrorix Account Number"
        const val SAVE_PAYMENT_METHODS_SCREEN_resend = "Resend Code"
        const val SAVE_PAYMENT_METHODS_SCREEN_select_bundle = "Select a Bundle"
        const val SAVE_PAYMENT_METHODS_SCREEN_verify = "Verify"
        const val SAVE_PAYMENT_METHODS_SCREEN_otp_verification = "OTP Verification"
        /**
         * Constants in this run use the singular SCHEDULE_PAYMENT prefix, while every value uses
         * SCHEDULE_PAYMENTS_SCREEN.
         */
        const val SCHEDULE_PAYMENT_SCREEN_TITLE = "SCHEDULE_PAYMENTS_SCREEN_lbl_schedule_payments"
        const val SCHEDULE_PAYMENT_No_Schedule_Payment = "SCHEDULE_PAYMENTS_SCREEN_lbl_no_scheduled_payment_found"
        const val SCHEDULE_PAYMENT_No_Schedule_Payment_Desc = "SCHEDULE_PAYMENTS_SCREEN_lbl_No_Schedule_Payment_desc"
        const val SCHEDULE_PAYMENT_Schedule_New_Payment = "SCHEDULE_PAYMENTS_SCREEN_btn_add_new_payment"
        const val SCHEDULE_PAYMENT_All_Scheduled_Payments = "SCHEDULE_PAYMENTS_SCREEN_lbl_all_scheduled_payments"
        const val SCHEDULE_PAYMENT_Frequency = "SCHEDULE_PAYMENTS_SCREEN_lbl_frequency"
        const val SCHEDULE_PAYMENT_Transaction_Type = "SCHEDULE_PAYMENTS_SCREEN_lbl_transaction_type"
        const val SCHEDULE_PAYMENT_Scheduled_On = "SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_on"
        const val SCHEDULE_PAYMENT_Scheduled_till = "SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_till"
        const val SCHEDULE_PAYMENT_Next_Payment_On = "SCHEDULE_PAYMENTS_SCREEN_lbl_next_payment_on"
        const val SCHEDULE_PAYMENT_pause = "SCHEDULE_PAYMENTS_SCREEN_lbl_pause"
        const val SCHEDULE_PAYMENT_resume = "SCHEDULE_PAYMENTS_SCREEN_lbl_resume"
        const val SCHEDULE_PAYMENT_SCHEDULE_FOR = "SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_for"
        const val SCHEDULE_PAYMENT_SCHEDULING_FOR = "SCHEDULE_PAYMENTS_SCREEN_lbl_scheduling_for"
        const val SHOP_EDIT = "CHECKOUT_SCREEN_btn_edit"
        const val SHOP_Full_Name = "CHECKOUT_SCREEN_lbl_full_name"
        const val SHOP_Full_Name_Place_Holder = "CHECKOUT_SCREEN_txt_enter_your_name"
        /**
         * Several shop and schedule constants point to COMMON_SCREEN keys, also on lines 72, 81
         * and 82. A change to that shared entry shows on every screen using it.
         */
        const val SHOP_Contact_Number = "COMMON_SCREEN_lbl_contact_number"
        const val SHOP_Enter_Optional = "CHECKOUT_SCREEN_lbl_email_optional"
        const val SHOP_Email_Placeholder = "SHOP_CONNECTION_SCREEN_txt_email_placeholder"
        const val SHOP_CNIC_PlaceHolder = "SHOP_CONNECTION_SCREEN_txt_cnic_placeholder"
        const val SHOP_Any_Additional_Comments = "CHECKOUT_SCREEN_lbl_any_additional_comments"
        /**
         * The placeholder for additional comments maps to the "enter your address" key. The
         * constant name and the value describe different text.
         */
        const val SHOP_AdditionComment_PlaceHolder = "CHECKOUT_SCREEN_lbl_enter_your_address"
        /**
         * The value is a key from the duplicate SIM screen, reused here for shop delivery charges.
         */
        const val SHOP_Delivery_Charges = "DUPLICATE_SIM_SCREEN_lbl_delivery_charges"
        const val SHOP_CNIC = "COMMON_SCREEN_lbl_cnic"
        const val SHOP_Delivery_Address = "CHECKOUT_SCREEN_lbl_delivery_address"
        const val SHOP_Billing_Address = "CHECKOUT_SCREEN_lbl_billing_address"
        const val SHOP_Home_Delivery = "CHECKOUT_SCREEN_lbl_home_delivery"
        const val SHOP_CHECKOUT_TITLE = "CHECKOUT_SCREEN_lbl_checkout"
        const val SHOP_Contact_Details = "CHECKOUT_SCREEN_lbl_contact_detail"
        const val SHOP_Order_summary = "CHECKOUT_SCREEN_lbl_your_order_summary"
        const val SHOP_Choose_Payment_Option = "Choose Payment Option"
        const val SHOP_CONNECTION_SCREEN_lbl_standard = "SHOP_CONNECTION_SCREEN_lbl_standard"
        const val SHOP_CONNECTION_SCREEN_lbl_golden = "SHOP_CONNECTION_SCREEN_lbl_golden"
        const val SHOP_CONNECTION_SCREEN_lbl_platinum = "SHOP_CONNECTION_SCREEN_lbl_platinum"
        const val SHOP_CONNECTION_SCREEN_lbl_one_time_charges = "SHOP_CONNECTION_SCREEN_lbl_one_time_charges"
        const val SHOP_CONNECTION_SCREEN_lbl_installation_charges = "SHOP_CONNECTION_SCREEN_lbl_installation_charges"
        const val SHOP_CONNECTION_SCREEN_lbl_selected_number = "SHOP_CONNECTION_SCREEN_lbl_selected_number"
        const val SHOP_CONNECTION_SCREEN_lbl_selected_package = "SHOP_CONNECTION_SCREEN_lbl_selected_package"
        const val SHOP_CONNECTION_SCREEN_lbl_choose_category = "SHOP_CONNECTION_SCREEN_lbl_choose_category"
        const val SHOP_CONNECTION_SCREEN_lbl_monthly_package_selected = "SHOP_CONNECTION_SCREEN_lbl_monthly_package_selected"
        const val SHOP_CONNECTION_SCREEN_lbl_no_combination_found = "SHOP_CONNECTION_SCREEN_lbl_no_combination_found"
        const val SHOP_CONNECTION_SCREEN_lbl_must_be_four_digits = "SHOP_CONNECTION_SCREEN_lbl_must_be_four_digits"
        const val SCHEDULE_PAYMENTS_SCREEN_btn_cancel = "SCHEDULE_PAYMENTS_SCREEN_btn_cancel"
        const val SCHEDULE_PAYMENTS_SCREEN_btn_continue = "COMMON_SCREEN_btn_continue"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_delete_scheduled_payment = "SCHEDULE_PAYMENTS_SCREEN_lbl_delete_scheduled_payment"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_confirmation_to_delete_payment = "SCHEDULE_PAYMENTS_SCREEN_lbl_confirmation_to_delete_payment"
        const val SHOP_CONNECTION_SCREEN_lbl_non = "SHOP_CONNECTION_SCREEN_lbl_non"
        const val SHOP_CONNECTION_SCREEN_lbl_ad_end = "SHOP_CONNECTION_SCREEN_lbl_ad_end"
        const val SHOP_CONNECTION_SCREEN_lbl_all = "SHOP_CONNECTION_SCREEN_lbl_all"
        const val SHOP_CONNECTION_SCREEN_lbl_anywhere = "SHOP_CONNECTION_SCREEN_lbl_anywhere"
        const val SHOP_CONNECTION_SCREEN_lbl_at_start = "SHOP_CONNECTION_SCREEN_lbl_at_start"
        /**
         * This value and the one on line 155 differ only in the letter case of "Start". They are
         * two distinct strings, so the two constants are not interchangeable. Lines 84 and 157
         * differ the same way for "End".
         */
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_Start_date = "SCHEDULE_PAYMENTS_SCREEN_lbl_Start_date"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_Choose_payment_type = "COMMON_SCREEN_lbl_choose_payment_type"
        /**
         * Lines 82 and 83 hold the same value under two names. Changing one does not change the
         * other, so both must be edited together to keep the label and the button text in step.
         */
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_Add_Payment_Method = "COMMON_SCREEN_btn_add_payment_method"
        const val SCHEDULE_PAYMENTS_SCREEN_btn_Add_Payment_Method = "COMMON_SCREEN_btn_add_payment_method"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_End_date = "SCHEDULE_PAYMENTS_SCREEN_lbl_End_date"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_end_date_recharge_bundle = "SCHEDULE_PAYMENTS_SCREEN_lbl_end_date_recharge_bundle"

        /**
         * Constants in this group repeat "SCREEN_SCREEN", while their values carry "SCREEN" once.
         * A search for a value does not find the constant name.
         */
        const val SETTINGS_SCREEN_SCREEN_lbl_account_settings = "SETTINGS_SCREEN_lbl_account_settings"
        const val SETTINGS_SCREEN_SCREEN_lbl_sign_in_with_biometric =
            "SETTINGS_SCREEN_lbl_sign_in_with_biometric"
        const val SETTINGS_SCREEN_SCREEN_lbl_description = "SETTINGS_SCREEN_lbl_description"
        const val SETTINGS_SCREEN_SCREEN_btn_enable_biometric = "SETTINGS_SCREEN_btn_enable_biometric"
        const val SETTINGS_SCREEN_SCREEN_lbl_remove_biometric_login = "SETTINGS_SCREEN_lbl_remove_biometric_login"
        const val SETTINGS_SCREEN_SCREEN_lbl_confirm_remove_biometric = "SETTINGS_SCREEN_lbl_confirm_remove_biometric"
        const val SETTINGS_SCREEN_SCREEN_btn_yes_remove = "SETTINGS_SCREEN_btn_yes_remove"
        const val SETTINGS_SCREEN_SCREEN_btn_okay = "SETTINGS_SCREEN_btn_okay"
        const val SETTINGS_SCREEN_SCREEN_lbl_biometric_enabled = "SETTINGS_SCREEN_lbl_biometric_enabled"
        const val SETTINGS_SCREEN_SCREEN_lbl_next_time = "SETTINGS_SCREEN_lbl_next_time"
        /**
         * The value is spelled differently from the constant name ("laguage"). Renaming the
         * constant leaves the value untouched, and the value must stay exactly as written to refer
         * to the same entry.
         */
        const val SETTINGS_SCREEN_SCREEN_lbl_app_language_selection = "SETTINGS_SCREEN_lbl_app_laguage_selection"
        const val SETTINGS_SCREEN_SCREEN_provision_setting_desc = "PROVISIONING_SETTINGS_SCREEN_lbl_update_your_provision_privacy_settings"
        const val SETTINGS_SCREEN_SCREEN_lbl_privacy = "SETTINGS_SCREEN_lbl_privacy"
        const val SETTINGS_SCREEN_SCREEN_lbl_app = "SETTINGS_SCREEN_lbl_app"

        const val SHOP_1_BRIDAVEX_SCREEN_lbl_welcome_to_app_shop = "SHOP_SCREEN_lbl_welcome_to_shop"

        /**
         * These two values omit the "lbl_" segment that the neighbouring SHOP_CONNECTION values
         * carry. They must be kept as written.
         */
        const val SHOP_CONNECTION_SCREEN_lbl_minimum_amount = "SHOP_CONNECTION_SCREEN_minimum_amount"

        const val SHOP_CONNECTION_SCREEN_lbl_maximum_amount = "SHOP_CONNECTION_SCREEN_maximum_amount"

        const val SHOP_CONNECTION_SCREEN_lbl_package = "SHOP_CONNECTION_SCREEN_lbl_package"
        const val SHOP_CONNECTION_SCREEN_select_dropdown = "SHOP_CONNECTION_SCREEN_lbl_select_dropdown"
        const val SHOP_CONNECTION_SCREEN_no_result_found = "SHOP_CONNECTION_SCREEN_no_result_found"
        const val SECOND_LOGIN_SCREEN_skip_login = "SECOND_LOGIN_SCREEN_btn_skip_login"
        const val SELECT_NUMBER_AFTER_LOGIN_SCREEN_lbl_hello = "SELECT_NUMBER_AFTER_LOGIN_SCREEN_lbl_hello"
        const val SELECT_NUMBER_AFTER_LOGIN_SCREEN_lbl_we_found_other_connections = "SELECT_NUMBER_AFTER_LOGIN_SCREEN_lbl_we_found_other_connections"
        const val SELECT_NUMBER_AFTER_LOGIN_SCREEN_lbl_cannot_add_more_pin = "SELECT_NUMBER_AFTER_LOGIN_SCREEN_lbl_cannot_add_more_pin"
        const val SELECT_NUMBER_AFTER_LOGIN_SCREEN_btn_link = "SELECT_NUMBER_AFTER_LOGIN_SCREEN_btn_link"
        const val SELECT_NUMBER_AFTER_LOGIN_SCREEN_btn_skip = "SELECT_NUMBER_AFTER_LOGIN_SCREEN_btn_skip"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_repeat = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_repeat"
        /**
         * The constant name says recharge notification, but the value is an end-date key from
         * another screen prefix. Line 120 does the same for bills.
         */
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_recharge_notification = "ADD_SCHEDULE_SCREEN_th_end_date"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill_notification = "ADD_SCHEDULE_SCREEN_mb_end_date"

        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_select_a_package = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_select_a_package"
        /**
         * These constants carry the SCHEDULE_NEW_PAYMENTS prefix, yet their values use
         * SCHEDULE_PAYMENTS_SCREEN keys, as on lines 150 and 151.
         */
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_mt_recharge = "SCHEDULE_PAYMENTS_SCREEN_lbl_my_recharge"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_mt_bundle = "SCHEDULE_PAYMENTS_SCREEN_lbl_my_bundle"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_my_bill = "SCHEDULE_PAYMENTS_SCREEN_lbl_my_bill"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_schedule_new_payment = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_schedule_new_payment"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_recharge = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_recharge"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bundle = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bundle"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_review_your_scheduling_request = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_review_your_scheduling_request"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_scheduling_is_compatible_with_saved_payment_methods = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_scheduling_is_compatible_with_saved_payment_methods"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_scheduling_type = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_scheduling_type"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_schedule_name = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_schedule_name"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_Recharge_transaction_will_repeat_daily = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_Recharge_transaction_will_repeat_daily"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_Recharge_transaction_will_repeat_weekly = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_Recharge_transaction_will_repeat_weekly"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_package_transaction_will_repeat = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_package_transaction_will_repeat"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill_scheduled = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill_scheduled"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_recharge_scheduled = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_recharge_scheduled"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bundle_scheduled = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bundle_scheduled"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_for_your_recharge_willbe_processed = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_for_your_recharge_willbe_processed"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_for_your_transaction_willbe_processed = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_for_your_transaction_willbe_processed"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_will_be_repeated = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_will_be_repeated"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_will_be_repeated_for_bundle = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_transaction_will_be_repeated_for_bundle"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_view_scheduled_payments = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_view_scheduled_payments"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_home = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_home"


        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_endMonth = "SCHEDULE_PAYMENTS_SCREEN_lbl_end_month"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_startMonth = "SCHEDULE_PAYMENTS_SCREEN_lbl_start_month"

        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_add_amount_between = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_add_amount_between"

        const val SCHEDULE_PAYMENTS_SCREEN_lbl_start_date = "SCHEDULE_PAYMENTS_SCREEN_lbl_start_date"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_start_date_recharge_bundle = "SCHEDULE_PAYMENTS_SCREEN_lbl_start_date_recharge_bundle"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_end_date = "SCHEDULE_PAYMENTS_SCREEN_lbl_end_date"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_bundle = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_bundle"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_payment_method = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_payment_method"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_card = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_card"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_amount_willbe_charged_equalto_bill_issuance_date = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_amount_willbe_charged_equalto_bill_issuance_date"


    }

}
