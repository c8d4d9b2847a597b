package app.language

/** LoginScreenLambda's language settings (isRtl): the app's language object. */
typealias LanguageSettings = work.space.superapp.data.common.languages.Language
