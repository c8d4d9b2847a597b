/*
 * Encrypts a string with RSA under a public key built into the class, then returns it
 * Base64-encoded and URL-encoded. Each use of the publicKey property runs cleanPemKey to strip the
 * PEM wrapping and line breaks, then parsePublicKey to build the key. Only encrypt is callable
 * from outside, and on any exception it prints the stack trace and returns an empty string.
 */
package work.space.superapp.presentation.common

import android.util.Base64
import java.net.URLEncoder
import java.nio.charset.Charset
import java.security.KeyFactory
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

class GolootloRsaEncrypt {
    companion object {
        private const val bufferSize_ = 2000
        private const val headerTag = "-----BEGIN PUBLIC KEY-----"
        private const val footerTag = "-----END PUBLIC KEY-----"
    }
    private lateinit var pemFileName: String

    /**
     * Has no backing field, so every encrypt call parses the PEM text and builds a new key.
     */
    private val publicKey: PublicKey
        private get() {
            return parsePublicKey(cleanPemKey())
        }

    fun encrypt(text: String): String {
        try {
            var typeEncryptedString = ""
            // PKCS#1 v1.5 padding limits the UTF-8 input to the key's modulus length minus 11
            // bytes; longer text throws and falls through to the empty result.
            val mCipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
            mCipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // Base64.DEFAULT breaks lines every 76 characters and ends with a newline, so those
            // newlines are part of the string passed to URLEncoder.
            typeEncryptedString = Base64.encodeToString(mCipher.doFinal(text.toByteArray(Charset.forName("UTF-8"))), Base64.DEFAULT)
            // URL encoding turns the Base64 characters '+', '/', '=' and the newlines into percent
            // escapes, so the text can be sent as a query or form value.
            return URLEncoder.encode(typeEncryptedString, "UTF-8")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Expects bare Base64 text of an X.509 SubjectPublicKeyInfo structure, with header, footer and
     * line breaks already removed.
     */
    private fun parsePublicKey(pem: String): PublicKey {
        val bytes = pem.toByteArray(Charset.forName("UTF-8"))
        val decodedBytes = Base64.decode(bytes, Base64.DEFAULT)
        val spec = X509EncodedKeySpec(decodedBytes)
        val kf = KeyFactory.getInstance("RSA")
        return kf.generatePublic(spec)
    }

        // Strips the PEM header, footer and line breaks, leaving the bare Base64 key body.
        private fun cleanPemKey(): String {
            var str = ("-----BEGIN PUBLIC KEY-----\n" +
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqfMOGpc+FCgQiyH+wv5l\n" +
                    "+tXeTMQFpQeX7WYlPxNZrqfeXF58F+S7N433CeM4sfRsoOH8F5X75NQkc9pUnkvf\n" +
                    "qmQSLI8hiwLEiMCQOe6xa4SMLqyRO8t5rzbU5QtBz6/RwwFUvYgxeN2XbJv+zVNK\n" +
                    "nVzlQmhxErlQJInKiLZP7Tc/+RptWyypMIab/l7bC+NADAW8h7r+DJVXS0HnujIm\n" +
                    "nJJ11buWEPhoNlMa8AEp4WF3BxKoFr7XS7DLa+uvyyvWmJn9Gkkd+rn8P6+/yhnV\n" +
                    "J+v12zsgOsVVI68wj/M48C5ObjB8jVpFGc4VJXeP/0BtR63myxCzLcLaJfh+rppa\n" +
                    "4QIDAQAB\n" +
                    "-----END PUBLIC KEY-----\n")

            println("str val::$str")
            str = str.replace(headerTag, "")
            str = str.replace(footerTag, "")

            // Removes every carriage return and line feed left after the tags are stripped, so the
            // Base64 decoder gets one unbroken string.
            return str.replace("(\\r|\\n|\n)".toRegex(), "")
        }

}
