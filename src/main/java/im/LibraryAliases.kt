@file:OptIn(InternalAPI::class)
package im

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.InternalAPI

// Ktor's statement and response under their R8 names (im = io.ktor.client.statement).

/** HttpStatement(builder, client): b = execute. */
class i_2(private val builder: hm.c_2, private val client: HttpClient) {
    suspend fun b(): c_2 = c_2(HttpStatement(builder.builder, client).execute())
}

/** HttpResponse: b = call, g = status (the response itself stands for callers that take an HttpResponse). */
class c_2(val response: HttpResponse) : HttpResponse() {
    override val call get() = response.call
    override val status get() = response.status
    override val version get() = response.version
    override val requestTime get() = response.requestTime
    override val responseTime get() = response.responseTime
    override val rawContent get() = response.rawContent
    override val coroutineContext get() = response.coroutineContext
    override val headers get() = response.headers
    fun b(): ClientCall = ClientCall(response.call)
    fun g(): lm.u_2 = lm.u_2(response.status)
}

/** HttpClientCall: a(type) = bodyNullable. */
class ClientCall(val call: HttpClientCall) {
    suspend fun a(type: TypeInfo): Any? = call.bodyNullable(type)
}

/** HttpStatement(builder, client) under the invented names callers import. */
typealias RequestStatement = io.ktor.client.statement.HttpStatement
typealias HttpCallExecutor = io.ktor.client.statement.HttpStatement
