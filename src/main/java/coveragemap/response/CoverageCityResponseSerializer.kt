/*
 * Converts CoverageCityResponse to and from serial form with a one-element descriptor named
 * "list". Encoding writes value.list at index 0 using the serializer cached in
 * CoverageCityResponse.childSerializers, then calls output.u. Decoding loops until the decoder
 * reports -1 and keeps the last list read. It then passes a 0-or-1 flag to the data class
 * constructor, which checks it against e().
 */
package coveragemap.response

import kotlinx.serialization.descriptors.SerialDescriptor
import vo.b_2
import wo.b1_2
import wo.c0_2
import wo.d1_2
import yo.y_2

object CoverageCityResponseSerializer : c0_2<CoverageCityResponse> {
  private val descriptor: SerialDescriptor
  init {
    val serialDesc = d1_2("work.space.superapp.data.remote.dto.coverage_map.response.CoverageCityResponse",
        this, 1)
    serialDesc.k("list", false)
    descriptor = serialDesc
  }

  override fun a(encoder: y_2, `value`: CoverageCityResponse) {
    val serialDesc = descriptor
    val output = encoder.a(serialDesc)
    // The lazy value at slot 0 must be a KSerializer for List<CategoryCityResponse>; otherwise
    // this cast throws when it is first used.
    output.o(serialDesc, 0,
        CoverageCityResponse.childSerializers[0].value as kotlinx.serialization.KSerializer<List<CategoryCityResponse>>,
        value.list)
    output.u(serialDesc)
  }

  override fun b(): Array<kotlinx.serialization.KSerializer<*>> =
      b1_2.b

  override fun c(decoder: b_2): CoverageCityResponse {
    val serialDesc = descriptor
    var index: Int
    val input = decoder.w(serialDesc)
    val tmpSerializers = CoverageCityResponse.childSerializers
    var coverageCities: List<CategoryCityResponse>? = null
    // Set to 1 once the only element has been read.
    var seenFields = 0
    var readAll = false
    while (!readAll) {
      index = input.y(serialDesc)
      when (index) {
        -1 -> readAll = true
        0 -> {
          coverageCities =
              input.e(serialDesc, 0, tmpSerializers[0].value as kotlinx.serialization.KSerializer<List<CategoryCityResponse>>,
                  coverageCities)
          // The value is assigned rather than OR-ed, which gives the same result because bit 0 is
          // the only bit.
          seenFields = 1
        }
        else -> throw so.i_2(index)
      }
    }
    input.A(serialDesc)
    return CoverageCityResponse(seenFields, coverageCities)
  }

  override fun d(): Array<kotlinx.serialization.KSerializer<*>> =
      arrayOf(to.a_2.a(
          CoverageCityResponse.childSerializers[0].value as kotlinx.serialization.KSerializer<List<CategoryCityResponse>>))

  override fun e(): SerialDescriptor =
      descriptor
}
