/*
 * Declares custom dashboard calls: fetching wallpapers for a content request and saving a banner.
 * Both suspend and emit a result flow with the same wrapped model as both type arguments.
 */
package work.space.superapp.domain.repositories.customdashboardrepo

import kotlinx.coroutines.flow.Flow

import models.BannerRequest
import models.BannerResponse
import models.DashboardContentRequest
import models.Wallpapers
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.utils.WrappedResponse

interface CustomDashboardRepo {
    suspend fun getCustomDashboardWallpapers(request: DashboardContentRequest): Flow<BaseResult<WrappedResponse<Wallpapers>, WrappedResponse<Wallpapers>>>
    suspend fun saveBanner(request: BannerRequest): Flow<BaseResult<WrappedResponse<BannerResponse>, WrappedResponse<BannerResponse>>>

}
