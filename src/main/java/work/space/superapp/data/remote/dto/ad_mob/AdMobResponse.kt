package work.space.superapp.data.remote.dto.ad_mob

import kotlinx.serialization.Serializable
import base.BaseResponse

/**
 * Overrides ads from BaseResponse; both the list and its entries may be null.
 */
@Serializable
data class AdMobResponse (
    override val ads : List<AdsResponse?>?
) :BaseResponse()
