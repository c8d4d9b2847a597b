package textviews

/** The app's text composables (app.forms.TextComposables) under the name these callers import. */
typealias TextViews = app.forms.TextComposables
