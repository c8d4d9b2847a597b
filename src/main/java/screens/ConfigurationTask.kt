package screens

import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import work.space.superapp.presentation.activities.UserActivity

/**
 * Asks the consent platform for the user's ad consent (showing its form when one is required) and
 * then lets the activity start the ads SDK; a failed request leaves ads off.
 */
class ConfigurationTask(private val activity: UserActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(
            activity,
            ConsentRequestParameters.Builder().build(),
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) {
                    activity.initializeAds(consentInformation)
                }
            },
            { error -> android.util.Log.w("Consent", error.message) },
        )
    }
}
