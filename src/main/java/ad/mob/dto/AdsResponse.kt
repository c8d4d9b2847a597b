/*
 * Describes one screen's ads: a screen name, a native ad list, and interstitial and banner
 * settings. Each is a required key that may hold null, and AdsResponseSerializer builds the object
 * through the seen constructor.
 */
package ad.mob.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import wo.throwMissingFieldException

@Serializable
public data class AdsResponse(
    val screenName: String?,
    val native: List<NativeAdResponse?>?,
    val interstitial: InterstitialAdResponse?,
    val banner: BannerAdResponse?,
) : dw.BaseItemResponse() {
    /**
     * 15 covers bits 1, 2, 4 and 8. Input lacking banner gives seen 7, and 7 and 15 is 7, so the
     * constructor throws.
     */
    public constructor(
        seen: Int,
        screenName: String?,
        native: List<NativeAdResponse?>?,
        interstitial: InterstitialAdResponse?,
        banner: BannerAdResponse?,
    ) : this(screenName, native, interstitial, banner) {
        // seen holds one bit per field read; every field is required
        if (15 != (seen and 15)) {
            throwMissingFieldException(seen, 15, AdsResponseSerializer.descriptor)
        }
    }

    public companion object {
        /**
         * Only index 1 needs a built serializer; the null slots belong to elements whose
         * serializers AdsResponseSerializer names directly.
         */
        @JvmField
        val childSerializers = arrayOf<Lazy<KSerializer<out Any?>>?>(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(NativeAdResponseSerializer.nullable) },
            null,
            null
        )
    }
}
