/*
 * Lowercase identifiers for settings screens, matched only by exact string equality, plus two
 * camelCase names, IDENTIFIER_SEND and TITLE_SEND. These differ from the snake_case values in
 * SettingScreen, so the two sets cannot be swapped.
 */
package work.space.superapp.presentation.common

object SettingsScreensConstants {
        const val PROVISION_SETTINGS = "provisionsettings"
        const val NOTIFICATION = "notificationsettings"
        const val PRIVACY_POLICY = "privacypolicy"
        const val ABOUT_US = "aboutus"
        const val TERMS_AND_CONDITION = "termsandconditions"
        const val LICENSES_ANDROID = "licenses"
        const val APP_LANGUAGE = "applanguage"
        const val PRICE_PLAN = "priceplan"
        const val CUSTOMIZED_DASHBOARD = "customizedashboard"
        const val BLOCK_NUMBER = "blocknumber"
        const val RESTORE_NUMBER="restorenumber"
        const val ACCESS_LEVEL="accesslevel"
        /**
         * The spelling "creditlmit" has to stay exactly as it is, because CREDIT below repeats it
         * and equality between them depends on it.
         */
        const val CREDIT_LIMIT = "creditlmit"
        const val PIN_PUK_CODE ="pinpukcode"
        const val BIOMETRIC = "biometriclogin"
        const val IDENTIFIER_SEND = "identifierSend"
        const val TITLE_SEND = "titleSend"
        /**
         * Same value as ACCESS_LEVEL, so both names match the same identifier; changing one alone
         * makes them differ.
         */
        const val ACCESS="accesslevel"
        const val ACCESS_IDENTIFIER="identifier"
        const val CREDIT="creditlmit"

        }
