/*
 * Holds a wrapped result as six nullable strings with defaults null, "0", "0", "000", null and
 * null; serializer() returns WrappedResultResponseSerializer.
 */
package app.remote2

import kotlinx.serialization.KSerializer

data class WrappedResultResponse(
  var responseString: String? = null,
  var execTime: String? = "0",
  var timeStamp: String? = "0",
  var responseCode: String? = "000",
  var responseDesc: String? = null,
  var responseConfig: String? = null
) {
  /** The names the request classes read the payload, code and description by. */
  val data: String? get() = responseString
  val code: String? get() = responseCode
  val message: String? get() = responseDesc
  val responseMessage: String? get() = responseDesc
  val statusCode: String? get() = responseCode

  /**
   * The JvmName keeps this function from clashing on the JVM with the getter the responseString
   * property already generates.
   */
  @JvmName("responseStringValue")
  fun getResponseString(): String? = responseString

  companion object {
    fun serializer(): KSerializer<WrappedResultResponse> = WrappedResultResponseSerializer
  }
}
