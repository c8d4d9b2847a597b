package util

import java.security.MessageDigest

object Hashing {
    /** SHA-256 of the UTF-8 bytes of [value] as lowercase hex, the form ApiHelper.computeSignature uses. */
    fun digest(value: String): String =
        MessageDigest.getInstance("SHA-256").digest(value.toByteArray(Charsets.UTF_8)).joinToString("") { "%02x".format(it) }
}
