/*
 * Holds one category, its cities and its key; CategoryCityResponseSerializer writes it out and
 * rebuilds it through the bitmask constructor, taking the city-list serializer from
 * childSerializers.
 */
package coveragemap.response

import base.BaseCategoryCityResponse
import app.otp3.DefaultValueProvider
import kotlinx.serialization.Serializable as f_2
import wo.b1_2
import kotlin.LazyThreadSafetyMode

@f_2
data class CategoryCityResponse(
  val category: String?,

  val coverageCities: List<CityResponse>?,

  val keyForCategory: String?
) : BaseCategoryCityResponse() {
  // Used when decoding; fails unless all three elements were present.
  constructor(
    seenFields: Int,
    category: String?,
    keyForCategory: String?,
    coverageCities: List<CityResponse>?
  ) : this(category, coverageCities, keyForCategory) {
    // 7 covers bits 0 to 2, so if seenFields is 5 the masked value is 5, not 7, and b1_2.h runs.
    if (7 != (seenFields and 7)) {
      b1_2.h(seenFields, 7, CategoryCityResponseSerializer.e())
    }
  }

  companion object {
    @JvmField
    val childSerializers: Array<Lazy<Any?>?> = arrayOf(null,
        lazy(LazyThreadSafetyMode.PUBLICATION, DefaultValueProvider(12)), null)
  }
}
