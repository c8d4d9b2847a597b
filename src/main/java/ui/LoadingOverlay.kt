package ui

/** The app-wide request loader (app.forms.LoadingOverlay) under the name this package's callers import. */
typealias LoadingOverlay = app.forms.LoadingOverlay
