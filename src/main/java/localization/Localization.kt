package localization

/** The app's labels under the name the preferred-action sheet (app/family/PreferredActionSheet.kt) reads getText from. */
typealias Localization = app.language.LocalizedLabels
