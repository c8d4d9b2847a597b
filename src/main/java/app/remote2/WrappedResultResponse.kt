package app.remote2

@so.f_2
data class WrappedResultResponse(
  var responseString: String? = null,
  var execTime: String? = "0",
  var timeStamp: String? = "0",
  var responseCode: String? = "000",
  var responseDesc: String? = null,
  var responseConfig: String? = null
) {
  companion object {
    fun serializer(): so.a_2<WrappedResultResponse> = WrappedResultResponseSerializer
  }
}
