package app.remote2

import serialization.ext.nullable
import wo.b1_2
import wo.d1_2
import wo.o1_2

object WrappedResponseErrorSerializer : wo.c0_2<WrappedResponseError> {
  /**
   * The order of the k calls fixes the indices 0..2 used by a() and c().
   */
  private val descriptor: uo.g_2 = d1_2("work.space.superapp.data.common.utils.WrappedResponseError", this, 3).apply {
    k("timestamp", true)
    k("error", true)
    k("path", true)
  }

  override fun e(): uo.g_2 = descriptor

  override fun a(encoder: yo.y_2, value: WrappedResponseError) {
    val desc = descriptor
    val output = encoder.a(desc)
    // A field equal to its "" default is left out unless v(desc) is true. A null value differs
    // from "" and is written.
    if((output.v(desc) || value.timestamp != "")) {
      output.o(desc, 0, o1_2.a, value.timestamp)
    }
    if((output.v(desc) || value.error != "")) {
      output.o(desc, 1, o1_2.a, value.error)
    }
    if((output.v(desc) || value.path != "")) {
      output.o(desc, 2, o1_2.a, value.path)
    }
    output.u(desc)
  }

  override fun b(): Array<so.a_2<*>> {
    return b1_2.b
  }

  override fun d(): Array<so.a_2<*>> {
    val serializer = o1_2.a
    return arrayOf(
            serializer.nullable(),
            serializer.nullable(),
            serializer.nullable()
    )
  }

  override fun c(decoder: vo.b_2): WrappedResponseError {
    val desc = descriptor
    val composite = decoder.w(desc)
    var seen = true
    var biteField = 0
    var error: String? = null
    var timestamp: String? = null
    var path: String? = null
    // Entries may arrive in any order. A repeated index passes the earlier value back to e().
    // Index -1 ends the loop, and any other unknown index throws.
    while(seen) {
      val index = composite.y(desc)
      when(index) {
        -1 -> {
          seen = false
        }
        0 -> {
          timestamp = composite.e(desc, 0, o1_2.a, timestamp) as String?
          biteField = biteField or 1
        }
        1 -> {
          error = composite.e(desc, 1, o1_2.a, error) as String?
          biteField = biteField or 2
        }
        2 -> {
          path = composite.e(desc, 2, o1_2.a, path) as String?
          biteField = biteField or 4
        }
        else -> throw so.i_2(index)
      }
    }
    composite.A(desc)
    return WrappedResponseError().apply {
      // A field that never arrived gets "", not null. An explicit null in the input stays null.
      this.timestamp = if((biteField and 1) == 0) "" else timestamp
      this.error = if((biteField and 2) == 0) "" else error
      this.path = if((biteField and 4) == 0) "" else path
    }
  }
}
