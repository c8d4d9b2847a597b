/*
 * Declares the dashboard contract: widgets, carousels, menu, package widget, super view, overlays,
 * notification count, PTCL and Bridavex remaining usage, frequent transitions, UAdvance
 * eligibility and claim, logout, and deeplink resolution. Most methods suspend and return a flow
 * of results with the same wrapped model on both sides. The two menu cache calls instead return
 * values synchronously, and the deeplink call uses a separate DeeplinkResult flow. Several types
 * are imported under local aliases, and the signatures use those alias names.
 */
package work.space.superapp.domain.repositories.dashboardrepo

import kotlinx.coroutines.flow.Flow

import models.ActionResponse
import data.dashboard.MenuItemResponse as CachedMenuItem
import o.CarousalListBase
import work.space.superapp.data.remote.dto.dashboard.request.GetCarousalRequest
import work.space.superapp.data.remote.dto.customdashboard.wallpapers.request.CustomDashboardWallpapersRequest as DashboardContentRequest
import models.DashboardData
import models.DeeplinkResult
import model.FrequentTransition
import work.space.superapp.data.remote.dto.dashboard.request.FrequentTransitionRequest
import model.FullScreenOverlay
import common.MenuListResponse as MenuItems
import domain.NotificationCountData
import base.PackagesWidgetBase as PackageWidget
import work.space.superapp.data.remote.dto.dashboard.request.PackageCarousalRequest
import domain.RemainingUsageEntity
import work.space.superapp.data.remote.dto.dashboard.request.RemainingUsageRequest
import dto.RemainingUsageResponse
import work.space.superapp.data.remote.dto.dashboard.response.superview.SuperViewResponse
import work.space.superapp.data.remote.dto.dashboard.request.SuperViewRequest
import o.TextFieldCursorKtcursor121 as UAdvanceEligibility
import work.space.superapp.data.remote.dto.dashboard.request.ClaimUAdvanceRequest
import work.space.superapp.data.remote.dto.dashboard.request.GetWidgetsRequest
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.data.common.network.NetworkCacheUsaCase
import work.space.superapp.data.common.utils.WrappedResponse
import work.space.superapp.data.remote.dto.deeplink.DeeplinkResponse
import work.space.superapp.domain.models.dashboard.request.MenuItemModel

interface DashboardRepo {
    /**
     * In this method and the next, the parameter named automationId carries a whole request
     * object, not an id.
     */
    suspend fun getWidgets(automationId: GetWidgetsRequest): Flow<BaseResult<WrappedResponse<DashboardData>, WrappedResponse<DashboardData>>>
    suspend fun getCarousalData(automationId: GetCarousalRequest): Flow<BaseResult<WrappedResponse<CarousalListBase>, WrappedResponse<CarousalListBase>>>
    /**
     * Neither cache menu call suspends or wraps its result, so the signature has no failure path.
     * This one returns the MenuItems type that menuData emits, and the next returns a list of
     * CachedMenuItem.
     */
    fun cacheMenuData(): MenuItems
    fun cacheMenuDataList(): List<CachedMenuItem>
    suspend fun menuData(request: MenuItemModel): Flow<BaseResult<WrappedResponse<MenuItems>, WrappedResponse<MenuItems>>>
    suspend fun getPackageWidgetData(request: PackageCarousalRequest): Flow<BaseResult<WrappedResponse<PackageWidget>, WrappedResponse<PackageWidget>>>
    suspend fun getPackageWidgetDataCache(): Flow<BaseResult<WrappedResponse<PackageWidget>, WrappedResponse<PackageWidget>>>
    suspend fun getSuperView(request: SuperViewRequest): Flow<BaseResult<WrappedResponse<SuperViewResponse>, WrappedResponse<SuperViewResponse>>>
    suspend fun getSuperViewCache(): Flow<BaseResult<WrappedResponse<SuperViewResponse>, WrappedResponse<SuperViewResponse>>>
    suspend fun getFullScreenOverlay(request: DashboardContentRequest): Flow<BaseResult<WrappedResponse<FullScreenOverlay>, WrappedResponse<FullScreenOverlay>>>


    suspend fun getNotificationCount(): Flow<BaseResult<WrappedResponse<NotificationCountData>, WrappedResponse<NotificationCountData>>>
    /**
     * Takes a nullable NetworkCacheUsaCase named onSuccess alongside the request; the type allows
     * passing null.
     */
    suspend fun getRemainingUsagePTCL(
        request: RemainingUsageRequest,
        onSuccess: NetworkCacheUsaCase?

    ): Flow<BaseResult<WrappedResponse<RemainingUsageEntity>, WrappedResponse<RemainingUsageEntity>>>
    suspend fun getRemainingUsagePTCLCache(): Flow<BaseResult<WrappedResponse<RemainingUsageEntity>, WrappedResponse<RemainingUsageEntity>>>


    /**
     * Unlike the PTCL call, this one takes no request, only the nullable onSuccess argument. It
     * emits RemainingUsageResponse rather than RemainingUsageEntity.
     */
    suspend fun getRemainingUsageBridavex(  onSuccess: NetworkCacheUsaCase?): Flow<BaseResult<WrappedResponse<RemainingUsageResponse>, WrappedResponse<RemainingUsageResponse>>>
    suspend fun getRemainingUsageBridavexCache(): Flow<BaseResult<WrappedResponse<RemainingUsageResponse>, WrappedResponse<RemainingUsageResponse>>>
    suspend fun getFrequentData(request: FrequentTransitionRequest): Flow<BaseResult<WrappedResponse<FrequentTransition>, WrappedResponse<FrequentTransition>>>

    suspend fun getUAdvanceEligibility(): Flow<BaseResult<WrappedResponse<UAdvanceEligibility>, WrappedResponse<UAdvanceEligibility>>>

    /**
     * Emits the same model type as the eligibility check above.
     */
    suspend fun claimUAdvanceProcess(request: ClaimUAdvanceRequest): Flow<BaseResult<WrappedResponse<UAdvanceEligibility>, WrappedResponse<UAdvanceEligibility>>>

    suspend fun logout(): Flow<BaseResult<WrappedResponse<ActionResponse>, WrappedResponse<ActionResponse>>>

    /**
     * The only method here whose flow element is DeeplinkResult rather than BaseResult; the
     * deeplink is passed as a raw string.
     */
    suspend fun getDeeplinkData(deeplink:String):Flow<DeeplinkResult<DeeplinkResponse>>

}
