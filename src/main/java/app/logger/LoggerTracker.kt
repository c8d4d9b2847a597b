package app.logger

/** The analytics tracker under the name the availability check's screen logs its view with (trackScreenView). */
typealias LoggerTracker = app.analytics4.AnalyticsTracker
