package screens

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import work.space.superapp.presentation.activities.UserActivity

/** Completion of MobileAds.initialize: logs each adapter's state; the ad slots load on their own. */
class AdsInitializationListener(private val activity: UserActivity) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        status.adapterStatusMap.forEach { (name, state) -> android.util.Log.d("Ads", "$name: ${state.initializationState}") }
    }
}
