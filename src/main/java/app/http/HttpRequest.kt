/*
 * Holds an HTTP request's url, method, headers, optional body and per-class tags. It can turn them
 * back into a builder or a one-line debug string. newBuilder copies each field into a new
 * RequestBuilder, and toString prints them in the same order.
 */
package app.http

import app.payload.RequestPayload
import app.platform.RequestBuilder

public class HttpRequest(
  @get:JvmName("url") public val url: RequestUrl,

  @get:JvmName("method") public val method: String,

  @get:JvmName("headers") public val headers: HeaderList,

  @get:JvmName("body") public val body: RequestPayload?,

  @get:JvmName("tags") public val tags: Map<Class<*>, Any?>
) {

  @JvmField
  public var cacheControl: CachePolicy? = null

  public fun newBuilder(): RequestBuilder {
    val builder = RequestBuilder(false)
    builder.tags = LinkedHashMap()
    builder.url = url
    builder.method = method
    builder.body = body
    // A non-empty tags map is copied into a new mutable map, so edits made through the builder
    // leave this request's tags unchanged.
    builder.tags = if (tags.isEmpty()) LinkedHashMap() else tags.toMutableMap()
    builder.headers = headers.newBuilder()
    return builder
  }

  override fun toString(): String {
    return buildString {
      append("Request{method=")
      append(method)
      append(", url=")
      append(url)
      // Headers and tags are left out of the text when they are empty, and two headers print as
      // headers=[A:1, B:2].
      if (headers.size != 0) {
        append(", headers=[")
        headers.forEachIndexed { index, (name, value) ->
          if (index > 0) {
            append(", ")
          }
          append(name)
          append(':')
          append(value)
        }
        append(']')
      }
      if (tags.isNotEmpty()) {
        append(", tags=")
        append(tags)
      }
      append('}')
    }
  }
}
