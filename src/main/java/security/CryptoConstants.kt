package security

/** Algorithms of the request-body key (ApiHelper.encrypt): the digest of the key material and the key type of the AES/GCM cipher. */
object CryptoConstants {
    const val Hierarchy = "SHA-256"
    const val TYPE = "AES"
}
