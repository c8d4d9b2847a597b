package work.space.superapp.data.common.languages

// Keys holds the translation key constants used to look up localized texts.
class Translations {
    /**
     * Every const val here is a compile-time constant, so Kotlin copies its string into each call
     * site. Code built against an older value keeps the old string until it is recompiled. Lookups
     * match on the value, never on the constant's name.
     */
    object Keys {

        /**
         * The value is the English sentence itself, not a SCREEN_lbl style id. Whatever reads it
         * gets exactly this text as the lookup string.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_Card_Added : String = "Card Added"
        /**
         * Like the line above, the value is the display sentence rather than an id.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_New_Card_Added : String ="Your new card has been added to your payment methods"


        /**
         * From here on, most values repeat the constant's name character for character. Keep the
         * value unchanged when renaming the constant, or the lookup will point at a different
         * entry.
         */
        const val PROVISIONING_SETTINGS_SCREEN_lbl_hide_details : String = "PROVISIONING_SETTINGS_SCREEN_lbl_hide_details"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_pin_puk_code : String = "PROVISIONING_SETTINGS_SCREEN_lbl_pin_puk_code"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_amount_to_add : String= "PROVISIONING_SETTINGS_SCREEN_lbl_amount_to_add"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_here_are_pin_puk_code_number : String= "PROVISIONING_SETTINGS_SCREEN_lbl_here_are_pin_puk_code_number"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_call_our_helpline : String= "PROVISIONING_SETTINGS_SCREEN_lbl_call_our_helpline"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_see_details : String= "PROVISIONING_SETTINGS_SCREEN_lbl_see_details"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_back_to_home : String= "PROVISIONING_SETTINGS_SCREEN_lbl_back_to_home"

        const val PROVISIONING_SETTINGS_SCREEN_lbl_no_existing_price_plan : String = "PROVISIONING_SETTINGS_SCREEN_lbl_no_existing_price_plan"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_other_plans : String ="PROVISIONING_SETTINGS_SCREEN_lbl_other_plans"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_nationwide_dialing : String = "PROVISIONING_SETTINGS_SCREEN_lbl_nationwide_dialing"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_current_package : String= "PROVISIONING_SETTINGS_SCREEN_lbl_current_package"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_new_credit_limit:String ="PROVISIONING_SETTINGS_SCREEN_lbl_new_credit_limit"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_amount_paid:String= "PROVISIONING_SETTINGS_SCREEN_lbl_amount_paid"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_current_credit_limit:String= "PROVISIONING_SETTINGS_SCREEN_lbl_current_credit_limit"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_restore_number_confirmation:String= "PROVISIONING_SETTINGS_SCREEN_lbl_restore_number_confirmation"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_restore_number:String= "PROVISIONING_SETTINGS_SCREEN_lbl_restore_number"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit_text:String= "PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit_text"

        const val PROVISIONING_SETTINGS_SCREEN_lbl_credit_limit:String= "PROVISIONING_SETTINGS_SCREEN_lbl_credit_limit"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_credit_limits:String= "PROVISIONING_SETTINGS_SCREEN_lbl_credit_limits"

        /**
         * The value is the lookup id exactly as written. Editing its spelling changes which entry
         * it finds, even though the constant name would still compile.
         */
        const val PROVISIONING_SETTINGS_SCREEN_lbl_internaltional_dialing:String= "PROVISIONING_SETTINGS_SCREEN_lbl_internaltional_dialing"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_get_access_to_dial_national_number:String= "PROVISIONING_SETTINGS_SCREEN_lbl_get_access_to_dial_national_number"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_get_access_to_dial_international_number:String= "PROVISIONING_SETTINGS_SCREEN_lbl_get_access_to_dial_international_number"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_all_prepaid_numbers_have_accessto_internnational_dialing:String= "PROVISIONING_SETTINGS_SCREEN_lbl_all_prepaid_numbers_have_accessto_internnational_dialing"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_to_turnoff_international_dialing:String= "PROVISIONING_SETTINGS_SCREEN_lbl_to_turnoff_international_dialing"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit:String= "PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_insufficient_credit_limit:String= "PROVISIONING_SETTINGS_SCREEN_lbl_insufficient_credit_limit"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_youwill_notbe_ableto_perform_activity:String= "PROVISIONING_SETTINGS_SCREEN_lbl_youwill_notbe_ableto_perform_activity"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_increase_credit_limit:String= "PROVISIONING_SETTINGS_SCREEN_lbl_increase_credit_limit"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_access_level:String= "PROVISIONING_SETTINGS_SCREEN_lbl_access_level"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_terms_conditions:String= "PROVISIONING_SETTINGS_SCREEN_lbl_terms_conditions"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_need_least_credit_limit:String= "PROVISIONING_SETTINGS_SCREEN_lbl_need_least_credit_limit"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_standard_charges_apply_package_conversion:String= "PROVISIONING_SETTINGS_SCREEN_lbl_standard_charges_apply_package_conversion"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_your_credit_limited_willbe_updated:String= "PROVISIONING_SETTINGS_SCREEN_lbl_your_credit_limited_willbe_updated"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_credit_limit_upgraded:String= "PROVISIONING_SETTINGS_SCREEN_lbl_credit_limit_upgraded"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_provision_settings:String= "PROVISIONING_SETTINGS_SCREEN_lbl_provision_settings"

        const val PROVISIONING_SETTINGS_SCREEN_btn_block_number:String= "PROVISIONING_SETTINGS_SCREEN_btn_block_number"
        const val PROVISIONING_SETTINGS_SCREEN_text_change_plan:String= "PROVISIONING_SETTINGS_SCREEN_text_change_plan"

        const val PROVISIONING_SETTINGS_SCREEN_lbl_confirmation_to_change_plan:String= "PROVISIONING_SETTINGS_SCREEN_lbl_confirmation_to_change_plan"
        const val PROVISIONING_SETTINGS_SCREEN_btn_pricing_plan:String= "PROVISIONING_SETTINGS_SCREEN_btn_pricing_plan"
        /**
         * The value ends in "points" while the name ends in "point". The value decides the lookup.
         */
        const val REWARDS_SCREEN_lbl_point : String = "REWARDS_SCREEN_lbl_points"
        const val REWARDS_SCREEN_lbl_redeemed : String = "REWARDS_SCREEN_lbl_redeemed"
        const val REWARDS_SCREEN_lbl_from : String = "REWARDS_SCREEN_lbl_from"
        const val REWARDS_SCREEN_lbl_to : String = "REWARDS_SCREEN_lbl_to"
        const val REWARDS_SCREEN_lbl_expired : String = "REWARDS_SCREEN_lbl_expired"
        const val REWARDS_SCREEN_show_claimed_vouchers : String = "REWARDS_SCREEN_show_claimed_vouchers"
        const val REWARDS_SCREEN_lbl_redeem_button : String = "REWARDS_SCREEN_lbl_redeem_button"
        const val REWARDS_SCREEN_description_subscribe : String = "REWARDS_SCREEN_description_subscribe"
        /**
         * The name has no "lbl" and uses "for_you", but the value is "lbl_deals_foryou". Search by
         * value when tracing where this text comes from.
         */
        const val REWARDS_SCREEN_deals_for_you : String = "REWARDS_SCREEN_lbl_deals_foryou"
        const val REWARDS_SCREEN_lbl_claimed_vouchers : String = "REWARDS_SCREEN_lbl_claimed_vouchers"
        /**
         * The value inserts "lbl_" after the screen prefix, which the name leaves out. The same
         * applies to the "your_points" key two lines down.
         */
        const val REWARDS_History_POINTS_SCREEN_earned : String = "REWARDS_History_POINTS_SCREEN_lbl_earned"
        const val REWARDS_History_POINTS_SCREEN_lbl_redeemed : String = "REWARDS_History_POINTS_SCREEN_lbl_redeemed"
        const val REWARDS_History_POINTS_SCREEN_your_points : String = "REWARDS_History_POINTS_SCREEN_lbl_your_points"
        const val REWARDS_SCREEN_success_message : String  = "REWARDS_SCREEN_success_message"

        const val PTCL_PACKAGES_SCREEN_lbl_ptcl_packages : String = "PTCL_PACKAGES_SCREEN_lbl_ptcl_packages"
        const val PTCL_PACKAGES_SCREEN_package_description : String = "PTCL_PACKAGES_SCREEN_package_description"
        const val PTCL_PACKAGES_SCREEN_btn_take_order : String = "PTCL_PACKAGES_SCREEN_btn_take_order"
        const val PTCL_PACKAGES_SCREEN_phone : String = "PTCL_PACKAGES_SCREEN_lbl_phone"
        const val PTCL_PACKAGES_SCREEN_lbl_internet : String = "PTCL_PACKAGES_SCREEN_lbl_internet"
        /**
         * "pakages" in the value is the id as it stands and must be kept for the lookup to match.
         * The same goes for "complete_pakage" and "update_pakage" below.
         */
        const val PTCL_PACKAGES_SCREEN_lbl_pakages : String = "PTCL_PACKAGES_SCREEN_lbl_pakages"
        const val PTCL_PACKAGES_SCREEN_lbl_recommended_for_you : String = "PTCL_PACKAGES_SCREEN_lbl_recommended_for_you"
        const val PTCL_PACKAGES_SCREEN_lbl_complete_pakage : String = "PTCL_PACKAGES_SCREEN_lbl_complete_pakage"
        const val PTCL_PACKAGES_SCREEN_lbl_add_ptcl_no : String = "PTCL_PACKAGES_SCREEN_lbl_add_ptcl_no"
        const val PTCL_PACKAGES_SCREEN_lbl_ptcl_users : String = "PTCL_PACKAGES_SCREEN_lbl_ptcl_users"
        const val PTCL_PACKAGES_SCREEN_lbl_update_pakage : String = "PTCL_PACKAGES_SCREEN_lbl_update_pakage"
        /**
         * The name repeats "btn" but the value has it only once.
         */
        const val PTCL_PACKAGES_SCREEN_btn_btn_link_ptcl_no : String = "PTCL_PACKAGES_SCREEN_btn_link_ptcl_no"
        const val PTCL_PACKAGES_SCREEN_btn_go_home : String = "PTCL_PACKAGES_SCREEN_btn_go_home"
        const val PTCL_PACKAGES_SCREEN_btn_confirm : String = "PTCL_PACKAGES_SCREEN_btn_confirm"
        const val PTCL_PACKAGES_SCREEN_btn_cancel : String = "PTCL_PACKAGES_SCREEN_btn_cancel"
        const val PTCL_PACKAGES_SCREEN_btn_buy_ptcl_connect : String = "PTCL_PACKAGES_SCREEN_btn_buy_ptcl_connect"
        const val PTCL_PACKAGES_SCREEN_lbl_tv : String = "PTCL_PACKAGES_SCREEN_lbl_tv"
        const val PTCL_PACKAGES_SCREEN_lbl_telephone : String = "PTCL_PACKAGES_SCREEN_lbl_telephone"

        /**
         * The name says "top_bar_text" but the value is the recharge title id. Both names and
         * values in this block often differ, so match on the value.
         */
        const val RECHARGE_SCREEN_top_bar_text : String = "RECHARGE_SCREEN_title_recharge"
        const val RECHARGE_SCREEN_phone_number : String = "RECHARGE_SCREEN_lbl_phone_number"
        const val RECHARGE_SCREEN_scratch_number : String = "RECHARGE_SCREEN_lbl_scratch_number"
        const val RECHARGE_SCREEN_contact : String = "RECHARGE_SCREEN_lbl_contact"
        const val RECHARGE_SCREEN_amount : String = "RECHARGE_SCREEN_lbl_amount"
        /**
         * This value is shared with RECHARGE_SCREEN_lbl_amount_place_holder further down. Changing
         * either one splits two constants that now resolve to the same text.
         */
        const val RECHARGE_SCREEN_amount_holder : String = "RECHARGE_SCREEN_lbl_amount_place_holder"
        const val RECHARGE_SCREEN_number_place_holder : String = "RECHARGE_SCREEN_lbl_number_place_holder"
        const val RECHARGE_SCREEN_bill_place_holder : String = "RECHARGE_SCREEN_bill_place_holder "
        const val RECHARGE_SCREEN_scratch_card_number : String = "RECHARGE_SCREEN_lbl_scratch_card_number"
        const val RECHARGE_SCREEN_scratch_card_number_holder : String = "RECHARGE_SCREEN_lbl_scratch_card_number_holder"
        const val RECHARGE_SCREEN_select_prepaid_number : String = "RECHARGE_SCREEN_lbl_select_prepaid_number"
        const val RECHARGE_SCREEN_lbl_select_bridavex_number : String = "RECHARGE_SCREEN_lbl_select_bridavex_number"
        const val RECHARGE_SCREEN_see_offers : String = "RECHARGE_SCREEN_lbl_see_offers"
        const val RECHARGE_SCREEN_upower_card_disclaimer : String = "RECHARGE_SCREEN_lbl_upower_card_disclaimer"
        const val RECHARGE_SCREEN_recharge : String = "RECHARGE_SCREEN_btn_recharge"
        const val RECHARGE_SCREEN_title_add_digital_wallet : String = "RECHARGE_SCREEN_title_add_digital_wallet"
        const val RECHARGE_SCREEN_title_recharge_successful : String = "RECHARGE_SCREEN_title_recharge_successful"
        /**
         * The short name maps to a much longer id. Anything that looks up the OTP description goes
         * through this full value.
         */
        const val RECHARGE_SCREEN_desc_otp : String = "RECHARGE_SCREEN_lbl_enter_otp_received_on_your_registered_mobile_number"
        const val RECHARGE_SCREEN_lbl_select_charji_number : String = "RECHARGE_SCREEN_lbl_select_charji_number"
        const val RECHARGE_SCREEN_lbl_charji_msidn : String = "RECHARGE_SCREEN_lbl_charji_msidn"
        /**
         * This repeats the value of RECHARGE_SCREEN_amount_holder, so both constants resolve to
         * one entry.
         */
        const val RECHARGE_SCREEN_lbl_amount_place_holder : String = "RECHARGE_SCREEN_lbl_amount_place_holder"
        const val RECHARGE_SCREEN_lbl_recharge_amount : String = "RECHARGE_SCREEN_lbl_recharge_amount"
        const val RECHARGE_SCREEN_lbl_loan_amount : String = "RECHARGE_SCREEN_lbl_loan_amount"
        const val RECHARGE_SCREEN_lbl_loan_tax : String = "RECHARGE_SCREEN_lbl_loan_tax"
        /**
         * This value is identical to RECHARGE_SCREEN_lbl_recharge_amount, so the tax calculator
         * label and the recharge amount label always show the same text.
         */
        const val RECHARGE_SCREEN_lbl_recharge_amount_tax_calulator : String = "RECHARGE_SCREEN_lbl_recharge_amount"
        /**
         * This sits among the recharge keys but points into PRIMARY_SCREEN ids.
         */
        const val PRIMARY_SCREEN_lbl_Jazzcash_New_wallet_Added : String = "PRIMARY_SCREEN_lbl_Jazzcash_New_wallet_Added"
        const val RECHARGE_SCREEN_taxes_applicable : String= "RECHARGE_SCREEN_lbl_taxes_applicable"
        const val RECHARGE_SCREEN_lbl_select_your_region_to_calculate_applicable : String= "RECHARGE_SCREEN_lbl_select_your_region_to_calculate_applicable"
        const val RECHARGE_SCREEN_lbl_change_region : String= "RECHARGE_SCREEN_lbl_change_region"
        const val RECHARGE_SCREEN_lbl_how_much_i_receive : String= "RECHARGE_SCREEN_lbl_how_much_i_receive"
        const val RECHARGE_SCREEN_lbl_tax_will_be_deducted_based_on_SIM_Location : String= "RECHARGE_SCREEN_lbl_tax_will_be_deducted_based_on_SIM_Location"
        const val RECHARGE_SCREEN_lbl_how_much_do_I_receive : String= "RECHARGE_SCREEN_lbl_how_much_do_I_receive"
        const val RECHARGE_SCREEN_lbl_linked_bank_accounts : String="RECHARGE_SCREEN_lbl_linked_bank_accounts"
        const val RECHARGE_SCREEN_lbl_linked_wallets : String="RECHARGE_SCREEN_lbl_linked_wallets"
        /**
         * RESET uses a COMMON_SCREEN id, so every screen that uses it shares one text. Editing it
         * affects all of them.
         */
        const val RESET : String= "COMMON_SCREEN_lbl_reset"

        /**
         * The value is the English button text, not an id.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_button_text : String = "Create IxroRix Account"
        /**
         * SAVE_PAYMENT_METHODS constants here resolve to CREATE_IXRORIX_ACCOUNT_SCREEN and
         * PRIMARY_SCREEN ids. The prefix of the name does not tell you which screen owns the
         * entry.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_click_here_to_download : String = "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_download_ixrorix"
        const val SAVE_PAYMENT_METHODS_SCREEN_Wallet_Added : String = "PRIMARY_SCREEN_lbl_wallet_Added"
        /**
         * The value is the full English sentence rather than an id.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_YOUR_PAISA_ADDED: String = "Your new IxroRix Wallet has been added to your payment methods"
        const val SAVE_PAYMENT_METHODS_SCREEN_account_created: String = "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_account_created"
        const val SAVE_PAYMENT_METHODS_SCREEN_create_mpin: String = "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_create_mpin"
        const val SAVE_PAYMENT_METHODS_SCREEN_congratulation: String = "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_congratulations"
        /**
         * This resolves to the shared COMMON_SCREEN continue button id, not one specific to this
         * screen.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_continue: String = "COMMON_SCREEN_btn_continue"
        const val SAVE_PAYMENT_METHODS_SCREEN_lbl_title_name:String ="SAVE_PAYMENT_METHODS_SCREEN_lbl_title_name"
        const val SAVE_PAYMENT_METHODS_SCREEN_lbl_remove_card:String ="SAVE_PAYMENT_METHODS_SCREEN_lbl_remove_card"
        const val SAVE_PAYMENT_METHODS_SCREEN_lbl_overview:String ="SAVE_PAYMENT_METHODS_SCREEN_lbl_overview"
        const val SAVE_PAYMENT_METHODS_SCREEN_lbl_no_enabled:String ="SAVE_PAYMENT_METHODS_SCREEN_lbl_no_enabled"
        const val SAVE_PAYMENT_METHODS_SCREEN_lbl_delete_confirmation:String ="SAVE_PAYMENT_METHODS_SCREEN_lbl_delete_confirmation"
        const val SAVE_PAYMENT_METHODS_SCREEN_lbl_view_details:String ="SAVE_PAYMENT_METHODS_SCREEN_lbl_view_details"
        const val SAVE_PAYMENT_METHODS_SCREEN_lbl_card_details:String ="SAVE_PAYMENT_METHODS_SCREEN_lbl_card_details"
        const val SAVE_PAYMENT_METHODS_SCREEN_lbl_marks_for_all_transaction:String ="SAVE_PAYMENT_METHODS_SCREEN_lbl_marks_for_all_transaction"
        const val SAVE_PAYMENT_METHODS_SCREEN_lbl_card_delete_confirmation:String ="SAVE_PAYMENT_METHODS_SCREEN_lbl_card_delete_confirmation"
        const val SAVE_PAYMENT_METHODS_SCREEN_lbl_mark_primary:String ="SAVE_PAYMENT_METHODS_SCREEN_lbl_mark_primary"

        const val SAVE_PAYMENT_METHODS_SCREEN_lbl_enable_linked_profile:String ="SAVE_PAYMENT_METHODS_SCREEN_lbl_enable_linked_profile"

        const val PROFILE_DETAILS_SCREEN_profile_details : String ="PROFILE_DETAILS_SCREEN_lbl_profile_details"
        const val PROFILE_DETAILS_SCREEN_ownership_information : String = "PROFILE_DETAILS_SCREEN_lbl_ownership_information"
        const val PROFILE_DETAILS_SCREEN_contact_information : String = "PROFILE_DETAILS_SCREEN_lbl_contact_information"
        const val PROFILE_DETAILS_SCREEN_owner_name : String = "PROFILE_DETAILS_SCREEN_lbl_owner_name"
        const val PROFILE_DETAILS_SCREEN_last_login : String = "PROFILE_DETAILS_SCREEN_lbl_last_login"
        const val PROFILE_DETAILS_SCREEN_unlink_number : String = "PROFILE_DETAILS_SCREEN_btn_unlink_number"
        const val PROFILE_DETAILS_SCREEN_link_number : String = "PROFILE_DETAILS_SCREEN_btn_link_number"
        const val PROFILE_DETAILS_SCREEN_confirmation_to_unlink_number : String = "PROFILE_DETAILS_SCREEN_lbl_confirmation_to_unlink_number"
        /**
         * These PROVISIONING_SETTINGS keys are placed after the profile keys. Their values still
         * follow the provisioning naming.
         */
        const val PROVISIONING_SETTINGS_SCREEN_btn_yes_block :String ="PROVISIONING_SETTINGS_SCREEN_btn_yes_block"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_confirmation_toblock_number :String ="PROVISIONING_SETTINGS_SCREEN_lbl_confirmation_toblock_number"

        /**
         * The name carries no screen prefix, but the value belongs to DASHBOARD_SCREEN.
         */
        const val REMAINING_USAGE : String= "DASHBOARD_SCREEN_lbl_remaining_usage"

        /**
         * The name carries no screen prefix, but the value belongs to MYOB_SCREEN.
         */
        const val SAVED_OFFER : String = "MYOB_SCREEN_btn_saved_offer"

        const val PLACE_ORDER_SCREEN_choose_your_delivery_location : String = "PLACE_ORDER_SCREEN_lbl_choose_your_delivery_location"

        const val PROFILE_DETAILS_SCREEN_lbl_cannot_unlinked_pin : String= "PROFILE_DETAILS_SCREEN_lbl_cannot_unlinked_pin"

        const val PROVISIONING_SETTINGS_SCREEN_lbl_access_level_provisioning : String= "PROVISIONING_SETTINGS_SCREEN_lbl_access_level_provisioning"

        const val PROVISIONING_SETTINGS_SCREEN_btn_yes_restore : String= "PROVISIONING_SETTINGS_SCREEN_btn_yes_restore"

    }
}
