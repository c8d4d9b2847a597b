package localization

/** The app's labels under the name the loyalty screens inject them by (LanguageManager.getString). */
typealias LanguageManager = app.language.LocalizedLabels

/** Whether the app shows its second (right-to-left) language. */
fun isRtlLanguage(): Boolean = app.language.LanguageManager.isSecondLanguage()
