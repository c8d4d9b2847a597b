package requests

import app.request.PackageChangeRequest
import base.HeadersBuilder

/** The package change's request model, as SwipeSessionTask builds it: AuthPayload(name, id) of the chosen plan. */
data class AuthPayload(val packageName: String, val packageId: String) : HeadersBuilder() {
    override fun toRequest(): Any = PackageChangeRequest(packageName, packageId)
}
