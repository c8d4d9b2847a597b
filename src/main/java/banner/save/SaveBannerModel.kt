/*
 * Holds one banner link as a HeadersBuilder model for saving a banner.
 */
package banner.save

import base.HeadersBuilder
import work.space.superapp.data.remote.dto.customdashboard.savebanner.request.SaveBannerRequest

data class SaveBannerModel(val bannerLink:String):HeadersBuilder(3) {
    /**
     * Each call builds a fresh SaveBannerRequest carrying only bannerLink.
     */
    override fun toRequest() = SaveBannerRequest(
        bannerLink = bannerLink
    )
}
