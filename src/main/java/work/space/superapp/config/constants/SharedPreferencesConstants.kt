/*
 * Groups, by area, the string keys under which values are saved in shared preferences. Each stored
 * entry is found only by its exact key string, so changing a value here leaves data saved under
 * the old string unread.
 */
package work.space.superapp.config.constants

object SharedPreferencesConstants {
    object User {
        /**
         * The stored strings do not always match the constant names; "isBioEnable" is one example.
         * When looking for existing saved data, search by the string value.
         */
        const val IS_BIOMETRIC_ENABLE = "isBioEnable"
        const val LINK_ACCOUNTS = "linkedAccounts"
        const val IS_USER_LOGGED_IN = "isUserLoggedIn"
        const val CURRENT_SELECTED_USER: String = "currentSelectedUser"
        const val SETTING_LIST: String = "settingList"
        const val POST_URL: String = "postUrl"
        const val IS_LINKED_SCREEN_OPENED: String = "isLinkedOpened"
        const val DYNAMIC_SPLASH: String = "dynamicSplash"
        const val NOTIFICATION_STATUS: String = "notificationStatus"
        const val SHOW_EMAIL_POPUP: String = "showEmailPopup"
        const val UADVANCE_STATE: String = "uAdvanceStateValue"
        const val SAVE_DASHBOARD: String = "saveDashboard"
        const val SHOP_CART_LIST: String = "shopCartList"
        const val LAST_LOGIN_NUMBER: String = "lastLoginNumber"
        const val LAST_LOGIN_TIME: String = "lastLoginTime"
        const val SAVE_PINNED: String = "savePinned"
        const val MANAGED_FAVOURITE_LIST: String = "manageFavouriteList"
        const val IN_APP_TUTORIALS: String = "inAppTutorials"
        const val IN_APP_CUSTOMIZE_TUTORIALS: String = "inAppCustomizeTutorials"
        const val LAST_TOKEN: String = "lastToken"
        const val IS_NEW_USER: String = "isNewUser"
        const val LAST_SUPER_VIEW_TIME: String = "lastSuperViewTime"
    }

    object WebView {
        const val URL = "webUrl"
    }

    object ApplicationLevel {
        /**
         * Language.saveLanguage writes the selected language code under this key through
         * SharedPrefs.putDataLocal.
         */
        const val LANGUAGE: String = "applicationLanguage"
        const val APP_HEADERS: String = "applicationHeaders"
    }

    /**
     * OfferPromotionsListing is referenced by that exact camel-case name. Renaming it means
     * changing every caller.
     */
    object OfferPromotions {
        const val OfferPromotionsListing: String = "offerPromotionListing"
        const val OFFER_PROMOTION_DETAILS_SCREEN_DATA: String = "offerPromotionDetailScreenData"
    }
}
