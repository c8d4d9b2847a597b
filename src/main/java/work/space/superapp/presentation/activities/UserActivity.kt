/*
 * Hosts the app's Compose UI: it applies a language-dependent Material theme, builds the
 * navigation host, and routes the launching intent either as a deep link or as notification
 * extras. Content reads the selected language, sets layout direction and typography, and wraps the
 * screen. Screen takes its nav controller from NavigationHolderInitializer's hostState and hands
 * deep links to PendingDeepLink, which navigates only once the dashboard route is current. The
 * lifecycle methods share wasPaused, pausedAt and timeoutMillis to decide on a dashboard redirect
 * after a long background stay. They also pair network-callback registration with removal, and
 * onPause saves the session values as JSON headers.
 */
package work.space.superapp.presentation.activities

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState

import app.screens3.DashboardScreen
import app.screens3.DeepLinkRouter

import auth.AuthRepository

import backpress.NavigationBackCallback

import callbacks.LabelsCallback

import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation

import connectivity.ConnectivityCheckTask

import deeplink.DeepLinkData

import dimens.sdpToSp

import java.util.concurrent.TimeUnit

import jobs.JobCompletionHandler

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import labels.LabelsUpdateAction

import app.language.LocalizedLabels as LabelRepository
import app.language.LanguageManager

import navgraph.NavEnterTransition
import navgraph.NavExitTransition
import navgraph.NavGraphContent

import navigation.NavigationHolderInitializer

import network.NetworkStateCallback

import notification.NotificationData

import observers.AppLifecycleObserver

import org.koin.java.KoinJavaComponent.inject

import preferences.PreferencesSyncTask
import app.remote2.PreferenceStore as UserPreferencesRepository

import routes.RootRoute
import routes.StartRoute

import screens.AdsInitializationListener
import screens.ConfigurationTask
import screens.ContentSetupTask
import screens.DashboardRedirectRunnable
import screens.NavigationHolder
import screens.StartupTask

import app.remote2.Headers as ApplicationHeaders
import session.SessionInitTask
import app.remote2.AppSession as SessionManager

import systemui.SetupSystemUi

import tasks.CoroutineRunner

import theme.AppColors
import theme.AppFonts
import app.theme.ThemeState

/**
 * Also serves as an app.analytics4.SessionHolder, supplying the planRepository and cdpEventsData
 * lazies declared at the end of the class.
 */
class UserActivity : AppCompatActivity(), app.analytics4.SessionHolder {


    /**
     * Recomposes whenever languageRepository emits, so a language change re-runs the direction and
     * typography choice below.
     */
    @Composable
    fun Content(
        darkTheme: Boolean = isSystemInDarkTheme(),
        content: @Composable () -> Unit
    ) {
        // Runs on every recomposition, so SessionManager.savedLanguage always holds the latest
        // code, and onPause later writes that value into the stored headers.
        SessionManager.setSavedLanguage(LanguageManager.languageRepository.collectAsState().value.languageCode)
        val language = LanguageManager.languageRepository.collectAsState().value

        // Keep the app-wide layout direction in line with the selected language
        val rtlLanguage = LanguageManager.SECOND_LANGUAGE
        // Only the two known languages change anything here; any other value leaves both the
        // language and layoutDirectionState as they were.
        if (language == rtlLanguage) {
            LanguageManager.setLanguage(rtlLanguage)
            ThemeState.layoutDirectionState.value = LayoutDirection.Rtl
        } else {
            val ltrLanguage = LanguageManager.FIRST_LANGUAGE
            if (language == ltrLanguage) {
                LanguageManager.setLanguage(ltrLanguage)
                ThemeState.layoutDirectionState.value = LayoutDirection.Ltr
            }
        }

        // Both Typography sets use the same sizes and weights and differ only in font family: the
        // default family for the first language, the alternate family otherwise. For example,
        // headlineLarge is 20 sdp converted to sp and bodySmall is 10, in both branches.
        val typography = if (LanguageManager.isFirstLanguage()) {
            Typography(
                headlineLarge = TextStyle(
                    fontSize = 20.sdpToSp(),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = AppFonts.defaultFontFamily,
                    textAlign = TextAlign.Center,
                ),

                headlineMedium = TextStyle(
                    fontSize = 16.sdpToSp(),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = AppFonts.defaultFontFamily,
                    textAlign = TextAlign.Center,
                ),

                headlineSmall = TextStyle(
                    fontSize = 12.sdpToSp(),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = AppFonts.defaultFontFamily,
                    textAlign = TextAlign.Center,
                ),

                bodyLarge = TextStyle(
                    fontSize = 14.sdpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.defaultFontFamily,
                    textAlign = TextAlign.Center,
                ),

                bodyMedium = TextStyle(
                    fontSize = 12.sdpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.defaultFontFamily,
                    textAlign = TextAlign.Center,
                ),

                bodySmall = TextStyle(
                    fontSize = 10.sdpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.defaultFontFamily,
                    textAlign = TextAlign.Center,
                ),

                titleLarge = TextStyle(
                    fontSize = 16.sdpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.defaultFontFamily,
                    textAlign = TextAlign.Center,
                )
            )
        } else {
            Typography(
                headlineLarge = TextStyle(
                    fontSize = 20.sdpToSp(),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = AppFonts.alternateFontFamily,
                    textAlign = TextAlign.Center,
                ),

                headlineMedium = TextStyle(
                    fontSize = 16.sdpToSp(),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = AppFonts.alternateFontFamily,
                    textAlign = TextAlign.Center,
                ),

                headlineSmall = TextStyle(
                    fontSize = 12.sdpToSp(),
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = AppFonts.alternateFontFamily,
                    textAlign = TextAlign.Center,
                ),

                bodyLarge = TextStyle(
                    fontSize = 14.sdpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.alternateFontFamily,
                    textAlign = TextAlign.Center,
                ),

                bodyMedium = TextStyle(
                    fontSize = 12.sdpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.alternateFontFamily,
                    textAlign = TextAlign.Center,
                ),

                bodySmall = TextStyle(
                    fontSize = 10.sdpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.alternateFontFamily,
                    textAlign = TextAlign.Center,
                ),

                titleLarge = TextStyle(
                    fontSize = 16.sdpToSp(),
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFonts.alternateFontFamily,
                    textAlign = TextAlign.Center,
                )
            )
        }

        // Colors come from AppColors.colorScheme in every case; only the typography depends on the
        // language.
        MaterialTheme(
            colorScheme = AppColors.colorScheme,
            typography = typography,
            content = content,
        )
    }

    @Composable
    fun Screen() {
        // The same lazy holder is passed to NavigationBackCallback below, so the back handler
        // works on the holder that produced the nav controller.
        val userPreferenceManagerLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED, NavigationHolderInitializer())
        // Content must run before hostState is read.
        userPreferenceManagerLazy.value.Content()
        // A null hostState makes the let block skip, so no intent handling, NavHost or back
        // callback happens on that composition.
        val userPreferenceManagerObject =
            userPreferenceManagerLazy.value.hostState.value

        userPreferenceManagerObject?.let { userTokenPreference ->
            try {
                // A URI with at least one path segment is treated as a deep link; otherwise the
                // intent's extras are read as notification data.
                val data: Uri? = intent?.data
                if (data != null && data.pathSegments != null && data.pathSegments.isNotEmpty()) {
                    val pathSegments = data.pathSegments
                    val host = data.host
                    // Deep link: remember the last path segment for later navigation
                    if (host == "deeplinks.example" && !pathSegments.isNullOrEmpty()) {
                        // For a URI whose path is /offers/123, lastSegment is "123", and
                        // PendingDeepLink later passes it to DeepLinkRouter.
                        val lastSegment = data.pathSegments.last()
                        DeepLinkData.pathSegment = lastSegment
                        DeepLinkData.isPending = true
                        // the pending pair the fetched link's handler clears (app.dashboard2.DeepLinkHandler)
                        app.text.StringFormatter.pendingFlag = true
                        app.text.StringFormatter.pendingValue = lastSegment
                    }
                } else {
                    // Each extra is copied only when present, so a missing extra leaves the
                    // earlier NotificationData value in place.
                    if (intent?.getStringExtra("notification_type") != null) {
                        NotificationData.notificationType =
                            getIntent()?.getStringExtra("notification_type").toString()
                    }
                    if (intent?.getStringExtra("identifier") != null) {
                        NotificationData.identifier = getIntent().getStringExtra("identifier").toString()
                    }
                }

            } catch (e: Exception) {
                // Any failure while reading the intent is logged, with an empty message when the
                // exception has none, and the navigation setup below still runs.
                Log.e("Exception", e.message ?: "")
            }

            SetupSystemUi()
            val route = RootRoute.destination.route as String
            val startDestination = StartRoute.destination.routeName()
            // The graph uses the holder's controller, starts at StartRoute's destination and is
            // registered under RootRoute's route.
            NavHost(
                navController = userTokenPreference,
                startDestination = startDestination,
                route = route,
                enterTransition = NavEnterTransition(6),
                exitTransition = NavExitTransition(7),
                builder = NavGraphContent(8)
            )
            // Opens the deep link kept from the launching intent once the dashboard shows.
            PendingDeepLink(userTokenPreference)
            val onBackPressedDispatcher =
                LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
            // Keyed on the dispatcher and the controller: when either changes, onDispose removes
            // the old callback before a new one is added, so only one callback from this effect is
            // registered at a time.
            DisposableEffect(onBackPressedDispatcher, userTokenPreference) {
                val backCallback = NavigationBackCallback(userPreferenceManagerLazy, 1)
                onBackPressedDispatcher?.addCallback(backCallback)
                onDispose { backCallback.remove() }
            }
        }


    }

    /**
     * Opens the deep link kept from the launching intent once the dashboard is shown, after the
     * session restore or the log-in. Its own scope, so route changes do not recompose Screen.
     */
    @Composable
    private fun PendingDeepLink(navController: NavHostController) {
        // Reading the back stack as state makes the effect below restart on each route change.
        val currentRoute = navController.currentBackStackEntryAsState().value?.destination?.route
        LaunchedEffect(currentRoute) {
            // The flag is cleared before navigating, so coming back to the dashboard later does
            // not open the same link again. A link that arrives while the user is on another
            // screen waits until the dashboard route appears.
            if (DeepLinkData.isPending && currentRoute == DashboardScreen.instance.route.route) {
                DeepLinkData.isPending = false
                DeepLinkRouter.navigate(DeepLinkData.pathSegment)
            }
        }
    }

    /** Content and Screen in compiled-composable form, for the compiled content lambdas. */
    fun Content(darkTheme: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        // Wraps the composable Content in a lambda and invokes it through the (Composer, Int)
        // calling form, forwarding the caller's composer and change flags.
        val body: @Composable () -> Unit = { Content(darkTheme) { content(currentComposer, 0) } }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Another name for the four-argument Content, with identical behavior.
     */
    fun UserContent(darkTheme: Boolean, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        Content(darkTheme, content, composer, changed)

    /**
     * Same wrapping as the Content bridge above, applied to Screen.
     */
    fun Screen(changed: Int, composer: Composer) {
        val body: @Composable () -> Unit = { Screen() }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, changed)
    }

    /**
     * Mobile ads are started only when the consent information allows ad requests; otherwise the
     * method does nothing.
     */
    fun initializeAds(consentInformation: ConsentInformation) {
        if (consentInformation.canRequestAds()) {
            MobileAds.initialize(this@UserActivity, AdsInitializationListener(this@UserActivity))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // The observer is added here and removed in onDestroy; the field comment notes it writes
        // pausedAt, which onStart reads.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)
        // Startup, session, configuration and content tasks are issued in this order through
        // runBlocking, while the preference sync alone goes through runInBackground.
        CoroutineRunner.runBlocking(null, StartupTask(this, null))

        val c_ = LabelsCallback(this@UserActivity, 12)
        // The repository is resolved only after SessionInitTask has been issued, because the lazy
        // value is first read on the line after it.
        val labelRepositoryLazy: Lazy<LabelRepository> = inject(LabelRepository::class.java)
        CoroutineRunner.runBlocking(null, SessionInitTask(1, null))
        val labelRepository = labelRepositoryLazy.value
        val userPreferences = labelRepository.userPreferences
        // The sync receives the repository's userPreferences and a LabelsUpdateAction bound to the
        // same repository and the labels callback c_.
        CoroutineRunner.runInBackground(
            PreferencesSyncTask(null, LabelsUpdateAction(10, labelRepository, c_), userPreferences),
            null
        )

        CoroutineRunner.runBlocking(null, ConfigurationTask(this, null))
        CoroutineRunner.runBlocking(null, ContentSetupTask(this, null))
    }

    override fun onStart() {
        super.onStart()
        try {
            val unit = TimeUnit.SECONDS
            // The label is trimmed before parsing: " 90 " gives 90 seconds, or 90000 ms. A
            // non-numeric label gives null and falls back to 60 seconds. If an exception occurs,
            // timeoutMillis keeps its previous value.
            val timeOutInSeconds = labelsLazy.value
                .getLabel("COMMON_SCREEN_lbl_time_dashboard_redirect").trim().toLongOrNull()
            timeoutMillis = unit.toMillis(timeOutInSeconds ?: 60L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Only the stored string "true", in any letter case, counts as logged in; a missing key
        // reads as "false".
        isLoggedIn = java.lang.Boolean.parseBoolean(
            userPrefs.value.localPreferences.getString("isUserLoggedIn", "false")
        )
        if (wasPaused) {
            wasPaused = false
            // Redirects only when the app went to the background, more than timeoutMillis has
            // passed since pausedAt and the user is logged in; with the default, 61000 ms away
            // triggers it and 60000 ms does not.
            if (pausedAt != 0L && System.currentTimeMillis() - pausedAt > timeoutMillis && isLoggedIn) {
                // The redirect runs as a posted task on the main thread, not inside onStart
                // itself.
                handler.post(DashboardRedirectRunnable(this, 0))
            }
            // pausedAt is reset whether or not a redirect happened, so each background stay is
            // timed from its own start.
            pausedAt = 0
        }
    }

    override fun onResume() {
        super.onResume()
        System.currentTimeMillis()

        // Each resume launches a new ConnectivityCheckTask on Dispatchers.IO; JobCompletionHandler
        // runs when that job ends, including on failure or cancellation.
        CoroutineScope(Dispatchers.IO).launch(block = ConnectivityCheckTask(this, null))
            .invokeOnCompletion(JobCompletionHandler(1))

        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkRequest = NetworkRequest.Builder().build()

        // The registration is undone in onPause with the same callback object, and a failure in
        // either call is caught so the lifecycle method still completes.
        if (connectivityManager != null) {
            try {
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback)
            } catch (e: Exception) {
                e.toString()
            }
        }
    }

    override fun onPause() {
        // Set first so the next onStart knows the activity went through a pause before it checks
        // for a redirect.
        wasPaused = true
        val connMgr = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (connMgr != null) {
            try {
                connMgr.unregisterNetworkCallback(networkCallback)
            } catch (e: Exception) {
                e.toString()
            }
        }

        // Persist the current session values as the request headers
        val storage = SessionManager.preferencesLazy.value
        val json = SessionManager.jsonLazy.value
        // The header values are a snapshot of SessionManager at pause time, including the language
        // that Content last stored.
        val app_headers = ApplicationHeaders(
            network = SessionManager.network,
            fcmID = SessionManager.fcmId,
            savedLanguage = SessionManager.savedLanguage,
            isGuest = SessionManager.isGuest,
            primaryMsisdn = SessionManager.primaryMsisdn,
            secondaryMsisdn = SessionManager.secondaryMsisdn,
            subscriberType = SessionManager.subscriberType,
            token = SessionManager.token,
            subToken = SessionManager.subToken,
            segmentIds = SessionManager.segmentIds,
            csvSegmentIds = SessionManager.csvSegmentIds
        )
        // Saved as JSON under "applicationHeaders" using the ApplicationHeaders serializer,
        // replacing whatever the previous pause stored.
        storage.putLocalString(
            "applicationHeaders",
            json.encodeToString(ApplicationHeaders.serializer(), app_headers)
        )

        super.onPause()
    }

    override fun onDestroy() {
        ProcessLifecycleOwner.get().lifecycle.removeObserver(appLifecycleObserver)
        super.onDestroy()
    }

    /**
     * Set by onPause and cleared by onStart, so the timeout check runs at most once per pause.
     */
    private var wasPaused = false
    /**
     * Defaults to 60 seconds (60000 ms); onStart replaces it with the label value on each start.
     */
    private var timeoutMillis = TimeUnit.SECONDS.toMillis(60)
    /** When the app last went to the background; AppLifecycleObserver writes it and onStart clears it. */
    var pausedAt: Long = 0
    /**
     * Recomputed from localPreferences on every onStart; outside code can read it but not set it.
     */
    var isLoggedIn = false
        private set
    val userPrefs: Lazy<UserPreferencesRepository> = inject(UserPreferencesRepository::class.java)
    val authLazy: Lazy<AuthRepository> = inject(AuthRepository::class.java)
    /**
     * Bound to the main looper, so the posted redirect runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    val tokenStoreLazy: Lazy<NavigationHolder> = inject(NavigationHolder::class.java)
    val labelsLazy: Lazy<LabelRepository> = inject(LabelRepository::class.java)
    /**
     * A single instance is kept so that unregisterNetworkCallback in onPause removes exactly the
     * callback that onResume registered.
     */
    private val networkCallback = NetworkStateCallback(this, 6)
    private val appLifecycleObserver = AppLifecycleObserver(this, 2)
    /** What ConnectivityUpdater (run by ConnectivityCheckTask on each resume) reads and fills. */
    override val planRepository: Lazy<app.plans.PlanRepository> = inject(app.plans.PlanRepository::class.java)
    /**
     * Resolved on first access, taking the CDP state's current value at that moment instead of
     * following later changes.
     */
    override val cdpEventsData: Lazy<app.analytics4.CdpEventsData> =
        lazy { org.koin.java.KoinJavaComponent.get<shared.CdpLogEventsData>(shared.CdpLogEventsData::class.java).getCdpState().value }
    /** What the network watch (ConnectivityCallback kind 6) refreshes when a network comes back. */
    val userStore = lazy { network.UserStore(this) }

    companion object {
        /** Start index that the navigation transitions read; the graph starts at its first entry. */
        const val initialIndex = 0
        /** Request code of the activity's own result requests. */
        const val requestCode = 0
    }
}
