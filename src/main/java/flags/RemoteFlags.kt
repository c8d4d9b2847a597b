package flags

/** The remote config flags (app.config.AppConfig) under the name the config handler sets them by. */
typealias RemoteFlags = app.config.AppConfig
