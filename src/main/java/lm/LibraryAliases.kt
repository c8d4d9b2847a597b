package lm

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.takeFrom

// Ktor's http types under their R8 names (lm = io.ktor.http).

typealias e_2 = ContentType

/** URLProtocol's constants (C = HTTPS). */
object a0_2 { @JvmField val C: URLProtocol = URLProtocol.HTTPS }

/** ContentType.Application (a = Json). */
object b_2 { fun a(): ContentType = ContentType.Application.Json }

/** HttpStatusCode: a() and z = value. */
class u_2(val status: HttpStatusCode) {
    val z: Int get() = status.value
    fun a(): Int = status.value
    override fun toString() = status.toString()
}

/** URLBuilder: d(url) = takeFrom, f(protocol) = protocol. */
class y_2(val url: URLBuilder) {
    fun d(urlString: String) { url.takeFrom(urlString) }
    fun f(protocol: URLProtocol) { url.protocol = protocol }
}

// The same http types under the invented names callers import.
typealias HttpMethod = io.ktor.http.HttpMethod
typealias UrlProtocol = URLProtocol

/** ContentType.Application.Json. */
object ContentTypes {
    @JvmStatic
    fun applicationJson(): ContentType = ContentType.Application.Json
}
