package requests

import app.request.PackageChangeRequest
import base.HeadersBuilder

/** The package change's request model, as SwipeSessionTask builds it: AuthPayload(name, id) of the chosen plan. */
data class AuthPayload(val packageName: String, val packageId: String) : HeadersBuilder() {
    /** The body and headers under the names PackageStatusCheck reads. */
    val request get() = toRequest()
    val requestHeaders get() = requestHeadersModel

    override fun toRequest(): Any = PackageChangeRequest(packageName, packageId)
}
