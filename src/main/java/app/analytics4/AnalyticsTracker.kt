package app.analytics4

import android.util.Log
import app.crypto.CryptoUtil
import app.logging.LogLevel
import cdp.android.events.data.model.BaseURLTypeModel
import cdp.android.events.data.model.CDPEventParamModel
import cdp.android.events.data.utils.CDPEventMethodType
import cdp.android.events.domain.preference.PreferencesManagerUtil
import cdp.android.events.events.CDPEventsAndroid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import security.SecurityConfig
import shared.CdpLogEventsData

/**
 * The app's analytics events: screen views, actions, named events with properties and errors.
 * No analytics SDK is bundled on this host, so each event is written to logcat under "Analytics";
 * screen views also go to the CDP events ([CDPEventsAndroid]), which [initialize] sets up.
 */
object AnalyticsTracker {
    private const val TAG = "Analytics"

    /** The tracker itself, for callers that write AnalyticsTracker.instance. */
    @JvmField val instance: AnalyticsTracker = this

    /** The Firebase Analytics instance once the app has set one; while it is null, Firebase-only calls log nothing. */
    @JvmField var firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics? = null

    fun logEvent(name: String, level: LogLevel = LogLevel.INFO) {
        Log.println(level.priority, TAG, name)
    }

    /**
     * Startup hook (ApplicationInitTask): records the start and sets up the CDP events. Their URLs are in no file:
     * the settings cdp.baseUrl (a base URL such as https://host:port/; unset, no request is sent), cdp.fallbackBaseUrl
     * and the paths endpoint.cdpEvents, endpoint.cdpEventsFallback (each fallback defaults to its primary).
     */
    fun initialize(context: android.content.Context) {
        logEvent("init ${context.packageName}")
        val baseUrl = CryptoUtil.setting("cdp.baseUrl")
        val endpoint = CryptoUtil.setting("endpoint.cdpEvents")
        CDPEventsAndroid.initLogData(context, if (SecurityConfig.isDREnabled()) "prod" else "live", "Android",
            context.packageName, context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "",
            dontCallAPI = baseUrl.isEmpty(), networkBaseURL = cdpBaseUrl(baseUrl),
            networkFallbackBaseURL = cdpBaseUrl(CryptoUtil.setting("cdp.fallbackBaseUrl", baseUrl)),
            networkBaseURLEndpoint = endpoint, networkFallbackBaseURLEndpoint = CryptoUtil.setting("endpoint.cdpEventsFallback", endpoint),
            cdpEventMethodType = CDPEventMethodType.NetworkAPIOnly, preferencesManagerUtil = PreferencesManagerUtil.getInstance(context),
            numberOfEventsForRepostingFromPreferencesThreshold = 0)
    }

    /** BaseURLTypeModel takes the URL without its scheme and an https flag. */
    private fun cdpBaseUrl(url: String) = BaseURLTypeModel(url.substringAfter("://"), !url.startsWith("http://"))

    /**
     * Posts [eventName] for [screen] as a CDP event with the profile and connectivity the session holds
     * (CdpLogEventsData); before [initialize] has set the CDP events up (or when it failed), there is none to post.
     */
    private fun cdpEvent(eventName: String, screen: String) {
        val cdp = try { CDPEventsAndroid.getInstance() } catch (e: IllegalStateException) { return }
        val state = GlobalContext.getOrNull()?.getOrNull<CdpLogEventsData>()?.getCdpState()?.value
        CoroutineScope(Dispatchers.IO).launch {
            cdp.logEvent(CDPEventParamModel(eventName, "", screen, screenClass = "UserActivity", profileId = state?.profileId,
                latitude = state?.latitude, longitude = state?.longitude, city = state?.city,
                networkConnectionMode = state?.connectivity, signalStrength = state?.signalStrength))
        }
    }

    fun trackEvent(name: String, properties: Map<String, String>) = logEvent("$name $properties")

    fun trackAction(action: String, label: String) = logEvent("action $action: $label")

    fun trackScreenView(screen: String) {
        logEvent("screen $screen")
        cdpEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.SCREEN_VIEW, screen)
    }

    fun trackScreen(screen: String) = trackScreenView(screen)

    fun logScreen(screen: String) = trackScreenView(screen)

    /** A user property ([name] = [value]) that later events carry; also set on Firebase Analytics once the app has one. */
    fun setUserProperty(context: android.content.Context, name: String, value: String) {
        logEvent("user_property $name $value")
        firebaseAnalytics?.setUserProperty(name, value)
    }

    fun trackVerifyOtpClick() = trackAction("Verify_OTP_clicked", "Verify OTP clicked")

    /** Biometric log-in switched in the settings. */
    fun trackBiometricLogin(label: String) = trackAction("biometric_login", label)

    fun trackError(tag: String, message: String) = logEvent("error $tag: $message", LogLevel.WARNING)

    /** One backend call (ApiHelper): endpoint, times, result code and text. */
    fun trackApiCall(event: ApiCallEventModel) = logEvent(
        "${event.eventName} ${event.endPoint} ${event.title} ${event.description} ${event.startTime}..${event.endTime}"
    )

    /** A flow the user completed, under its screen name (e.g. "Bill Payment"). */
    fun trackLogin(screen: String) = logEvent("completed $screen")

    /** The logged-in user's id, a completed log-in and an active user (guest flag "1" or "0"). */
    fun setUserId(id: String) = logEvent("user_id $id")
    fun trackLoginSuccess() = logEvent("login_success")
    fun trackActiveUsers(customerId: String, isFromGuest: String) = logEvent("active_user $customerId guest=$isFromGuest")

    /** A payment made: product, price, transaction and mode. */
    fun trackPayment(payment: app.cart.PaymentDataModel) = logEvent("payment $payment")

    /** A response whose signature did not verify. */
    fun track(endPoint: String) = logEvent("invalid_hash $endPoint", LogLevel.WARNING)
    /** A named value shown to the user (the balance card's "balance"). */
    fun track(context: android.content.Context, name: String, value: String) = logEvent("$name $value")

    /** A custom monitoring event (device checks, calls) with its extra info. */
    fun trackNrEvent(name: String, customInfo: String) = logEvent("nr $name $customInfo")

    /** An ad callback: ad format ("Banner", "Native", "Interstitial", "Rewarded"), unit id, callback name, placement. */
    fun trackAdEvent(format: String, adUnitId: String?, event: String, placement: String?) = logEvent("ad $format $adUnitId $event $placement")
}
