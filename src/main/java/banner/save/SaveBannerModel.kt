package banner.save

import base.HeadersBuilder
import request.RequestPayload

data class SaveBannerModel(val bannerLink:String):HeadersBuilder(3) {
    /**
     * Only bannerLink is set, so other RequestPayload parameters take their defaults.
     */
    override fun toRequest() = RequestPayload(
        bannerLink = bannerLink
    )
}
