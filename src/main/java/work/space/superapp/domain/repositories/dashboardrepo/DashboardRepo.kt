package work.space.superapp.domain.repositories.dashboardrepo

import kotlinx.coroutines.flow.Flow

import models.ActionResponse
import models.CachedMenuItem
import models.CarousalData
import models.CarousalRequest
import models.DashboardContentRequest
import models.DashboardData
import models.DeeplinkResult
import models.FrequentData
import models.FrequentRequest
import models.FullScreenOverlay
import models.MenuItems
import models.NotificationCount
import models.PackageWidget
import models.PackageWidgetRequest
import models.RemainingUsagePtcl
import models.RemainingUsagePtclRequest
import models.RemainingUsageUfone
import models.SuperView
import work.space.superapp.data.remote.dto.dashboard.request.SuperViewRequest
import models.UAdvanceEligibility
import models.UAdvanceRequest
import models.WidgetsRequest
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.network.NetworkCacheUsaCase
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.remote.dto.deeplink.DeeplinkResponse
import work.space.superapp.domain.models.dashboard.request.MenuItemModel

/**
 * Most calls return a Flow of BaseResult with WrappedResponse on both sides. The exceptions are
 * the two cacheMenu methods, which return values directly, and getDeeplinkData, which uses
 * DeeplinkResult.
 */
interface DashboardRepo {
    suspend fun getWidgets(automationId: WidgetsRequest): Flow<BaseResult<WrappedResponse<DashboardData>, WrappedResponse<DashboardData>>>
    suspend fun getCarousalData(automationId: CarousalRequest): Flow<BaseResult<WrappedResponse<CarousalData>, WrappedResponse<CarousalData>>>
    /**
     * Returns MenuItems directly with no BaseResult, so there is no failure branch. It is not
     * suspend, so it runs on the caller's thread.
     */
    fun cacheMenuData(): MenuItems
    fun cacheMenuDataList(): List<CachedMenuItem>
    suspend fun menuData(request: MenuItemModel): Flow<BaseResult<WrappedResponse<MenuItems>, WrappedResponse<MenuItems>>>
    suspend fun getPackageWidgetData(request: PackageWidgetRequest): Flow<BaseResult<WrappedResponse<PackageWidget>, WrappedResponse<PackageWidget>>>
    suspend fun getPackageWidgetDataCache(): Flow<BaseResult<WrappedResponse<PackageWidget>, WrappedResponse<PackageWidget>>>
    suspend fun getSuperView(request: SuperViewRequest): Flow<BaseResult<WrappedResponse<SuperView>, WrappedResponse<SuperView>>>
    suspend fun getSuperViewCache(): Flow<BaseResult<WrappedResponse<SuperView>, WrappedResponse<SuperView>>>
    suspend fun getFullScreenOverlay(request: DashboardContentRequest): Flow<BaseResult<WrappedResponse<FullScreenOverlay>, WrappedResponse<FullScreenOverlay>>>


    suspend fun getNotificationCount(): Flow<BaseResult<WrappedResponse<NotificationCount>, WrappedResponse<NotificationCount>>>
    /**
     * The type allows onSuccess to be null.
     */
    suspend fun getRemainingUsagePTCL(
        request: RemainingUsagePtclRequest,
        onSuccess: NetworkCacheUsaCase?

    ): Flow<BaseResult<WrappedResponse<RemainingUsagePtcl>, WrappedResponse<RemainingUsagePtcl>>>
    suspend fun getRemainingUsagePTCLCache(): Flow<BaseResult<WrappedResponse<RemainingUsagePtcl>, WrappedResponse<RemainingUsagePtcl>>>


    /**
     * Takes no request. Its onSuccess is nullable, as in getRemainingUsagePTCL.
     */
    suspend fun getRemainingUsageBridavex(  onSuccess: NetworkCacheUsaCase?): Flow<BaseResult<WrappedResponse<RemainingUsageUfone>, WrappedResponse<RemainingUsageUfone>>>
    suspend fun getRemainingUsageBridavexCache(): Flow<BaseResult<WrappedResponse<RemainingUsageUfone>, WrappedResponse<RemainingUsageUfone>>>
    suspend fun getFrequentData(request: FrequentRequest): Flow<BaseResult<WrappedResponse<FrequentData>, WrappedResponse<FrequentData>>>

    suspend fun getUAdvanceEligibility(): Flow<BaseResult<WrappedResponse<UAdvanceEligibility>, WrappedResponse<UAdvanceEligibility>>>

    /**
     * Claiming returns UAdvanceEligibility, the same model as the eligibility check, not an
     * ActionResponse.
     */
    suspend fun claimUAdvanceProcess(request: UAdvanceRequest): Flow<BaseResult<WrappedResponse<UAdvanceEligibility>, WrappedResponse<UAdvanceEligibility>>>

    suspend fun logout(): Flow<BaseResult<WrappedResponse<ActionResponse>, WrappedResponse<ActionResponse>>>

    /**
     * Uses DeeplinkResult rather than BaseResult, so callers need separate result handling for it.
     */
    suspend fun getDeeplinkData(deeplink:String):Flow<DeeplinkResult<DeeplinkResponse>>

}
