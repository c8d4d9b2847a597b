package app.config

/**
 * Flags the remote config sets at startup (CompositeHandler, as RemoteFlags) and the TLS pin check
 * reads: debug mode, which skips the pin comparison, and the encrypted extra pins.
 */
object AppConfig {
    @JvmField
    var sDebugEnabled: Boolean = false

    @JvmField
    var sLastTag: String = ""
}
