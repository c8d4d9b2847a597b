package qq

/** The app's language check under its R8 name: b = the first language (English, laid out left to right) is current. */
object a_2 {
    @JvmStatic fun b(): Boolean = app.language.LanguageManager.isFirstLanguage()
}
