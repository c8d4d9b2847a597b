package work.space.superapp.presentation.viewModels.dashbaord

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import shared.CarouselItemEntity
import shared.DashBoardEntity
import shared.OfferDetailsRequest
import shared.OfferItem
import shared.OfferOuterItemEntity
import work.space.superapp.config.common.launchSafely
import work.space.superapp.config.common.logE
import work.space.superapp.data.remote.dto.ixsavex.response.ResourceResponseItem
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.presentation.common.TecAnalytics

class DashboardViewModel(
    private val app: Application
) : ViewModel() {

    // Private Fields - Data Sources
    private val carouselFlow: StateFlow<List<CarouselItemEntity>> = MutableStateFlow(emptyList())
    private val deepLinkFlow: StateFlow<String> = MutableStateFlow("")

    private var showConfirm: ((isSuperLogin: Boolean) -> Unit)? = null
    private var onBiometricEnabled: ((isEnabled: Boolean) -> Unit)? = null

    // Offer Management Module
    private val offersFlow = MutableStateFlow<Map<String, List<OfferItem>>>(emptyMap())

    // Navigation
    private val navigationAction: (item: CarouselItemEntity, index: Int, navController: NavHostController) -> Unit =
        { _, _, _ -> }

    /**
     * Fetches carousel data from API
     */
    private fun getCarousalListApi(ids: String = "") {
        logE("call me $ids", "call_s")
        launchSafely({
            // Waits 100 ms before the request starts.
            delay(100L)
            // The flow is collected only to run the request; emitted values are discarded here.
            getUserDataRepo().getCarouselData(DashBoardEntity(ids)).onStart { }.collect { }
        })
    }

    /**
     * Shows the biometric prompt; the first callback disables biometrics, the second enables them.
     */
    fun onContext(context: Context) {
        getBiometricHelper().show(context,
            {
                disableBiometric()
            },
            {
                enableBiometric()
            })
    }

    /**
     * Disables biometric authentication
     */
    private fun disableBiometric() {
        val analyticsManager = TecAnalytics
        analyticsManager.biometricWithPrompt("biometric disabled")

        // Passing false tells the confirmation that biometrics were turned off. Nothing is written
        // to shared prefs on this path.
        showConfirm?.invoke(false)
    }

    /**
     * Enables biometric authentication
     */
    private fun enableBiometric() {
        // Stored as the string "true", not as a boolean.
        getSharedPrefs().putDataLocal("isBioEnable", "true")

        val analyticsManager = TecAnalytics
        analyticsManager.biometricWithPrompt("biometric enabled")

        // The confirmation runs before the enabled listener. Either callback may be null, and then
        // it is skipped.
        showConfirm?.invoke(true)
        onBiometricEnabled?.invoke(true)
    }

    /**
     * Fetches offer details data
     */
    fun getOfferDetailsData(offerId: String = "") {
        CoroutineScope(Dispatchers.IO).launch {
            // Every "offer_" occurrence is removed, not only a prefix: "offer_42" becomes "42". An
            // empty id sends an empty request.
            getHandwritingDetector().fetchOffer(OfferDetailsRequest(offerId.replace("offer_", ""))).onStart { }.collect { }
        }
    }

    fun getDefaultResourceResponseItem(): ResourceResponseItem {
        return ResourceResponseItem("GB", "30", "Data", "Data", "0")
    }

    fun selectOffer(entity: OfferInnerItemEntity) {
        getMoveRouteScreen().setSelectedOffer(entity)
    }

    fun setOfferEntity(offerData: OfferOuterItemEntity) {
        try {
            selectOffer(offerData.toOfferInnerItemEntity())
        } catch (e: Exception) {
            // A failed conversion is only printed, so the previously selected offer stays in
            // place.
            e.printStackTrace()
        }
    }

}
