package qq

/**
 * The app's label store (the Koin singleton the screens inject for their translated texts) under its R8 name;
 * a(key) is its lookup, LocalizedLabels.getLabel.
 */
typealias c_2 = app.language.LocalizedLabels
