/*
 * Converts CategoryCityResponse to and from serial form over a three-element descriptor built once
 * when the object initializes. a writes category, coverageCities and keyForCategory in index
 * order. c reads elements in whatever order the decoder reports them and records each one in a
 * bitmask, which the data class constructor checks against e(). Both paths take the city-list
 * serializer from CategoryCityResponse.childSerializers, and the two strings use o1_2.a.
 */
package coveragemap.response

import kotlinx.serialization.descriptors.SerialDescriptor
import vo.b_2
import wo.b1_2
import wo.c0_2
import wo.d1_2
import wo.o1_2
import yo.y_2

object CategoryCityResponseSerializer : c0_2<CategoryCityResponse> {
  private val descriptor: SerialDescriptor
  init {
    val serialDesc = d1_2("work.space.superapp.data.remote.dto.coverage_map.response.CategoryCityResponse",
        this, 3)
    serialDesc.k("category", false)
    serialDesc.k("coverageCities", false)
    // keyForCategory is registered under "key", not under its property name; indexes follow
    // registration order, so this is element 2.
    serialDesc.k("key", false)
    descriptor = serialDesc
  }

  override fun a(encoder: y_2, `value`: CategoryCityResponse) {
    val serialDesc = descriptor
    val output = encoder.a(serialDesc)
    val tmpSerializers = CategoryCityResponse.childSerializers
    output.o(serialDesc, 0, o1_2.a, value.category)
    // Only slot 1 of childSerializers is non-null. Its lazy value must be a KSerializer for
    // List<CityResponse>, or this cast fails on first use.
    output.o(serialDesc, 1, tmpSerializers[1]!!.value as kotlinx.serialization.KSerializer<List<CityResponse>>,
        value.coverageCities)
    output.o(serialDesc, 2, o1_2.a, value.keyForCategory)
    output.u(serialDesc)
  }

  override fun b(): Array<kotlinx.serialization.KSerializer<*>> =
      b1_2.b

  override fun c(decoder: b_2): CategoryCityResponse {
    val serialDesc = descriptor
    var index: Int
    val input = decoder.w(serialDesc)
    val tmpSerializers = CategoryCityResponse.childSerializers
    var category: String? = null
    var coverageCities: List<CityResponse>? = null
    var keyForCategory: String? = null
    // Bit n is set once element n has been read.
    var seenFields = 0
    var readAll = false
    while (!readAll) {
      index = input.y(serialDesc)
      when (index) {
        -1 -> readAll = true
        0 -> {
          category = input.e(serialDesc, 0, o1_2.a, category)
          // A repeated element overwrites the earlier value, and OR-ing its bit again leaves
          // seenFields unchanged.
          seenFields = seenFields or 1
        }
        1 -> {
          coverageCities =
              input.e(serialDesc, 1, tmpSerializers[1]!!.value as kotlinx.serialization.KSerializer<List<CityResponse>>,
                  coverageCities)
          seenFields = seenFields or 2
        }
        2 -> {
          keyForCategory = input.e(serialDesc, 2, o1_2.a, keyForCategory)
          seenFields = seenFields or 4
        }
        else -> throw so.i_2(index)
      }
    }
    input.A(serialDesc)
    // Arguments follow the secondary constructor's order, with key before cities; if only elements
    // 0 and 2 were read, seenFields is 5.
    return CategoryCityResponse(seenFields, category, keyForCategory, coverageCities)
  }

  override fun d(): Array<kotlinx.serialization.KSerializer<*>> {
    val tmpSerializers = CategoryCityResponse.childSerializers
    return arrayOf(to.a_2.a(o1_2.a),
        to.a_2.a(tmpSerializers[1]!!.value as kotlinx.serialization.KSerializer<List<CityResponse>>), to.a_2.a(o1_2.a))
  }

  override fun e(): SerialDescriptor =
      descriptor
}
