package app.crypto

import android.util.Base64
import java.nio.charset.Charset
import java.security.MessageDigest
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Crypto helpers of the request protocol. encryptGcm/decryptGcm do AES/GCM field encryption. The decrypt family
 * faces hidden strings: none is decoded. A hidden string whose purpose its callers show (the user_key header, the
 * signature secret) is answered by the setting named in [purposes]; any other hidden string gives "".
 * Settings are System properties, else environment variables (backend.userKey or BACKEND_USER_KEY), the names the
 * backend stand-in (stubs/backend) reads, so one setting serves both sides.
 */
object CryptoUtil {
    private val purposes = mapOf(
        "nKTYccUfsES0rwV/W/YfqpeyTyNzsNGY8dDJkMEfxU2+YwYirds9gi89fMHDy7Uy" to "backend.userKey",
        "nKTWedKltYI8fhF/N/LocicaGuJfeJLR5iROgKUrzT1+EgIcvew8hg53fBRIy5Pa" to "backend.userKey",
        "wfOGNd9M6RK9rl0jAKteqYEiDf23hTp40GNGmmwll7eS" to "backend.secret",
        "6InEIfVRwHGo+34vAYZ6r8ezWCIY6s3n4dWVxbh4igrNFH5N6ky+HBA9puJCFoU5WeTBFlN6/w==" to "places.apiKey",
        // The action of the card payment's self-submitting form (PaymentFormBuilder, RequestEncoder): the gateway page.
        "wbTKMNUSrgnnq1QhXK5It5HrWjwy7cDa8M/dhJcBgAjFMFZg23Tjz6+vASn3nujOn/bCKDq6tINES6GGOoeCqkRqu2Lno33SB3gma6Swi/eQqDZ3zMd3X8treW+DBrmWByAgw2Eo43ia/co=" to "payment.gatewayUrl"
    )

    /** The setting [name], or [default] when it is not set. */
    @JvmStatic
    fun setting(name: String, default: String = ""): String = System.getProperty(name)
        ?: System.getenv(name.replace(".", "_").replace(Regex("([a-z])([A-Z])"), "$1_$2").uppercase()) ?: default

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

    /** Key material of a request body: the key text on both sides of the hidden part, setting backend.keySeparator. */
    @JvmStatic
    fun wrapWithSeparators(verdict: String): String = verdict + setting("backend.keySeparator") + verdict

    // AES/GCM/NoPadding under the SHA-256 of setting backend.fieldKey, 12 zero bytes IV, 128-bit tag.
    private fun field(mode: Int): Cipher = Cipher.getInstance("AES/GCM/NoPadding").apply {
        val key = MessageDigest.getInstance("SHA-256").digest(setting("backend.fieldKey").toByteArray(Charsets.UTF_8))
        init(mode, SecretKeySpec(key, "AES"), GCMParameterSpec(128, ByteArray(12)))
    }

    /** [value] encrypted as Base64 text; without a field key set, fields travel as they are. */
    @JvmStatic
    fun encryptGcm(value: String?): String = if (setting("backend.fieldKey").isEmpty()) value ?: "" else
        Base64.encodeToString(field(Cipher.ENCRYPT_MODE).doFinal((value ?: "").toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    /** The plain text of [value], or "" when it is not a value encrypted with this key. */
    @JvmStatic
    fun decryptGcm(value: String): String = if (setting("backend.fieldKey").isEmpty()) value else try {
        String(field(Cipher.DECRYPT_MODE).doFinal(Base64.decode(value, Base64.NO_WRAP)), Charsets.UTF_8)
    } catch (e: Exception) {
        ""
    }
}
