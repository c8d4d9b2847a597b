/*
 * Holds the fixed labels, tags and keys used by the login screens.
 */
package work.space.superapp.presentation.common

object Login {
    const val TERMS_AND_CONDITIONS = "Terms & Conditions"
    const val PRIVACY_POLICY = "Privacy Policy"
    const val TERMS_CONDITIONS_TAG = "TermsConditions"
    const val PRIVACY_POLICY_TAG = "PrivacyPolicy"
    const val HELP_VECTOR = "helpVector"
    const val CROSS_ICON = "crossIcon"
    const val Login = "LOGIN"
    /**
     * Matches the first two characters of Payment.NUMBER_PLACEHOLDER, "03XX-XXXXXXX".
     */
    const val MOBILE_NUMBER_PREFIX = "03"
    const val BACK_PRESS  = "backPress"
}
