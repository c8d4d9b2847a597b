package coveragemap.response

import kotlinx.serialization.Serializable as f_2
import wo.b1_2

@f_2
data class CityResponse(
  val id: String?,
  val city: String?
) {
  // Used when decoding; fails unless both elements were present.
  constructor(
    id: String?,
    seenFields: Int,
    city: String?
  ) : this(id, city) {
    // 3 covers bits 0 and 1; seenFields 2 means id never arrived.
    if (3 != (seenFields and 3)) {
      b1_2.h(seenFields, 3, CityResponseSerializer.e())
    }
  }

  companion object
}
