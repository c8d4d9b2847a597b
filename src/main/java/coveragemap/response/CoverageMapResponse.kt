/*
 * Holds coverage as a list of coordinate lists; CoverageMapResponseSerializer encodes it and
 * rebuilds it through the bitmask constructor.
 */
package coveragemap.response

import base.BaseCoverageMapResponse
import app.otp3.DefaultValueProvider
import kotlinx.serialization.Serializable as f_2
import wo.b1_2
import kotlin.LazyThreadSafetyMode

@f_2
data class CoverageMapResponse(
  val coverageList: List<List<CoordinatesResponse>>?
) : BaseCoverageMapResponse() {
  // Used when decoding; fails unless the element was present.
  constructor(
    seenFields: Int,
    coverageList: List<List<CoordinatesResponse>>?
  ) : this(coverageList) {
    // With one element, seenFields is 0 or 1, and 0 makes this test true and calls b1_2.h.
    if (1 != (seenFields and 1)) {
      b1_2.h(seenFields, 1, CoverageMapResponseSerializer.e())
    }
  }

  companion object {
    @JvmField
    val childSerializers: Array<Lazy<Any?>> = arrayOf(lazy(LazyThreadSafetyMode.PUBLICATION,
        DefaultValueProvider(14)))
  }
}
