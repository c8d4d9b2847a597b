package work.space.superapp.data.remote.dto.ad_mob

import kotlinx.serialization.Serializable
import base.BaseResponse

/**
 * Both the ads list and its entries may be null.
 */
@Serializable
data class AdMobResponse (
    val ads : List<AdsResponse?>?
) :BaseResponse()
