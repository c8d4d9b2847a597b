package app.localization

/** Another version's name of the app's labels (`getString` = `getLabel`), as the checkout's confirmation form imports it. */
typealias Localization = app.language.LocalizedLabels
