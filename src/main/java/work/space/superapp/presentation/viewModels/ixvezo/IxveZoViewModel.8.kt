package work.space.superapp.presentation.viewModels.ixvezo

import androidx.lifecycle.ViewModel
import com.google.android.gms.internal.ads.zzbyx
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.presentation.routes.HomeGraph
import work.space.superapp.presentation.widgets.showSnackBar
import common.ActionResult
import common.DispatchToken
import common.FamilyItem
import common.NativeAd
import common.OfferClickHandler
import common.OfferSelectionRepository
import common.PagerState
import common.ScrollOffset

class IxveZoViewModel() : ViewModel() {

    private var onFlagChanged: ((Boolean) -> Unit)? = null

    /**
     * Koin resolves this lazily on first use, so the repository module must be loaded before the
     * first call that reads it, not before construction.
     */
    private val offerRepository: OfferSelectionRepository by KoinJavaComponent.inject<OfferSelectionRepository>(
        OfferSelectionRepository::class.java
    )

    private val _pagerState: MutableStateFlow<PagerState> = MutableStateFlow(PagerState(null, true))
    private val familyItems: StateFlow<List<FamilyItem>> = _familyItems
    private val isLoading: StateFlow<Boolean>
    private val isRefreshing: StateFlow<Boolean>

    private val offerLoadError: MutableStateFlow<String>
    private val showCreditLimit: MutableStateFlow<Boolean>
    private val afterClickOffer: MutableStateFlow<OfferInnerItemEntity?>
    private val isCreditCardApplyShow: MutableStateFlow<Boolean>
    private val scrollOffset: MutableStateFlow<ScrollOffset>

    fun resetAndCollect() {
        offerRepository.observe { oldFlag, newFlag ->
            val firstToken = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
            val secondToken = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
            dispatch(
                -2072577774, arrayOf<Any?>(this, oldFlag, newFlag), zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(),
                2072577782, firstToken, secondToken, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
            )
        }

        afterClickOffer.update {
            // A null current entity clears the value; any other type throws ClassCastException.
            offerRepository.getCurrent() as OfferInnerItemEntity?
        }
    }

    fun onLookupChanged(item: OfferInnerItemEntity, flag1: Boolean, flag2: Boolean) {
        offerRepository.setEntity(item)
        offerRepository.setFlags(flag1, flag2)
    }

    fun onOfferSelected(item: OfferInnerItemEntity) {
        // The lazy delegate is created again on every call and resolved when read on the next
        // line.
        val clickHandler: OfferClickHandler by KoinJavaComponent.inject<OfferClickHandler>(OfferClickHandler::class.java)
        val handlerArgs = arrayOf<Any?>(clickHandler)
        val firstToken = DispatchToken.invoke()
        val secondToken = DispatchToken.invoke()
        val thirdToken = DispatchToken.invoke()
        OfferClickHandler.dispatch(
            handlerArgs, -276318368, DispatchToken.invoke(), secondToken, firstToken, 276318375, thirdToken
        )
        offerDetailsHolder.setOffer(item, ArrayList())

        // The credit card is hidden for DMO, opt-in and IxveZo services.
        fun putOfferFlags(entity: OfferInnerItemEntity, map: MutableMap<String, String>) =
            map.apply {
                // Matching ignores case, so "Dmo" or "OPTIN" also hide the card; a null service
                // matches nothing and gives "true".
                put(
                    "showCreditCard",
                    if (entity.service.equals("DMO", ignoreCase = true)) "false"
                    else if (entity.service.equals("optin", ignoreCase = true)) "false"
                    else if (entity.service.equals("ixvezo", ignoreCase = true)) "false"
                    else "true"
                )
                // These two flags are the same for every offer and do not depend on the entity.
                put("isCallNormalOffer", "IXVEZO")
                put("isFromDashboardIxveZo", "false")
            }

        HomeGraph.OfferDetails.route.build({ map -> putOfferFlags(item, map) }) { route ->
            navHost.invoke(route)
        }
    }

    // First native ad configured for the "manage_family" screen.
    fun getManageFamilyAd(): NativeAd? {
        // Returns null when the config or its list is null or no screen matches; null entries
        // never match, and the first match wins over duplicates.
        val screenAd = adsRepository.getAdsConfig()?.ads?.firstOrNull { it?.screenName == "manage_family" }
        // A null or empty native list yields null.
        return screenAd?.native?.firstOrNull()
    }

    // First native ad configured for the "super_five" screen.
    fun getSuperFiveAd(): NativeAd? {
        val screenAd = adsRepository.getAdsConfig()?.ads?.firstOrNull { it?.screenName == "super_five" }
        return screenAd?.native?.firstOrNull()
    }

    companion object {

        @JvmStatic
        private fun hasErrorOrSelectedChanged(
            result: Ref.BooleanRef,
            self: IxveZoViewModel,
            value: Ref.ObjectRef<String>,
            item: ActionResult
        ): Unit {
            // Nothing is dispatched or shown unless the flag is set.
            if (result.element) {
                val firstToken = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
                val secondToken = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
                dispatch(
                    1852659096, arrayOf<Any?>(self), zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(),
                    -1852659090, firstToken, secondToken, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
                )
                // The message is read from the ref at this point, so the latest value assigned to
                // it is shown.
                showSnackBar(message = value.element)
                val thirdToken = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
                val fourthToken = zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
                dispatch(
                    752203061, arrayOf<Any?>(self), zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo(),
                    -752203059, thirdToken, fourthToken, zzbyx.r8lambdaW2Go5oBlkM3fQKnpcZyluJeBmo()
                )
            }
            return Unit
        }

        // Arguments: the view model, the credit limit flag and the apply-shown flag.
        @JvmStatic
        private fun applyFlags(args: Array<Any?>): Any {
            // A wrong type in any slot throws ClassCastException; fewer than three elements throws
            // ArrayIndexOutOfBoundsException.
            val model = args[0] as IxveZoViewModel
            val showLimit = args[1] as Boolean
            val applyShown = args[2] as Boolean
            model.showCreditLimit.update { showLimit }
            model.isCreditCardApplyShow.update { applyShown }
            return Unit
        }
    }
}
