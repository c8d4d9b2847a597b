package core

/** The W tree's name for the app's language value (its code: "1" English, "2" Urdu). */
typealias LanguageItem = app.language.Language

val LanguageItem.code: String get() = languageCode

operator fun LanguageItem.invoke(): String = languageCode
