package dailyreward2

import kotlinx.serialization.KSerializer

/**
 * The generated serializer of [DaysListResponse], under the name its callers use.
 */
object DaysListResponseSerializer : KSerializer<DaysListResponse> by DaysListResponse.serializer()
