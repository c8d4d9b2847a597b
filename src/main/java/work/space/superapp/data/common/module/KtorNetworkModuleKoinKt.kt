/*
 * Registers a Koin module that shares a Json instance, a Ktor HttpClient on the Android engine and
 * a CustomRequest built from both. The client's TLS setup uses AppTrustManager for chain checks
 * and a hostname verifier that can additionally require matchesPinnedCertificate, depending on
 * BuildConfig.sl and SecurityConfig.isSSLByPass(). Pinning hashes each peer public key and looks
 * the Base64 text up in a list assembled from decrypted values. decryptString turns encoded char
 * arrays into the algorithm name and keys these steps need, and environment() builds an
 * Environment from a decrypted value chosen by SecurityConfig.isDREnabled().
 */
package work.space.superapp.data.common.module

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.engine.android.AndroidEngineConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.EMPTY
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.serialization.kotlinx.json.json

import java.lang.reflect.Method
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.cert.Certificate
import java.util.ArrayList

import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

import security.AppTrustManager
import security.CryptoUtils
import security.ReflectionCache
import security.SecurityConfig
import security.StringCipherState

import org.koin.dsl.module

import work.space.superapp.BuildConfig
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.data.common.network.CustomRequest
import work.space.superapp.data.common.utils.Environment
import work.space.superapp.data.common.utils.SharedPrefs

/**
 * Mutable key that decryptString combines with a constant for decodeChars and passes to every
 * per-character transform, so every decoded string depends on it.
 */
private var decryptKey:Long=2491195884632283412L
    /**
     * Koin singles are created on first get and then reused; Context, SharedPrefs and Translations
     * must come from another module for CustomRequest to resolve.
     */
    val network = module {
    single<Json> { configureJsonDefault() }
    single<HttpClient> { createHttpClient() }

    single<CustomRequest> {
        CustomRequest(
            get<Context>(),
            get<HttpClient>(),
            get<SharedPrefs>(),
            get<Translations>(),
            get<Json>()
        )
    }
}

private fun configureJsonDefault(): Json {

    return Json { configureJson() }
}

/**
 * Unknown keys are skipped, unusable values fall back to property defaults, and with explicitNulls
 * off null properties are omitted on encode; both the Json single and ContentNegotiation build
 * separate Json instances from these settings.
 */
private fun JsonBuilder.configureJson() {

    explicitNulls = false
    ignoreUnknownKeys = true
    coerceInputValues = true
    explicitNulls = false
    ignoreUnknownKeys = true
    coerceInputValues = true

    serializersModule = SerializersModule { }
}

/**
 * Each call builds a new client; the Koin single calls it once and shares the result.
 */
fun createHttpClient(): HttpClient {

    return HttpClient(Android) { configureClient() }
}

private fun HttpClientConfig<AndroidEngineConfig>.configureClient() {

    engine { configureEngine() }
    // Logging is installed but the EMPTY logger with level NONE writes nothing.
    install(Logging) { configureLogging() }
    install(ContentNegotiation) {
        json(Json { configureJson() })
    }
    install(HttpTimeout) { configureTimeout() }
}

private fun AndroidEngineConfig.configureEngine() {

    // Built once per client, so every connection shares this SSLContext and its AppTrustManager.
    val tls = SSLContext.getInstance("TLS").apply {
        init(
            null,
            arrayOf<TrustManager>(AppTrustManager()),
            SecureRandom()
        )
    }

    // Runs for each HttpsURLConnection the engine opens, installing the shared socket factory and
    // this verifier.
    sslManager = { conn ->
        conn.sslSocketFactory = tls.socketFactory
        conn.hostnameVerifier =
            javax.net.ssl.HostnameVerifier { hostname, session ->
                if (!BuildConfig.sl || SecurityConfig.isSSLByPass()) {
                    logE("ssl By pass", "service_")
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session)
                } else {
                    // The && short-circuits, so pinning runs only for hostnames the default
                    // verifier accepts.
                    HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session) && matchesPinnedCertificate(session.peerCertificates)
                }
            }
    }
}

private fun LoggingConfig.configureLogging() {

    logger = Logger.EMPTY
    level = LogLevel.NONE
}

private fun HttpTimeoutConfig.configureTimeout() {
    // One value for all three limits: 19 seconds for the whole request, for connecting and for
    // socket inactivity.
    val timeoutMs = 19_000L

    requestTimeoutMillis = timeoutMs
    connectTimeoutMillis = timeoutMs
    socketTimeoutMillis = timeoutMs
}

// Accepts the session when the Base64 digest of a certificate's public key is in the pinned list.
private fun matchesPinnedCertificate(certs: Array<Certificate>?) :Boolean{
    // Repeats the verifier's bypass test, so calling this directly yields true under the same
    // conditions.
    val sslByPass = SecurityConfig.isSSLByPass()
    if (!BuildConfig.sl || sslByPass) {
        logE("ssl By pass", "service_")
        return true
    }
    try {

        // Certificates are tried one at a time and the first match returns true; a null array
        // skips the loop and yields false.
        certs?.forEach { cert ->
            val publicKey = cert.publicKey ?: return@forEach
            // Base64.DEFAULT appends a line break, so trim is needed before the text can equal a
            // list entry.
            val sha256 =
                MessageDigest.getInstance(decryptString(charArrayOf(), -TextUtils.indexOf("", '0')).intern()).run {
                    update(publicKey.encoded)
                    Base64.encode(digest(), Base64.DEFAULT)
                }.toString(Charsets.UTF_8).trim()
        logE(sha256,"service_")

            var result: Boolean = false


            // Entries come from two decrypt calls, each split on ":::", plus two added entries;
            // matching ignores case.
            val domains: ArrayList<String> = ArrayList()
            val encryptedDomains = ""
            val decryptedDomains = CryptoUtils.decrypt(encryptedDomains,
                decryptString(charArrayOf(), TextUtils.getTrimmedLength("") + 1).intern()).split(":::")
            val encryptedDomains2 =
                decryptString(charArrayOf(), -KeyEvent.getModifierMetaStateMask().toByte()).intern()
            val decryptedDomains2 = CryptoUtils.decrypt(SecurityConfig.getSslKeys() ,encryptedDomains2 ).split(":::")
            domains.addAll(decryptedDomains2)
            domains.addAll(decryptedDomains)
            domains.add("")
            domains.add("")
            // The loop does not stop on a match; result only records that one occurred.
            domains.forEach {
             if (it.equals(sha256,ignoreCase = true)) {
                 result = true
             }
            }

            if (result) {
                return true
            }
        }
    } catch (e: Exception) {
        logE(e.toString(),"service_")
    }

    return false
}


fun environment(): Environment {

    return Environment(CryptoUtils.decrypt(if (SecurityConfig.isDREnabled()) "" else "",
        decryptString(charArrayOf(), View.resolveSize(0, 0) + 1).intern()))
}

// Decodes an encoded string literal; the first four characters act as the key and are dropped from the result.
private fun decryptString(chars: CharArray, offset: Int): String {
    // Each character at position p of at least 4 is XORed with cs[p % 4], then passed with its
    // result index p - 4 and decryptKey to a cached reflected method whose Char replaces it; for p
    // = 6 the XOR uses cs[2] and the index is 2.
    val state = StringCipherState()
    val cs = StringCipherState.decodeChars(
        decryptKey xor 0x1d5922d6952202cbL,
        chars, offset
    )
    state.position = 4
    while (state.position < cs.size) {
        state.charIndex = state.position - 4
        val index = state.position
        val value = (cs[state.position].code xor cs[state.position % 4].code).toLong()
        val charIndex = state.charIndex.toLong()
        val key = decryptKey
        try {
            // The Method is resolved once and then served from ReflectionCache under this id.
            var method = ReflectionCache.getCached(566926161)
            if (method == null) {
                method = ReflectionCache.invoke(
                    (View.MeasureSpec.makeMeasureSpec(0, 0) + 7646).toChar(),
                    43 - TextUtils.lastIndexOf("", '0', 0),
                    (ViewConfiguration.getLongPressTimeout() shr 16) + 9625,
                    -1396334141, false, "",
                    arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
                )
            }
            cs[index] = (method as Method).invoke(null, value, charIndex, key) as Char
        } catch (e: Throwable) {
            // Rethrowing the cause surfaces the underlying error instead of the reflection
            // wrapper.
            throw e.cause ?: e
        }
        try {
            // The loop never changes position itself, so this call must advance state.position or
            // the loop would not end.
            var advance = ReflectionCache.getCached(369303055)
            if (advance == null) {
                advance = ReflectionCache.invoke(
                    (android.os.Process.getGidForName("") + 1).toChar(),
                    TextUtils.lastIndexOf("", '0') + 57,
                    28530 - android.os.Process.getGidForName(""),
                    -1693703011, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java)
                )
            }
            (advance as Method).invoke(null, state, state)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
    }
    // Drops the four key characters, so the result has cs.size - 4 characters.
    return String(cs, 4, cs.size - 4)
}
