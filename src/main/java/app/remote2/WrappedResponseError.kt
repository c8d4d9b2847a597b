package app.remote2

@so.f_2
data class WrappedResponseError(
  var timestamp: String? = "",
  var error: String? = "",
  var path: String? = ""
) {
  companion object {
    fun serializer(): so.a_2<WrappedResponseError> = WrappedResponseErrorSerializer
  }
}
