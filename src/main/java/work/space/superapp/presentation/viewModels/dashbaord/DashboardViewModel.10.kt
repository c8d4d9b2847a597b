package work.space.superapp.presentation.viewModels.dashbaord

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.lifecycle.ViewModel
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import shared.BottomNavItem
import shared.Drawables
import work.space.superapp.R
import work.space.superapp.config.common.logE
import work.space.superapp.data.common.utils.fcmID
import work.space.superapp.data.common.utils.getIsGuest
import work.space.superapp.data.common.utils.network
import work.space.superapp.data.common.utils.secondaryMsisdn
import work.space.superapp.data.common.utils.subscriberType
import work.space.superapp.data.navigation.savable.UserProfileDetails
import work.space.superapp.presentation.common.AppEventValues
import work.space.superapp.presentation.common.TecAnalytics
import work.space.superapp.presentation.common.Tools
import work.space.superapp.presentation.routes.HomeGraph

class DashboardViewModel internal constructor(private val app: Application) : ViewModel() {
    private var userProfileDetails: UserProfileDetails? = null

    // The label is matched as given against the lowercased tab titles; anything else gets the warning icon.
    private fun iconFor(label: String): Drawable? {
        return when (label) {
            BottomNavItem.Home.title.lowercase(Locale.ROOT) -> Drawables.getDrawable(app, R.drawable.ic_home)
            BottomNavItem.Payment.title.lowercase(Locale.ROOT) -> Drawables.getDrawable(app, R.drawable.ic_payment)
            BottomNavItem.Shop.title.lowercase(Locale.ROOT) -> Drawables.getDrawable(app, R.drawable.ic_shop)
            BottomNavItem.Help.title.lowercase(Locale.ROOT) -> Drawables.getDrawable(app, R.drawable.ic_help)
            BottomNavItem.Menu.title.lowercase(Locale.ROOT) -> Drawables.getDrawable(app, R.drawable.ic_menu)
            else -> Drawables.getDrawable(app, R.drawable.warning_icon)
        }
    }

    fun moveToUpdateContact(isEmail: Boolean) {
        // Every argument is passed as text, so the booleans become "true" or "false". The lambda
        // must return the map it filled.
        HomeGraph.UpdateContact.route.buildWithArgs(
            {
                it["selectedNumber"] = secondaryMsisdn
                it["isEmail"] = isEmail.toString()
                it["fromDashboard"] = true.toString()
                it["isIxviVanUsecase"] = false.toString()
                it
            }
        ) {
            parentNavHost(it)
        }
    }

    fun donNotShowEmail() {
        // The flag is stored as the string "false", not a boolean.
        sharedPrefs.putDataLocal("showEmailPopup", "false")
    }

    fun trackUserProfile() {
        // This is a Lazy, so the Context is resolved only when the first analytics property is
        // set, on completion.
        val context = KoinJavaComponent.inject<Context>(Context::class.java)

        // The completion handler runs whether the profile fetch succeeds or throws, so the
        // analytics properties are always set. After a failure, profile_id falls back to "-".
        CoroutineScope(Dispatchers.Main).launch {
            applyUserProfile(profileRepository.getUserProfile())
        }.invokeOnCompletion {
            logAnalytics(context, it)
        }
    }

    private fun logAnalytics(context: Lazy<Context>, throwable: Throwable?) {
        // The guest flag is stored as text, and only "true" in any case counts as a guest.
        val loginType = if (getIsGuest().toBoolean()) "guest" else "user"
        // The match ignores case. Any other carrier value is reported as "PTCL", while
        // carrier_network below keeps the raw value.
        val networkName = if (network.equals("Bridavex", ignoreCase = true)) "bridavex" else "PTCL"
        TecAnalytics.setProperty(appContext(context), "login_type", loginType)
        // "-" stands in whenever no profile has been applied yet.
        TecAnalytics.setProperty(appContext(context), "profile_id", userProfileDetails?.customerId ?: "-")
        TecAnalytics.setProperty(appContext(context), "carrier_name", networkName)
        TecAnalytics.setProperty(appContext(context), "fcmid", fcmID)
        TecAnalytics.setProperty(appContext(context), "deviceDetails", Tools.getDeviceNameAndModel())
        TecAnalytics.setProperty(appContext(context), "carrier_network", network)
        TecAnalytics.setProperty(appContext(context), "carrier_type", subscriberType)
        if (getIsGuest().toBoolean()) {
            TecAnalytics.logScreenViewEvent(AppEventValues.ScreenViewedEvents.guest_Dashboard_Screen)
            logE("0000", "SSS123")
        } else {
            logE("1111", "SSS123")
            TecAnalytics.logScreenViewEvent(AppEventValues.ScreenViewedEvents.dashboard_Screen)
        }
    }

}

/**
 * Reading value forces the Koin lookup on first use.
 */
private fun appContext(lazy: Lazy<Context>) = lazy.value
