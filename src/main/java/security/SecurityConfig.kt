package security

/** Switches of the TLS setup: certificate pinning bypass, disaster-recovery base URL, and the hidden list of extra pins. */
object SecurityConfig {
    var sslByPass = false
    var drEnabled = false

    fun isSSLByPass(): Boolean = sslByPass

    fun isDREnabled(): Boolean = drEnabled

    /** The pins are a hidden string, which is not decoded. */
    fun getSslKeys(): String = ""
}
