/*
 * Holds the app-wide current language both as a plain code and as a state flow, starting at the
 * first language. setLanguage updates both and stores the code under applicationLanguage in the
 * preference store.
 */
package app.language

import app.remote2.PreferenceStore
import app.screens2.ComposeScreens
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

object LanguageManager {
    val FIRST_LANGUAGE = Language("1")
    val SECOND_LANGUAGE = Language("2")

    /**
     * Starts as "1" to match FIRST_LANGUAGE, the flow's initial value; only setLanguage changes
     * it.
     */
    var currentLanguageCode = "1"
        private set

    private val languageFlow = MutableStateFlow(FIRST_LANGUAGE)
    val languageRepository = languageFlow.asStateFlow()

    fun setLanguage(language: Language) {
        val code = language.languageCode
        currentLanguageCode = code
        languageFlow.value = language
        ComposeScreens.lazyInject<PreferenceStore>().value.putLocalString("applicationLanguage", code)
    }

    fun isFirstLanguage(): Boolean = currentLanguageCode == FIRST_LANGUAGE.languageCode
    fun isSecondLanguage(): Boolean = currentLanguageCode == SECOND_LANGUAGE.languageCode
}
