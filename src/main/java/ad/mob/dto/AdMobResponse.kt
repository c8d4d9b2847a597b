/*
 * Holds the top-level ad configuration as a nullable list of AdsResponse entries.
 * AdMobResponseSerializer reads and writes it and builds it through the seen constructor.
 */
package ad.mob.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import wo.throwMissingFieldException

@Serializable
public data class AdMobResponse(
    val ads: List<AdsResponse?>?,
) : dw.BaseResponse() {
    public constructor(seen: Int, ads: List<AdsResponse?>?) : this(ads) {
        // seen holds one bit per field read; every field is required
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, AdMobResponseSerializer.descriptor)
        }
    }

    public companion object {
        /**
         * Built lazily in PUBLICATION mode, so concurrent first reads may each build a serializer,
         * but only one value is kept; the serializer reads slot 0 for ads.
         */
        @JvmField
        val childSerializers = arrayOf<Lazy<KSerializer<out Any?>>>(lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AdsResponseSerializer.nullable) })
    }
}
