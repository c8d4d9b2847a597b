package offersviewmodel

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.Api
import app.navhost.NavHostState
import app.remote2.WrappedResponse
import app.screens3.PackagesScreen
import app.screens3.PaymentController
import app.screens3.SubscribeOfferMainScreen
import app.util2.AppUtils
import app.validity.LocationOffer
import com.google.android.gms.location.FusedLocationProviderClient
import ixsavex.response.GetOfferListingResponse
import ixsavex.response.IxsaVexItemResponse
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import offers2.GetOfferListingModel
import offertypes.OfferType
import org.koin.java.KoinJavaComponent.inject
import result.ApiResult
import walletapi.OfferApi

/**
 * The location-based offers' state (app/validity/LocationOffers.kt), written
 * from that screen's calls: the "lbs" offer listing (getOffersListing, as FetchOffersLbs asks for it), one group per
 * province, each offer with its city; the device's city, from the last known position once location is permitted;
 * and the offers of that city (offers without a city count for every city).
 */
class LocationOffersViewModel : ViewModel() {
    private val offerApi: OfferApi by inject(OfferApi::class.java)
    private val paymentController: PaymentController by inject(PaymentController::class.java)
    private val api: Api by inject(Api::class.java)
    private val navHost: NavHostState by inject(NavHostState::class.java)

    lateinit var locationClient: FusedLocationProviderClient
    val appConfig = LocationAdsSettings()

    private val listing = MutableStateFlow<List<IxsaVexItemResponse?>?>(null)
    private val _offers = MutableStateFlow<List<LocationOffer>?>(null)
    val offers: StateFlow<List<LocationOffer>?> = _offers
    private val _locationName = MutableStateFlow("")
    val locationName: StateFlow<String> = _locationName
    private val _showLocationDialog = MutableStateFlow(false)
    val showLocationDialog: StateFlow<Boolean> = _showLocationDialog

    /** The listing's groups as snapshot state, so the city screen's list (locationOfferItems) follows a load. */
    private val groups = mutableStateOf<List<IxsaVexItemResponse?>>(emptyList())

    /** The city screen's province chips, one per listing group; the listing is loaded when the screen first collects them. */
    val provinceList: StateFlow<List<OfferType>?> = listing
        .map { list -> list?.mapNotNull { it?.categoryName }?.map(::OfferType) }
        .onStart { if (listing.value == null) loadListing() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /** The province chosen when the city screen opens: none, which shows the first province's offers. */
    private val _selectedProvince = MutableStateFlow("")
    val selectedProvince: StateFlow<String> = _selectedProvince

    /** The listing's province of a chip's title ("" when there is none). */
    fun getProvinceName(title: String): String =
        groups.value.firstOrNull { it?.categoryName.equals(title, ignoreCase = true) }?.categoryName.orEmpty()

    /** The offers of [province] (the first province when it is empty) whose name holds [query]. */
    fun provinceOffers(province: String, query: String): List<LocationOffer> {
        val group = if (province.isEmpty()) groups.value.firstOrNull() else groups.value.firstOrNull { it?.categoryName == province }
        return group?.offers.orEmpty().filterNotNull()
            .filter { query.isBlank() || it.name.orEmpty().contains(query.trim(), ignoreCase = true) }
            .map(::LocationOffer)
    }

    private suspend fun loadListing() {
        val result = offerApi.getOfferListing(GetOfferListingModel("1", "lbs", "")).first() as ApiResult<*>
        val data = (result.response as WrappedResponse<*>).data as GetOfferListingResponse?
        groups.value = data?.offersListings.orEmpty()
        listing.value = groups.value
    }

    /** Loads the listing (again when [category], the route's is_launch_new, is "1" or nothing is loaded yet), then the city's offers. */
    suspend fun loadOffers(category: String?, context: Context) {
        if (category == "1" || listing.value == null) loadListing()
        if (hasLocationPermission(context)) fetchCity(context, context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        else _showLocationDialog.value = true
    }

    /** The dialog's confirm: asks for the permissions, or reads the city when they are held. */
    fun requestLocation(locationManager: LocationManager, context: Context, launcher: ActivityResultLauncher<Array<String>>) {
        _showLocationDialog.value = false
        if (hasLocationPermission(context)) fetchCity(context, locationManager)
        else launcher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
    }

    fun onPermissionResult(result: Map<String, Boolean>, context: Context) {
        if (result.values.any { it }) fetchCity(context, context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
    }

    private fun hasLocationPermission(context: Context) =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @Suppress("MissingPermission")
    private fun fetchCity(context: Context, locationManager: LocationManager) {
        val location = locationManager.getProviders(true).firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) } ?: return
        val city = AppUtils.getLocality2(context, location.latitude, location.longitude)
        _locationName.value = city
        _offers.value = listing.value.orEmpty().flatMap { it?.offers.orEmpty() }.filterNotNull()
            .filter { it.attributes?.city.isNullOrEmpty() || it.attributes?.city.equals(city, ignoreCase = true) }
            .map(::LocationOffer)
    }

    /** Opens the offer's details (packages_details). */
    fun onLearnMoreClick(offer: LocationOffer) = paymentController.saveSelectedOffer(offer.offer)

    /** Puts the offer up for the subscribe screen, paid from balance, and opens it. */
    fun onOfferButtonClick(offer: LocationOffer) {
        api.saveOffer(offer.offer)
        SubscribeOfferMainScreen.instance.route.navigate(
            {
                it["showCreditCard"] = false.toString()
                it["isCallNormalOffer"] = "Normal"
                it["isFromDashboardIxveZo"] = false.toString()
                it
            },
            { route -> navHost.navigate(route) }
        )
    }

    /** Opens the offers and bundles (packages). */
    fun onExploreClick() {
        PackagesScreen.instance.route.navigate({ it["deeplink_identifier"] = ""; it }, { route -> navHost.navigate(route) })
    }
}

/** The ad settings the screen looks its banner up in, per screen; nothing supplies them for this screen. */
class LocationAdsSettings(val adsConfig: AdScreens? = null)

class AdScreens(val screens: List<AdScreen?>? = null)

class AdScreen(val screenName: String? = null, val ads: List<AdUnit?>? = null)

class AdUnit(val enabled: String? = null, val size: String? = null, val adUnitId: String? = null)
