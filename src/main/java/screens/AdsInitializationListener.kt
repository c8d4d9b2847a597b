package screens

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import androidx.lifecycle.lifecycleScope
import app.startup2.ResourceProvider
import app.startup2.swipeFlowLambda
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent.get
import work.space.superapp.presentation.activities.UserActivity

/**
 * Completion of MobileAds.initialize: logs each adapter's state and loads the ad configuration (general/get/adMobContent)
 * into ResourceProvider.adsConfig, where the screens find their ad units; each slot then loads its own ad.
 */
class AdsInitializationListener(private val activity: UserActivity) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        status.adapterStatusMap.forEach { (name, state) -> android.util.Log.d("Ads", "$name: ${state.initializationState}") }
        activity.lifecycleScope.launch { swipeFlowLambda(get(ResourceProvider::class.java), activity) }
    }
}
