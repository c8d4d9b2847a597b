package app.remote2

import serialization.ext.nullable
import wo.b1_2
import wo.d1_2
import wo.o1_2

object WrappedResultResponseSerializer : wo.c0_2<WrappedResultResponse> {
  /**
   * The order of the k calls fixes the indices 0..5. a(), c() and the array from d() all rely on
   * that order.
   */
  private val descriptor: uo.g_2 = d1_2("work.space.superapp.data.common.utils.WrappedResultResponse", this, 6).apply {
    k("responseString", true)
    k("execTime", true)
    k("timeStamp", true)
    k("responseCode", true)
    k("responseDesc", true)
    k("responseConfig", true)
  }

  override fun e(): uo.g_2 = descriptor

  override fun a(encoder: yo.y_2, value: WrappedResultResponse) {
    val desc = descriptor
    val output = encoder.a(desc)
    // Each field is skipped when it equals its constructor default: null, "0", "0", "000", null,
    // null. v(desc) forces every field to be written.
    if((output.v(desc) || value.responseString != null)) {
      output.o(desc, 0, o1_2.a, value.responseString)
    }
    if((output.v(desc) || value.execTime != "0")) {
      output.o(desc, 1, o1_2.a, value.execTime)
    }
    if((output.v(desc) || value.timeStamp != "0")) {
      output.o(desc, 2, o1_2.a, value.timeStamp)
    }
    // A responseCode of "000" is not written by default, so a reader without these defaults would
    // see it as missing.
    if((output.v(desc) || value.responseCode != "000")) {
      output.o(desc, 3, o1_2.a, value.responseCode)
    }
    if((output.v(desc) || value.responseDesc != null)) {
      output.o(desc, 4, o1_2.a, value.responseDesc)
    }
    if((output.v(desc) || value.responseConfig != null)) {
      output.o(desc, 5, o1_2.a, value.responseConfig)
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
            serializer.nullable(),
            serializer.nullable(),
            serializer.nullable(),
            serializer.nullable()
    )
  }

  override fun c(decoder: vo.b_2): WrappedResultResponse {
    val desc = descriptor
    val composite = decoder.w(desc)
    var seen = true
    var biteField = 0
    var responseString: String? = null
    var execTime: String? = null
    var timeStamp: String? = null
    var responseCode: String? = null
    var responseDesc: String? = null
    var responseConfig: String? = null
    // Bit i of biteField marks that index i was read. For example, only execTime and responseCode
    // give 2 or 8, which is 10.
    while(seen) {
      val index = composite.y(desc)
      when(index) {
        -1 -> {
          seen = false
        }
        0 -> {
          responseString = composite.e(desc, 0, o1_2.a, responseString) as String?
          biteField = biteField or 1
        }
        1 -> {
          execTime = composite.e(desc, 1, o1_2.a, execTime) as String?
          biteField = biteField or 2
        }
        2 -> {
          timeStamp = composite.e(desc, 2, o1_2.a, timeStamp) as String?
          biteField = biteField or 4
        }
        3 -> {
          responseCode = composite.e(desc, 3, o1_2.a, responseCode) as String?
          biteField = biteField or 8
        }
        4 -> {
          responseDesc = composite.e(desc, 4, o1_2.a, responseDesc) as String?
          biteField = biteField or 16
        }
        5 -> {
          responseConfig = composite.e(desc, 5, o1_2.a, responseConfig) as String?
          biteField = biteField or 32
        }
        else -> throw so.i_2(index)
      }
    }
    composite.A(desc)
    return WrappedResultResponse().apply {
      // Unseen fields fall back to the same defaults the encoder skips. Changing a default here
      // alone breaks a round trip.
      this.responseString = if((biteField and 1) == 0) null else responseString
      this.execTime = if((biteField and 2) == 0) "0" else execTime
      this.timeStamp = if((biteField and 4) == 0) "0" else timeStamp
      this.responseCode = if((biteField and 8) == 0) "000" else responseCode
      this.responseDesc = if((biteField and 16) == 0) null else responseDesc
      this.responseConfig = if((biteField and 32) == 0) null else responseConfig
    }
  }
}
