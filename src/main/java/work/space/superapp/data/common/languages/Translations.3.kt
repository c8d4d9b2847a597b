package work.space.superapp.data.common.languages

// The Keys object defines the string key constants used for looking up translated labels.
class Translations() {

    /**
     * Each value is the key used for the lookup, and only the value decides which text is shown.
     * Constant names can be renamed freely, but editing a value points the label at a different
     * entry. Because these are const val, each value is inlined into calling code at compile time,
     * so a changed value reaches a caller only when that caller is recompiled.
     */
    object Keys {
        const val FULL_SCREEN_lbl_title = "FULL_SCREEN_lbl_title"
        const val FULL_SCREEN_lbl_top10 = "FULL_SCREEN_lbl_top10"
        const val FULL_SCREEN_lbl_weekly_winner = "FULL_SCREEN_lbl_weekly_winner"
        /**
         * The name says title, while the value is the rewards label key.
         */
        const val Daily_Reward_Screen_lbl_title = "REWARDS_SCREEN_lbl_rewards"
        /**
         * Holds the same key as Daily_Reward_Screen_lbl_daily_reward_title below, so both names
         * show one label. Changing either value splits them apart.
         */
        const val Daily_Reward_Screen_lbl_daily_rewards = "REWARDS_SCREEN_lbl_daily_rewards"
        /**
         * Same value as Daily_Reward_Screen_lbl_daily_rewards above.
         */
        const val Daily_Reward_Screen_lbl_daily_reward_title = "REWARDS_SCREEN_lbl_daily_rewards"
        const val Daily_Reward_Screen_lbl_spin_wheel = "REWARDS_SCREEN_lbl_spin_the_wheel"
        const val Daily_Reward_Screen_lbl_voucher_title = "REWARDS_SCREEN_lbl_my_vouchers"
        const val Daily_Reward_Screen_lbl_history_title = "REWARDS_SCREEN_lbl_history"
        const val Daily_Reward_Screen_lbl_my_reward_title = "REWARDS_SCREEN_lbl_my_rewards"
        const val Daily_Reward_Screen_lbl_todays_reward = "REWARDS_SCREEN_lbl_todays_reward"
        const val Daily_Reward_Screen_lbl_your_run_reward = "REWARDS_SCREEN_lbl_your_run_reward"
        const val Daily_Reward_Screen_lbl_access_now = "REWARDS_SCREEN_lbl_access_now"
        /**
         * The name and the value differ in their final word, and only the value is used for the
         * lookup.
         */
        const val Daily_Reward_Screen_lbl_cant_wait_for_tomorrom = "REWARDS_SCREEN_lbl_cant_wait_for_tomorrow"
        /**
         * The name says daily reward, but the value is a spin-the-wheel screen key. Several other
         * Daily_Reward_Screen entries below also draw from SPIN_THE_WHEEL screen keys.
         */
        const val Daily_Reward_Screen_lbl_claim_now = "SPIN_THE_WHEEL_BRIDAVEX_SCREEN_btn_claim_now"
        const val Daily_Reward_Screen_lbl_vouchers_for_you = "REWARDS_SCREEN_lbl_vouchers_for_you"
        const val Daily_Reward_Screen_lbl_your_daily_reward_is_ready = "REWARDS_SCREEN_lbl_your_daily_reward_is_ready"
        const val Daily_Reward_Screen_lbl_try_again_reward = "REWARDS_SCREEN_lbl_try_again_reward"
        const val Daily_Reward_Screen_lbl_unlock_next_reward = "REWARDS_SCREEN_lbl_unlock_next_reward"
        const val Daily_Reward_Screen_lbl_spin_wheel_info = "SPIN_THE_WHEEL_BRIDAVEX_SCREEN_lbl_Spin_the_wheel_to_win_exciting_prizes"
        const val Daily_Reward_Screen_lbl_all_reward_will_be_valid = "REWARDS_SCREEN_lbl_all_rewards_will_be_valid_till_midnight"
        const val Daily_Reward_Screen_lbl_claimed_vouchers = "REWARDS_SCREEN_lbl_claimed_vouchers"
        const val Daily_Reward_Screen_lbl_reward_claimed = "SPIN_THE_WHEEL_BRIDAVEX_SCREEN_lbl_Reward_claimed"
        const val Daily_Reward_Screen_lbl_check_the_voucher = "REWARDS_SCREEN_lbl_check_the_vouchers_claimed_already"
        const val Daily_Reward_Screen_lbl_claimed_reward_in_advance = "REWARDS_SCREEN_lbl_claim_in_advance"
        const val Daily_Reward_Screen_lbl_claim_the_spin_wheel_in_advance = "REWARDS_SCREEN_lbl_claim_the_spin_wheel_in_advance"
        const val Daily_Reward_Screen_lbl_claim_your_next_reward = "REWARDS_SCREEN_lbl_claim_your_reward_in"
        const val Daily_Reward_Screen_lbl_see_rewards = "SPIN_THE_WHEEL_BRIDAVEX_SCREEN_btn_see_rewards"
        const val Daily_Reward_Screen_lbl_watch_to_get_reward = "REWARDS_SCREEN_lbl_watch_add_to_get_reward"
        const val Daily_Reward_Screen_lbl_you_have_availed_todays = "REWARDS_SCREEN_lbl_you_have_availed_todays_reward"
        const val Daily_Reward_Screen_lbl_earn_more_rewards = "REWARDS_SCREEN_btn_earn_more_rewards"
        /**
         * The value comes from the spin-the-wheel history screen, not the rewards screen the name
         * suggests.
         */
        const val Daily_Reward_Screen_title_spin_the_whee = "SPIN_THE_WHEEL_HISTORY_BRIDAVEX_SCREEN_lbl_Spin_the_wheel"
        /**
         * The value carries a VAS_ prefix that the constant name leaves out.
         */
        const val EXCLUSIVE_FOR_U_SCREEN_monthly_billing = "VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Monthly_billing"
        const val DASHBOARD_SCREEN_wallpaper_tutorial = "DASHBOARD_SCREEN_lbl_wallpaper_tutorial"
        /**
         * Unlike most entries, this value is display-style text rather than a SCREEN_lbl key. The
         * translation data must therefore hold an entry keyed by exactly "All offers", including
         * the space and casing.
         */
        const val EXCLUSIVE_OFFERS_SCREEN_lbl_all_offers = "All offers"
        /**
         * As with the entry above, the key looked up is the literal "Exclusive for u", not a
         * generated screen key.
         */
        const val EXCLUSIVE_OFFERS_SCREEN_lbl_exclusive_for_u = "Exclusive for u"
        const val EXCLUSIVE_OFFERS_SCREEN_lbl_all_ptcl_offer = "EXCLUSIVE_OFFERS_SCREEN_lbl_all_ptcl_offer"
        const val EXCLUSIVE_OFFERS_SCREEN_lbl_all_flashfiber_offer = "EXCLUSIVE_OFFERS_SCREEN_lbl_all_flashfiber_offer"
        const val GUEST_SCREEN_login = "GUEST_LOGIN_SCREEN_btn_login"
        const val GUEST_SCREEN_continue_login = "GUEST_LOGIN_SCREEN_btn_continue_to_login"
        const val GUEST_SCREEN_sign_in_required = "GUEST_LOGIN_SCREEN_lbl_sign_in_required"
        const val GUEST_SCREEN_login_required = "GUEST_LOGIN_SCREEN_lbl_login_require"
        const val GUEST_SCREEN_balance = "GUEST_LOGIN_SCREEN_lbl_balance"
        const val GUEST_SCREEN_welcome = "GUEST_LOGIN_SCREEN_lbl_welcome_to_apply"
        const val GUEST_SCREEN_your_nickname = "GUEST_LOGIN_SCREEN_lbl_your_nickname"
        const val GUEST_SCREEN_login_with_experience = "GUEST_LOGIN_SCREEN_lbl_login_with_bridavexPTCL_number_toComplete_applify_experience"
        const val GUEST_SCREEN_only_scratch_card = "GUEST_LOGIN_SCREEN_lbl_login_with_your_ptclBridavex_number_forRecharge"
        const val GUEST_SCREEN_other_options = "GUEST_LOGIN_SCREEN_lbl_continue_toLogin_toAvail_other_options"
        const val GUEST_SCREEN_preview_for_applify = "GUEST_LOGIN_SCREEN_lbl_this_is_aPreview_for_applify"
        const val FEEDBACK_SCREEN_very_bad = "FEEDBACK_SCREEN_lbl_very_bad"
        const val FEEDBACK_SCREEN_okay = "FEEDBACK_SCREEN_lbl_okay"
        const val FEEDBACK_SCREEN_excellent = "FEEDBACK_SCREEN_lbl_excellent"
        const val EDIT_PROFILE_SCREEN_edit_profile = "EDIT_PROFILE_SCREEN_lbl_edit_profile"
        const val EDIT_PROFILE_SCREEN_edit_phone_number = "EDIT_PROFILE_SCREEN_lbl_edit_phone_number"
        const val EDIT_PROFILE_SCREEN_edit_email = "EDIT_PROFILE_SCREEN_lbl_edit_email"
        const val EDIT_PROFILE_SCREEN_secure_email = "EDIT_PROFILE_SCREEN_lbl_account_secure_byConfirming_email"
        const val EDIT_PROFILE_SCREEN_take_me_there = "EDIT_PROFILE_SCREEN_btn_take_me_there"
        /**
         * This and EDIT_PROFILE_SCREEN_verify_email carry identical keys and always show the same
         * text.
         */
        const val EDIT_PROFILE_SCREEN_verify_your_new_email = "EDIT_PROFILE_SCREEN_lbl_verify_your_new_email"
        const val EDIT_PROFILE_SCREEN_verify_email = "EDIT_PROFILE_SCREEN_lbl_verify_your_new_email"
        /**
         * Repeats the value of EDIT_PROFILE_SCREEN_secure_email. In the same way,
         * EDIT_PROFILE_SCREEN_btn_take_me_there repeats EDIT_PROFILE_SCREEN_take_me_there.
         */
        const val EDIT_PROFILE_SCREEN_account_secure_byConfirming_email = "EDIT_PROFILE_SCREEN_lbl_account_secure_byConfirming_email"
        const val EDIT_PROFILE_SCREEN_btn_take_me_there = "EDIT_PROFILE_SCREEN_btn_take_me_there"
        const val EDIT_PROFILE_SCREEN_done = "EDIT_PROFILE_SCREEN_btn_done"
        const val EDIT_PROFILE_SCREEN_update_profile = "EDIT_PROFILE_SCREEN_lbl_update_profile"
        const val FIRST_LOGIN_SCREEN_help = "FIRST_LOGIN_SCREEN_btn_help"
        const val FIRST_LOGIN_SCREEN_eng = "FIRST_LOGIN_SCREEN_btn_eng"
        const val FIRST_LOGIN_SCREEN_urd = "FIRST_LOGIN_SCREEN_btn_urdu"
        const val FIRST_LOGIN_SCREEN_welcome_to = "FIRST_LOGIN_SCREEN_lbl_welcome_to"
        const val FIRST_LOGIN_SCREEN_what_is_my_login_id = "FIRST_LOGIN_SCREEN_btn_what_is_my_Login_id"
        const val FIRST_LOGIN_SCREEN_continue_as_guest = "FIRST_LOGIN_SCREEN_btn_continue_as_guest"
        const val DUPLICATE_SIM_SCREEN_lbl_get_your_sim_franchise = "DUPLICATE_SIM_SCREEN_lbl_get_your_sim_franchise"
        const val DUPLICATE_SIM_SCREEN_lbl_visit_near_franchise = "DUPLICATE_SIM_SCREEN_lbl_visit_near_franchise"
        const val DUPLICATE_SIM_SCREEN_duplicate_sim_information = "DUPLICATE_SIM_SCREEN_lbl_duplicate_sim_information"
        /**
         * The name says visit_near_franchise_small, while the value is the
         * see_near_your_franchise_small key. Its text therefore follows that entry, not
         * DUPLICATE_SIM_SCREEN_lbl_visit_near_franchise.
         */
        const val DUPLICATE_SIM_SCREEN_lbl_visit_near_franchise_small = "DUPLICATE_SIM_SCREEN_lbl_see_near_your_franchise_small"
        const val DUPLICATE_SIM_SCREEN_lbl_see_near_your_franchise = "DUPLICATE_SIM_SCREEN_lbl_see_near_your_franchise"
        const val DUPLICATE_SIM_SCREEN_btn_see_nearby_franchise = "DUPLICATE_SIM_SCREEN_btn_see_nearby_franchise"
        /**
         * The name carries no screen prefix, yet the value is a duplicate-SIM screen key like its
         * neighbours.
         */
        const val GET_DUPLICATE_SIM = "DUPLICATE_SIM_SCREEN_lbl_get_duplicate_sim"
        const val DUPLICATE_SIM_SCREEN_lbl_ixvivan_tag = "DUPLICATE_SIM_SCREEN_lbl_duplicate_sim"
        const val DUPLICATE_SIM_SCREEN_lbl_select_delivery = "DUPLICATE_SIM_SCREEN_lbl_select_delivery"
        const val DUPLICATE_SIM_SCREEN_lbl_order_filling_form = "DUPLICATE_SIM_SCREEN_lbl_order_filling_form"
        const val DUPLICATE_SIM_SCREEN_lbl_name = "DUPLICATE_SIM_SCREEN_lbl_name"
        const val DUPLICATE_SIM_SCREEN_lbl_date_birth = "DUPLICATE_SIM_SCREEN_lbl_date_birth"
        const val DUPLICATE_SIM_SCREEN_lbl_mother_name = "DUPLICATE_SIM_SCREEN_lbl_mother_name"
        const val DUPLICATE_SIM_SCREEN_lbl_area_error = "DUPLICATE_SIM_SCREEN_lbl_area_error"
        const val DUPLICATE_SIM_SCREEN_lbl_select_your_location = "DUPLICATE_SIM_SCREEN_lbl_select_your_location"
        const val DUPLICATE_SIM_SCREEN_lbl_city_error = "DUPLICATE_SIM_SCREEN_lbl_city_error"
        const val DUPLICATE_SIM_SCREEN_lbl_address_error = "DUPLICATE_SIM_SCREEN_lbl_address_error"
        const val DUPLICATE_SIM_SCREEN_lbl_add_an_email = "DUPLICATE_SIM_SCREEN_lbl_add_an_email"
        const val DUPLICATE_SIM_SCREEN_lbl_add_email = "DUPLICATE_SIM_SCREEN_lbl_add_email"
        const val DUPLICATE_SIM_SCREEN_lbl_enter_detail = "DUPLICATE_SIM_SCREEN_lbl_enter_detail"
        const val DUPLICATE_SIM_SCREEN_lbl_otp_verification = "DUPLICATE_SIM_SCREEN_lbl_otp_verification"
        const val DUPLICATE_SIM_SCREEN_lbl_email_order = "DUPLICATE_SIM_SCREEN_lbl_email_order"
        const val DUPLICATE_SIM_SCREEN_lbl_delivery_charges = "DUPLICATE_SIM_SCREEN_lbl_delivery_charges"
        const val DUPLICATE_SIM_SCREEN_lbl_go_back = "DUPLICATE_SIM_SCREEN_lbl_go_back"
        const val Duplicate_home_delivery = "DUPLICATE_SIM_SCREEN_lbl_home_delivery"
        const val EDIT_SCHEDULE_PAYMENT_lbl_edit_scheduled_bill = "EDIT_SCHEDULE_SCREEN_lbl_edit_shcuelded_bill"
        const val EDIT_SCHEDULE_PAYMENT_lbl_edit_scheduled_recharge = "EDIT_SCHEDULE_SCREEN_lbl_edit_scheduled_recharge"
        /**
         * Points at a COMMON_SCREEN key rather than an EDIT_SCHEDULE one, so its text is whatever
         * that shared entry holds on every screen that uses it.
         */
        const val EDIT_SCHEDULE_PAYMENT_lbl_bundle_name = "COMMON_SCREEN_lbl_bundle_name"
        const val EDIT_SCHEDULE_PAYMENT_lbl_this_payment_is_currently_paused = "EDIT_SCHEDULE_SCREEN_lbl_this_payment_is_currently_paused"
        const val EDIT_SCHEDULE_PAYMENT_lbl_basic_info = "EDIT_SCHEDULE_SCREEN_lbl_basic_info"
        const val EDIT_SCHEDULE_PAYMENT_lbl_scheduling_info = "EDIT_SCHEDULE_SCREEN_lbl_scheduling_info"
        const val EDIT_SCHEDULE_PAYMENT_lbl_edit_scheduled_bundle = "EDIT_SCHEDULE_SCREEN_lbl_edit_scheduled_bundle"
        const val EDIT_SCHEDULE_PAYMENT_lbl_lbl_recurrence = "EDIT_SCHEDULE_SCREEN_lbl_recurrence"
        const val EDIT_SCHEDULE_PAYMENT_btn_save_and_resume = "EDIT_SCHEDULE_SCREEN_btn_save_and_resume"
        const val HELP_AND_SUPPORT_AFTER_LOGIN_SCREEN_lbl_view_all = "HELP_AND_SUPPORT_AFTER_LOGIN_SCREEN_lbl_view_all"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_lets_start = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_lets_start"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_issue_facing = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_issue_facing"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_support_for_ptcl = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_support_for_ptcl"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_support_for_bridavex = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_support_for_bridavex"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_get_ptcl_help = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_get_ptcl_help"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_get_bridavex_help = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_get_bridavex_help"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_ptcl_help_description = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_ptcl_help_description"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_recommended_solutions = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_recommended_solutions"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_select_following_issue = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_select_following_issue"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_self_help"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_fix_your_connection_problem_by_reporting = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_fix_your_connection_problem_by_reporting"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_contact_customer_representative = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_contact_customer_representative"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_internet_ressolved = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_internet_ressolved"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_live_chat = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_live_chat"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_genie_is_unable = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_genie_is_unable"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_few_suggestions = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_few_suggestions"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_fix_your_connection_problem = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_fix_your_connection_problem"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_problem_still_exist = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_problem_still_exist"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_call_helpline = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_call_helpline"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_lodge_complaint = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_lodge_complaint"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_faq = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_faq"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_chat_button_config = "HELP_AND_SUPPORT_GENERAL_SCREEN_chat_button_config"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_btn_start_troubleshooting = "HELP_AND_SUPPORT_GENERAL_SCREEN_btn_start_troubleshooting"
        const val FNF_SCREEN_lbl_toolbar = "FNF_SCREEN_lbl_friends_and_family"
        const val FNF_SCREEN_lbl_add_fnf_number = "FNF_SCREEN_lbl_add_fnf_number"
        const val FNF_SCREEN_lbl_list_of_added_fnf = "FNF_SCREEN_lbl_list_of_added_fnf"
        /**
         * The constant prefix is FAQS, while the value begins with FAQs_SCREEN. The value, as
         * written, is the key looked up.
         */
        const val FAQS_SCREEN_txt_search_faqs = "FAQs_SCREEN_txt_search_faqs"
        const val FNF_SCREEN_lbl_enter_the_number_you_add = "FNF_SCREEN_lbl_enter_the_number_you_add"
        const val FNF_SCREEN_lbl_add_number_confirm = "FNF_SCREEN_lbl_add_number_confirm"
        const val FNF_SCREEN_lbl_confirm_addition = "FNF_SCREEN_lbl_confirm_addition"
        const val FNF_SCREEN_lbl_confirm_deletion = "FNF_SCREEN_lbl_confirm_deletion"
        const val FNF_SCREEN_lbl_confirm_deletion_append_value = "FNF_SCREEN_lbl_confirm_deletion_append_value"
        const val FNF_SCREEN_lbl_confirm_continue = "FNF_SCREEN_lbl_confirm_continue"
        /**
         * DELETE_BUTTON_BOTTOM_SHEET, DELETE_LABEL_BOTTOM_SHEET and DELETE_BUTTON all resolve to
         * the one common delete key, so a single translation supplies all three.
         */
        const val DELETE_BUTTON_BOTTOM_SHEET = "COMMON_SCREEN_btn_delete"
        const val DELETE_LABEL_BOTTOM_SHEET = "COMMON_SCREEN_btn_delete"
        const val DELETE_LABEL_CONFIRMATION_BOTTOM_SHEET = "MYOB_SCREEN_are_your_to_deleted_selected_bundle"
        const val DOWNLOAD_BILL = "COMMON_SCREEN_lbl_DOWNLOAD_BILL"
        const val GBs = "COMMON_SCREEN_lbl_gbs"
        const val GENERAL_VIDEOS = "HELP_AND_SUPPORT_AFTER_LOGIN_SCREEN_lbl_general_videos"
        const val GET_UADVANCE = "COMMON_SCREEN_btn_get_uAdvance"
        const val DAYS = "COMMON_SCREEN_days"
        const val DELETE_BUTTON = "COMMON_SCREEN_btn_delete"
        /**
         * The lookup key here is the literal text "Due Date", in the same display-text style as
         * the two offer entries above.
         */
        const val DUE_DATE = "Due Date"
    }
}
