package app.analytics4

import android.util.Log
import app.crypto.CryptoUtil
import app.logging.LogLevel
import app.remote2.AppSession
import cdp.android.events.data.model.BaseURLTypeModel
import cdp.android.events.data.model.CDPEventParamModel
import cdp.android.events.data.utils.CDPEventMethodType
import cdp.android.events.domain.preference.PreferencesManagerUtil
import cdp.android.events.events.CDPEventsAndroid
import com.tiktok.TikTokBusinessSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import security.SecurityConfig
import shared.CdpLogEventsData

/**
 * The app's analytics events: screen views, actions, named events with properties and errors.
 * Each event is written to logcat under "Analytics"; screen views also go to the CDP events ([CDPEventsAndroid]),
 * which [initialize] sets up. Screen views and named events with properties go to Firebase Analytics
 * ([FirebaseLogEventAction], with the session's fields as TecAnalytics.logEventsToLibrary adds them), and the social
 * events ([logEvent] with a name alone, TecAnalytics.socialMediaEvents) to TikTok ([TikTokTrackEventAction]).
 */
object AnalyticsTracker {
    private const val TAG = "Analytics"

    /** The tracker itself, for callers that write AnalyticsTracker.instance. */
    @JvmField val instance: AnalyticsTracker = this

    /** The Firebase Analytics instance once the app has set one; while it is null, Firebase-only calls log nothing. */
    @JvmField var firebaseAnalytics: com.google.firebase.analytics.FirebaseAnalytics? = null

    /** The app's version name, as the CDP events carry it; set by [initialize]. */
    private var versionName = ""

    private fun log(text: String, level: LogLevel = LogLevel.INFO) {
        Log.println(level.priority, TAG, text)
    }

    fun logEvent(name: String, level: LogLevel) {
        log(name, level)
    }

    /** A social event (TecAnalytics.socialMediaEvents: "Subscribe", "Daily Reward", ...): logged and sent to TikTok. */
    fun logEvent(name: String) {
        log(name)
        CoroutineScope(Dispatchers.IO).launch { TikTokTrackEventAction(name)() }
    }

    /**
     * Startup hook (ApplicationInitTask): records the start and sets up the CDP events. Their URLs are in no file:
     * the settings cdp.baseUrl (a base URL such as https://host:port/; unset, no request is sent), cdp.fallbackBaseUrl
     * and the paths endpoint.cdpEvents, endpoint.cdpEventsFallback (each fallback defaults to its primary).
     */
    fun initialize(context: android.content.Context) {
        log("init ${context.packageName}")
        // Firebase Analytics and TikTok as TecAnalytics.initializeInstance sets them up; TikTok's app ids are in no
        // file: the settings tiktok.appId and tiktok.ttAppId (unset, the SDK is not set up and its events are skipped).
        try {
            if (firebaseAnalytics == null) firebaseAnalytics = com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)
            val tikTokAppId = CryptoUtil.setting("tiktok.appId")
            if (tikTokAppId.isNotEmpty()) {
                TikTokBusinessSdk.initializeSdk(TikTokBusinessSdk.TTConfig(context).setAppId(tikTokAppId).setTTAppId(CryptoUtil.setting("tiktok.ttAppId")))
                TikTokBusinessSdk.startTrack()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        val baseUrl = CryptoUtil.setting("cdp.baseUrl")
        val endpoint = CryptoUtil.setting("endpoint.cdpEvents")
        CDPEventsAndroid.initLogData(context, if (SecurityConfig.isDREnabled()) "prod" else "live", "Android",
            context.packageName, versionName,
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

    /**
     * A named event with its properties (TecAnalytics.logEventsToLibrary): a blank name or no properties is only
     * logged; otherwise the guest flag, environment, version, channel, connectivity and profile id are added and the
     * event goes to Firebase Analytics.
     */
    fun trackEvent(name: String, properties: Map<String, String>) {
        log("$name $properties")
        if (name.isBlank() || properties.isEmpty()) return
        val state = GlobalContext.getOrNull()?.getOrNull<CdpLogEventsData>()?.getCdpState()?.value
        val params = HashMap(properties).apply {
            put("is_guest", AppSession.getIsGuest())
            put("environment", if (SecurityConfig.isDREnabled()) "prod" else "live")
            put("version", versionName)
            put("channel", "Android")
            put("connectivity", state?.connectivity ?: "")
            put("profile_id", state?.profileId ?: "")
        }
        CoroutineScope(Dispatchers.IO).launch { FirebaseLogEventAction(name.trim(), params)() }
    }

    fun trackAction(action: String, label: String) = log("action $action: $label")

    fun trackScreenView(screen: String) {
        log("screen $screen")
        trackEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.SCREEN_VIEW,
            mapOf("screen_class" to "UserActivity", "screen_name" to screen))
        cdpEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.SCREEN_VIEW, screen)
    }

    fun trackScreen(screen: String) = trackScreenView(screen)

    fun logScreen(screen: String) = trackScreenView(screen)

    /** A user property ([name] = [value]) that later events carry; also set on Firebase Analytics once the app has one. */
    fun setUserProperty(context: android.content.Context, name: String, value: String) {
        log("user_property $name $value")
        firebaseAnalytics?.setUserProperty(name, value)
    }

    fun trackVerifyOtpClick() = trackAction("Verify_OTP_clicked", "Verify OTP clicked")

    /** Biometric log-in switched in the settings. */
    fun trackBiometricLogin(label: String) = trackAction("biometric_login", label)

    fun trackError(tag: String, message: String) = log("error $tag: $message", LogLevel.WARNING)

    /** One backend call (ApiHelper): endpoint, times, result code and text. */
    fun trackApiCall(event: ApiCallEventModel) = log(
        "${event.eventName} ${event.endPoint} ${event.title} ${event.description} ${event.startTime}..${event.endTime}"
    )

    /** A flow the user completed, under its screen name (e.g. "Bill Payment"). */
    fun trackLogin(screen: String) = log("completed $screen")

    /** The logged-in user's id, a completed log-in and an active user (guest flag "1" or "0"). */
    fun setUserId(id: String) = log("user_id $id")
    fun trackLoginSuccess() = log("login_success")
    fun trackActiveUsers(customerId: String, isFromGuest: String) = log("active_user $customerId guest=$isFromGuest")

    /** A payment made: product, price, transaction and mode. */
    fun trackPayment(payment: app.cart.PaymentDataModel) = log("payment $payment")

    /** The subscribe chooser's calls (app/screens/PaymentResultScreen.kt), as LoginResultMapper's twin makes them after a subscription: the event, the conversion (trackLogin) and the purchase (trackPayment). */
    fun trackEvent(name: String) = logEvent(name)
    fun trackConversion(name: String) = trackLogin(name)
    fun trackPurchase(event: app.tracking.events.PurchaseEvent) = trackPayment(event)

    /** A response whose signature did not verify. */
    fun track(endPoint: String) = log("invalid_hash $endPoint", LogLevel.WARNING)
    /** A named value shown to the user (the balance card's "balance"). */
    fun track(context: android.content.Context, name: String, value: String) = log("$name $value")

    /** A custom monitoring event (device checks, calls) with its extra info. */
    fun trackNrEvent(name: String, customInfo: String) = log("nr $name $customInfo")

    /** An ad callback: ad format ("Banner", "Native", "Interstitial", "Rewarded"), unit id, callback name, placement. */
    fun trackAdEvent(format: String, adUnitId: String?, event: String, placement: String?) = log("ad $format $adUnitId $event $placement")
}
