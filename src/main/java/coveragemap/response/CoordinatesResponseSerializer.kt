/*
 * Converts CoordinatesResponse to and from serial form through a two-element descriptor, with
 * longitude at index 0 and latitude at index 1, both through o1_2.a. Encoding writes them in that
 * order and ends with output.u. Decoding collects whatever indexes the decoder reports and tracks
 * them in a bitmask, and CoordinatesResponse's checking constructor then rejects incomplete input.
 */
package coveragemap.response

import kotlinx.serialization.descriptors.SerialDescriptor
import vo.b_2
import wo.b1_2
import wo.c0_2
import wo.d1_2
import wo.o1_2
import yo.y_2

object CoordinatesResponseSerializer : c0_2<CoordinatesResponse> {
  private val descriptor: SerialDescriptor
  init {
    val serialDesc = d1_2("work.space.superapp.data.remote.dto.coverage_map.response.CoordinatesResponse",
        this, 2)
    // Registration order fixes the indexes, so longitude must stay before latitude to match a and
    // c.
    serialDesc.k("longitude", false)
    serialDesc.k("latitude", false)
    descriptor = serialDesc
  }

  override fun a(encoder: y_2, `value`: CoordinatesResponse) {
    val serialDesc = descriptor
    val output = encoder.a(serialDesc)
    output.o(serialDesc, 0, o1_2.a, value.longitude)
    output.o(serialDesc, 1, o1_2.a, value.latitude)
    output.u(serialDesc)
  }

  override fun b(): Array<kotlinx.serialization.KSerializer<*>> =
      b1_2.b

  override fun c(decoder: b_2): CoordinatesResponse {
    val serialDesc = descriptor
    var index: Int
    val input = decoder.w(serialDesc)
    var longitudeCoordinates: String? = null
    var latitudeCoordinates: String? = null
    // Bit n is set once element n has been read.
    var seenFields = 0
    var readAll = false
    while (!readAll) {
      index = input.y(serialDesc)
      when (index) {
        -1 -> readAll = true
        0 -> {
          longitudeCoordinates = input.e(serialDesc, 0, o1_2.a,
              longitudeCoordinates)
          seenFields = seenFields or 1
        }
        1 -> {
          latitudeCoordinates = input.e(serialDesc, 1, o1_2.a,
              latitudeCoordinates)
          seenFields = seenFields or 2
        }
        else -> throw so.i_2(index)
      }
    }
    input.A(serialDesc)
    // The mask goes in the middle argument. If only latitude was read, seenFields is 2, and 2 and
    // 3 gives 2, not 3.
    return CoordinatesResponse(longitudeCoordinates, seenFields, latitudeCoordinates)
  }

  override fun d(): Array<kotlinx.serialization.KSerializer<*>> =
      arrayOf(to.a_2.a(o1_2.a), to.a_2.a(o1_2.a))

  override fun e(): SerialDescriptor =
      descriptor
}
