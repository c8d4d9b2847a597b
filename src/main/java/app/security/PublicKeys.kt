package app.security

import android.util.Base64
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec

/**
 * Builds the RSA public key from the embedded PEM string.
 *
 * @throws NoSuchAlgorithmException
 * @throws InvalidKeySpecException
 */
@Throws(NoSuchAlgorithmException::class, InvalidKeySpecException::class)
fun loadPublicKey(): PublicKey {
    val pukBase64 = """-----BEGIN PUBLIC KEY-----
MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAqfMOGpc+FCgQiyH+wv5l
+tXeTMQFpQeX7WYlPxNZrqfeXF58F+S7N433CeM4sfRsoOH8F5X75NQkc9pUnkvf
qmQSLI8hiwLEiMCQOe6xa4SMLqyRO8t5rzbU5QtBz6/RwwFUvYgxeN2XbJv+zVNK
nVzlQmhxErlQJInKiLZP7Tc/+RptWyypMIab/l7bC+NADAW8h7r+DJVXS0HnujIm
nJJ11buWEPhoNlMa8AEp4WF3BxKoFr7XS7DLa+uvyyvWmJn9Gkkd+rn8P6+/yhnV
J+v12zsgOsVVI68wj/M48C5ObjB8jVpFGc4VJXeP/0BtR63myxCzLcLaJfh+rppa
4QIDAQAB
-----END PUBLIC KEY-----
"""
    println("str val::$pukBase64")
    // We first need to strip off the header and footer and the newlines from the Base64 encoded key string
    val strKeyPEM = pukBase64
        .replace("-----BEGIN PUBLIC KEY-----", "")
        .replace("-----END PUBLIC KEY-----", "")
        .replace("(\\r|\\n|\n)".toRegex(), "")
    val keyFactory = KeyFactory.getInstance("RSA")
    // Base64 decode the data
    val encodedPublicKey = Base64.decode(
        strKeyPEM.toByteArray(charset("UTF-8")),
        Base64.DEFAULT
    )
    // The body of a "BEGIN PUBLIC KEY" PEM block is a DER SubjectPublicKeyInfo, which is
    // the form X509EncodedKeySpec expects. A malformed body fails in generatePublic with
    // InvalidKeySpecException.
    val publicKeySpec = X509EncodedKeySpec(encodedPublicKey)
    return keyFactory.generatePublic(publicKeySpec)
}
