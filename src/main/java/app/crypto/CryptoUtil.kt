package app.crypto

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Crypto helpers of the request protocol. encryptGcm/decryptGcm do AES/GCM field encryption. The decrypt family
 * faces hidden strings: none is decoded. A hidden string whose purpose its callers show (the user_key header, the
 * signature secret) is answered by a setting on this machine, a System property named in [purposes]; any other
 * hidden string gives "".
 */
object CryptoUtil {
    private val purposes = mapOf(
        "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy" to "selfcare.userKey",
        "wfOGNd9M6RK9rl0jAKteqYEiDf23hTp40GNGmmwll7eS" to "selfcare.signatureSecret"
    )

    /** The setting [name] (a System property), or [default] when it is not set. */
    @JvmStatic
    fun setting(name: String, default: String = ""): String = System.getProperty(name) ?: default

    @JvmStatic
    fun decrypt(hidden: String): String = purposes[hidden]?.let { setting(it) } ?: ""

    @JvmStatic
    fun decryptTrimmed(hidden: String): String = decrypt(hidden).trim()

    @JvmStatic
    fun decryptIt(hidden: String): String = decrypt(hidden)

    @JvmStatic
    fun getDecrypted(hidden: String): String = decrypt(hidden)

    @JvmStatic
    fun getString(hidden: String): String = decrypt(hidden)

    @JvmStatic
    fun toBytes(value: String, charset: Charset): ByteArray = value.toByteArray(charset)

    /** The names in CryptoConstants are plain algorithm names. */
    @JvmStatic
    fun algorithmName(name: String): String = name

    /** Key material of a request: the request time on both sides of the hidden part that setting selfcare.aesKey holds. */
    @JvmStatic
    fun wrapWithSeparators(verdict: String): String = verdict + setting("selfcare.aesKey") + verdict

    // AES/GCM under the SHA-256 of setting selfcare.gcmKey; Base64 of a random 12-byte IV followed by the ciphertext.
    private fun gcm(mode: Int, iv: ByteArray): Cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
        val key = MessageDigest.getInstance("SHA-256").digest(setting("selfcare.gcmKey").toByteArray(Charsets.UTF_8))
        init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, iv))
    }

    @JvmStatic
    fun encryptGcm(value: String?): String {
        val iv = ByteArray(12).also { SecureRandom().nextBytes(it) }
        val sealed = gcm(Cipher.ENCRYPT_MODE, iv).doFinal((value ?: "").toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + sealed, Base64.NO_WRAP)
    }

    /** The plain text of [value], or "" when it is not a value that encryptGcm made with this key. */
    @JvmStatic
    fun decryptGcm(value: String): String = try {
        val bytes = Base64.decode(value, Base64.NO_WRAP)
        String(gcm(Cipher.DECRYPT_MODE, bytes.copyOf(12)).doFinal(bytes, 12, bytes.size - 12), Charsets.UTF_8)
    } catch (e: Exception) {
        ""
    }
}
