/*
 * Converts CoverageMapResponse to and from serial form with a one-element descriptor named
 * "coverageList". Both directions take the List<List<CoordinatesResponse>> serializer from
 * CoverageMapResponse.childSerializers, and d() returns the result of to.a_2.a on it. Decoding
 * reads until the decoder reports -1, then calls input.A. It passes the flag and the list to the
 * constructor, which checks presence against e().
 */
package coveragemap.response

import kotlinx.serialization.descriptors.SerialDescriptor
import vo.b_2
import wo.b1_2
import wo.c0_2
import wo.d1_2
import yo.y_2

object CoverageMapResponseSerializer : c0_2<CoverageMapResponse> {
  private val descriptor: SerialDescriptor
  init {
    val serialDesc = d1_2("work.space.superapp.data.remote.dto.coverage_map.response.CoverageMapResponse",
        this, 1)
    serialDesc.k("coverageList", false)
    descriptor = serialDesc
  }

  override fun a(encoder: y_2, `value`: CoverageMapResponse) {
    val serialDesc = descriptor
    val output = encoder.a(serialDesc)
    // Every use casts the slot-0 lazy value to a serializer for lists of coordinate lists, so the
    // provider must yield that type.
    output.o(serialDesc, 0,
        CoverageMapResponse.childSerializers[0].value as kotlinx.serialization.KSerializer<List<List<CoordinatesResponse>>>,
        value.coverageList)
    output.u(serialDesc)
  }

  override fun b(): Array<kotlinx.serialization.KSerializer<*>> =
      b1_2.b

  override fun c(decoder: b_2): CoverageMapResponse {
    val serialDesc = descriptor
    var index: Int
    val input = decoder.w(serialDesc)
    val tmpSerializers = CoverageMapResponse.childSerializers
    var coverageList: List<List<CoordinatesResponse>>? = null
    // Set to 1 once the only element has been read.
    var seenFields = 0
    var readAll = false
    while (!readAll) {
      index = input.y(serialDesc)
      when (index) {
        -1 -> readAll = true
        0 -> {
          coverageList =
              input.e(serialDesc, 0, tmpSerializers[0].value as kotlinx.serialization.KSerializer<List<List<CoordinatesResponse>>>,
                  coverageList)
          // A second occurrence of index 0 replaces the earlier list, and the flag stays 1.
          seenFields = 1
        }
        else -> throw so.i_2(index)
      }
    }
    input.A(serialDesc)
    return CoverageMapResponse(seenFields, coverageList)
  }

  override fun d(): Array<kotlinx.serialization.KSerializer<*>> =
      arrayOf(to.a_2.a(
          CoverageMapResponse.childSerializers[0].value as kotlinx.serialization.KSerializer<List<List<CoordinatesResponse>>>))

  override fun e(): SerialDescriptor =
      descriptor
}
