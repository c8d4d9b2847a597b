package work.space.superapp.presentation.common

/**
 * Four lowercase identifiers for settings pages, mostly snake_case; ABOUT_US is "about_us".
 */
object SettingScreen {
    const val PRIVACY_POLICY = "privacy_policy"
    const val TERMS_CONDITION = "terms_and_conditions"
    const val LICENCE = "licenses_android"
    const val ABOUT_US = "about_us"

}
