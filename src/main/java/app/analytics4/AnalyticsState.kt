package app.analytics4

/** The request loader's clock (SessionClock: count, timestamp) under the name the sync actions use. */
typealias AnalyticsState = SessionClock
