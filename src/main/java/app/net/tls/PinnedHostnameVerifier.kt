/*
 * Checks an HTTPS session in two stages. The platform default host-name verifier runs first. When
 * AppConfig.sDebugEnabled is false, public-key hashes are then compared certificate by
 * certificate. Pins come from AppConfig.sLastTag and a bundled literal, both read through
 * CryptoUtil.decryptTrimmed and split on the separator :::. The first matching key ends both
 * loops.
 */
package app.net.tls

import android.util.Base64
import app.config.AppConfig
import app.crypto.CryptoUtil
import java.security.MessageDigest
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

// Accepts a session when the host name matches the peer certificate and the SHA-256 hash of any peer public key matches one of the configured pins.
internal class PinnedHostnameVerifier: HostnameVerifier {
    override fun verify(hostname: String?, sslSession: SSLSession?): Boolean {
        val certificates = sslSession!!.peerCertificates
        var isMatched = false
        val hostnameMatches = HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession)
        // With sDebugEnabled set, the result is the host-name check alone and no pins are
        // compared.
        if (AppConfig.sDebugEnabled) {
            isMatched = hostnameMatches
        } else if (hostnameMatches && certificates != null) {
            try {
                for (i in certificates.indices) {
                    val certificate = certificates[i]
                    if (certificate.publicKey != null) {
                        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
                        digest.update(certificate.getPublicKey().getEncoded())
                        // Base64.DEFAULT ends its output with a line break, so the text is trimmed
                        // before it is compared.
                        val encodedPublicKey: ByteArray = Base64.encode(digest.digest(), Base64.DEFAULT)

                        val encodedBase64PublicKey = (String(encodedPublicKey)).trim()

                        // The pin list is rebuilt for each certificate that has a public key, with
                        // the sLastTag entries first and then the bundled ones.
                        val list: MutableList<@JvmSuppressWildcards String> = ArrayList()
                        val bundledPins = CryptoUtil.decryptTrimmed(
                            "5PjQE+pps2HsjX8HVvB1tYWpYnQ6t/aF9LOGkZdpmQvkDxw35mmDwq63Nzqix6LbncL3dzqZk48HWOWPIayf8QJIzG6+rD/WAFUzN4urgNm3rA9txeBNV4FyMOMLyrECGnSmHvZ/nnmCQUWKkARShd0zOxlitVBPUtksYYDjk+rjUua/80SteS4IfJ4Censz0oybagKBtvIYhcjUfLrEILiiwOgB26eK7VXNzOVQDorca2CBpATKp6CAwQk1UgyYUoYf9muhf7j3euhsDWWoOmBXZrBdCXqFFFQwbEk470ODb/3ww8mtYOdvf9HoQnOYCCQNaU3zMxrtmxPEK4wu/guWsaGnZ2ISqyd/uZonw1LzsCoZ76fFxHqtKmKracsub6vcfYDJM1ZfyzW0/tJxTKDIG57C+Qkc0KcmJ9jVL17urqfbucnstvVvSZABgm8c7jz1ALjbIzXwkIMWvjXK5+UylcHn07DH5fqI2WJbclnJjMIglUW8ntaVlg9PzQki4RAhTGfHA2bBbfUDJmRtItDRIlY5jJbkVWSqvLvGTa+Z+Ksww4zlpgau4gO14PE5l7KisPSZIVsp43Un0HeBLiQgvcjkKgMVKi5fieR0wssxUJ8PvSRkXBrMtTy+mOXv64v71JgKO7LOBKGAZqTs0ZhMw+kGqsIcaprn+SPRMRQwsepm8YFdDcKcxJ7tD2mHh3Qppo8EmjQDlqMQA5lfdxeKBQhpgNa/3cYN3us5c/nEUjUwdqueIrIpuXk2NvtaflAZ/nLNdZ86yG7mZKuXW1t79/dxKDbvVoupiZp9JL+kcDHAVKMLacUtyGKfbYDz"
                        ).split(":::")

                        list.addAll(CryptoUtil.decryptTrimmed(AppConfig.sLastTag).split(":::"))
                        list.addAll(bundledPins)
                        for (str2 in list) {
                            if (str2.equals(encodedBase64PublicKey, ignoreCase = true)) {
                                isMatched = true
                                break
                            }
                        }
                        // Leaves the certificate loop once a pin has matched, so later
                        // certificates are not hashed.
                        if (isMatched) {
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception while hashing or loading pins arrives here before a match is
                // recorded, so the method then returns false.
                e.toString()
            }
        }
        return isMatched
    }

}
