package app.remote2

import kotlinx.serialization.KSerializer

data class WrappedResponseError(
  var timestamp: String? = "",
  var error: String? = "",
  var path: String? = ""
) {
  /** The error text under the name the request classes read it by. */
  val message: String? get() = error

  companion object {
    fun serializer(): KSerializer<WrappedResponseError> = WrappedResponseErrorSerializer
  }
}
