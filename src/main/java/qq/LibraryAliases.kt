package qq

/**
 * The app's label store (the Koin singleton the screens inject for their translated texts) under its R8 name;
 * a(key) is its lookup, LocalizedLabels.getLabel.
 */
typealias c_2 = app.language.LocalizedLabels

/** The app's language check under its R8 name: b = the first language (English, laid out left to right) is current. */
object a_2 {
    @JvmStatic fun b(): Boolean = app.language.LanguageManager.isFirstLanguage()
}
