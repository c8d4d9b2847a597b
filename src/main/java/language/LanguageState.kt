package language

import app.language.LanguageManager
import app.remote2.AppSession

/**
 * Whether the app shows its second (right-to-left) language, read as store.TranslationStore reads the choice; the
 * name the duplicate SIM's resend countdown (app/ixvivan/IxviVanOtpScreen.kt ResendOtpButton) calls. Written from it.
 */
object LanguageState {
    fun isRtl(): Boolean = LanguageManager.SECOND_LANGUAGE.languageCode == AppSession.getSavedLanguage()
}
