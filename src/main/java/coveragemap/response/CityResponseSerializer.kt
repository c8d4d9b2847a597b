/*
 * Converts CityResponse to and from serial form through a two-element descriptor, with id at index
 * 0 and city at index 1, both handled by o1_2.a. a writes the two strings in index order. c loops
 * over the indexes the decoder reports, stores each value and sets its bit, then hands the mask to
 * CityResponse's checking constructor.
 */
package coveragemap.response

import kotlinx.serialization.descriptors.SerialDescriptor
import vo.b_2
import wo.b1_2
import wo.c0_2
import wo.d1_2
import wo.o1_2
import yo.y_2

object CityResponseSerializer : c0_2<CityResponse> {
  private val descriptor: SerialDescriptor
  init {
    val serialDesc = d1_2("work.space.superapp.data.remote.dto.coverage_map.response.CityResponse",
        this, 2)
    serialDesc.k("id", false)
    serialDesc.k("city", false)
    descriptor = serialDesc
  }

  override fun a(encoder: y_2, `value`: CityResponse) {
    val serialDesc = descriptor
    val output = encoder.a(serialDesc)
    output.o(serialDesc, 0, o1_2.a, value.id)
    output.o(serialDesc, 1, o1_2.a, value.city)
    output.u(serialDesc)
  }

  override fun b(): Array<kotlinx.serialization.KSerializer<*>> =
      b1_2.b

  override fun c(decoder: b_2): CityResponse {
    val serialDesc = descriptor
    var index: Int
    val input = decoder.w(serialDesc)
    var id: String? = null
    var city: String? = null
    // Bit n is set once element n has been read.
    var seenFields = 0
    var readAll = false
    while (!readAll) {
      // The loop ends only when y returns -1; any index other than 0 or 1 throws before input.A is
      // reached.
      index = input.y(serialDesc)
      when (index) {
        -1 -> readAll = true
        0 -> {
          id = input.e(serialDesc, 0, o1_2.a, id)
          seenFields = seenFields or 1
        }
        1 -> {
          city = input.e(serialDesc, 1, o1_2.a, city)
          seenFields = seenFields or 2
        }
        else -> throw so.i_2(index)
      }
    }
    input.A(serialDesc)
    // If city is missing, seenFields stays 1, which fails the constructor's test against mask 3.
    return CityResponse(id, seenFields, city)
  }

  override fun d(): Array<kotlinx.serialization.KSerializer<*>> =
      arrayOf(to.a_2.a(o1_2.a), to.a_2.a(o1_2.a))

  override fun e(): SerialDescriptor =
      descriptor
}
