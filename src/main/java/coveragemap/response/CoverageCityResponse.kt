/*
 * Wraps a list of CategoryCityResponse entries; CoverageCityResponseSerializer encodes it and
 * rebuilds it through the bitmask constructor.
 */
package coveragemap.response

import base.BaseCoverageCityResponse
import app.otp3.DefaultValueProvider
import kotlinx.serialization.Serializable as f_2
import wo.b1_2
import kotlin.LazyThreadSafetyMode

@f_2
data class CoverageCityResponse(
  val list: List<CategoryCityResponse>?
) : BaseCoverageCityResponse() {
  // Used when decoding; fails unless the element was present.
  constructor(
    seenFields: Int,
    list: List<CategoryCityResponse>?
  ) : this(list) {
    if (1 != (seenFields and 1)) {
      b1_2.h(seenFields, 1, CoverageCityResponseSerializer.e())
    }
  }

  companion object {
    /**
     * In PUBLICATION mode, concurrent first accesses may each run the provider, but every caller
     * sees one stored value.
     */
    @JvmField
    val childSerializers: Array<Lazy<Any?>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION,
        DefaultValueProvider(13)))
  }
}
