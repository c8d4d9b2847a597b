package localization

/** The app's label store (work/space/superapp/data/common/languages/Translations.kt, bound in Koin) under the names these callers import. */
typealias Translations = work.space.superapp.data.common.languages.Translations
typealias Localizer = work.space.superapp.data.common.languages.Translations

/** SheetScreenContent's language settings (isRightToLeft): the app's language object. */
typealias LanguageSettings = work.space.superapp.data.common.languages.Language
