package security

import app.crypto.CryptoUtil

/** Decrypts the hidden pin lists and base URLs of the network module: none is decoded; see CryptoUtil. */
object CryptoUtils {
    fun decrypt(data: String, key: String): String = CryptoUtil.decrypt(data)
}
