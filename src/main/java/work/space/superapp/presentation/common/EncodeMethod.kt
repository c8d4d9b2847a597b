/*
 * Holds an algorithm/mode/padding transformation string in the form
 * javax.crypto.Cipher.getInstance accepts.
 */
package work.space.superapp.presentation.common

object EncodeMethod {
    const val PATTERN = "RSA/ECB/PKCS1PADDING"
}
