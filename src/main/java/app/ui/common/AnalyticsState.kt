package app.ui.common

/** ComposeUtils under the name the subscribe result handlers use; lastEvent is its defaultText. */
typealias AnalyticsState = ComposeUtils
