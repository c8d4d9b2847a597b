package app.biometric3

data class SharedKey(
    val key: String,
    val isLocal: Boolean
) {
    /** The account-specific flag and the key under the names the request classes read. */
    val exists: Boolean get() = isLocal
    val isEncrypted: Boolean get() = isLocal
    val isSecure: Boolean get() = isLocal
    val isShared: Boolean get() = isLocal
    val name: String get() = key
}
