/*
 * Holds the state of a location-based offers screen: it gets the device position, turns it into a
 * city name, and filters the loaded offer listing to that city. loadOffers requests the listing,
 * and ResultLoaderCollector passes the result to OffersLoadCoroutine, which writes sorted
 * listings, province groups and tabs back through the internal flow getters and then calls
 * fetchCity. City offers are filled only while a listing is present. locationClient must be
 * assigned before fetchLocation runs, or Kotlin throws UninitializedPropertyAccessException. The
 * offer-selection and back methods navigate through the parent nav host.
 */
package work.space.superapp.presentation.viewModels.packageslisting

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import com.google.android.gms.location.Priority
import com.google.android.gms.maps.model.LatLng
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import shared.AdsRepository
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.location.FusedLocationProviderClient
import shared.LocationOffersService
import shared.NativeAd
import shared.OfferListingItem
import shared.OfferListingRepository
import shared.OfferListingRequestEntity
import shared.OfferListingResponse
import shared.OfferSelectionHandler
import shared.ProvinceTab
import work.space.superapp.config.common.launchOnIO
import work.space.superapp.config.common.logE
import work.space.superapp.domain.models.offerlisting.response.OfferInnerItemEntity
import work.space.superapp.presentation.base.ParentNavHost
import work.space.superapp.presentation.routes.HomeGraph
import work.space.superapp.presentation.routes.MoveRouteScreen
import work.space.superapp.presentation.widgets.navigation.common.formatCity
import work.space.superapp.presentation.widgets.navigation.common.reverseGeocodeAsync

class LocationBaseServiceViewModel : ViewModel() {
    /**
     * Each dependency is a Koin lazy injection, resolved on the first call to its getter rather
     * than when the view model is created.
     */
    private val parentNavHostLazy: Lazy<ParentNavHost> = KoinJavaComponent.inject(ParentNavHost::class.java)
    private fun getParentNavHost() = parentNavHostLazy.value
    private val offerListingRepositoryLazy: Lazy<OfferListingRepository> = KoinJavaComponent.inject(OfferListingRepository::class.java)
    private fun getOfferListingRepository() = offerListingRepositoryLazy.value
    private val locationOffersServiceLazy: Lazy<LocationOffersService> = KoinJavaComponent.inject(LocationOffersService::class.java)
    private val moveRouteScreenLazy: Lazy<MoveRouteScreen> = KoinJavaComponent.inject(MoveRouteScreen::class.java)
    private fun getMoveRouteScreen() = moveRouteScreenLazy.value

    private val adsRepositoryLazy: Lazy<AdsRepository> = KoinJavaComponent.inject(AdsRepository::class.java)
    private fun getAdsRepository() = adsRepositoryLazy.value
    /**
     * Empty until a city is resolved, and emptied again by clearSelection.
     */
    private val currentCity = MutableStateFlow("")
    /**
     * Offers of the first listing that match currentCity; becomes null when that listing has no
     * offers list.
     */
    private val mutableOffers = MutableStateFlow<List<OfferInnerItemEntity?>?>(emptyList())
    private val offers: StateFlow<List<OfferInnerItemEntity?>?> = mutableOffers.asStateFlow()
    /**
     * All listings sorted by ListingSortComparator; null when the response or its listings are
     * null.
     */
    private val offerListings = MutableStateFlow<List<OfferListingItem?>?>(emptyList())
    private val provinces = MutableStateFlow<List<ProvinceTab?>>(emptyList())
    /**
     * Offers of the first listing grouped by province in key order, with a missing province under
     * the empty key; null until a non-empty listing loads.
     */
    private val mutableOffersByProvince = MutableStateFlow<Map<String, List<OfferInnerItemEntity?>>?>(null)
    private val offersByProvince: StateFlow<Map<String, List<OfferInnerItemEntity?>>?> = mutableOffersByProvince.asStateFlow()
    /**
     * Set to the first province key by OffersLoadCoroutine; updateSelectedOfferType ignores empty
     * input.
     */
    private val selectedOfferType = MutableStateFlow("")
    /**
     * Starts true; fetchLocation sets it to true when permission is missing.
     */
    private val locationPendingFlow = MutableStateFlow(true)
    lateinit var locationClient: FusedLocationProviderClient

    /**
     * Last position from fetchLocation; fetchCity uses 0.0, 0.0 while it is null.
     */
    private val latLng = MutableStateFlow<LatLng?>(null)

    /**
     * Returned mutable so OffersLoadCoroutine can publish the province tabs.
     */
    fun getProvinces(): MutableStateFlow<List<ProvinceTab?>> {
        return provinces
    }

    fun currentCityFlow(): MutableStateFlow<String> {
        return currentCity
    }

    fun getOffers(): StateFlow<List<OfferInnerItemEntity?>?> {
        return offers
    }

    fun getSelectedOfferType(): StateFlow<String> {
        return selectedOfferType
    }
    fun getLocationPending(): MutableStateFlow<Boolean> {
        return locationPendingFlow
    }

    fun getLatLng(): MutableStateFlow<LatLng?> {
        return latLng
    }

    internal fun getOffersListingsFlow(): MutableStateFlow<List<OfferListingItem?>?> {
        return offerListings
    }

    internal fun getOffersByProvinceFlow(): MutableStateFlow<Map<String, List<OfferInnerItemEntity?>>?> {
        return mutableOffersByProvince
    }

    internal fun getSelectedOfferTypeFlow(): MutableStateFlow<String> {
        return selectedOfferType
    }

    //////////////permission///////////////////

    private fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED


    /**
     * Asks for one high-accuracy fix and, on a non-null location, stores latLng before calling
     * fetchCity, which reads it. A null location leaves all state unchanged. Both fine and coarse
     * permission must be granted; otherwise it only marks location as pending.
     */
    fun fetchLocation(context: Context) {
        if (hasLocationPermission(context)) {
            locationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY, CancellationTokenSource().token
            ).addOnSuccessListener { location ->
                logE("${location?.latitude}--${location?.longitude}", "capital_city")
                if (location != null) {
                    latLng.update { LatLng(location.latitude, location.longitude) }
                    fetchCity(context)
                }
            }
        } else {
            locationPendingFlow.update { true }
        }
    }

    internal fun fetchCity(context: Context) {
        // From API 33 (TIRAMISU) the city comes from reverseGeocodeAsync's callback; older
        // versions get it directly from formatCity.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            launchOnIO({
                reverseGeocodeAsync(
                    context,
                    latLng.value?.latitude ?: 0.0,
                    latLng.value?.longitude ?: 0.0
                ) { addresses ->
                    val cityName = addresses.firstOrNull()?.locality
                    logE(cityName, "capital_city")
                    currentCity.update { cityName ?: "" }
                    updateOffersForCity(currentCity.value)
                }
            })
        } else {
            launchOnIO({
                val city = formatCity(
                    context,
                    latLng.value?.latitude ?: 0.0,
                    latLng.value?.longitude ?: 0.0
                )

                currentCity.update { city }
                logE("1 ${currentCity.value}","capital_city")

                updateOffersForCity(city)
            })
        }
    }

    /**
     * Calling with the default empty type leaves the current selection as it is.
     */
    fun updateSelectedOfferType(type: String = "") {
        if (type.isNotEmpty()) selectedOfferType.value = type
    }

    /**
     * Filters the first listing only, comparing each offer's city with currentCity.value, ignoring
     * case; offers without a city or attributes are kept. Example: city "Springfield" keeps
     * "SPRINGFIELD" and null, drops "Riverside". Null or empty listings leave the offers
     * unchanged.
     */
    private fun updateOffersForCity(cityName: String) {
        logE("2 $cityName", "capital_city")

        val listings = offerListings.value
        if (!listings.isNullOrEmpty()) {
            logE(cityName, "capital_city")
            mutableOffers.update {
                listings[0]?.offers?.filter {
                    it?.attributes?.city?.equals(
                        currentCity.value,
                        ignoreCase = true
                    ) ?: true
                }
            }
        }
    }
    /**
     * onStart raises the loader count before the first result; the collector lowers it again and
     * hands success and error payloads to OffersLoadCoroutine.
     */
    fun loadOffers(context: Context) {
        CoroutineScope(Dispatchers.IO).launch {
            getOfferListingRepository().getOfferListing(
                OfferListingRequestEntity("1", "lbs", "")
            ).onStart {
                LoaderStartCoroutine(true)()
            }.collect(
                ResultLoaderCollector<OfferListingResponse>(
                    showLoader = true,
                    showDialog = true,
                    model = this@LocationBaseServiceViewModel,
                    context = context
                )
            )
        }
    }

    /**
     * Keys are province names built by OffersLoadCoroutine, so tabType must match one exactly,
     * case included; otherwise the result is empty.
     */
    fun getFinalList(tabType: String = "Allinone"): List<OfferInnerItemEntity?> {
        if (offerListings.value == null) return arrayListOf()
        return offersByProvince.value?.get(tabType) ?: arrayListOf()
    }

    ////////////////////On OfferSelect/////////////////////////////////

    fun selectOffer(item: OfferInnerItemEntity) {
        // Resolved from Koin on each call; the handler is notified, then the offer is saved, then
        // navigation starts.
        val offerSelectionHandler by KoinJavaComponent.inject<OfferSelectionHandler>(OfferSelectionHandler::class.java)
        offerSelectionHandler.onOfferSelected()
        getOfferListingRepository().saveSelectedOffer(item)

        // The first lambda fills the route arguments as strings, such as "false"; the second
        // navigates the parent host to the built route.
        app.screens3.SubscribeOfferMainScreen.instance.route.navigate(
            {
                it["showCreditCard"] = false.toString()
                it["isCallNormalOffer"] = "Normal"
                it["isFromDashboardIxveZo"] = false.toString()
                it
            },
            { route -> getParentNavHost().navigate(route) }
        )
    }

    fun navigateToOffers() {
        getParentNavHost().navigate(HomeGraph.Offers.route.getRouteForNavigation())
    }

    fun moveToBackScreen() {
        getParentNavHost().navigateBack()
    }

    /**
     * Resets only the city and its offers; listings, province groups and the selected type stay,
     * so a later fetchCity can refill the offers.
     */
    fun clearSelection() {
        currentCity.update { "" }
        mutableOffers.update { emptyList() }
    }

    fun selectOfferEntity(item: OfferInnerItemEntity) {
        getMoveRouteScreen().openOffer(item)
    }

    /**
     * Takes the first native ad of the first ad group named "location_based_offer"; null if there
     * is no ads response, no such group or no native entry.
     */
    fun getLocationBasedOffer(): NativeAd? {
        return getAdsRepository().getAdsResponse()?.ads?.firstOrNull {
            it?.screenName == "location_based_offer"
        }?.native?.firstOrNull()
    }
}
