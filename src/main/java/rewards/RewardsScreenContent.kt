/*
 * Builds the rewards screen from the view model's flows. It collects vouchers, offers, points and
 * ads, splits the first menu entry's children into sections by identifier key, and passes all of
 * it to my_dashboard_column inside a weighted LazyColumn. A countdown state seeded with
 * millisUntilMidnight is started once in a LaunchedEffect, and CountdownTicker refreshes it every
 * second while it stays above zero. The ad banner is drawn below the list only when its isEnabled
 * flag is the exact string "true".
 */
package rewards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ad.mob.dto.AdsResponse
import app.logger.UserSession
import app.language.LocalizedLabels
import app.model.RewardsViewModel
import app.screens2.ComposeScreens
import app.util4.AppHelpers
import loyaltypoints.GetDealsResponse
import menu.BaseChildMenuResponse
import menu.BaseMenuResponse
import data.dashboard.ChildMenuResponse
import data.dashboard.MenuItemResponse
import responses.BaseResponse
import spinwheel2.SpinTheWheelResponse

/**
 * Renders the rewards screen body: the scrolling list of reward sections followed
 * by the optional ad banner.
 */
@Composable
internal fun RewardsScreenContent(
    modifier: Modifier,
    onClick1: Function0<Unit>,
    onClick2: Function0<Unit>,
    onClick3: Function0<Unit>,
    spinTheWheel: BaseResponse?,
    viewModel: RewardsViewModel
) {
    val isPrepaid = UserSession.isPrepaid()
    val localizedLabels = ComposeScreens.lazyInject(LocalizedLabels::class.java)
    val isSpinMessageBlank = (spinTheWheel as SpinTheWheelResponse?)?.message.isNullOrBlank()
    // showSuccess is null when the view model exposes no showSuccess flow, because the safe calls
    // skip the collection entirely.
    var showSuccess = viewModel.showSuccess?.collectAsState()?.value

    // The claimed status is matched as the string "1", so a null response or any other value
    // counts as not claimed.
    val isSpinClaimed = (spinTheWheel as SpinTheWheelResponse?)?.todayClaimedStatus == "1"
    val smallPadding = AppHelpers.sdpToDp(20)

    // Seeded with millisUntilMidnight(); CountdownTicker keeps it updated.
    val timer = remember { mutableLongStateOf(millisUntilMidnight()) }

    var menuItems = viewModel.vouchers.collectAsState().value

    // Each section keeps only those children whose identifier contains its key. A child whose
    // identifier holds two keys would appear in both sections.
    val dailyRewardChildrenMenu = childrenOf(menuItems, "dailyrewards_child")
    val spinTheWheelChildrenMenu = childrenOf(menuItems, "spinthewheel_child")
    val loyaltyPointChildrenMenu = childrenOf(menuItems, "loyaltypoints_child")
    val voucherChildrenMenu = childrenOf(menuItems, "vouchers_child")
    val savingChildrenMenu = childrenOf(menuItems, "savings_child")
    val historyChildrenMenu = childrenOf(menuItems, "history_child")

    val loyaltyOfferState = viewModel.offersState.collectAsState().value
    val offers = (loyaltyOfferState as GetDealsResponse?)?.deals
    val loyaltyPointState = viewModel.voucher.collectAsState().value
    val points = loyaltyPointState?.points

    val advertisements = viewModel.findRewardsItem() as AdsResponse?
    val ads = advertisements?.banner
    val nativeAd = (viewModel.findRewardsItem() as AdsResponse?)?.nativeAds?.firstOrNull()

    // The key is a constant, so the ticker starts once when the screen enters composition and is
    // not restarted on recomposition.
    LaunchedEffect(true) {
        CountdownTicker(timer).run()
    }

    Column {
        // The weight gives the list all the height that the banner below it leaves free.
        val uCard2 = modifier.weight(1.0f, true)
        LazyColumn(modifier = uCard2) {
            my_dashboard_column(
                loyaltyPointChildrenMenu, points, nativeAd, voucherChildrenMenu, savingChildrenMenu,
                historyChildrenMenu, localizedLabels, dailyRewardChildrenMenu, spinTheWheelChildrenMenu,
                isPrepaid, isSpinClaimed, isSpinMessageBlank, spinTheWheel, onClick1,
                onClick2, smallPadding, timer, showSuccess, viewModel, onClick3, offers
            )
        }

        if (ads?.isEnabled == "true") {
            AdBannerView(ads.id ?: "", ads.height, "rewards")
        }
    }
}

/** Children of the first menu entry whose identifier contains [key]. */
private fun childrenOf(menuItems: List<BaseMenuResponse>?, key: String): List<BaseChildMenuResponse>? {
    // Returns null when there is no menu or no child list, and only the first menu entry is
    // searched. The casts throw if that entry or a child is of another subtype.
    val firstMenu = menuItems?.firstOrNull() ?: return null
    val childMenu = (firstMenu as MenuItemResponse).childMenu ?: return null
    return childMenu.filter { (it as ChildMenuResponse).identifier.contains(key) }
}
