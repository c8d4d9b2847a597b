package work.space.superapp.presentation.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import shared.Preferences
import shared.SessionManager
import work.space.superapp.data.common.utils.SharedPrefs
import work.space.superapp.data.common.utils.getPrimaryMsisdn
import work.space.superapp.domain.usecases.dashboard.DashboardUseCase
import work.space.superapp.domain.usecases.inapp_rating.ValmeVoUseCase
import work.space.superapp.presentation.base.ParentNavHost

/**
 * inject returns a Lazy, so nothing is resolved until a property below is first read; Koin must be
 * started by then.
 */
private val valmeVoLazy = KoinJavaComponent.inject<ValmeVoUseCase>(
    ValmeVoUseCase::class.java
)
private val preferencesLazy = KoinJavaComponent.inject<Preferences>(
    Preferences::class.java
)
private val dashboardLazy = KoinJavaComponent.inject<DashboardUseCase>(
    DashboardUseCase::class.java
)
private val sessionLazy = KoinJavaComponent.inject<SessionManager>(
    SessionManager::class.java
)
private val navHostLazy = KoinJavaComponent.inject<ParentNavHost>(
    ParentNavHost::class.java
)
private val sharedPrefsLazy = KoinJavaComponent.inject<SharedPrefs>(
    SharedPrefs::class.java
)

val preferences: Preferences
    get() = getPreferencesInstance()

val dashboardUseCase: DashboardUseCase
    get() = getDashboardInstance()

val sharedPrefs: SharedPrefs
    get() = getSharedPrefsInstance()

val parentNavHost: ParentNavHost
    get() = getNavHost()

val valmeVo: ValmeVoUseCase
    get() = valmeVoLazy.value

private fun getPreferencesInstance(): Preferences {
    return preferencesLazy.value
}

/**
 * These hold the last values passed to setItems, and only setItems can change them.
 */
var items: List<String> = emptyList()
    private set
var flagB: Boolean = true
    private set
var flagC: Boolean = false
    private set

// Stores the comma-separated items together with both flags.
fun setItems(csv: String, isFlagB: Boolean, isFlagC: Boolean) {
    // No trimming: "a, b" gives "a" and " b"; an empty csv gives one empty item, not an empty
    // list.
    items = csv.split(",")
    flagB = isFlagB
    flagC = isFlagC
}

private fun getDashboardInstance(): DashboardUseCase {
    return dashboardLazy.value
}

fun checkInternetAvailability(context: Context, scope: CoroutineScope): StateFlow<Boolean> {
    // Starts false and stays false until onAvailable runs; every call registers a new callback
    // with its own flow.
    val _isAvailable = MutableStateFlow(false)
    val isInternetAvailable = _isAvailable.asStateFlow()

    // Several transport types match a network that has any one of them, Wi-Fi or cellular.
    val networkRequest = NetworkRequest.Builder()
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        .build()

    val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            scope.launch {
                _isAvailable.update { true }
            }
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities,
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            scope.launch {
                _isAvailable.update { false }
            }
        }
    }

    val connectivityManager =
        ContextCompat.getSystemService(context, ConnectivityManager::class.java)
    connectivityManager!!.requestNetwork(networkRequest, networkCallback)

    return isInternetAvailable
}

private fun getSessionManager(): SessionManager {
    return sessionLazy.value
}

private fun getNavHost(): ParentNavHost {
    return navHostLazy.value
}

private fun getSharedPrefsInstance(): SharedPrefs {
    return sharedPrefsLazy.value
}

fun logOut() {
    // The session is cleared synchronously; the rest runs later on Main, and an exception skips
    // every step after the failing one.
    getSessionManager().clearSession(getPrimaryMsisdn())
    CoroutineScope(Dispatchers.Main).launch {
        try {
            dashboardUseCase.logOut()
            parentNavHost.clearNavigation()
            // Only the preference write leaves the Main thread.
            withContext(Dispatchers.IO) {
                sharedPrefs.putDataLocal("notificationStatus", "false")
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }
    }
}

fun getPublicIP(): String? {
    return getSharedPrefsInstance().getDataLocal<String?>("public_ip", "DNNDND432729")
}

/**
 * Whitespace-only counts as blank: "  " gives false, " a " gives true.
 */
fun String?.isNotNullAndNotBlank(): Boolean {
    return this != null && this.trim().isNotEmpty()
}
