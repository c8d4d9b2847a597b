/*
 * Keeps the app's selected language in memory, both as a plain code and as a StateFlow of
 * LanguageItem. setLanguage is the only public way to change it. It updates both copies together
 * and then persists the code through a Koin-injected SharedPrefs. loadTranslations prepares the
 * interceptor before handing its callback to a Koin-injected Translations. The selection starts as
 * English, and nothing here reads the saved code back.
 */
package work.space.superapp.data.common.languages

import core.LanguageItem
import core.invoke
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.koin.java.KoinJavaComponent
import work.space.superapp.config.constants.SharedPreferencesConstants
import work.space.superapp.data.common.utils.SharedPrefs
import work.space.superapp.data.common.utils.prepareInterceptor

object Language {

    val englishLanguage = LanguageItem("1")
    val urduLanguage = LanguageItem("2")

    /**
     * The code is cached beside the flow so that selectedCode and the selection checks can compare
     * plain strings. updateSelection keeps the two in step.
     */
    private var currentLanguageCode: String = englishLanguage()

    private val selectedLanguage = MutableStateFlow(englishLanguage)
    val languageFlow: StateFlow<LanguageItem> = selectedLanguage.asStateFlow()
    fun selectedCode() = currentLanguageCode

    /**
     * The in-memory selection is updated before the code is written, so observers of languageFlow
     * see the new language first.
     */
    fun setLanguage(language: LanguageItem) {
        updateSelection(language)
        saveLanguage(language)
    }

    private fun updateSelection(language: LanguageItem) {
        currentLanguageCode = language()
        selectedLanguage.value = language
    }

    private fun saveLanguage(language: LanguageItem) {
        // Koin resolves this lazily on first use inside the call, so a SharedPrefs binding must
        // already be registered.
        val sharedPrefs: SharedPrefs by KoinJavaComponent.inject(SharedPrefs::class.java)
        sharedPrefs.putDataLocal(SharedPreferencesConstants.ApplicationLevel.LANGUAGE, language())
    }

    fun loadTranslations(onTranslationsLoaded: () -> Unit) {
        val translations: Translations by KoinJavaComponent.inject(Translations::class.java)
        // This runs on every call, always before translations.load.
        prepareInterceptor()
        translations.load(onTranslationsLoaded)
    }

    fun isEnglishLanguageSelected(): Boolean =
        selectedCode() == englishLanguage()

    fun isUrduLanguageSelected(): Boolean =
        selectedCode() == urduLanguage()

    /** Written from SheetScreenContent's `LanguageSettings.isRightToLeft()`: of the app's two languages, Urdu is written right to left. */
    fun isRightToLeft(): Boolean = isUrduLanguageSelected()

    /** The same, as LoginScreenLambda calls it (`LanguageSettings.isRtl()`). */
    fun isRtl(): Boolean = isRightToLeft()
}
