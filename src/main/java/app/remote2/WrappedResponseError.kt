package app.remote2

import kotlinx.serialization.KSerializer

data class WrappedResponseError(
  var timestamp: String? = "",
  var error: String? = "",
  var path: String? = ""
) {
  companion object {
    fun serializer(): KSerializer<WrappedResponseError> = WrappedResponseErrorSerializer
  }
}
