package coveragemap.response

import kotlinx.serialization.Serializable as f_2
import wo.b1_2

@f_2
data class CoordinatesResponse(
  val longitude: String?,
  val latitude: String?
) {
  // Used when decoding; fails unless both elements were present.
  constructor(
    longitude: String?,
    seenFields: Int,
    latitude: String?
  ) : this(longitude, latitude) {
    // 3 covers bits 0 and 1; reading only longitude gives seenFields 1 and fails.
    if (3 != (seenFields and 3)) {
      b1_2.h(seenFields, 3, CoordinatesResponseSerializer.e())
    }
  }

  companion object
}
