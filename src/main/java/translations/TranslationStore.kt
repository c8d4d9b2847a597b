package translations

/** The app's labels under the name SuspendDispatcher (kind 13) loads them into: app.language.LocalizedLabels. */
typealias TranslationStore = app.language.LocalizedLabels
