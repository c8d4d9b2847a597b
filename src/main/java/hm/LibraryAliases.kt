@file:OptIn(InternalAPI::class)
package hm

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI

// Ktor's request builder under its R8 names (hm = io.ktor.client.request).

/** HttpRequestBuilder: a = url, c = headers, c(m) = method, e(block) = url(block), a(body) = body, b(type) = bodyType. */
class c_2 {
    val builder = HttpRequestBuilder()
    @JvmField val a = lm.y_2(builder.url)
    @JvmField val c = HeadersEditor(builder.headers)
    fun c(method: HttpMethod) { builder.method = method }
    fun e(block: lm.y_2.(lm.y_2) -> Unit) = a.block(a)
    fun a(body: Any) { builder.body = body }
    fun b(type: TypeInfo?) { builder.bodyType = type }
}

/** HeadersBuilder under its R8 member names: D = append, t = get. */
class HeadersEditor(val headers: HeadersBuilder) {
    fun D(name: String, value: String) = headers.append(name, value)
    fun t(name: String): String? = headers[name]
}

/** HttpRequestBuilder under the invented names callers import. */
typealias RequestBuilder = io.ktor.client.request.HttpRequestBuilder
