/*
 * Resolves translation keys to display text using two string maps, a primary one and a fallback
 * one, and holds the key strings in a nested Keys object. Both maps start empty. A
 * TranslationStore, resolved through Koin on first use, fills them: load asks the store for the
 * primary map and, inside the store's callback, starts the fallback request and then calls the
 * caller back. invoke sets the primary map directly. getString reads whichever maps are current at
 * the moment of the call, primary first, so a key looked up before any map is set comes back as
 * the raw key. Every Keys member is a string constant, and getString matches a constant's value,
 * not its name, against the map keys.
 */
package work.space.superapp.data.common.languages

import org.koin.ext.clearQuotes
import org.koin.java.KoinJavaComponent
import store.TranslationStore

/**
 * Holds mutable state. The two map fields are replaced as whole references by invoke, load and
 * loadFallback, and getString reads them on every call. No looked-up string is cached, so after a
 * later load the next getString for the same key returns the new text. Each instance keeps its own
 * pair of maps and its own lazy store delegate.
 */
class Translations {
    /**
     * getString checks this map first. It starts empty, so until invoke or the callback in load
     * assigns it, every lookup falls through to the fallback map. Assignment replaces the
     * reference and does not merge. If a key was in the old map but is missing from the new one,
     * getString no longer finds it here.
     */
    private var primaryTranslations: Map<String, String> = emptyMap()
    /**
     * getString reaches this map only for keys that are absent from primaryTranslations. Only the
     * callback set up in loadFallback assigns it, and invoke never touches it. A key that is
     * missing from the primary map but present here still resolves to translated text, so a partly
     * filled primary map stays usable.
     */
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
        // If the primary map has the key, the value returns at once and the fallback map is never
        // read for that key. The value first goes through Koin's clearQuotes, which drops a
        // leading and a trailing double quote when both are present. Then each two-character
        // backslash-n sequence becomes a real line break. Example: a stored value of nine
        // characters (quote, H, i, backslash, n, y, o, u, quote) becomes seven characters after
        // clearQuotes, then six: H, i, newline, y, o, u.
        primaryTranslations[key]?.clearQuotes()?.replace("\\n", "\n")?.let { return it }
        // This runs only when the primary map has no entry for the key. Fallback values get the
        // same quote stripping and newline conversion as primary ones, so both maps can store text
        // in the same escaped form and give identical output.
        fallbackTranslations[key]?.clearQuotes()?.replace("\\n", "\n")?.let { return it }
        // When neither map holds the key, the key itself is returned with no clearQuotes or
        // newline step. So before any map is set, getString(Keys.COMMON_SCREEN_lbl_ok) yields the
        // text COMMON_SCREEN_lbl_ok, and constants whose value is a plain phrase, such as
        // SHOP_TOTAL, read as that phrase. Matching is exact and case-sensitive string equality on
        // the map key.
        return key // Fallback to the key itself
    }

    /**
     * Replace the primary translations map.
     */
    fun invoke(map: Map<String, String>) {
        // The map reference passed in becomes the primary map as it is, and the fallback map keeps
        // its current value. The function has no operator modifier, so callers must write
        // translations.invoke(map); the shorthand translations(map) does not compile. A later
        // callback in load overwrites whatever map was set here.
        primaryTranslations = map
    }

    /**
     * Load primary translations from the store, then request the fallback
     * translations and call [onLoaded].
     */
    fun load(onLoaded: () -> Unit) {
        // store.invoke receives a callback, and the store decides whether that callback runs
        // before or after load returns. Inside the callback the primary map is assigned first, so
        // onLoaded and anything it triggers already see the new primary text. If nothing has read
        // store yet, this line resolves the lazy Koin delegate, which requires a TranslationStore
        // definition to be available at that point.
        store.invoke { translations ->
            primaryTranslations = translations
            // This only starts the fallback request. fallbackTranslations is assigned in the
            // store's loadFallback callback, so onLoaded on the next line can run before the
            // fallback map is set. Each time the store calls this callback, one fallback request
            // is issued.
            loadFallback() // Load fallback immediately after primary
            // Called from inside the store's callback, after the primary map is in place and the
            // fallback request has been started. It therefore runs on whatever thread the store
            // uses to deliver that callback.
            onLoaded()
        }
    }

    /**
     * Load fallback translations from store.
     */
    fun loadFallback() {
        // Can be called on its own to refresh only the fallback map. The callback replaces
        // fallbackTranslations as a whole reference. Whichever request finishes last, primary text
        // still wins in getString for any key both maps share.
        store.loadFallback { translations ->
            fallbackTranslations = translations
        }
    }

    /**
     * Returns its argument unchanged and reads neither map. So
     * semantics(Keys.COMMON_SCREEN_lbl_ok) is the key text COMMON_SCREEN_lbl_ok, never a
     * translation, even after load has run.
     */
    fun semantics(key: String): String = key

    /**
     * String keys for lookup.
     */
    object Keys {
        /**
         * The value sits under SUBSCRIPTION_SCREEN with a btn segment, while the
         * SUBSCRIPTION_SCREEN_lbl constants further down use lbl. getString finds a translation
         * only if it is stored under SUBSCRIPTION_SCREEN_btn_buy_again exactly.
         */
        const val BUY_AGAIN = "SUBSCRIPTION_SCREEN_btn_buy_again"
        /**
         * This value spells button in full, so it is a different entry from the one behind
         * COMMON_SCREEN_cancel and COMMON_SCREEN_btn_cancel. The two cancel texts can be
         * translated separately, and changing one does not change the other.
         */
        const val CANCEL_BUTTON_BOTTOM_SHEET = "COMMON_SCREEN_button_cancel"
        /**
         * getString resolves this only through the key COMMON_SCREEN_lbl_charges_willbe_deducted.
         * Renaming the Kotlin constant leaves lookups unchanged, but editing the string breaks the
         * match with the map.
         */
        const val CHARGES_DEDUCTED = "COMMON_SCREEN_lbl_charges_willbe_deducted"
        /**
         * This is a different lookup from SHOP_See_summary, which holds the plain phrase See order
         * Summary. Only this constant goes through a CHECKOUT_SCREEN map entry, so the two
         * order-summary buttons can show different text.
         */
        const val CHECKOUT_SCREEN_btn_see_order_summary = "CHECKOUT_SCREEN_btn_see_order_summary"
        /**
         * The value is a plain word, not a screen-prefixed id, and it is a separate key from
         * COMMON_SCREEN_lbl_ascending. If no map has an entry named exactly Ascending, getString
         * returns the word Ascending itself, so the label reads sensibly in that form whatever
         * translations are loaded.
         */
        const val ASCENDING = "Ascending"
        /**
         * The word Balance is itself the key. It is unrelated to GUEST_SCREEN_balance and
         * PURCHASE_SCREEN_lbl_balance, which point at screen-prefixed entries, so these three
         * balance labels can show three different texts.
         */
        const val BALANCE = "Balance"
        /**
         * The value ends in apply_filters and differs from COMMON_SCREEN_btn_apply further down.
         * The two apply buttons come from separate map entries.
         */
        const val APPLY_FILTER = "COMMON_SCREEN_btn_apply_filters"
        /**
         * Shares its value with COMMON_SCREEN_btn_cancel, Manage_FAVOURITE_SCREEN_cancel and
         * Manage_FAVOURITE_SCREEN_Cancel, so all four return identical text. Changing this value
         * alone would split it from the other three.
         */
        const val COMMON_SCREEN_cancel = "COMMON_SCREEN_btn_cancel"
        const val COMMON_SCREEN_buy_connection = "COMMON_SCREEN_btn_buy_new_connection"
        /**
         * Same value as SHOP_CNIC, so both labels change together when that one map entry changes.
         * COMMON_SCREEN_your_cnic points at COMMON_SCREEN_lbl_your_cnic, a separate entry that
         * does not follow.
         */
        const val COMMON_SCREEN_cnic = "COMMON_SCREEN_lbl_cnic"
        /**
         * Same value as SHOP_Contact_Number, so both constants always resolve to one text.
         */
        const val COMMON_SCREEN_contact_number = "COMMON_SCREEN_lbl_contact_number"
        /**
         * Five constants hold COMMON_SCREEN_btn_continue: this one, COMMON_SCREEN_btn_continue,
         * SAVE_PAYMENT_METHODS_SCREEN_continue, SCHEDULE_PAYMENTS_SCREEN_btn_continue and
         * SHOP_SCREEN_lbl_continue. UPDATE_CONTACT_DETAILS_SCREEN_btn_continue has its own key and
         * is not among them.
         */
        const val COMMON_SCREEN_continue = "COMMON_SCREEN_btn_continue"
        const val COMMON_SCREEN_lb_confirm = "COMMON_SCREEN_lb_confirm"
        const val COMMON_SCREEN_email = "COMMON_SCREEN_lbl_email"
        const val COMMON_SCREEN_error_codes = "COMMON_SCREEN_error_codes"
        /**
         * This value has no lbl segment, unlike neighbouring validation keys such as
         * COMMON_SCREEN_lbl_enter_valid_cnic. A map that stores its messages only under lbl keys
         * would leave this one showing its raw id.
         */
        const val COMMON_SCREEN_enter_valid_account_id = "COMMON_SCREEN_enter_valid_account_id"
        const val COMMON_SCREEN_lbl_card_can_be_saved = "COMMON_SCREEN_lbl_card_can_be_saved"
        const val COMMON_SCREEN_lbl_enter_otp = "COMMON_SCREEN_lbl_enter_otp"
        /**
         * The value uses a txtfield segment. COMMON_SCREEN_login_id points at
         * COMMON_SCREEN_lbl_login_id instead, so these two login id texts come from different
         * entries.
         */
        const val COMMON_SCREEN_enter_your_login_id = "COMMON_SCREEN_txtfield_enter_your_login_id"
        const val COMMON_SCREEN_lbl_alphabetical = "COMMON_SCREEN_lbl_alphabetical"
        /**
         * Screen-prefixed counterpart of ASCENDING, which holds the bare word.
         * COMMON_SCREEN_lbl_descending follows this prefixed form, and no plain-word Descending
         * constant exists.
         */
        const val COMMON_SCREEN_lbl_ascending = "COMMON_SCREEN_lbl_ascending"
        const val COMMON_SCREEN_lbl_linked = "COMMON_SCREEN_lbl_linked"
        const val COMMON_SCREEN_lbl_due = "COMMON_SCREEN_lbl_due"
        /**
         * COMMON_SCREEN_app_version has no lbl segment and COMMON_SCREEN_lbl_app_version has one.
         * They are two map entries that can carry different text.
         */
        const val COMMON_SCREEN_app_version = "COMMON_SCREEN_app_version"
        const val COMMON_SCREEN_lbl_app_version = "COMMON_SCREEN_lbl_app_version"
        const val COMMON_SCREEN_lbl_enter_valid_amount =
            "COMMON_SCREEN_lbl_enter_valid_amount"
        const val COMMON_SCREEN_lbl_enter_valid_cnic = "COMMON_SCREEN_lbl_enter_valid_cnic"
        const val COMMON_SCREEN_lbl_enter_valid_email = "COMMON_SCREEN_lbl_enter_valid_email"
        const val COMMON_SCREEN_enter_valid_login_id = "COMMON_SCREEN_lbl_enter_valid_login_id"
        const val COMMON_SCREEN_lbl_enter_valid_mobile_number =
            "COMMON_SCREEN_lbl_enter_valid_mobile_number"
        /**
         * Five separate keys cover invalid numbers: this one,
         * COMMON_SCREEN_lbl_enter_valid_mobile_number,
         * COMMON_SCREEN_lbl_enter_valid_msisdn_number,
         * COMMON_SCREEN_lbl_select_valid_mobile_number and
         * MYOB_SCREEN_lbl_enter_valid_mobile_number. Each needs its own map entry, and filling one
         * does not cover the others.
         */
        const val COMMON_SCREEN_lbl_enter_valid_number =
            "COMMON_SCREEN_lbl_enter_valid_number"
        const val COMMON_SCREEN_lbl_enter_valid_nick_name =
            "COMMON_SCREEN_lbl_enter_valid_nick_name"
        const val COMMON_SCREEN_lbl_field_not_empty = "COMMON_SCREEN_lbl_field_not_empty"
        /**
         * field_valid_amount and enter_valid_amount are different strings, so this message and
         * COMMON_SCREEN_lbl_enter_valid_amount are translated separately.
         */
        const val COMMON_SCREEN_lbl_field_valid_amount =
            "COMMON_SCREEN_lbl_field_valid_amount"
        const val COMMON_SCREEN_lbl_help = "COMMON_SCREEN_lbl_help"
        const val COMMON_SCREEN_lbl_home = "COMMON_SCREEN_lbl_home"
        /**
         * Points at COMMON_SCREEN_lbl_account_id. COMMON_SCREEN_place_holder_account_id is a
         * different key, so the label and the placeholder for the same field can differ in text.
         */
        const val COMMON_SCREEN_account_id = "COMMON_SCREEN_lbl_account_id"
        const val COMMON_SCREEN_lbl_bank_account = "COMMON_SCREEN_lbl_bank_account"
        const val COMMON_SCREEN_lbl_maximum_valid_amount = "COMMON_SCREEN_lbl_maximum_valid_amount"
        /**
         * The value ends with _android, so a map translates it only if it has this suffixed key.
         * An entry without the suffix is never consulted.
         */
        const val COMMON_SCREEN_lbl_mark_as_favorite = "COMMON_SCREEN_lbl_mark_as_favorite_android"
        /**
         * The name spells favourite, the value favorites, and the map must use the value's
         * spelling. The paired show label, COMMON_SCREEN_see_favourite, resolves through
         * COMMON_SCREEN_lbl_see_favorites.
         */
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
        /**
         * Shares its value with EDIT_SCHEDULE_PAYMENT_lbl_bundle_name, so both constants return
         * the same text.
         */
        const val COMMON_SCREEN_bundel_name = "COMMON_SCREEN_lbl_bundle_name"
        const val COMMON_SCREEN_lbl_close = "COMMON_SCREEN_lbl_close"
        const val COMMON_SCREEN_lbl_entered_amount = "COMMON_SCREEN_lbl_entered_amount"
        const val COMMON_SCREEN_lbl_enter_valid_scratch_card =
            "COMMON_SCREEN_lbl_enter_valid_scratch_card"
        /**
         * SHOP_SCREEN_lbl_learn_more holds the same value. LOYALTY_SCREEN_lbl_learn_more and
         * VAS_UTILITIES_BRIDAVEX_SCREEN_btn_Learn_more point elsewhere, so the learn-more texts
         * come from three distinct entries.
         */
        const val COMMON_SCREEN_lbl_learn_more = "COMMON_SCREEN_lbl_learn_more"
        const val COMMON_SCREEN_lbl_label = "COMMON_SCREEN_lbl_label"
        const val COMMON_SCREEN_lbl_date = "COMMON_SCREEN_lbl_date"
        const val COMMON_SCREEN_lbl_all_number_place_holder =
            "COMMON_SCREEN_lbl_all_number_place_holder"
        const val COMMON_SCREEN_lbl_descending = "COMMON_SCREEN_lbl_descending"
        /**
         * The capital T is part of the key. Lookups are case-sensitive, so a map entry spelled
         * COMMON_SCREEN_lbl_errortitle would not match and getString would return this key text.
         */
        const val COMMON_SCREEN_lbl_errorTitle = "COMMON_SCREEN_lbl_errorTitle"
        /**
         * The capital P in Pending is part of the key, so a map entry spelled with a lowercase p
         * would not be found.
         */
        const val COMMON_SCREEN_lbl_Pending = "COMMON_SCREEN_lbl_Pending"
        const val COMMON_SCREEN_Pending = "COMMON_SCREENlbl_Pending"
        const val COMMON_SCREEN_lbl_add_new_digital_wallet =
            "COMMON_SCREEN_lbl_add_new_digital_wallet"
        /**
         * The _test suffix makes this a different key from
         * COMMON_SCREEN_lbl_add_new_digital_wallet. getString fills the two independently.
         */
        const val COMMON_SCREEN_lbl_add_new_digital_wallet_test =
            "COMMON_SCREEN_lbl_add_new_digital_wallet_test"
        /**
         * Holds the same value as SCHEDULE_PAYMENTS_SCREEN_lbl_Add_Payment_Method and
         * SCHEDULE_PAYMENTS_SCREEN_btn_Add_Payment_Method, so all three resolve to one button
         * text.
         */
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
         * This value ends in an underscore. Any text appended to it before a lookup forms a
         * different key, and each such key needs its own map entry. getString does not assemble
         * keys itself.
         */
        const val COMMON_SCREEN_inapp_survay_question = "COMMON_SCREEN_inapp_survay_question_"
        const val COMMON_SCREEN_lbl_flashfiber_connection = "COMMON_SCREEN_lbl_flashfiber_connection"
        const val COMMON_SCREEN_fixed_quick_links = "COMMON_SCREEN_fixed_quick_links"
        const val COMMON_SCREEN_editable_quick_links = "COMMON_SCREEN_editable_quick_links"
        /**
         * Subscribe_BUTTON holds the same value. SUBSCRIBE holds the bare word Subscribe, a
         * separate key that getString returns as the word itself when the maps lack it.
         */
        const val COMMON_SCREEN_btn_subscribe = "COMMON_SCREEN_btn_subscribe"
        /**
         * This is a btn key. VIEW_ALL uses COMMON_SCREEN_lbl_view_all and SHOP_SCREEN_lbl_view_all
         * uses SHOP_SCREEN_btn_view_all, so the view-all texts are not shared among these
         * constants.
         */
        const val COMMON_SCREEN_btn_view_all = "COMMON_SCREEN_btn_view_all"
        const val COMMON_SCREEN_lbl_Select = "COMMON_SCREEN_lbl_Select"
        const val COMMON_SCREEN_lbl_logout = "COMMON_SCREEN_lbl_logout"
        /**
         * This value has no lbl segment, and HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_call_helpline and
         * PROVISIONING_SETTINGS_SCREEN_lbl_call_our_helpline are other entries. The helpline
         * wording can differ between those screens.
         */
        const val COMMON_SCREEN_call_helpline = "COMMON_SCREEN_call_helpline"
        /**
         * The name ends in HELP_LINE but the value is COMMON_SCREEN_lbl_bridavex_helpline. This
         * entry is separate from COMMON_SCREEN_call_helpline.
         */
        const val COMMON_SCREEN_HELP_LINE = "COMMON_SCREEN_lbl_bridavex_helpline"
        /**
         * btn_no_thanks and COMMON_SCREEN_no_thanks carry this same value. All three resolve to
         * one entry.
         */
        const val COMMON_SCREEN_btn_no_thanks = "COMMON_SCREEN_btn_no_thanks"
        /**
         * DELETE_BUTTON_BOTTOM_SHEET, DELETE_LABEL_BOTTOM_SHEET and DELETE_BUTTON hold this same
         * value, so four constants show one delete text.
         */
        const val COMMON_SCREEN_btn_delete = "COMMON_SCREEN_btn_delete"
        /**
         * MYOB_SCREEN_btn_submit is a separate key, so the two submit buttons can be translated
         * differently.
         */
        const val COMMON_SCREEN_btn_submit = "COMMON_SCREEN_btn_submit"
        const val COMMON_SCREEN_identity_verification = "COMMON_SCREEN_lbl_identity_verification"
        const val COMMON_SCREEN_confirmation = "COMMON_SCREEN_lbl_confirmation"
        const val COMMON_SCREEN_identity_txt = "COMMON_SCREEN_lbl_identity_txt"
        const val COMMON_SCREEN_btn_confirm_verification = "COMMON_SCREEN_btn_confirm_verification"
        /**
         * SHOP_SCREEN_lbl_next_btn shares this value. COMMON_SCREEN_lbl_next and
         * CREATE_IXRORIX_ACCOUNT_SCREEN_next point at other entries.
         */
        const val COMMON_SCREEN_btn_next = "COMMON_SCREEN_btn_next"
        const val ADD_NEW_NUMBER_SCREEN_add_new_number = "ADD_NEW_NUMBER_SCREEN_lbl_add_new_number"
        const val ADD_NEW_NUMBER_SCREEN_accountId_ptcl_bridavex_number = "ADD_NEW_NUMBER_SCREEN_placeholder_accountId_ptcl_bridavex_number"
        const val ADD_NEW_NUMBER_SCREEN_mobile_number = "ADD_NEW_NUMBER_SCREEN_lbl_mobile_number"
        const val ADD_NEW_NUMBER_SCREEN_otp_will_be_used = "ADD_NEW_NUMBER_SCREEN_lbl_otp_will_be_used"
        const val ADD_NEW_NUMBER_SCREEN_new_number_added = "ADD_NEW_NUMBER_SCREEN_lbl_new_number_added"
        /**
         * Same value as COMMON_SCREEN_cancel, so either constant yields the same text.
         */
        const val COMMON_SCREEN_btn_cancel = "COMMON_SCREEN_btn_cancel"
        const val COMMON_SCREEN_btn_add_number = "COMMON_SCREEN_btn_add_number"
        const val COMMON_SCREEN_guest_mode = "COMMON_SCREEN_lbl_feature_not_available_guest_mode"
        const val COMMON_SCREEN_guest_feature = "COMMON_SCREEN_lbl_guest_feature_login_with_ptcl_bridavex"
        /**
         * This value has no lbl segment and is independent of the coming-soon keys further down,
         * such as COMMON_SCREEN_btn_we_are_coming_soon.
         */
        const val COMMON_SCREEN_feature_coming_soon = "COMMON_SCREEN_feature_coming_soon"
        const val COMMON_SCREEN_email_update_no_network = "COMMON_SCREEN_email_update_no_network"
        const val COMMON_SCREEN_lbl_paid_successfully = "COMMON_SCREEN_lbl_paid_successfully"
        const val COMMON_SCREEN_lbl_pay_again = "COMMON_SCREEN_lbl_pay_again"
        /**
         * Plain OK label. COMMON_SCREEN_lbl_ok_dialog, SUBSCRIPTION_SCREEN_lbl_ok, lbl_ok_label
         * (RECHARGE_SCREEN_lbl_ok_dialog) and SETTINGS_SCREEN_SCREEN_btn_okay are each separate
         * entries.
         */
        const val COMMON_SCREEN_lbl_ok = "COMMON_SCREEN_lbl_ok"

        /**
         * RECHARGE_SCREEN_title_add_digital_wallet is a different key for a similar heading, so
         * changing this entry leaves that one untouched.
         */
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
        /**
         * SHOP_Delivery_Address holds the same value. SHOP_Billing_Address and
         * SHOP_Shipping_Details point at other CHECKOUT_SCREEN entries.
         */
        const val CHECKOUT_SCREEN_lbl_delivery_address =
            "CHECKOUT_SCREEN_lbl_delivery_address"
        /**
         * Shares its value with SHOP_Select_City. SHOP_Select_Area uses a separate key.
         */
        const val CHECKOUT_SCREEN_lbl_select_city = "CHECKOUT_SCREEN_lbl_select_city"
        /**
         * SHOP_AdditionComment_PlaceHolder holds this same value, so the additional-comments
         * placeholder and this address prompt always show identical text.
         */
        const val CHECKOUT_SCREEN_lbl_enter_your_address =
            "CHECKOUT_SCREEN_lbl_enter_your_address"
        const val CHECKOUT_SCREEN_lbl_city = "CHECKOUT_SCREEN_lbl_city"
        const val CHECKOUT_SCREEN_lbl_address = "CHECKOUT_SCREEN_lbl_address"
        const val CHECKOUT_SCREEN_lbl_delivery_options =
            "CHECKOUT_SCREEN_lbl_delivery_options"
        /**
         * Same value as SHOP_Home_Delivery. Duplicate_home_delivery resolves through
         * DUPLICATE_SIM_SCREEN_lbl_home_delivery, a separate entry.
         */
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
        /**
         * A map entry, unlike SHOP_Choose_Payment_Option, which holds the plain phrase Choose
         * Payment Option and shows that phrase whenever no entry has exactly that key.
         */
        const val CHECKOUT_SCREEN_lbl_choose_payment_option =
            "CHECKOUT_SCREEN_lbl_choose_payment_option"
        const val CHECKOUT_SCREEN_lbl_your_monthly_package =
            "CHECKOUT_SCREEN_lbl_your_monthly_package"
        const val CHECKOUT_SCREEN_lbl_monthly = "CHECKOUT_SCREEN_lbl_monthly"
        const val CHECKOUT_SCREEN_lbl_your_monthly_package_willbe_billed_inbilling_cycle =
            "CHECKOUT_SCREEN_lbl_your_monthly_package_willbe_billed_inbilling_cycle"
        /**
         * SHOP_TOTAL holds the bare word Total instead, so only this constant is looked up under a
         * CHECKOUT_SCREEN key.
         */
        const val CHECKOUT_SCREEN_lbl_total = "CHECKOUT_SCREEN_lbl_total"
        /**
         * SHOP_STEP_Confirmation shares this value. COMMON_SCREEN_confirmation points at
         * COMMON_SCREEN_lbl_confirmation, a separate entry.
         */
        const val CHECKOUT_SCREEN_lbl_confirmation = "CHECKOUT_SCREEN_lbl_confirmation"
        /**
         * SHOP_STEP_PERSONAL_DETAIL resolves to this same entry.
         */
        const val CHECKOUT_SCREEN_lbl_personal_details =
            "CHECKOUT_SCREEN_lbl_personal_details"
        /**
         * SHOP_STEP_Connection_Details resolves to this same entry.
         */
        const val CHECKOUT_SCREEN_lbl_connection_details =
            "CHECKOUT_SCREEN_lbl_connection_details"
        const val CHECKOUT_SCREEN_lbl_validation = "CHECKOUT_SCREEN_lbl_validation"
        /**
         * SETTINGS_SCREEN_SCREEN_btn_enable_biometric and
         * SETTINGS_SCREEN_SCREEN_lbl_remove_biometric_login are other keys, so the biometric
         * wording here and on the settings screen is translated separately.
         */
        const val COMMON_SCREEN_enable_biometric = "COMMON_SCREEN_lbl_enable_biometric"
        const val COMMON_SCREEN_disable_biometric = "COMMON_SCREEN_lbl_disable_biometric"
        const val COMMON_SCREEN_enable_txt = "COMMON_SCREEN_lbl_enable_txt"
        /**
         * The camelCase value biometricLogin has no screen prefix, and getString treats it like
         * any other key: a map entry or the key text itself.
         */
        const val BIOMETRIC_LOGIN = "biometricLogin"
        /**
         * This value ends in _timestamp like the constants after it. getString gives that ending
         * no special meaning and looks it up as an ordinary key. COMMON_SCREEN_timestamp is a
         * different string.
         */
        const val COMMON_SCREEN_MENU_Timestamp = "COMMON_SCREEN_menu_timestamp"
        const val COMMON_SCREEN_lbl_help_and_support = "COMMON_SCREEN_lbl_help_and_support"
        const val COMMON_SCREEN_Frequent_Transaction_Timestamp = "COMMON_SCREEN_frequent_transactions_timestamp"
        const val COMMON_SCREEN_Carousal_Timestamp = "COMMON_SCREEN_carousal_timestamp"
        /**
         * The value is COMMON_SCREEN_pull_refresh_timestamp, and the Kotlin name has no underscore
         * after SCREEN.
         */
        const val COMMON_SCREENTimeSwipe = "COMMON_SCREEN_pull_refresh_timestamp"
        const val COMMON_SCREENLoyaltyPointsTimestamp = "COMMON_SCREEN_loyalty_points_timestamp"
        const val COMMON_SCREENRewardClaimTimestamp = "COMMON_SCREEN_reward_claim_timestamp"
        const val COMMON_SCREENVouchersTimestamp = "COMMON_SCREEN_vouchers_timestamp"
        const val COMMON_SCREEN_WidgetsTimestamp = "COMMON_SCREEN_widgets_timestamp"
        /**
         * The name ends in Cache, but the key ends in _timestamp like its neighbours.
         */
        const val COMMON_SCREEN_Notification_Count_Cache = "COMMON_SCREEN_notification_count_timestamp"
        const val COMMON_SCREEN_Clear_All_Cache = "COMMON_SCREEN_clear_all_cache"
        /**
         * noInternet is camelCase, while the related keys COMMON_SCREEN_lbl_no_internet_txt and
         * COMMON_SCREEN_lbl_no_internet_txt1 use underscores. The three are separate entries.
         */
        const val COMMON_SCREEN_lbl_noInternet = "COMMON_SCREEN_lbl_noInternet"
        const val COMMON_SCREEN_lbl_no_card = "COMMON_SCREEN_lbl_no_card"
        const val COMMON_SCREEN_lbl_no_internet_txt = "COMMON_SCREEN_lbl_no_internet_txt"
        /**
         * The trailing 1 makes this a different key from COMMON_SCREEN_lbl_no_internet_txt.
         */
        const val COMMON_SCREEN_lbl_no_internet_txt1 = "COMMON_SCREEN_lbl_no_internet_txt1"
        const val COMMON_SCREEN_lbl_popular_combos = "COMMON_SCREEN_lbl_popular_combos"
        const val COMMON_SCREEN_lbl_provide_user_name = "COMMON_SCREEN_lbl_provide_user_name"
        const val COMMON_SCREEN_lbl_user_name = "COMMON_SCREEN_lbl_user_name"
        const val COMMON_SCREEN_lbl_user_name_text = "COMMON_SCREEN_lbl_user_name_text"
        const val COMMON_SCREEN_lbl_verification_code_digital_wallet = "COMMON_SCREEN_lbl_verification_code_digital_wallet"
        const val COMMON_SCREEN_lbl_you_will_be_redirected_to_bridavex = "COMMON_SCREEN_lbl_you_will_be_redirected_to_bridavex"

        const val SUBSCRIPTION_SCREEN_lbl_activate_105 = "SUBSCRIPTION_SCREEN_lbl_activate_105"
        /**
         * SUBSCRIPTION_SCREEN_lbl_removed_from_favourites and
         * SUBSCRIPTION_SCREEN_lbl_remove_from_favourites differ from each other by one letter and
         * from this value by wording. Each is its own entry.
         */
        const val SUBSCRIPTION_SCREEN_lbl_added_to_favourites = "SUBSCRIPTION_SCREEN_lbl_added_to_favourites"
        const val SUBSCRIPTION_SCREEN_lbl_cancel = "SUBSCRIPTION_SCREEN_lbl_cancel"
        const val SUBSCRIPTION_SCREEN_lbl_confirm_subscription_with_pin = "SUBSCRIPTION_SCREEN_lbl_confirm_subscription_with_pin"
        const val SUBSCRIPTION_SCREEN_lbl_dummy_subscription = "SUBSCRIPTION_SCREEN_lbl_dummy_subscription"
        const val SUBSCRIPTION_SCREEN_lbl_enter_pin = "SUBSCRIPTION_SCREEN_lbl_enter_pin"
        const val SUBSCRIPTION_SCREEN_lbl_ok = "SUBSCRIPTION_SCREEN_lbl_ok"
        const val SUBSCRIPTION_SCREEN_lbl_removed_from_favourites = "SUBSCRIPTION_SCREEN_lbl_removed_from_favourites"
        /**
         * Spelled favourites, unlike Manage_FAVOURITE_SCREEN_remove, whose value uses favorites.
         * These are distinct keys.
         */
        const val SUBSCRIPTION_SCREEN_lbl_remove_from_favourites = "SUBSCRIPTION_SCREEN_lbl_remove_from_favourites"

        const val SHARED_SCREEN_lbl_allow_permissions_for_contact = "SHARED_SCREEN_lbl_allow_permissions_for_contact"

        /**
         * The with_password part of the name is not in the value. The lookup string is
         * LOGIN_SCREEN_password_confirmation.
         */
        const val LOGIN_SCREEN_with_password_confirmation = "LOGIN_SCREEN_password_confirmation"
        /**
         * A lowercase value with no screen prefix. getString looks it up exactly as login.
         */
        const val LOGIN_SCREEN_Module_NAME = "login"

        // Keys used to look up translated text.
        /**
         * Every value here is a compile-time constant, so Kotlin copies it into each caller. A
         * changed value only reaches code in another module once that module is recompiled.
         * Lookups use the string value, not the constant's name, and many names below differ from
         * their values.
         */
        //        btns
        const val btn_yes = "btn_yes"
        /**
         * lbl_no shares this value, so both constants return one text.
         * MANAGE_ACCOUNT_SCREEN_lbl_no points at COMMON_SCREEN_lbl_no, a different entry.
         */
        const val btn_no = "btn_no"
        const val btn_skip_for_now = "btn_skip_for_now"
        const val btn_update = "btn_update"
        /**
         * Despite the bare btn_ name, the value is COMMON_SCREEN_btn_no_thanks, the same entry as
         * COMMON_SCREEN_btn_no_thanks.
         */
        const val btn_no_thanks = "COMMON_SCREEN_btn_no_thanks"

        //       purchase keys
        const val PURCHASE_SCREEN_lbl_purchase_success =
            "PURCHASE_SCREEN_lbl_purchase_success"

        /**
         * COMMON_SCREEN_lbl_transaction_id is a separate key, so a purchase receipt and a common
         * screen can label the transaction id differently.
         */
        const val PURCHASE_SCREEN_lbl_transaction_id =
            "PURCHASE_SCREEN_lbl_transaction_id"

        /**
         * PURCHASE_SCREEN keys such as this one and the PURCHASE_SCREEN_label_rs constants further
         * down use label instead of lbl, and the string must match as written.
         */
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
        /**
         * The prefix is mixed case, Dashboard_Screen, so these keys never collide with the
         * upper-case DASHBOARD_SCREEN group. COMMON_SCREEN_lbl_faqs and
         * HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_faq are other FAQ entries.
         */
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
        /**
         * Five pay-bill strings exist: this one, DASHBOARD_SCREEN_btn_pay_bill,
         * BILL_SCREEN_btn_pay_bill, CHECK_BALANCE_SCREEN_btn_pay_bill and
         * PAY_BILL_SCREEN_lbl_pay_bill. Each needs its own map entry.
         */
        const val Dashboard_Screen_Lbl_PayBill = "Dashboard_Screen_Lbl_PayBill"
        const val Dashboard_Screen_Lbl_PayBill_details =
            "Dashboard_Screen_Lbl_PayBill_details"
        /**
         * Separate from DASHBOARD_SCREEN_btn_recharge, recharge_btn, RECHARGE_SCREEN_btn_recharge
         * and RECHARGE_SCREEN_title_recharge.
         */
        const val Dashboard_Screen_Lbl_Recharge = "Dashboard_Screen_Lbl_Recharge"
        const val Dashboard_Screen_Lbl_Recharge_details =
            "Dashboard_Screen_Lbl_Recharge_details"

//            my verizon keys
        const val Myverizon_Screen_Lbl_subscribed_date_time =
            "Myverizon_Screen_Lbl_subscribed_date_time"
        const val Myverizon_Screen_Lbl_active_offers = "Myverizon_Screen_Lbl_active_offers"

//            keys from coverage
        const val Coverage_Map_Screen_title: String = "Coverage_Map_Screen_title"
        /**
         * The explicit String type here and on later constants changes nothing, because a string
         * literal already makes the const a String.
         */
        const val Coverage_Map_Screen_lbl_your_current_location: String =
            "Coverage_Map_Screen_lbl_your_current_location"
        const val Coverage_Map_Screen_lbl_signal_strength: String =
            "Coverage_Map_Screen_lbl_signal_strength"


        //            keys from request login otp
        const val lbl_switch_to_pin: String = "lbl_switch_to_pin"
        const val lbl_did_not_get_sms: String = "lbl_did_not_get_sms"
        /**
         * Differs from SAVE_PAYMENT_METHODS_SCREEN_resend, which holds the plain phrase Resend
         * Code and shows that phrase whenever no entry has exactly that key.
         */
        const val btn_otp_screen_btn_resend: String = "btn_otp_screen_btn_resend"
        const val lbl_availiable_after: String = "lbl_availiable_after"


        //            keys from dialogs
        const val lbl_are_you_sure_you_want_to_reload_bundle: String =
            "BUNDLE_SCREEN_lbl_are_you_sure_you_want_to_reload_bundle"
        /**
         * The name starts with lbl_ but the value carries the BUNDLE_SCREEN prefix. Searching the
         * maps for a lbl_are_you_sure key finds nothing.
         */
        const val lbl_are_you_sure_you_want_to_reload_addon: String =
            "BUNDLE_SCREEN_lbl_are_you_sure_you_want_to_reload_addon"
        const val lbl_are_you_sure_you_want_to_remove_bundle: String =
            "BUNDLE_SCREEN_lbl_are_you_sure_you_want_to_remove_bundle"
        /**
         * The lookup string is BUNDLE_SCREEN_lbl_enable, unrelated to COMMON_SCREEN_enable_txt and
         * COMMON_SCREEN_enable_biometric.
         */
        const val lbl_enable: String = "BUNDLE_SCREEN_lbl_enable"
        const val lbl_are_you_sure_you_want_to_disable: String =
            "BUNDLE_SCREEN_lbl_are_you_sure_you_want_to_disable"


        /**
         * A bare lowercase key with no screen prefix. RECHARGE_SCREEN_btn_recharge is a different
         * entry.
         */
        const val recharge_btn: String = "recharge_btn"
        const val BUNDLE_SCREEN_btn_buy: String = "BUNDLE_SCREEN_btn_buy"
        const val BUNDLE_SCREEN_btn_reload: String = "BUNDLE_SCREEN_btn_reload"
        const val BUNDLE_SCREEN_btn_remove: String = "BUNDLE_SCREEN_btn_remove"
        /**
         * This BUNDLE_SCREEN value is its own key. Other Use_bal or use_balance constants, such as
         * COMMON_SCREEN_lbl_use_balance, point at separate entries.
         */
        const val BUNDLE_SCREEN_btn_Use_bal: String = "BUNDLE_SCREEN_btn_Use_bal"
        /**
         * This is a separate entry from EASY_PAISA_SCREEN_btn_er_ixrorix, even though the
         * suffix is the same.
         */
        const val BUNDLE_SCREEN_btn_er_ixrorix: String = "BUNDLE_SCREEN_btn_er_ixrorix"
        /**
         * BUNDLE_SCREEN_btn_cancel is one of several cancel keys. It does not share text with
         * COMMON_SCREEN_btn_cancel or MYOB_SCREEN_btn_cancel.
         */
        const val BUNDLE_SCREEN_btn_cancel: String = "BUNDLE_SCREEN_btn_cancel"
        /**
         * The value has no screen prefix, while COMMON_SCREEN_lbl_load_product uses
         * COMMON_SCREEN_lbl_load_product. These are two separate entries.
         */
        const val lbl_load_product: String = "lbl_load_product"
        /**
         * The value is under RECHARGE_SCREEN, and BUNDLE_SCREEN_lbl_auto_reload is a separate key
         * with its own text.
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
         * Four redeem-points keys are independent: this one, COMMON_SCREEN_btn_redeem_points,
         * MORE_SCREEN_lbl_redeem_points and LOYALTY_SCREEN_lbl_redeem_points.
         */
        const val btn_redeem_points: String = "RECHARGE_SCREEN_btn_redeem_points"
        const val lbl_refill_address_from_profile: String =
            "RECHARGE_SCREEN_lbl_refill_address_from_profile"
        const val lbl_account_no: String = "RECHARGE_SCREEN_lbl_account_no"
        const val lbl_account_title: String = "RECHARGE_SCREEN_lbl_account_title"
        const val lbl_send_one_offs: String = "RECHARGE_SCREEN_lbl_send_one_offs"
        const val lbl_send_and_save_as_refill: String =
            "RECHARGE_SCREEN_lbl_send_and_save_as_refill"
        /**
         * This value sits under RECHARGE_SCREEN and is not shared with COMMON_SCREEN_btn_cancel.
         */
        const val lbl_cancel: String = "RECHARGE_SCREEN_lbl_cancel"
        const val lbl_delete_refill: String = "RECHARGE_SCREEN_lbl_delete_refill"
        /**
         * The value is the bare lowercase word confirm. Without an entry under exactly that key,
         * getString returns confirm in lowercase.
         */
        const val lbl_confirm: String = "confirm"
        const val lbl_no: String = "btn_no"
        /**
         * Holds btn_yes, the same value as btn_yes. COMMON_SCREEN_lbl_yes, COMMON_SCREEN_btn_yes
         * (COMMON_SCREEN_yes) and MYOB_SCREEN_btn_yes are three more distinct yes entries.
         */
        const val lbl_yes: String = "btn_yes"
        const val lbl_refill_added_success: String =
            "RECHARGE_SCREEN_lbl_refill_added_success"
        /**
         * The name ends in ok_label, but the lookup string is RECHARGE_SCREEN_lbl_ok_dialog, which
         * differs from COMMON_SCREEN_lbl_ok_dialog.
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

        /**
         * COMMON_SCREEN_lbl_no_card is a separate entry, so the no-saved-card and no-card messages
         * are translated independently.
         */
        const val COMMON_SCREEN_lbl_no_save_card = "COMMON_SCREEN_lbl_no_save_card"
        /**
         * The value has no lbl segment. COMMON_SCREEN_lbl_use_balance is a different key.
         */
        const val COMMON_SCREEN_using_balance = "COMMON_SCREEN_using_balance"
        const val COMMON_SCREEN_lbl_tax = "COMMON_SCREEN_lbl_tax"
        /**
         * total_amount differs from total_bill, and SHOP_Total_Amount resolves to
         * COMMON_SCREEN_lbl_total_bill, not to this entry.
         */
        const val COMMON_SCREEN_lbl_total_amount = "COMMON_SCREEN_lbl_total_amount"
        const val COMMON_SCREEN_lbl_load_product =
            "COMMON_SCREEN_lbl_load_product"
        /**
         * Not shared with GUEST_SCREEN_balance or BALANCE, so each balance label keeps its own
         * text.
         */
        const val PURCHASE_SCREEN_lbl_balance = "PURCHASE_SCREEN_lbl_balance"

        /**
         * MANAGE_ACCOUNT_SCREEN_lbl_yes and YES hold this same value. COMMON_SCREEN_yes resolves
         * to COMMON_SCREEN_btn_yes instead.
         */
        const val COMMON_SCREEN_lbl_yes = "COMMON_SCREEN_lbl_yes"
        /**
         * COMMON_SCREEN_primary holds the same value, so both names give one text.
         */
        const val COMMON_SCREEN_lbl_primary = "COMMON_SCREEN_lbl_primary"

        const val COMMON_SCREEN_lbl_ok_dialog =
            "COMMON_SCREEN_lbl_ok_dialog"

        const val COMMON_SCREEN_lbl_please_select_a_card =
            "COMMON_SCREEN_lbl_please_select_a_card"
        /**
         * noPayment is camelCase inside an underscore key. The match is exact, and
         * MORE_SCREEN_LBL_NO_payment_method is yet another entry.
         */
        const val COMMON_SCREEN_lbl_no_payment_method_added =
            "COMMON_SCREEN_lbl_noPayment_method_added"
        const val COMMON_SCREEN_lbl_pay_during_pickup =
            "COMMON_SCREEN_lbl_pay_during_pickup"
        const val COMMON_SCREEN_lbl_shop =
            "COMMON_SCREEN_lbl_shop"

        const val COMMON_SCREEN_lbl_read_terms_condition =
            "COMMON_SCREEN_lbl_read_terms_condition"

        /**
         * This lbl key and COMMON_SCREEN_btn_next are distinct, so a next label and a next button
         * can differ.
         */
        const val COMMON_SCREEN_lbl_next = "COMMON_SCREEN_lbl_next"
        const val PURCHASE_SCREEN_lbl_orderInfo = "PURCHASE_SCREEN_lbl_orderInfo"
        const val COMMON_SCREEN_lbl_payment_mode = "COMMON_SCREEN_lbl_payment_mode"
        /**
         * SHOP_Total_Amount shares this value, so the shop total and this label always agree.
         */
        const val COMMON_SCREEN_lbl_total_bill = "COMMON_SCREEN_lbl_total_bill"
        const val COMMON_SCREEN_lbl_transaction_id = "COMMON_SCREEN_lbl_transaction_id"
        const val MYOB_SCREEN_lbl_enter_valid_mobile_number =
            "MYOB_SCREEN_lbl_enter_valid_mobile_number"
        const val MYOB_SCREEN_lbl_share_phone_for_offers =
            "MYOB_SCREEN_lbl_share_phone_for_offers"

        const val COMMON_SCREEN_lbl_number = "COMMON_SCREEN_lbl_number"
        /**
         * Like COMMON_SCREEN_schedule_bill, the value ends in _android, and a map needs that exact
         * suffixed key for a match.
         */
        const val COMMON_SCREEN_lbl_share_recepit =
            "COMMON_SCREEN_lbl_share_recepit_android"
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
        /**
         * PURCHASE_SCREEN_grand_total has no lbl segment and is separate from
         * COMMON_SCREEN_lbl_total_amount.
         */
        const val PURCHASE_SCREEN_grand_total =
            "PURCHASE_SCREEN_grand_total"

        const val PURCHASE_SCREEN_enter_otp_or_wait =
            "PURCHASE_SCREEN_enter_otp_or_wait"
        /**
         * CATEGORY_SCREEN_sec is another key for a similar short text. The two are translated
         * separately.
         */
        const val PURCHASE_SCREEN_sec = "PURCHASE_SCREEN_sec"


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
        /**
         * MYOB_SCREEN_btn_cancel is separate from COMMON_SCREEN_btn_cancel, so this screen's
         * cancel text follows only its own entry.
         */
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
        const val CATEGORY_SCREEN_lbl_rate_our_services =
            "CATEGORY_SCREEN_lbl_rate_our_services"

        const val CATEGORY_SCREEN_lbl_feedback_product_heading =
            "CATEGORY_SCREEN_lbl_feedback_product_heading"

        const val CATEGORY_SCREEN_lbl_impression_query =
            "CATEGORY_SCREEN_lbl_impression_query"

        /**
         * brills here and brill in CATEGORY_SCREEN_lbl_brill_at_pdc make two different keys, each
         * needing its own map entry.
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

        /**
         * Like PURCHASE_SCREEN_sec, this value has no lbl segment.
         */
        const val CATEGORY_SCREEN_sec = "CATEGORY_SCREEN_sec"

        /**
         * The value has no SCREEN segment after ACTIVATE_BUNDLE, and the lookup uses it exactly as
         * written.
         */
        const val ACTIVATE_BUNDLE_lbl_loading = "ACTIVATE_BUNDLE_lbl_loading"
        const val ACTIVATE_BUNDLE_count_down_dot =
            "ACTIVATE_BUNDLE_count_down_dot"

        const val COMMON_SCREEN_lbl_let_us_know_area_so_verizon_is_coming =
            "COMMON_SCREEN_lbl_let_us_know_area_so_verizon_is_coming"

        /**
         * COMPLAINTS_SCREEN_lbl_category and TRANSACTION_DETAIL_SCREEN_lbl_category are separate
         * category labels.
         */
        const val COMMON_SCREEN_lbl_category =
            "COMMON_SCREEN_lbl_category"

        /**
         * The plural btn key differs from COMMON_SCREEN_lbl_add_auto_reminder, so the button and
         * the label are separate entries.
         */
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
        /**
         * MYOB_SCREEN_lbl_add_number_set_reminder has the same suffix under another prefix and is
         * a different entry.
         */
        const val COMMON_SCREEN_lbl_add_number_set_reminder =
            "COMMON_SCREEN_lbl_add_number_set_reminder"
        const val COMMON_SCREEN_nickname =
            "COMMON_SCREEN_lbl_nickname"
        /**
         * COMMON_SCREEN_low_balance_message holds this same value, and the title pair behaves the
         * same way, so each pair shows one text.
         */
        const val COMMON_SCREEN_lbl_low_balance_message =
            "COMMON_SCREEN_lbl_low_balance_message"
        /**
         * Shares its value with COMMON_SCREEN_continue and the three other continue constants.
         */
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

        /**
         * The singular lbl form. COMMON_SCREEN_btn_auto_reminders is plural and a btn key.
         */
        const val COMMON_SCREEN_lbl_add_auto_reminder =
            "COMMON_SCREEN_lbl_add_auto_reminder"

        const val MORE_SCREEN_lbl_tech_support =
            "MORE_SCREEN_lbl_tech_support"

        const val MORE_SCREEN_lbl_exclusive_rewards =
            "MORE_SCREEN_lbl_exclusive_rewards"
        const val MORE_SCREEN_lbl_redeem_points =
            "MORE_SCREEN_lbl_redeem_points"

        /**
         * BUNDLE_SCREEN_lbl_auto_reload differs from the RECHARGE_SCREEN_lbl_auto_reload value
         * behind lbl_auto_reload.
         */
        const val BUNDLE_SCREEN_lbl_auto_reload =
            "BUNDLE_SCREEN_lbl_auto_reload"


        const val MORE_SCREEN_lbl_services_desk =
            "MORE_SCREEN_lbl_services_desk"

        const val MORE_SCREEN_lbl_payback =
            "MORE_SCREEN_lbl_payback"
        const val MORE_SCREEN_lbl_easy_paisa =
            "MORE_SCREEN_lbl_easy_paisa"

        /**
         * The value ends in _number, and RECHARGE_SCREEN_scratch_card_number points at
         * RECHARGE_SCREEN_lbl_scratch_card_number, a separate entry.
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

        /**
         * Manage_FAVOURITE_SCREEN_mobile_number resolves to this same entry.
         */
        const val COMMON_SCREEN_lbl_mobile_number =
            "COMMON_SCREEN_lbl_mobile_number"
        const val COMMON_SCREEN_lbl_save =
            "COMMON_SCREEN_lbl_save"
        /**
         * LOYALTY_SCREEN_lbl_valid_till is a separate key, so the two valid-till labels can
         * differ.
         */
        const val COMMON_SCREEN_valid_till =
            "COMMON_SCREEN_lbl_valid_till"

        /**
         * Four back-home entries are independent: this one,
         * CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_back_home,
         * PROVISIONING_SETTINGS_SCREEN_lbl_back_to_home and
         * SPIN_THE_WHEEL_REWARDS_BRIDAVEX_SCREEN_lbl_back_to_home.
         */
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
         * Three similar keys are distinct strings: COMMON_SCREEN_btn_we_are_coming_soon,
         * COMMON_SCREEN_btn_we_are_coming and COMMON_SCREEN_lbl_btn_we_coming_soon. Each needs its
         * own entry.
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

        /**
         * MORE_SCREEN_lbl_manage_cards and COMMON_SCREEN_lbl_manage_cards are separate entries.
         */
        const val MORE_SCREEN_lbl_manage_cards =
            "MORE_SCREEN_lbl_manage_cards"

        const val MORE_SCREEN_placeholder_change_language =
            "MORE_SCREEN_placeholder_change_language"


        /**
         * enabletopup is written as one word here and in the two info keys below it, and lookups
         * need that exact spelling.
         */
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

        /**
         * The _details suffix on the next constant makes it a separate key, so the label and its
         * description are stored apart.
         */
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
        /**
         * MYOB_SCREEN_btn_no and MYOB_SCREEN_btn_yes are separate from btn_no and btn_yes.
         */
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
        /**
         * A lowercase value with no screen prefix, looked up as module_spent_on_ads.
         */
        const val module_spent_on_ads =
            "module_spent_on_ads"
        const val MYOB_SCREEN_btn_create_your_ixrorix_account =
            "MYOB_SCREEN_btn_create_your_ixrorix_account"

        /**
         * The same suffix exists under CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_benefits_ixrorix. The two
         * prefixes make two entries that do not share text, and the same holds for the continue
         * and cnic_issue pairs.
         */
        const val MYOB_SCREEN_lbl_benefits_ixrorix =
            "MYOB_SCREEN_lbl_benefits_ixrorix"
        const val MYOB_SCREEN_lbl_continue_ixrorix =
            "MYOB_SCREEN_lbl_continue_ixrorix"
        const val MYOB_SCREEN_lbl_cnic_issue =
            "MYOB_SCREEN_lbl_cnic_issue"
        const val MYOB_SCREEN_btn_create_ixrorix_wallet =
            "MYOB_SCREEN_btn_create_ixrorix_wallet"

        /**
         * Three select-bundle texts are independent: this one, COMMON_SCREEN_lbl_select_bundle,
         * and SAVE_PAYMENT_METHODS_SCREEN_select_bundle, which holds the phrase Select a Bundle.
         */
        const val MYOB_SCREEN_lbl_select_bundle =
            "MYOB_SCREEN_lbl_select_bundle"
        const val MYOB_SCREEN_lbl_buy_amazon_prime =
            "MYOB_SCREEN_lbl_buy_amazon_prime"

        const val COMMON_SCREEN_lbl_social_mbs =
            "COMMON_SCREEN_lbl_social_mbs"
        /**
         * MBs holds the same value, so both constants give one text.
         */
        const val COMMON_SCREEN_lbl_mbs =
            "COMMON_SCREEN_lbl_mbs"
        /**
         * OFF_NET_MINUTES shares this value, and ON_NET_MINUTES shares
         * COMMON_SCREEN_lbl_onnet_mins. OFF_NET and ON_NET point at VAS_EXCLUSIVE_FOR_U_SCREEN
         * entries instead.
         */
        const val COMMON_SCREEN_lbl_offnet_mins =
            "COMMON_SCREEN_lbl_offnet_mins"
        const val COMMON_SCREEN_lbl_onnet_mins =
            "COMMON_SCREEN_lbl_onnet_mins"
        /**
         * MYOB_SMS holds this same value. SMS resolves to USAGE_SUMMARY_SCREEN_lbl_sms, a
         * different entry.
         */
        const val COMMON_SCREEN_lbl_sms =
            "COMMON_SCREEN_lbl_sms"

        /**
         * DASHBOARD_SCREEN_lbl_validity and COMMON_SCREEN_lbl_validity_filter are other entries.
         */
        const val COMMON_SCREEN_lbl_validity =
            "COMMON_SCREEN_lbl_validity"

        const val COMMON_SCREEN_lbl_use_balance =
            "COMMON_SCREEN_lbl_use_balance"

        const val COMMON_SCREEN_lbl_menu =
            "COMMON_SCREEN_lbl_menu"

        /**
         * COMMON_SCREEN_minimum_amount_rechargeable has no lbl, so the minimum and maximum
         * recharge messages use differently shaped keys.
         */
        const val COMMON_SCREEN_lbl_maximum_days_for_recharge =
            "COMMON_SCREEN_lbl_maximum_days_for_recharge"
        const val COMMON_SCREEN_minimum_amount_rechargeable =
            "COMMON_SCREEN_minimum_amount_rechargeable"
        /**
         * COMMON_SCREEN_maximum_amount_for_recharge drops the lbl segment and is therefore a
         * different key from this one.
         */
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
        /**
         * The prefix is Bundle_SCREEN in mixed case, so it never matches entries stored under
         * BUNDLE_SCREEN. Bundle_SCREEN_lbl_no_bundle uses the same mixed case.
         */
        const val Bundle_SCREEN_lbl_choose_bundle =
            "Bundle_SCREEN_lbl_choose_bundle"
        const val Bundle_SCREEN_lbl_no_bundle =
            "Bundle_SCREEN_lbl_no_bundle"
        const val COMMON_SCREEN_lbl_bills =
            "COMMON_SCREEN_lbl_bills"

        const val COMMON_SCREEN_lbl_exclusive_rewards_details =
            "COMMON_SCREEN_lbl_exclusive_rewards_details"

        /**
         * COMPLAINTS_SCREEN_lbl_fixed_issue is a separate entry with the same suffix.
         */
        const val COMMON_SCREEN_lbl_fixed_issue =
            "COMMON_SCREEN_lbl_fixed_issue"
        /**
         * COMPLAINTS_SCREEN_lbl_lodge_complaints actually resolves to
         * COMPLAINTS_SCREEN_btn_lodge_complaint, and neither shares text with this entry.
         */
        const val COMMON_SCREEN_lbl_lodge_complaints =
            "COMMON_SCREEN_lbl_lodge_complaints"

        /**
         * LBL_NO is upper case inside a mixed-case key, and a map must repeat that casing to
         * match.
         */
        const val MORE_SCREEN_LBL_NO_payment_method =
            "MORE_SCREEN_LBL_NO_payment_method"

        /**
         * COMPLAINTS_SCREEN_lbl_current_status is separate, so a status label can differ between
         * the two places.
         */
        const val COMMON_SCREEN_lbl_current_status =
            "COMMON_SCREEN_lbl_current_status"
        const val COMMON_SCREEN_recommended_actions =
            "COMMON_SCREEN_lbl_recommended_actions"
        /**
         * UN_PAID holds the phrase Unpaid Bill as its key, so it and this entry are translated
         * independently.
         */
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
         * Separate from MORE_SCREEN_lbl_manage_cards, despite the matching suffix.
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

        const val COMMON_SCREEN_plan =
            "COMMON_SCREEN_lbl_plan"
        const val COMMON_SCREEN_btn_we_are_coming =
            "COMMON_SCREEN_btn_we_are_coming"
        /**
         * One of five pay-bill keys, alongside Dashboard_Screen_Lbl_PayBill,
         * DASHBOARD_SCREEN_btn_pay_bill, BILL_SCREEN_btn_pay_bill and
         * PAY_BILL_SCREEN_lbl_pay_bill.
         */
        const val CHECK_BALANCE_SCREEN_btn_pay_bill =
            "CHECK_BALANCE_SCREEN_btn_pay_bill"
        const val COMMON_SCREEN_lbl_locate_us =
            "COMMON_SCREEN_lbl_locate_us"

        /**
         * FEEDBACK_SCREEN_lbl_feedback, used by TROUBLESHOOTING_SCREEN_lbl_feedback, is a
         * different entry.
         */
        const val COMMON_SCREEN_lbl_feedback =
            "COMMON_SCREEN_lbl_feedback"

        /**
         * COMPLAINTS_SCREEN_lbl_charji_md is separate, so this label and the complaints one can
         * differ.
         */
        const val COMMON_SCREEN_lbl_charji_md =
            "COMMON_SCREEN_lbl_charji_md"

        const val COMMON_SCREEN_lbl_faqs =
            "COMMON_SCREEN_lbl_faqs"

        const val COMMON_SCREEN_lbl_amazon_info_text_two =
            "COMMON_SCREEN_lbl_amazon_info_text_two"

        /**
         * The singular brill here and the plural brills in CATEGORY_SCREEN_lbl_brills_at_pdc make
         * distinct keys.
         */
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
        /**
         * The _filter suffix keeps this separate from COMMON_SCREEN_lbl_validity.
         */
        const val COMMON_SCREEN_lbl_validity_filter =
            "COMMON_SCREEN_lbl_validity_filter"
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
        /**
         * Not the same entry as COMMON_SCREEN_enter_your_login_id, whose value uses a txtfield
         * segment.
         */
        const val COMMON_SCREEN_login_id =
            "COMMON_SCREEN_lbl_login_id"
        const val COMMON_SCREEN_low_balance_message =
            "COMMON_SCREEN_lbl_low_balance_message"
        const val COMMON_SCREEN_low_balance_title =
            "COMMON_SCREEN_lbl_low_balance_title"
        /**
         * The value has no lbl, unlike COMMON_SCREEN_lbl_maximum_amount_for_recharge, which is a
         * different key.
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
         * Third constant for COMMON_SCREEN_btn_no_thanks, after COMMON_SCREEN_btn_no_thanks and
         * btn_no_thanks.
         */
        const val COMMON_SCREEN_no_thanks =
            "COMMON_SCREEN_btn_no_thanks"
        const val COMMON_SCREEN_place_holder_account_id =
            "COMMON_SCREEN_place_holder_account_id"
        const val COMMON_SCREEN_placeholder_add_nick_name =
            "COMMON_SCREEN_placeholder_add_nick_name"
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
        const val COMMON_SCREEN_see_favourite =
            "COMMON_SCREEN_lbl_see_favorites"
        /**
         * The bare btn_skip_for_now key and this COMMON_SCREEN_btn_skip_for_now key are two
         * entries.
         */
        const val COMMON_SCREEN_skip_for_now =
            "COMMON_SCREEN_btn_skip_for_now"
        const val COMMON_SCREEN_something_wrong =
            "COMMON_SCREEN_lbl_something_wrong"
        /**
         * SHOP_SCREEN_lbl_success and REWARDS_SCREEN_success_message are separate success texts.
         */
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
        /**
         * Manage_FAVOURITE_SCREEN_update shares this value, while the bare btn_update key is a
         * different entry.
         */
        const val COMMON_SCREEN_update =
            "COMMON_SCREEN_btn_update"
        const val COMMON_SCREEN_update_contact_details_otp =
            "COMMON_SCREEN_update_contact_details_otp"
        const val COMMON_SCREEN_verify_email_only =
            "COMMON_SCREEN_verify_email_only"
        const val COMMON_SCREEN_verify_your_email_for_login_authentication =
            "COMMON_SCREEN_lbl_verify_your_email_for_login_authentication"
        /**
         * Resolves to COMMON_SCREEN_btn_yes, not COMMON_SCREEN_lbl_yes.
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
        const val COMPLAINTS_SCREEN_lbl_category =
            "COMPLAINTS_SCREEN_lbl_category"
        const val COMPLAINTS_SCREEN_lbl_charji_md =
            "COMPLAINTS_SCREEN_lbl_charji_md"
        /**
         * STORE_LOCATOR_SCREEN_lbl_closed is a separate closed label.
         */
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
        const val COMPLAINTS_SCREEN_lbl_current_status =
            "COMPLAINTS_SCREEN_lbl_current_status"
        const val COMPLAINTS_SCREEN_lbl_enter_valid_charji_md =
            "COMPLAINTS_SCREEN_lbl_enter_valid_charji_md"
        const val COMPLAINTS_SCREEN_lbl_expected_to_be_resolved_by =
            "COMPLAINTS_SCREEN_lbl_expected_to_be_resolved_by"
        const val COMPLAINTS_SCREEN_lbl_fillin_details_to_lodge_complaint =
            "COMPLAINTS_SCREEN_lbl_fillin_details_to_lodge_complaint"
        const val COMPLAINTS_SCREEN_lbl_fixed_issue =
            "COMPLAINTS_SCREEN_lbl_fixed_issue"
        const val COMPLAINTS_SCREEN_lbl_in_progress =
            "COMPLAINTS_SCREEN_lbl_in_progress"
        /**
         * The name ends in lbl_lodge_complaints, but the lookup string uses btn and the singular
         * complaint.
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
        /**
         * txt keys like this and COMPLAINTS_SCREEN_txt_select_an_option use a third segment kind
         * alongside lbl and btn, and the map key must repeat it.
         */
        const val COMPLAINTS_SCREEN_txt_choose_a_category =
            "COMPLAINTS_SCREEN_txt_choose_a_category"
        const val COMPLAINTS_SCREEN_txt_select_an_option =
            "COMPLAINTS_SCREEN_txt_select_an_option"

        /**
         * A camelCase value with no screen prefix. Without an exact entry it is returned as
         * written.
         */
        const val CONTACT_ON_WHATSAPP = "contactOnWhatsApp"

        /**
         * The value ends in lbl_back_home, not back_to_home.
         */
        const val CREATE_IXRORIX_ACCOUNT_SCREEN_back_to_home =
            "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_back_home"
        /**
         * The name says benefit_opening_wallet, but the key is
         * CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_benefits_ixrorix.
         */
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
        /**
         * Four OTP prompts are independent: this one, COMMON_SCREEN_lbl_enter_otp,
         * RECHARGE_SCREEN_desc_otp and SAVE_PAYMENT_METHODS_SCREEN_otp_received, which holds a
         * plain sentence.
         */
        const val CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_enter_otp =
            "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_enter_otp"
        /**
         * Separate from COMMON_SCREEN_lbl_next and COMMON_SCREEN_btn_next.
         */
        const val CREATE_IXRORIX_ACCOUNT_SCREEN_next =
            "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_next"
        const val CREATE_IXRORIX_ACCOUNT_SCREEN_open_upiasa =
            "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_open_ixrorix"
        /**
         * The value belongs to the USAGE_SUMMARY_CALL_DETIALS_SCREEN group, so this text follows
         * that entry, not a CREATE_IXRORIX_ACCOUNT_SCREEN one.
         */
        const val CREATE_IXRORIX_ACCOUNT_SCREEN_select_number =
            "USAGE_SUMMARY_CALL_DETIALS_SCREEN_lbl_SELECT_number"
        /**
         * COMMON_SCREEN_lbl_switch_profile is another entry for similar text.
         */
        const val CREATE_IXRORIX_ACCOUNT_SCREEN_switch_profile =
            "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_switch_profile"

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
         * The value uses btn while the rest of this group uses lbl.
         */
        const val CUSTOMIZE_DASHBOARD_SCREEN_save_changes =
            "CUSTOMIZE_DASHBOARD_SCREEN_btn_save_changes"
        const val CUSTOMIZE_DASHBOARD_SCREEN_your_shortcuts =
            "CUSTOMIZE_DASHBOARD_SCREEN_lbl_your_shortcuts"
        /**
         * The name omits SCREEN but the value includes it, as does the wallpaper key on the next
         * line.
         */
        const val CUSTOMIZE_DASHBOARD_lbl_cannot_add_more_menu =
            "CUSTOMIZE_DASHBOARD_SCREEN_lbl_cannot_add_more_menu"
        const val CUSTOMIZE_DASHBOARD_select_wallpaper_from_bottom =
            "CUSTOMIZE_DASHBOARD_SCREEN_lbl_select_wallpaper_from_bottom"

        /**
         * Custom_Offer holds the same value. The two Kotlin names differ only in case and are
         * separate identifiers that resolve to one entry.
         */
        const val CUSTOM_OFFER = "MYOB_SCREEN_text_custom_offer"
        const val Custom_Offer = "MYOB_SCREEN_text_custom_offer"

        const val DASHBOARD_SCREEN_details =
            "DASHBOARD_SCREEN_lbl_details"
        const val DASHBOARD_SCREEN_homepage_details_tutorial =
            "DASHBOARD_SCREEN_lbl_homepage_details_tutorial"
        const val DASHBOARD_SCREEN_homepage_tutorial =
            "DASHBOARD_SCREEN_lbl_homepage_tutorial"
        /**
         * REMAINING_USAGE holds this same value. REMAINING resolves to COMMON_SCREEN_lbl_remaining
         * instead.
         */
        const val DASHBOARD_SCREEN_lbl_remaining_usage =
            "DASHBOARD_SCREEN_lbl_remaining_usage"
        const val DASHBOARD_SCREEN_lbl_validity =
            "DASHBOARD_SCREEN_lbl_validity"
        /**
         * Another pay-bill key, distinct from Dashboard_Screen_Lbl_PayBill.
         */
        const val DASHBOARD_SCREEN_pay_bill =
            "DASHBOARD_SCREEN_btn_pay_bill"
        const val DASHBOARD_SCREEN_profile_details_tutorial =
            "DASHBOARD_SCREEN_lbl_profile_details_tutorial"
        const val DASHBOARD_SCREEN_profile_tutorial =
            "DASHBOARD_SCREEN_lbl_profile_tutorial"
        /**
         * DASHBOARD_SCREEN_btn_recharge differs from Dashboard_Screen_Lbl_Recharge by prefix
         * casing and segment.
         */
        const val DASHBOARD_SCREEN_recharge =
            "DASHBOARD_SCREEN_btn_recharge"
        const val DASHBOARD_SCREEN_shortcuts_details_tutorial =
            "DASHBOARD_SCREEN_lbl_shortcuts_details_tutorial"
        const val DASHBOARD_SCREEN_shortcuts_tutorial =
            "DASHBOARD_SCREEN_lbl_shortcuts_tutorial"
        /**
         * The value has no lbl segment, unlike the tutorial keys around it.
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
        /**
         * DASHBOARD_SCREEN_wallpaper_tutorial, the matching non-details key, is declared much
         * further down.
         */
        const val DASHBOARD_SCREEN_wallpaper_details_tutorial =
            "DASHBOARD_SCREEN_lbl_wallpaper_details_tutorial"

        const val FULL_SCREEN_lbl_title = "FULL_SCREEN_lbl_title"
        const val FULL_SCREEN_lbl_top10 = "FULL_SCREEN_lbl_top10"
        const val FULL_SCREEN_lbl_weekly_winner = "FULL_SCREEN_lbl_weekly_winner"
        /**
         * The name says title, the value is REWARDS_SCREEN_lbl_rewards, and
         * LOYALTY_SCREEN_lbl_loyalty_rewards is separate.
         */
        const val Daily_Reward_Screen_lbl_title = "REWARDS_SCREEN_lbl_rewards"
        /**
         * Daily_Reward_Screen_lbl_daily_reward_title holds this same value.
         */
        const val Daily_Reward_Screen_lbl_daily_rewards = "REWARDS_SCREEN_lbl_daily_rewards"
        const val Daily_Reward_Screen_lbl_daily_reward_title = "REWARDS_SCREEN_lbl_daily_rewards"
        /**
         * Three spin-the-wheel headings are independent: REWARDS_SCREEN_lbl_spin_the_wheel,
         * SPIN_THE_WHEEL_HISTORY_BRIDAVEX_SCREEN_lbl_Spin_the_wheel and
         * SPIN_THE_WHEEL_BRIDAVEX_SCREEN_lbl_Spin.
         */
        const val Daily_Reward_Screen_lbl_spin_wheel = "REWARDS_SCREEN_lbl_spin_the_wheel"
        /**
         * LOYALTY_SCREEN_lbl_my_vouchers is a separate vouchers heading.
         */
        const val Daily_Reward_Screen_lbl_voucher_title = "REWARDS_SCREEN_lbl_my_vouchers"
        const val Daily_Reward_Screen_lbl_history_title = "REWARDS_SCREEN_lbl_history"
        const val Daily_Reward_Screen_lbl_my_reward_title = "REWARDS_SCREEN_lbl_my_rewards"
        const val Daily_Reward_Screen_lbl_todays_reward = "REWARDS_SCREEN_lbl_todays_reward"
        const val Daily_Reward_Screen_lbl_your_run_reward = "REWARDS_SCREEN_lbl_your_run_reward"
        const val Daily_Reward_Screen_lbl_access_now = "REWARDS_SCREEN_lbl_access_now"
        const val Daily_Reward_Screen_lbl_cant_wait_for_tomorrom = "REWARDS_SCREEN_lbl_cant_wait_for_tomorrow"
        /**
         * A Daily_Reward name with a SPIN_THE_WHEEL_BRIDAVEX_SCREEN value, so the text follows
         * that screen's entry.
         */
        const val Daily_Reward_Screen_lbl_claim_now = "SPIN_THE_WHEEL_BRIDAVEX_SCREEN_btn_claim_now"
        const val Daily_Reward_Screen_lbl_vouchers_for_you = "REWARDS_SCREEN_lbl_vouchers_for_you"
        const val Daily_Reward_Screen_lbl_your_daily_reward_is_ready = "REWARDS_SCREEN_lbl_your_daily_reward_is_ready"
        const val Daily_Reward_Screen_lbl_try_again_reward = "REWARDS_SCREEN_lbl_try_again_reward"
        const val Daily_Reward_Screen_lbl_unlock_next_reward = "REWARDS_SCREEN_lbl_unlock_next_reward"
        const val Daily_Reward_Screen_lbl_spin_wheel_info = "SPIN_THE_WHEEL_BRIDAVEX_SCREEN_lbl_Spin_the_wheel_to_win_exciting_prizes"
        const val Daily_Reward_Screen_lbl_all_reward_will_be_valid = "REWARDS_SCREEN_lbl_all_rewards_will_be_valid_till_midnight"
        /**
         * REWARDS_SCREEN_lbl_claimed_vouchers also holds this value, while
         * LOYALTY_SCREEN_claimed_vouchers and REWARDS_SCREEN_show_claimed_vouchers are other
         * entries.
         */
        const val Daily_Reward_Screen_lbl_claimed_vouchers = "REWARDS_SCREEN_lbl_claimed_vouchers"
        const val Daily_Reward_Screen_lbl_reward_claimed = "SPIN_THE_WHEEL_BRIDAVEX_SCREEN_lbl_Reward_claimed"
        const val Daily_Reward_Screen_lbl_check_the_voucher = "REWARDS_SCREEN_lbl_check_the_vouchers_claimed_already"
        const val Daily_Reward_Screen_lbl_claimed_reward_in_advance = "REWARDS_SCREEN_lbl_claim_in_advance"
        const val Daily_Reward_Screen_lbl_claim_the_spin_wheel_in_advance = "REWARDS_SCREEN_lbl_claim_the_spin_wheel_in_advance"
        /**
         * The value ends in claim_your_reward_in, not claim_your_next_reward.
         */
        const val Daily_Reward_Screen_lbl_claim_your_next_reward = "REWARDS_SCREEN_lbl_claim_your_reward_in"
        const val Daily_Reward_Screen_lbl_see_rewards = "SPIN_THE_WHEEL_BRIDAVEX_SCREEN_btn_see_rewards"
        const val Daily_Reward_Screen_lbl_watch_to_get_reward = "REWARDS_SCREEN_lbl_watch_add_to_get_reward"
        const val Daily_Reward_Screen_lbl_you_have_availed_todays = "REWARDS_SCREEN_lbl_you_have_availed_todays_reward"
        const val Daily_Reward_Screen_lbl_earn_more_rewards = "REWARDS_SCREEN_btn_earn_more_rewards"
        const val Daily_Reward_Screen_title_spin_the_whee = "SPIN_THE_WHEEL_HISTORY_BRIDAVEX_SCREEN_lbl_Spin_the_wheel"
        /**
         * The name drops VAS_, but the value includes it.
         */
        const val EXCLUSIVE_FOR_U_SCREEN_monthly_billing = "VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Monthly_billing"
        const val DASHBOARD_SCREEN_wallpaper_tutorial = "DASHBOARD_SCREEN_lbl_wallpaper_tutorial"
        /**
         * The phrase All offers, space included, is the key. If no entry matches it exactly,
         * getString shows All offers as written.
         */
        const val EXCLUSIVE_OFFERS_SCREEN_lbl_all_offers = "All offers"
        /**
         * Same pattern: Exclusive for u is returned as written unless a map has that exact key.
         */
        const val EXCLUSIVE_OFFERS_SCREEN_lbl_exclusive_for_u = "Exclusive for u"
        const val EXCLUSIVE_OFFERS_SCREEN_lbl_all_ptcl_offer = "EXCLUSIVE_OFFERS_SCREEN_lbl_all_ptcl_offer"
        const val EXCLUSIVE_OFFERS_SCREEN_lbl_all_flashfiber_offer = "EXCLUSIVE_OFFERS_SCREEN_lbl_all_flashfiber_offer"
        /**
         * GUEST_SCREEN names map to GUEST_LOGIN_SCREEN values through this group, and the map keys
         * use the longer prefix.
         */
        const val GUEST_SCREEN_login = "GUEST_LOGIN_SCREEN_btn_login"
        const val GUEST_SCREEN_continue_login = "GUEST_LOGIN_SCREEN_btn_continue_to_login"
        const val GUEST_SCREEN_sign_in_required = "GUEST_LOGIN_SCREEN_lbl_sign_in_required"
        const val GUEST_SCREEN_login_required = "GUEST_LOGIN_SCREEN_lbl_login_require"
        /**
         * Separate from BALANCE and PURCHASE_SCREEN_lbl_balance.
         */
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
        /**
         * EDIT_PROFILE_SCREEN_account_secure_byConfirming_email holds this same value.
         */
        const val EDIT_PROFILE_SCREEN_secure_email = "EDIT_PROFILE_SCREEN_lbl_account_secure_byConfirming_email"
        /**
         * EDIT_PROFILE_SCREEN_btn_take_me_there holds this same value.
         */
        const val EDIT_PROFILE_SCREEN_take_me_there = "EDIT_PROFILE_SCREEN_btn_take_me_there"
        /**
         * EDIT_PROFILE_SCREEN_verify_email holds this same value, so both names give one text.
         */
        const val EDIT_PROFILE_SCREEN_verify_your_new_email = "EDIT_PROFILE_SCREEN_lbl_verify_your_new_email"
        const val EDIT_PROFILE_SCREEN_verify_email = "EDIT_PROFILE_SCREEN_lbl_verify_your_new_email"
        const val EDIT_PROFILE_SCREEN_account_secure_byConfirming_email = "EDIT_PROFILE_SCREEN_lbl_account_secure_byConfirming_email"
        const val EDIT_PROFILE_SCREEN_btn_take_me_there = "EDIT_PROFILE_SCREEN_btn_take_me_there"
        /**
         * Separate from SHOP_SCREEN_lbl_done_btn, which resolves to COMMON_SCREEN_btn_done.
         */
        const val EDIT_PROFILE_SCREEN_done = "EDIT_PROFILE_SCREEN_btn_done"
        const val EDIT_PROFILE_SCREEN_update_profile = "EDIT_PROFILE_SCREEN_lbl_update_profile"
        const val FIRST_LOGIN_SCREEN_help = "FIRST_LOGIN_SCREEN_btn_help"
        const val FIRST_LOGIN_SCREEN_eng = "FIRST_LOGIN_SCREEN_btn_eng"
        /**
         * The name ends in urd and the value in urdu, and only the value matters for lookup.
         */
        const val FIRST_LOGIN_SCREEN_urd = "FIRST_LOGIN_SCREEN_btn_urdu"
        const val FIRST_LOGIN_SCREEN_welcome_to = "FIRST_LOGIN_SCREEN_lbl_welcome_to"
        const val FIRST_LOGIN_SCREEN_what_is_my_login_id = "FIRST_LOGIN_SCREEN_btn_what_is_my_Login_id"
        const val FIRST_LOGIN_SCREEN_continue_as_guest = "FIRST_LOGIN_SCREEN_btn_continue_as_guest"
        const val DUPLICATE_SIM_SCREEN_lbl_get_your_sim_franchise = "DUPLICATE_SIM_SCREEN_lbl_get_your_sim_franchise"
        const val DUPLICATE_SIM_SCREEN_lbl_visit_near_franchise = "DUPLICATE_SIM_SCREEN_lbl_visit_near_franchise"
        const val DUPLICATE_SIM_SCREEN_duplicate_sim_information = "DUPLICATE_SIM_SCREEN_lbl_duplicate_sim_information"
        /**
         * The name ends in visit_near_franchise_small, but the value is the
         * see_near_your_franchise_small key.
         */
        const val DUPLICATE_SIM_SCREEN_lbl_visit_near_franchise_small = "DUPLICATE_SIM_SCREEN_lbl_see_near_your_franchise_small"
        const val DUPLICATE_SIM_SCREEN_lbl_see_near_your_franchise = "DUPLICATE_SIM_SCREEN_lbl_see_near_your_franchise"
        const val DUPLICATE_SIM_SCREEN_btn_see_nearby_franchise = "DUPLICATE_SIM_SCREEN_btn_see_nearby_franchise"
        /**
         * Three duplicate-SIM headings are separate entries: this one,
         * DUPLICATE_SIM_SCREEN_lbl_duplicate_sim and
         * DUPLICATE_SIM_SCREEN_lbl_duplicate_sim_information.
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
        /**
         * add_an_email and add_email on the next line are two keys.
         */
        const val DUPLICATE_SIM_SCREEN_lbl_add_an_email = "DUPLICATE_SIM_SCREEN_lbl_add_an_email"
        const val DUPLICATE_SIM_SCREEN_lbl_add_email = "DUPLICATE_SIM_SCREEN_lbl_add_email"
        const val DUPLICATE_SIM_SCREEN_lbl_enter_detail = "DUPLICATE_SIM_SCREEN_lbl_enter_detail"
        const val DUPLICATE_SIM_SCREEN_lbl_otp_verification = "DUPLICATE_SIM_SCREEN_lbl_otp_verification"
        const val DUPLICATE_SIM_SCREEN_lbl_email_order = "DUPLICATE_SIM_SCREEN_lbl_email_order"
        /**
         * SHOP_Delivery_Charges resolves to this same DUPLICATE_SIM_SCREEN entry.
         */
        const val DUPLICATE_SIM_SCREEN_lbl_delivery_charges = "DUPLICATE_SIM_SCREEN_lbl_delivery_charges"
        const val DUPLICATE_SIM_SCREEN_lbl_go_back = "DUPLICATE_SIM_SCREEN_lbl_go_back"
        const val Duplicate_home_delivery = "DUPLICATE_SIM_SCREEN_lbl_home_delivery"
        /**
         * EDIT_SCHEDULE_PAYMENT names map to EDIT_SCHEDULE_SCREEN values here, except the
         * bundle-name key, which reuses COMMON_SCREEN_lbl_bundle_name.
         */
        const val EDIT_SCHEDULE_PAYMENT_lbl_edit_scheduled_bill = "EDIT_SCHEDULE_SCREEN_lbl_edit_shcuelded_bill"
        const val EDIT_SCHEDULE_PAYMENT_lbl_edit_scheduled_recharge = "EDIT_SCHEDULE_SCREEN_lbl_edit_scheduled_recharge"
        const val EDIT_SCHEDULE_PAYMENT_lbl_bundle_name = "COMMON_SCREEN_lbl_bundle_name"
        const val EDIT_SCHEDULE_PAYMENT_lbl_this_payment_is_currently_paused = "EDIT_SCHEDULE_SCREEN_lbl_this_payment_is_currently_paused"
        const val EDIT_SCHEDULE_PAYMENT_lbl_basic_info = "EDIT_SCHEDULE_SCREEN_lbl_basic_info"
        const val EDIT_SCHEDULE_PAYMENT_lbl_scheduling_info = "EDIT_SCHEDULE_SCREEN_lbl_scheduling_info"
        const val EDIT_SCHEDULE_PAYMENT_lbl_edit_scheduled_bundle = "EDIT_SCHEDULE_SCREEN_lbl_edit_scheduled_bundle"
        const val EDIT_SCHEDULE_PAYMENT_lbl_lbl_recurrence = "EDIT_SCHEDULE_SCREEN_lbl_recurrence"
        const val EDIT_SCHEDULE_PAYMENT_btn_save_and_resume = "EDIT_SCHEDULE_SCREEN_btn_save_and_resume"
        /**
         * Five view-all strings are distinct: this AFTER_LOGIN one, the ON_LOGIN one,
         * COMMON_SCREEN_lbl_view_all, COMMON_SCREEN_btn_view_all and SHOP_SCREEN_btn_view_all.
         */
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
         * The value spells FAQs with a lowercase s, and lookup is case-sensitive.
         */
        const val FAQS_SCREEN_txt_search_faqs = "FAQs_SCREEN_txt_search_faqs"
        const val FNF_SCREEN_lbl_enter_the_number_you_add = "FNF_SCREEN_lbl_enter_the_number_you_add"
        const val FNF_SCREEN_lbl_add_number_confirm = "FNF_SCREEN_lbl_add_number_confirm"
        const val FNF_SCREEN_lbl_confirm_addition = "FNF_SCREEN_lbl_confirm_addition"
        const val FNF_SCREEN_lbl_confirm_deletion = "FNF_SCREEN_lbl_confirm_deletion"
        /**
         * getString does no placeholder filling. Whatever text the entry holds comes back, with
         * only quote stripping and newline conversion, so any value to add must be joined by the
         * caller.
         */
        const val FNF_SCREEN_lbl_confirm_deletion_append_value = "FNF_SCREEN_lbl_confirm_deletion_append_value"
        const val FNF_SCREEN_lbl_confirm_continue = "FNF_SCREEN_lbl_confirm_continue"
        /**
         * This and DELETE_LABEL_BOTTOM_SHEET hold the same value.
         */
        const val DELETE_BUTTON_BOTTOM_SHEET = "COMMON_SCREEN_btn_delete"
        const val DELETE_LABEL_BOTTOM_SHEET = "COMMON_SCREEN_btn_delete"
        /**
         * The confirmation text comes from a MYOB_SCREEN key, not a bottom-sheet one.
         */
        const val DELETE_LABEL_CONFIRMATION_BOTTOM_SHEET = "MYOB_SCREEN_are_your_to_deleted_selected_bundle"
        /**
         * DOWNLOAD_BILL is upper case inside the value, and the map key must match that casing.
         */
        const val DOWNLOAD_BILL = "COMMON_SCREEN_lbl_DOWNLOAD_BILL"
        /**
         * GBS holds this same value, and the two names differ only in case.
         */
        const val GBs = "COMMON_SCREEN_lbl_gbs"
        const val GENERAL_VIDEOS = "HELP_AND_SUPPORT_AFTER_LOGIN_SCREEN_lbl_general_videos"
        const val GET_UADVANCE = "COMMON_SCREEN_btn_get_uAdvance"
        /**
         * The value has no lbl segment, and LOYALTY_SCREEN_lbl_day is a separate key.
         */
        const val DAYS = "COMMON_SCREEN_days"
        const val DELETE_BUTTON = "COMMON_SCREEN_btn_delete"
        /**
         * The phrase Due Date is the key. Without an exact entry getString shows Due Date.
         */
        const val DUE_DATE = "Due Date"

        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_bridavex_help_description = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_bridavex_help_description"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_your_bridavex_device = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_your_bridavex_device"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_your_ptcl_device = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_your_ptcl_device"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_genie = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_genie"
        const val HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_whatsapp_bot = "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_whatsapp_bot"
        /**
         * The value is under HELP_AND_SUPPORT_ON_LOGIN_SCREEN and is separate from
         * COMMON_SCREEN_lbl_help_and_support.
         */
        const val HELP_AND_SUPPORT_SCREEN_lbl_help_support = "HELP_AND_SUPPORT_ON_LOGIN_SCREEN_lbl_help_support"
        const val HELP_AND_SUPPORT_SCREEN__lbl_most_viewed_videos = "HELP_AND_SUPPORT_SCREEN_lbl_most_viewed_videos"
        /**
         * This AFTER_LOGIN key and HELP_AND_SUPPORT_SCREEN_lbl_most_viewed_videos are different
         * entries.
         */
        const val HELP_AND_SUPPORT_SCREEN_lbl_most_viewed = "HELP_AND_SUPPORT_AFTER_LOGIN_SCREEN_lbl_most_viewed"
        const val HELP_AND_SUPPORT_SCREEN_lbl_view_all = "HELP_AND_SUPPORT_ON_LOGIN_SCREEN_lbl_view_all"
        const val MY_SHORTCUT = "COMMON_SCREEN_lbl_shortcut"
        /**
         * Resolves to COMMON_SCREEN_btn_update, shared with COMMON_SCREEN_update.
         */
        const val Manage_FAVOURITE_SCREEN_update = "COMMON_SCREEN_btn_update"
        const val Manage_FAVOURITE_SCREEN_remove = "MANAGE_FAVORITES_SCREEN_lbl_remove_from_favorites"
        const val Manage_FAVOURITE_SCREEN_add_save_as_favorite = "MANAGE_FAVORITES_SCREEN_btn_save_as_favorite"
        const val Manage_FAVOURITE_SCREEN_add_new_number = "MANAGE_FAVORITES_SCREEN_btn_add_new_number"
        /**
         * Manage_FAVOURITE_SCREEN_Cancel differs only in the case of one letter and holds the same
         * value.
         */
        const val Manage_FAVOURITE_SCREEN_cancel = "COMMON_SCREEN_btn_cancel"
        const val Manage_FAVOURITE_SCREEN_add_favorite = "MANAGE_FAVORITES_SCREEN_lbl_add_favorite"
        const val Manage_FAVOURITE_SCREEN_Cancel = "COMMON_SCREEN_btn_cancel"
        const val MY_LOG = "COMMON_SCREEN_lbl_log"
        const val LOG_POINTS = "COMMON_SCREEN_lbl_log_points"
        const val LOG_CALL = "COMMON_SCREEN_lbl_log_call"
        /**
         * The name says remove_confirmation, but the key ends in delete_confirmation, and it is
         * separate from SAVE_PAYMENT_METHODS_SCREEN_lbl_delete_confirmation.
         */
        const val Manage_FAVOURITE_SCREEN_remove_confirmation = "MANAGE_FAVORITES_SCREEN_lbl_delete_confirmation"
        const val Manage_FAVOURITE_SCREEN_remove_number = "MANAGE_FAVORITES_SCREEN_btn_remove_number"
        const val Manage_FAVOURITE_SCREEN_mobile_number = "COMMON_SCREEN_lbl_mobile_number"
        const val Manage_FAVOURITE_SCREEN_nickname = "COMMON_SCREEN_lbl_nickname"
        const val Manage_FAVOURITE_SCREEN_favourite_name = "MANAGE_FAVORITES_SCREEN_lbl_favorite_name"
        const val Manage_FAVOURITE_SCREEN_edit_favourite = "MANAGE_FAVORITES_SCREEN_lbl_edit_favorite"
        /**
         * The name spells FAVOURITES, and the map key uses FAVORITES.
         */
        const val MANAGE_FAVOURITES_SCREEN_lbl_toolbar = "MANAGE_FAVORITES_SCREEN_lbl_manage_favorites"
        const val MANAGE_FAVOURITE_SCREEN_set_nickname = "MANAGE_FAVORITES_SCREEN_txt_set_nickname"
        /**
         * Separate from COMMON_SCREEN_no_packages_available, whose value is
         * COMMON_SCREEN_lbl_no_packages_available.
         */
        const val NO_PACKAGE = "COMMON_SCREEN_lbl_NO_PACKAGE"
        /**
         * NOT_ENOUGH_BALANCE resolves to a different entry.
         */
        const val NOT_SUFFICIENT_BALANCE = "COMMON_SCREEN_lbl_you_dont_have_sufficient_balance_get_uadvance"
        const val MY_LOGIN_DIALOG_bridavex_login_info = "WHAT_IS_MY_LOGIN_ID_lbl_bridavex_login_info"
        const val MY_LOGIN_DIALOG_lbl_flash_fiber_login_info = "WHAT_IS_MY_LOGIN_ID_lbl_flash_fiber_login_info"
        const val MY_LOGIN_DIALOG_lbl_charJi_login_info = "WHAT_IS_MY_LOGIN_ID_lbl_charJi_login_info"
        /**
         * Separate from FIRST_LOGIN_SCREEN_what_is_my_login_id, whose value is a btn key on
         * another screen.
         */
        const val MY_LOGIN_DIALOG_what_is_my_login_id = "WHAT_IS_MY_LOGIN_ID_title_what_is_my_login_id"
        const val MY_LOGIN_DIALOG_bridavex = "WHAT_IS_MY_LOGIN_ID_lbl_bridavex"
        const val MY_LOGIN_DIALOG_flash_fiber = "WHAT_IS_MY_LOGIN_ID_lbl_flash_fiber"
        const val MY_LOGIN_DIALOG_charJi = "WHAT_IS_MY_LOGIN_ID_lbl_charJi"
        /**
         * The MANAGE_ACCOUNT_SCREEN names in this block resolve to COMMON_SCREEN values.
         */
        const val MANAGE_ACCOUNT_SCREEN_lbl_alert = "COMMON_SCREEN_lbl_alert"
        const val MANAGE_ACCOUNT_SCREEN_lbl_yes = "COMMON_SCREEN_lbl_yes"
        /**
         * COMMON_SCREEN_lbl_no, not btn_no.
         */
        const val MANAGE_ACCOUNT_SCREEN_lbl_no = "COMMON_SCREEN_lbl_no"
        const val MANAGE_ACCOUNT_SCREEN_lbl_confirmation_save_changes = "COMMON_SCREEN_lbl_confirmation_save_changes"
        const val MANAGE_ACCOUNT_SCREEN_pinned_on_dashboard = "MANAGE_ACCOUNT_SCREEN_lbl_pinned_on_dashboard"
        const val MANAGE_ACCOUNT_SCREEN_manage_profiles = "MANAGE_ACCOUNT_SCREEN_lbl_manage_profiles"
        const val MANAGE_ACCOUNT_SCREEN_number_unlinked_successfully = "MANAGE_ACCOUNT_SCREEN_lbl_number_unlinked_successfully"
        const val MANAGE_ACCOUNT_SCREEN_changes_saved = "MANAGE_ACCOUNT_SCREEN_lbl_changes_saved"
        const val MANAGE_ACCOUNT_SCREEN_you_can_pin_maximum = "MANAGE_ACCOUNT_SCREEN_lbl_you_can_pin_maximum"
        const val MANAGE_ACCOUNT_SCREEN_basides_primary_number = "MANAGE_ACCOUNT_SCREEN_lbl_basides_primary_number"
        const val MANAGE_ACCOUNT_SCREEN_your_linked_profiles = "MANAGE_ACCOUNT_SCREEN_lbl_your_linked_profiles"
        const val MANAGE_ACCOUNT_SCREEN_others = "MANAGE_ACCOUNT_SCREEN_lbl_others"
        const val MANAGE_ACCOUNT_SCREEN_add_new_number = "MANAGE_ACCOUNT_SCREEN_btn_add_new_number"
        const val PAY_BILL_SCREEN_lbl_pay_bill = "PAY_BILL_SCREEN_lbl_pay_bill"
        const val PAY_BILL_SCREEN_lbl_phone_number_on_paid = "PAY_BILL_SCREEN_lbl_phone_number_on_paid"
        const val MY_PAYMENT_SCREEN_lbl_by_continuing_you_agree_to = "MY_PAYMENT_SCREEN_lbl_by_continuing_you_agree_to"
        /**
         * Terms-and-conditions text lives in at least five entries: this one,
         * COMMON_SCREEN_lbl_terms_and_conditions, COMMON_SCREEN_lbl_terms_n_conditions,
         * COMMON_SCREEN_lbl_read_terms_condition and
         * PROVISIONING_SETTINGS_SCREEN_lbl_terms_conditions.
         */
        const val MY_PAYMENT_SCREEN_lbl_terms_n_conditions = "MY_PAYMENT_SCREEN_lbl_terms_n_conditions"
        const val MY_PAYMENT_SCREEN_btn_no_i_dont = "MY_PAYMENT_SCREEN_btn_no_i_dont"
        const val MY_PAYMENT_SCREEN_lbl_save_card = "MY_PAYMENT_SCREEN_lbl_save_card"
        const val MY_PAYMENT_SCREEN_lbl_went_wrong = "MY_PAYMENT_SCREEN_lbl_went_wrong"
        const val MY_PAYMENT_SCREEN_lbl_my_payment = "MY_PAYMENT_SCREEN_lbl_my_payment"
        /**
         * A MY_PAYMENT_SCREEN name with a PAYMENTS_SCREEN value.
         */
        const val MY_PAYMENT_SCREEN_lbl_linked_payment_methods = "PAYMENTS_SCREEN_lbl_linked_payment_methods"
        /**
         * The key is shorter than the name and ends in do_want_to_save.
         */
        const val MY_PAYMENT_SCREEN_lbl_do_you_want_to_save_this_card = "MY_PAYMENT_SCREEN_lbl_do_want_to_save"
        const val Offer_Name = "MYOB_SCREEN_lbl_offer_name"
        const val NEW_OFFER = "MYOB_SCREEN_btn_new_offer"
        const val MYOB_SCREEN_TITLE = "MYOB_SCREEN_lbl_mayke_your_own_offer"
        /**
         * Resolves to COMMON_SCREEN_lbl_data, not a MYOB_SCREEN key.
         */
        const val MYOB_DATA = "COMMON_SCREEN_lbl_data"
        const val MYOB_SMS = "COMMON_SCREEN_lbl_sms"
        const val MYOB_REWARDS = "MYOB_SCREEN_lbl_cashback_reward_subscribe_your_MYOB_bundles"
        /**
         * USAGE_SUMMARY_SCREEN_mains holds this same value.
         */
        const val MINS = "USAGE_SUMMARY_SCREEN_lbl_Mins"
        /**
         * MAF_Screen is mixed case in every value of this group.
         */
        const val MAF_Title = "MAF_Screen_Title"
        const val MAF_Save_as_Favorite = "MAF_Screen_Save_as_Favorite"
        const val MAF_Set_Nick_Name = "MAF_Screen_Set_Nick_Name"
        const val MAF_Enter_Nickname = "MAF_Screen_Enter_Nickname"
        const val MAF_Saved_as_Favorite = "MAF_Screen_Saved_as_Favorite"
        const val LOYALTY_SCREEN_loyalty_rewards = "LOYALTY_SCREEN_lbl_loyalty_rewards"
        /**
         * The _space suffix makes this separate from LOYALTY_SCREEN_lbl_loyalty_rewards.
         */
        const val LOYALTY_SCREEN_loyalty_rewards_space = "LOYALTY_SCREEN_lbl_loyalty_rewards_space"
        const val LOYALTY_SCREEN_loyalty_point = "LOYALTY_SCREEN_lbl_loyalty_point"
        /**
         * The value has no lbl segment, unlike its neighbours.
         */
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
        /**
         * saving and savings on the next line are two entries.
         */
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
         * A lowercase word with no prefix. Without an exact entry getString returns internet
         * unchanged.
         */
        const val INTERNET = "internet"
        /**
         * Same value as GBs.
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
        const val EN = "en"
        /**
         * The phrase No Issue Found is the key itself.
         */
        const val No_issue_found_lbl = "No Issue Found"
        const val OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_welcome_text = "OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_welcome_text"
        const val OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label1 = "OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label1"
        const val OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label2 = "OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label2"
        const val OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label3 = "OPEN_IXRORIX_ACCOUNT_SCREEN_lbl_open_account_descrioption_label3"
        /**
         * Resolves to a VAS_EXCLUSIVE_FOR_U_SCREEN entry. OFF_NET_MINUTES is a COMMON_SCREEN one.
         */
        const val OFF_NET = "VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Off_net"
        const val ON_NET = "VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_On_net"
        /**
         * Shares its value with COMMON_SCREEN_lbl_offnet_mins.
         */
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
         * The value is the singular promotion.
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
        /**
         * Three reset keys are separate: PAYMENTS_SCREEN_btn_reset, RESET
         * (COMMON_SCREEN_lbl_reset) and SHOP_SCREEN_lbl_reseet (COMMON_SCREEN_btn_reset).
         */
        const val PAYMENTS_SCREEN_btn_reset = "PAYMENTS_SCREEN_btn_reset"
        /**
         * SHOP_SCREEN_lbl_fillter holds this same value.
         */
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
        const val USAGE_SUMMARY_SCREEN_machine_to_machine = "USAGE_SUMMARY_SCREEN_lbl_machine_to_machine"
        const val USAGE_SUMMARY_SCREEN_lbl_sms_balance = "USAGE_SUMMARY_SCREEN_lbl_sms_balance"
        const val USAGE_SUMMARY_SCREEN_lbl_local_minutes = "USAGE_SUMMARY_SCREEN_lbl_local_minutes"
        /**
         * Same value as MINS.
         */
        const val USAGE_SUMMARY_SCREEN_mains = "USAGE_SUMMARY_SCREEN_lbl_Mins"
        /**
         * The word Tenure is the key.
         */
        const val Tenure = "Tenure"
        /**
         * The phrase Billing Platform, space included, is the key.
         */
        const val Billing_Platform = "Billing Platform"
        const val TRACKING_ID = "online_screen_tracking_id"
        const val UNLIMITED = "UNLIMITED"
        /**
         * The trailing S makes this distinct from UNLIMITED.
         */
        const val UNLIMITEDS = "UNLIMITEDS"
        const val Usage_graph = "Usage Graph"
        const val VAS_UTILITIES_IOS_store_ = "ios_screen_iosStore"
        const val VAS_UTILITIES_BRIDAVEX_SCREEN_btn_Learn_more = "VAS_UTILITIES_BRIDAVEX_SCREEN_btn_Learn_more"
        const val VAS_UTILITIES_App_Store = "ios_screen_title_appstore"
        /**
         * This lbl key differs from COMMON_SCREEN_btn_view_all.
         */
        const val VIEW_ALL = "COMMON_SCREEN_lbl_view_all"
        const val YES = "COMMON_SCREEN_lbl_yes"
        const val TIME_LEFT = "COMMON_SCREEN_lbl_time_left"
        /**
         * USAGE_DETAILS holds this same value, which has no screen prefix.
         */
        const val DETAILS = "USAGE_DETAILS"
        const val USAGE_DETAILS = "USAGE_DETAILS"
        const val REMAINING = "COMMON_SCREEN_lbl_remaining"
        const val RESET_TIME = "COMMON_SCREEN_lbl_reset_time"
        /**
         * Upper-case values with no separators, looked up as written.
         */
        const val PPP_MAIN = "PPPMAINS"
        const val REV_MAIN = "REVMAINS"
        const val PURCHASES = "COMMON_SCREEN_lbl_purchases"
        const val PROFILE = "COMMON_SCREEN_lbl_profile"


        /**
         * The phrase Card Added is the key.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_Card_Added : String = "Card Added"
        /**
         * A whole sentence is the key, so any edit to its wording changes what entry is looked up.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_New_Card_Added : String ="Your new card has been added to your payment methods"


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
        /**
         * credit_limit and credit_limits are two entries.
         */
        const val PROVISIONING_SETTINGS_SCREEN_lbl_credit_limits:String= "PROVISIONING_SETTINGS_SCREEN_lbl_credit_limits"

        const val PROVISIONING_SETTINGS_SCREEN_lbl_internaltional_dialing:String= "PROVISIONING_SETTINGS_SCREEN_lbl_internaltional_dialing"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_get_access_to_dial_national_number:String= "PROVISIONING_SETTINGS_SCREEN_lbl_get_access_to_dial_national_number"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_get_access_to_dial_international_number:String= "PROVISIONING_SETTINGS_SCREEN_lbl_get_access_to_dial_international_number"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_all_prepaid_numbers_have_accessto_internnational_dialing:String= "PROVISIONING_SETTINGS_SCREEN_lbl_all_prepaid_numbers_have_accessto_internnational_dialing"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_to_turnoff_international_dialing:String= "PROVISIONING_SETTINGS_SCREEN_lbl_to_turnoff_international_dialing"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit:String= "PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_insufficient_credit_limit:String= "PROVISIONING_SETTINGS_SCREEN_lbl_insufficient_credit_limit"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_youwill_notbe_ableto_perform_activity:String= "PROVISIONING_SETTINGS_SCREEN_lbl_youwill_notbe_ableto_perform_activity"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_increase_credit_limit:String= "PROVISIONING_SETTINGS_SCREEN_lbl_increase_credit_limit"
        /**
         * PROVISIONING_SETTINGS_SCREEN_lbl_access_level_provisioning is separate.
         */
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
         * The value ends in points, plural.
         */
        const val REWARDS_SCREEN_lbl_point : String = "REWARDS_SCREEN_lbl_points"
        const val REWARDS_SCREEN_lbl_redeemed : String = "REWARDS_SCREEN_lbl_redeemed"
        const val REWARDS_SCREEN_lbl_from : String = "REWARDS_SCREEN_lbl_from"
        const val REWARDS_SCREEN_lbl_to : String = "REWARDS_SCREEN_lbl_to"
        const val REWARDS_SCREEN_lbl_expired : String = "REWARDS_SCREEN_lbl_expired"
        const val REWARDS_SCREEN_show_claimed_vouchers : String = "REWARDS_SCREEN_show_claimed_vouchers"
        const val REWARDS_SCREEN_lbl_redeem_button : String = "REWARDS_SCREEN_lbl_redeem_button"
        const val REWARDS_SCREEN_description_subscribe : String = "REWARDS_SCREEN_description_subscribe"
        const val REWARDS_SCREEN_deals_for_you : String = "REWARDS_SCREEN_lbl_deals_foryou"
        const val REWARDS_SCREEN_lbl_claimed_vouchers : String = "REWARDS_SCREEN_lbl_claimed_vouchers"
        /**
         * REWARDS_History is mixed case in these three values.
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
        const val PTCL_PACKAGES_SCREEN_lbl_pakages : String = "PTCL_PACKAGES_SCREEN_lbl_pakages"
        const val PTCL_PACKAGES_SCREEN_lbl_recommended_for_you : String = "PTCL_PACKAGES_SCREEN_lbl_recommended_for_you"
        const val PTCL_PACKAGES_SCREEN_lbl_complete_pakage : String = "PTCL_PACKAGES_SCREEN_lbl_complete_pakage"
        const val PTCL_PACKAGES_SCREEN_lbl_add_ptcl_no : String = "PTCL_PACKAGES_SCREEN_lbl_add_ptcl_no"
        const val PTCL_PACKAGES_SCREEN_lbl_ptcl_users : String = "PTCL_PACKAGES_SCREEN_lbl_ptcl_users"
        const val PTCL_PACKAGES_SCREEN_lbl_update_pakage : String = "PTCL_PACKAGES_SCREEN_lbl_update_pakage"
        const val PTCL_PACKAGES_SCREEN_btn_btn_link_ptcl_no : String = "PTCL_PACKAGES_SCREEN_btn_link_ptcl_no"
        const val PTCL_PACKAGES_SCREEN_btn_go_home : String = "PTCL_PACKAGES_SCREEN_btn_go_home"
        const val PTCL_PACKAGES_SCREEN_btn_confirm : String = "PTCL_PACKAGES_SCREEN_btn_confirm"
        const val PTCL_PACKAGES_SCREEN_btn_cancel : String = "PTCL_PACKAGES_SCREEN_btn_cancel"
        const val PTCL_PACKAGES_SCREEN_btn_buy_ptcl_connect : String = "PTCL_PACKAGES_SCREEN_btn_buy_ptcl_connect"
        const val PTCL_PACKAGES_SCREEN_lbl_tv : String = "PTCL_PACKAGES_SCREEN_lbl_tv"
        const val PTCL_PACKAGES_SCREEN_lbl_telephone : String = "PTCL_PACKAGES_SCREEN_lbl_telephone"

        /**
         * The name says top_bar_text, and the key is RECHARGE_SCREEN_title_recharge.
         */
        const val RECHARGE_SCREEN_top_bar_text : String = "RECHARGE_SCREEN_title_recharge"
        const val RECHARGE_SCREEN_phone_number : String = "RECHARGE_SCREEN_lbl_phone_number"
        const val RECHARGE_SCREEN_scratch_number : String = "RECHARGE_SCREEN_lbl_scratch_number"
        const val RECHARGE_SCREEN_contact : String = "RECHARGE_SCREEN_lbl_contact"
        const val RECHARGE_SCREEN_amount : String = "RECHARGE_SCREEN_lbl_amount"
        /**
         * RECHARGE_SCREEN_lbl_amount_place_holder holds this same value.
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
        const val RECHARGE_SCREEN_desc_otp : String = "RECHARGE_SCREEN_lbl_enter_otp_received_on_your_registered_mobile_number"
        const val RECHARGE_SCREEN_lbl_select_charji_number : String = "RECHARGE_SCREEN_lbl_select_charji_number"
        const val RECHARGE_SCREEN_lbl_charji_msidn : String = "RECHARGE_SCREEN_lbl_charji_msidn"
        const val RECHARGE_SCREEN_lbl_amount_place_holder : String = "RECHARGE_SCREEN_lbl_amount_place_holder"
        /**
         * RECHARGE_SCREEN_lbl_recharge_amount_tax_calulator holds this same value.
         */
        const val RECHARGE_SCREEN_lbl_recharge_amount : String = "RECHARGE_SCREEN_lbl_recharge_amount"
        const val RECHARGE_SCREEN_lbl_loan_amount : String = "RECHARGE_SCREEN_lbl_loan_amount"
        const val RECHARGE_SCREEN_lbl_loan_tax : String = "RECHARGE_SCREEN_lbl_loan_tax"
        const val RECHARGE_SCREEN_lbl_recharge_amount_tax_calulator : String = "RECHARGE_SCREEN_lbl_recharge_amount"
        const val PRIMARY_SCREEN_lbl_Jazzcash_New_wallet_Added : String = "PRIMARY_SCREEN_lbl_Jazzcash_New_wallet_Added"
        const val RECHARGE_SCREEN_taxes_applicable : String= "RECHARGE_SCREEN_lbl_taxes_applicable"
        const val RECHARGE_SCREEN_lbl_select_your_region_to_calculate_applicable : String= "RECHARGE_SCREEN_lbl_select_your_region_to_calculate_applicable"
        const val RECHARGE_SCREEN_lbl_change_region : String= "RECHARGE_SCREEN_lbl_change_region"
        /**
         * how_much_i_receive and how_much_do_I_receive differ in wording and in the case of I, so
         * they are two entries.
         */
        const val RECHARGE_SCREEN_lbl_how_much_i_receive : String= "RECHARGE_SCREEN_lbl_how_much_i_receive"
        const val RECHARGE_SCREEN_lbl_tax_will_be_deducted_based_on_SIM_Location : String= "RECHARGE_SCREEN_lbl_tax_will_be_deducted_based_on_SIM_Location"
        const val RECHARGE_SCREEN_lbl_how_much_do_I_receive : String= "RECHARGE_SCREEN_lbl_how_much_do_I_receive"
        const val RECHARGE_SCREEN_lbl_linked_bank_accounts : String="RECHARGE_SCREEN_lbl_linked_bank_accounts"
        const val RECHARGE_SCREEN_lbl_linked_wallets : String="RECHARGE_SCREEN_lbl_linked_wallets"
        const val RESET : String= "COMMON_SCREEN_lbl_reset"

        /**
         * The phrase Create IxroRix Account is the key.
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
         * A full sentence is the key.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_YOUR_PAISA_ADDED: String = "Your new IxroRix Wallet has been added to your payment methods"
        const val SAVE_PAYMENT_METHODS_SCREEN_account_created: String = "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_account_created"
        const val SAVE_PAYMENT_METHODS_SCREEN_create_mpin: String = "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_create_mpin"
        const val SAVE_PAYMENT_METHODS_SCREEN_congratulation: String = "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_congratulations"
        /**
         * Shares COMMON_SCREEN_btn_continue with four other constants.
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
        const val PROVISIONING_SETTINGS_SCREEN_btn_yes_block :String ="PROVISIONING_SETTINGS_SCREEN_btn_yes_block"
        const val PROVISIONING_SETTINGS_SCREEN_lbl_confirmation_toblock_number :String ="PROVISIONING_SETTINGS_SCREEN_lbl_confirmation_toblock_number"

        const val REMAINING_USAGE : String= "DASHBOARD_SCREEN_lbl_remaining_usage"

        const val SAVED_OFFER : String = "MYOB_SCREEN_btn_saved_offer"

        const val PLACE_ORDER_SCREEN_choose_your_delivery_location : String = "PLACE_ORDER_SCREEN_lbl_choose_your_delivery_location"

        const val PROFILE_DETAILS_SCREEN_lbl_cannot_unlinked_pin : String= "PROFILE_DETAILS_SCREEN_lbl_cannot_unlinked_pin"

        const val PROVISIONING_SETTINGS_SCREEN_lbl_access_level_provisioning : String= "PROVISIONING_SETTINGS_SCREEN_lbl_access_level_provisioning"

        const val PROVISIONING_SETTINGS_SCREEN_btn_yes_restore : String= "PROVISIONING_SETTINGS_SCREEN_btn_yes_restore"


        /**
         * A phrase used directly as the key.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_make_easy_payment = "Make easy payments with IxroRix"
        const val SAVE_PAYMENT_METHODS_SCREEN_new_bank_account_added =
            "Your new Bank Account has been added to your payment methods"
        const val SAVE_PAYMENT_METHODS_SCREEN_ixrorix_has_created = "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_description"
        /**
         * A short numeric string, returned unchanged unless a map has that exact key.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_number_one = "01"
        const val SAVE_PAYMENT_METHODS_SCREEN_number_two = "02"
        /**
         * The phrase Bank Account Added is the key. The sentence on
         * SAVE_PAYMENT_METHODS_SCREEN_new_bank_account_added is a different key.
         */
        const val SAVE_PAYMENT_Screen_bank_account_added = "Bank Account Added"
        const val SAVE_PAYMENT_METHODS_Screen_lbl_enbale_profile_description =
            "SAVE_PAYMENT_METHODS_SCREEN_lbl_enbale_profile_description"
        const val SAVE_PAYMENT_METHODS_Screen_lbl_remove_wallet =
            "SAVE_PAYMENT_METHODS_SCREEN_lbl_remove_wallet"
        const val SAVE_PAYMENT_METHODS_Screen_desc_remove_card =
            "SAVE_PAYMENT_METHODS_SCREEN_desc_remove_card"
        const val SAVE_PAYMENT_METHODS_Screen_number_is_already_added =
            "SAVE_PAYMENT_METHODS_SCREEN_number_is_already_added"
        /**
         * A plain sentence, separate from the other OTP prompt keys.
         */
        const val SAVE_PAYMENT_METHODS_SCREEN_otp_received = "Enter OTP received on your ixrorix Account Number"
        const val SAVE_PAYMENT_METHODS_SCREEN_resend = "Resend Code"
        const val SAVE_PAYMENT_METHODS_SCREEN_select_bundle = "Select a Bundle"
        const val SAVE_PAYMENT_METHODS_SCREEN_verify = "Verify"
        const val SAVE_PAYMENT_METHODS_SCREEN_otp_verification = "OTP Verification"
        /**
         * SCHEDULE_PAYMENT names map to SCHEDULE_PAYMENTS_SCREEN values.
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
        /**
         * scheduled_for and scheduling_for are distinct keys.
         */
        const val SCHEDULE_PAYMENT_SCHEDULE_FOR = "SCHEDULE_PAYMENTS_SCREEN_lbl_scheduled_for"
        const val SCHEDULE_PAYMENT_SCHEDULING_FOR = "SCHEDULE_PAYMENTS_SCREEN_lbl_scheduling_for"
        /**
         * A SHOP name with a CHECKOUT_SCREEN value.
         */
        const val SHOP_EDIT = "CHECKOUT_SCREEN_btn_edit"
        const val SHOP_Full_Name = "CHECKOUT_SCREEN_lbl_full_name"
        const val SHOP_Full_Name_Place_Holder = "CHECKOUT_SCREEN_txt_enter_your_name"
        const val SHOP_Contact_Number = "COMMON_SCREEN_lbl_contact_number"
        const val SHOP_Enter_Optional = "CHECKOUT_SCREEN_lbl_email_optional"
        /**
         * These two placeholders resolve through SHOP_CONNECTION_SCREEN keys.
         */
        const val SHOP_Email_Placeholder = "SHOP_CONNECTION_SCREEN_txt_email_placeholder"
        const val SHOP_CNIC_PlaceHolder = "SHOP_CONNECTION_SCREEN_txt_cnic_placeholder"
        const val SHOP_Any_Additional_Comments = "CHECKOUT_SCREEN_lbl_any_additional_comments"
        const val SHOP_AdditionComment_PlaceHolder = "CHECKOUT_SCREEN_lbl_enter_your_address"
        const val SHOP_Delivery_Charges = "DUPLICATE_SIM_SCREEN_lbl_delivery_charges"
        const val SHOP_CNIC = "COMMON_SCREEN_lbl_cnic"
        const val SHOP_Delivery_Address = "CHECKOUT_SCREEN_lbl_delivery_address"
        const val SHOP_Billing_Address = "CHECKOUT_SCREEN_lbl_billing_address"
        const val SHOP_Home_Delivery = "CHECKOUT_SCREEN_lbl_home_delivery"
        const val SHOP_CHECKOUT_TITLE = "CHECKOUT_SCREEN_lbl_checkout"
        const val SHOP_Contact_Details = "CHECKOUT_SCREEN_lbl_contact_detail"
        const val SHOP_Order_summary = "CHECKOUT_SCREEN_lbl_your_order_summary"
        /**
         * The phrase itself is the key, separate from CHECKOUT_SCREEN_lbl_choose_payment_option.
         */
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
        /**
         * Resolves to COMMON_SCREEN_btn_continue.
         */
        const val SCHEDULE_PAYMENTS_SCREEN_btn_continue = "COMMON_SCREEN_btn_continue"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_delete_scheduled_payment = "SCHEDULE_PAYMENTS_SCREEN_lbl_delete_scheduled_payment"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_confirmation_to_delete_payment = "SCHEDULE_PAYMENTS_SCREEN_lbl_confirmation_to_delete_payment"
        const val SHOP_CONNECTION_SCREEN_lbl_non = "SHOP_CONNECTION_SCREEN_lbl_non"
        const val SHOP_CONNECTION_SCREEN_lbl_ad_end = "SHOP_CONNECTION_SCREEN_lbl_ad_end"
        const val SHOP_CONNECTION_SCREEN_lbl_all = "SHOP_CONNECTION_SCREEN_lbl_all"
        const val SHOP_CONNECTION_SCREEN_lbl_anywhere = "SHOP_CONNECTION_SCREEN_lbl_anywhere"
        const val SHOP_CONNECTION_SCREEN_lbl_at_start = "SHOP_CONNECTION_SCREEN_lbl_at_start"
        /**
         * Capital S in Start_date. SCHEDULE_PAYMENTS_SCREEN_lbl_start_date is a different key
         * because lookup is case-sensitive, and the End_date and end_date pair behaves the same
         * way.
         */
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_Start_date = "SCHEDULE_PAYMENTS_SCREEN_lbl_Start_date"
        /**
         * Resolves to a COMMON_SCREEN key.
         */
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_Choose_payment_type = "COMMON_SCREEN_lbl_choose_payment_type"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_Add_Payment_Method = "COMMON_SCREEN_btn_add_payment_method"
        const val SCHEDULE_PAYMENTS_SCREEN_btn_Add_Payment_Method = "COMMON_SCREEN_btn_add_payment_method"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_End_date = "SCHEDULE_PAYMENTS_SCREEN_lbl_End_date"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_end_date_recharge_bundle = "SCHEDULE_PAYMENTS_SCREEN_lbl_end_date_recharge_bundle"

        /**
         * The names repeat SCREEN twice, and the values use SETTINGS_SCREEN once.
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
        const val SETTINGS_SCREEN_SCREEN_lbl_app_language_selection = "SETTINGS_SCREEN_lbl_app_laguage_selection"
        /**
         * A SETTINGS name with a PROVISIONING_SETTINGS_SCREEN value.
         */
        const val SETTINGS_SCREEN_SCREEN_provision_setting_desc = "PROVISIONING_SETTINGS_SCREEN_lbl_update_your_provision_privacy_settings"
        const val SETTINGS_SCREEN_SCREEN_lbl_privacy = "SETTINGS_SCREEN_lbl_privacy"
        const val SETTINGS_SCREEN_SCREEN_lbl_app = "SETTINGS_SCREEN_lbl_app"

        /**
         * SHOP_SCREEN_lbl_welcome_to_app_shop holds this same value.
         */
        const val SHOP_1_BRIDAVEX_SCREEN_lbl_welcome_to_app_shop = "SHOP_SCREEN_lbl_welcome_to_shop"

        /**
         * The value has no lbl, and the maximum one below has none either.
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
         * The name says notification, but the key is under ADD_SCHEDULE_SCREEN.
         */
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_recharge_notification = "ADD_SCHEDULE_SCREEN_th_end_date"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_bill_notification = "ADD_SCHEDULE_SCREEN_mb_end_date"

        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_max_amount"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_min_amount"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_select_a_package = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_select_a_package"
        /**
         * SCHEDULE_NEW names here and below resolve to SCHEDULE_PAYMENTS_SCREEN values.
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

        /**
         * The lowercase start_date, separate from the Start_date key.
         */
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_start_date = "SCHEDULE_PAYMENTS_SCREEN_lbl_start_date"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_start_date_recharge_bundle = "SCHEDULE_PAYMENTS_SCREEN_lbl_start_date_recharge_bundle"
        const val SCHEDULE_PAYMENTS_SCREEN_lbl_end_date = "SCHEDULE_PAYMENTS_SCREEN_lbl_end_date"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_bundle = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_bundle"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_payment_method = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_payment_method"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_card = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_choose_card"
        const val SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_amount_willbe_charged_equalto_bill_issuance_date = "SCHEDULE_NEW_PAYMENTS_SCREEN_lbl_amount_willbe_charged_equalto_bill_issuance_date"


        const val STORE_LOCATOR_SCREEN_lbl_store_locator = "STORE_LOCATOR_SCREEN_lbl_store_locator"
        const val STORE_LOCATOR_SCREEN_lbl_map = "STORE_LOCATOR_SCREEN_lbl_map"
        const val STORE_LOCATOR_SCREEN_lbl_list = "STORE_LOCATOR_SCREEN_lbl_list"
        const val STORE_LOCATOR_SCREEN_lbl_search_by_name_location = "STORE_LOCATOR_SCREEN_lbl_search_by_name_location"
        const val STORE_LOCATOR_SCREEN_lbl_showing_data_for_bridavex = "STORE_LOCATOR_SCREEN_lbl_showing_data_for_bridavex"
        const val STORE_LOCATOR_SCREEN_lbl_showing_data_for_ptcl = "STORE_LOCATOR_SCREEN_lbl_showing_data_for_ptcl"
        const val STORE_LOCATOR_SCREEN_lbl_showing_data_for_bridavex_and_ptcl = "STORE_LOCATOR_SCREEN_lbl_showing_data_for_bridavex_and_ptcl"
        const val STORE_LOCATOR_SCREEN_lbl_open = "STORE_LOCATOR_SCREEN_lbl_open"
        /**
         * Separate from COMPLAINTS_SCREEN_lbl_closed.
         */
        const val STORE_LOCATOR_SCREEN_lbl_closed = "STORE_LOCATOR_SCREEN_lbl_closed"
        const val STORE_LOCATOR_SCREEN_lbl_timings = "STORE_LOCATOR_SCREEN_lbl_timings"

        /**
         * The mixed-case name maps to an upper-case TAX_CERTIFICATE_SCREEN value.
         */
        const val Tax_certificate_screen_lbl_start_year =
            "TAX_CERTIFICATE_SCREEN_lbl_start_year"
        /**
         * SUBSCRIPTIONS_SCREEN, with an S, is distinct from SUBSCRIPTION_SCREEN.
         */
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
         * Shares its value with HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_genie.
         */
        const val TROUBLESHOOTING_SCREEN_lbl_tobbar_title =
            "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_troubleshoot_genie"
        /**
         * Resolves to a btn key.
         */
        const val TROUBLESHOOTING_SCREEN_lbl_topbar_end_text =
            "HELP_AND_SUPPORT_GENERAL_SCREEN_btn_stop"
        /**
         * Shares its value with HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_fix_your_connection_problem.
         */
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
     * Indentation is shallower from here on, but these constants are still members of Keys,
     * because the object's closing brace comes after the last of them.
     */
    const val TROUBLESHOOTING_SCREEN_lbl_feedback =
        "FEEDBACK_SCREEN_lbl_feedback"
    const val TROUBLESHOOTING_SCREEN_lbl_enter_ptcl_number =
        "HELP_AND_SUPPORT_GENERAL_SCREEN_txt_enter_ptcl_number"
    /**
     * Resolves to a COMPLAINTS_SCREEN key.
     */
    const val TROUBLESHOOTING_SCREEN_lbl_choose_ptcl_number =
        "COMPLAINTS_SCREEN_lbl_choose_your_ptcl_number"
    const val TROUBLESHOOTING_SCREEN_lbl_toolbar_troubleshoot_genie =
        "HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_toolbar_troubleshoot_genie"

    const val SPIN_THE_WHEEL_BRIDAVEX_SCREEN_lbl_Spin =
        "SPIN_THE_WHEEL_BRIDAVEX_SCREEN_lbl_Spin"

    const val SPIN_THE_WHEEL_CLAIMED_VOUCHERS_DETAILS_BRIDAVEX_SCREEN_lbl_contiune =
        "SPIN_THE_WHEEL_CLAIMED_VOUCHERS_DETAILS_BRIDAVEX_SCREEN_lbl_contiune"

    /**
     * These two values are under SPIN_THE_WHEEL_REWARDS_BRIDAVEX_SCREEN.
     */
    const val SPIN_THE_WHEEL_try_again_title =
        "SPIN_THE_WHEEL_REWARDS_BRIDAVEX_SCREEN_lbl_try_again_title"
    const val SPIN_THE_WHEEL_back_to_home =
        "SPIN_THE_WHEEL_REWARDS_BRIDAVEX_SCREEN_lbl_back_to_home"
    const val SPIN_THE_WHEEL_try_again_details =
        "SPIN_THE_WHEEL_REWARDS_BRIDAVEX_SCREEN_lbl_try_again_details"

    const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_all_bridavex_offers =
        "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_all_bridavex_offers"
    /**
     * The name SOCIAL maps to a BRIDAVEX_OFFERS_BUNDLES_SCREEN value.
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

    /**
     * Separate from SHOP_SCREEN_lbl_blaze_title.
     */
    const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_blaze =
        "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_blaze"

    const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_bridaVex_bundles =
        "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_bridaVex_bundles"

    const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_recommended_for_you =
        "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_recommended_for_you"

    const val BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_add_digital_services_to_your_bundle =
        "BRIDAVEX_OFFERS_BUNDLES_SCREEN_lbl_add_digital_services_to_your_bundle"

    /**
     * Same value as COMMON_SCREEN_btn_subscribe.
     */
    const val Subscribe_BUTTON =
        "COMMON_SCREEN_btn_subscribe"
    /**
     * Not COMMON_SCREEN_lbl_sms.
     */
    const val SMS =
        "USAGE_SUMMARY_SCREEN_lbl_sms"
    const val UBER =
        "COMMON_SCREEN_lbl_uber"

    /**
     * These three UADVANCE names resolve to COMMON_SCREEN values.
     */
    const val UADVANCE_lbl_topup_account = "COMMON_SCREEN_lbl_topup_your_account"
    const val UADVANCE_lbl_get_uadvance = "COMMON_SCREEN_lbl_get_uadvance"
    const val UADVANCE_lbl_confirm = "COMMON_SCREEN_lbl_confirm_uadvance"
    /**
     * The values have no SCREEN segment.
     */
    const val UADVANCE_lbl_confirm_advance = "UADVANCE_lbl_confirm_advance"
    const val UADVANCE_lbl_confirm_continue = "UADVANCE_lbl_confirm_continue"

    /**
     * Separate from COMMON_SCREEN_lbl_sortingorder.
     */
    const val SORT_BY =
        "COMMON_SCREEN_lbl_sort_by"
    /**
     * The phrase Unpaid Bill is the key.
     */
    const val UN_PAID = "Unpaid Bill"
    /**
     * The bare word Subscribe is the key.
     */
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
     * A lowercase word with no prefix.
     */
    const val TV =
        "tv"
    /**
     * A SUBSCRIPTION_SCREEN btn key.
     */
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

    /**
     * The value is the singular get_new_device.
     */
    const val SHOP_SCREEN_lbl_get_new_devices = "SHOP_SCREEN_lbl_get_new_device"

    const val SHOP_SCREEN_lbl_devices = "SHOP_SCREEN_lbl_devices"

    const val SHOP_SCREEN_lbl_search = "SHOP_SCREEN_lbl_search"

    /**
     * Same value as SHOP_1_BRIDAVEX_SCREEN_lbl_welcome_to_app_shop.
     */
    const val SHOP_SCREEN_lbl_welcome_to_app_shop = "SHOP_SCREEN_lbl_welcome_to_shop"

    const val SHOP_SCREEN_btn_my_orders = "SHOP_1_BRIDAVEX_SCREEN_btn_my _orders"

    const val SHOP_SCREEN_btn_active_orders = "SHOP_SCREEN_btn_active_orders"

    const val SHOP_SCREEN_btn_checkout = "SHOP_SCREEN_btn_checkout"

    /**
     * The value has no _title.
     */
    const val SHOP_SCREEN_lbl_cart_title = "SHOP_SCREEN_lbl_cart"

    const val SHOP_SCREEN_lbl_success = "SHOP_SCREEN_lbl_success"

    /**
     * A btn key, distinct from the added_to_cart lbl.
     */
    const val SHOP_SCREEN_lbl_add_cart_btn =
        "SHOP_CONNECTION_SCREEN_btn_add_to_cart"

    const val SHOP_SCREEN_lbl_purchase_btn = "SHOP_SCREEN_btn_purchase"
    const val SHOP_SCREEN_lbl_Add_to_cart =
        "SHOP_CONNECTION_SCREEN_lbl_added_to_cart"

    /**
     * SHOP_SCREEN_lbl_view_cart holds this same value.
     */
    const val SHOP_SCREEN_lbl_view_cart_btn =
        "SHOP_CONNECTION_SCREEN_btn_view_cart"

    /**
     * SHOP_SCREEN_lbl_continue_shopping holds this same value.
     */
    const val SHOP_SCREEN_lbl_continue_shopping_btn =
        "SHOP_CONNECTION_SCREEN_btn_continue_shopping"

    const val SHOP_SCREEN_lbl_choose_package =
        "SHOP_CONNECTION_SCREEN_lbl_choose_a_package"

    /**
     * Resolves to a COMMON_SCREEN btn key.
     */
    const val SHOP_SCREEN_lbl_blaze_title =
        "COMMON_SCREEN_btn_blaze"

    const val SHOP_SCREEN_lbl_text_for_blaze =
        "SHOP_SCREEN_lbl_text_for_blaze"
    const val SHOP_SCREEN_txt_search_offers_and_features =
        "SHOP_SCREEN_txt_search_offers_and_features"
    const val SHOP_SCREEN_lbl_enter_address =
        "SHOP_SCREEN_lbl_enter_address"
    /**
     * Same value as COMMON_SCREEN_lbl_orderInfo.
     */
    const val SHOP_SCREEN_lbl_order_info =
        "COMMON_SCREEN_lbl_orderInfo"

    const val SHOP_SCREEN_lbl_apply_filter =
        "COMMON_SCREEN_COMMON_SCREEN_btn_ap"

    const val SHOP_SCREEN_lbl_try_blaze =
        "SHOP_SCREEN_lbl_try_blaze"

    const val SHOP_SCREEN_lbl_checkAvalability =
        "SHOP_CONNECTION_SCREEN_btn_check_availability"

    /**
     * A COMMON_SCREEN btn key.
     */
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

    /**
     * Resolves to COMMON_SCREEN_btn_continue.
     */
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

    /**
     * Resolves to the plural addons key, and SHOP_SCREEN_lbl_Add_on, a name differing only in
     * case, resolves to add_on.
     */
    const val SHOP_SCREEN_lbl_add_on =
        "SHOP_CONNECTION_SCREEN_lbl_addons"

    /**
     * Same value as SHOP_CONNECTION_SCREEN_lbl_installation_charges.
     */
    const val SHOP_SCREEN_lbl_installation_charges =
        "SHOP_CONNECTION_SCREEN_lbl_installation_charges"

    const val SHOP_SCREEN_lbl_ptcl_connection =
        "SHOP_CONNECTION_SCREEN_lbl_ptcl_connection"
    const val SHOP_SCREEN_lbl_bridavex_connection =
        "SHOP_CONNECTION_SCREEN_lbl_bridavex_connection"

    const val SHOP_SCREEN_lbl_done_btn =
        "COMMON_SCREEN_btn_done"

    /**
     * Separate from ORDERS_SCREEN_btn_track.
     */
    const val SHOP_SCREEN_lbl_track_btn =
        "COMMON_SCREEN_btn_track_order"

    const val SHOP_SCREEN_lbl_view_cart =
        "SHOP_CONNECTION_SCREEN_btn_view_cart"

    const val SHOP_SCREEN_lbl_recommended_add_ons =
        "SHOP_CONNECTION_SCREEN_lbl_recommended_addons"

    const val SHOP_SCREEN_lbl_Add_on =
        "SHOP_CONNECTION_SCREEN_lbl_add_on"

    /**
     * Same value as COMMON_SCREEN_lbl_learn_more.
     */
    const val SHOP_SCREEN_lbl_learn_more =
        "COMMON_SCREEN_lbl_learn_more"


    const val SHOP_SCREEN_lbl_view_all =
        "SHOP_SCREEN_btn_view_all"

    const val SHOP_SCREEN_lbl_price_range =
        "SHOP_SCREEN_lbl_price_range"

    const val SHOP_SCREEN_lbl_all_services =
        "SHOP_CONNECTION_SCREEN_lbl_services"
    /**
     * A btn key, separate from COMMON_SCREEN_lbl_Select.
     */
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

    const val SHOP_SCREEN_lbl_fillter =
        "PAYMENTS_SCREEN_lbl_filters"

    /**
     * Same value as COMMON_SCREEN_btn_next.
     */
    const val SHOP_SCREEN_lbl_next_btn =
        "COMMON_SCREEN_btn_next"

    /**
     * The capital C in Choose is part of the key.
     */
    const val SHOP_SCREEN_lbl_choose =
        "COMMON_SCREEN_btn_Choose"

    const val SHOP_SCREEN_lbl_all_flash_fiber_packages =
        "SHOP_SCREEN_lbl_all_flash_fiber_packages"

    const val SHOP_STEP_Confirmation =
        "CHECKOUT_SCREEN_lbl_confirmation"

    const val SHOP_STEP_PERSONAL_DETAIL =
        "CHECKOUT_SCREEN_lbl_personal_details"

    const val SHOP_STEP_Connection_Details =
        "CHECKOUT_SCREEN_lbl_connection_details"

    /**
     * Same value as COMMON_SCREEN_lbl_payments.
     */
    const val SHOP_STEP_PAYMENTS =
        "COMMON_SCREEN_lbl_payments"

    const val SHOP_Your_Order_Summary =
        "CHECKOUT_SCREEN_lbl_your_order_summary"

    /**
     * Separate from SHOP_Billing_Address.
     */
    const val SHOP_Shipping_Details =
        "CHECKOUT_SCREEN_lbl_shipping_address"

    const val SHOP_Select_City =
        "CHECKOUT_SCREEN_lbl_select_city"

    const val SHOP_Select_Area =
        "CHECKOUT_SCREEN_lbl_select_area"

    /**
     * The phrase itself is the key.
     */
    const val SHOP_See_summary =
        "See order Summary"

    const val SHOP_Use_Promo_Code =
        "SHOP_CONNECTION_SCREEN_btn_use_promo_code"

    /**
     * The bare word Total is the key.
     */
    const val SHOP_TOTAL =
        "Total"

    /**
     * Same value as COMMON_SCREEN_lbl_total_bill.
     */
    const val SHOP_Total_Amount =
        "COMMON_SCREEN_lbl_total_bill"

    /**
     * The value ends in pay_to_proceed.
     */
    const val SHOP_Proceed_to_Pay =
        "CHECKOUT_SCREEN_btn_pay_to_proceed"

    const val UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_your_contact_detail =
        "UPDATE_CONTACT_DETAILS_SCREEN_lbl_update_your_contact_detail"

    const val UPDATE_CONTACT_DETAILS_SCREEN_email =
        "UPDATE_CONTACT_DETAILS_SCREEN_lbl_email"

    const val UPDATE_CONTACT_DETAILS_SCREEN_hi =
        "UPDATE_CONTACT_DETAILS_SCREEN_lbl_hi"

    /**
     * The name says email_recovery, and the key is add_recover_email.
     */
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

    /**
     * Separate from COMMON_SCREEN_btn_continue.
     */
    const val UPDATE_CONTACT_DETAILS_SCREEN_btn_continue =
        "UPDATE_CONTACT_DETAILS_SCREEN_btn_continue"
    }
}
