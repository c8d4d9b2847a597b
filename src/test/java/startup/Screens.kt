package startup

// What the start-up tests share: starting the app against the backend's replacement and reading its windows.

import android.content.Context
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import work.space.superapp.presentation.activities.UserActivity

/** Runs the main looper until [until] holds or [millis] have passed. */
fun settle(millis: Long = 15_000, until: () -> Boolean) {
    val end = System.currentTimeMillis() + millis
    while (!until() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
}

private fun root(view: View): ViewRootForTest? = when (view) {
    is ViewRootForTest -> view
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { root(view.getChildAt(it)) }
    else -> null
}

/** The semantics nodes of the Compose content in a window's [view]. */
fun nodes(view: View): List<SemanticsNode> {
    fun walk(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::walk)
    return root(view)?.let { walk(it.semanticsOwner.unmergedRootSemanticsNode) } ?: emptyList()
}

fun tags(view: View) = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }

fun texts(view: View) = nodes(view).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

/**
 * Starts the backend's replacement with the settings [backendSettings] (system properties, cleared afterwards) and
 * the app's start class against it, with the device's ANDROID_ID (which Robolectric leaves unset; the request headers
 * carry it); runs until the log-in field shows, then [block].
 */
fun startApp(backendSettings: Map<String, String>, block: (UserActivity) -> Unit) {
    FakeAndroidKeyStore.install()
    System.setProperty("backend.secret", "test-secret")
    System.setProperty("places.apiKey", "local")
    Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    backendSettings.forEach { (k, v) -> System.setProperty(k, v) }
    val backend = Server.start(0).trustedByThisJvm()
    System.setProperty("backend.baseUrl", backend.url())
    try {
        val activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
        settle { "loginIdField" in tags(activity.window.decorView) }
        block(activity)
    } finally {
        backend.stop()
        backendSettings.keys.forEach(System::clearProperty)
        stopKoin()
    }
}

/**
 * Starts the backend's replacement with the settings [backendSettings] (cleared afterwards; the CDP events go to it when
 * endpoint.cdpEvents is set), logs [msisdn] in through it and keeps the session as the log-in does, then starts the
 * app's start class, which restores that session; runs until the dashboard shows, then [block].
 */
fun startLoggedIn(msisdn: String, backendSettings: Map<String, String>, block: (org.robolectric.android.controller.ActivityController<UserActivity>, Server) -> Unit) {
    FakeAndroidKeyStore.install()
    System.setProperty("backend.secret", "test-secret")
    System.setProperty("places.apiKey", "local")
    Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
    backendSettings.forEach { (k, v) -> System.setProperty(k, v) }
    val backend = Server.start(0).trustedByThisJvm()
    System.setProperty("backend.baseUrl", backend.url())
    if (System.getProperty("endpoint.cdpEvents") != null) System.setProperty("cdp.baseUrl", backend.url())
    val session = app.remote2.AppSession
    val saved = listOf(session.isGuest, session.primaryMsisdn, session.secondaryMsisdn, session.token)
    try {
        val customer = launch.logInWithOtp(msisdn)
        val prefs = org.koin.java.KoinJavaComponent.get<app.remote2.PreferenceStore>(app.remote2.PreferenceStore::class.java)
        prefs.putLocalString("isUserLoggedIn", "true")
        prefs.putLocalString("isNewUser", "false")
        val headers = app.remote2.Headers("Bridavex", "", "1", "false", msisdn, msisdn, "prepaid", customer.token!!, customer.token!!.take(16), "", "")
        prefs.putLocalString("applicationHeaders", session.jsonLazy.value.encodeToString(app.remote2.Headers.serializer(), headers))
        val controller = Robolectric.buildActivity(UserActivity::class.java).setup()
        settle(20_000) { currentRoute() == app.screens3.DashboardScreen.instance.route.route }
        block(controller, backend)
    } finally {
        backend.stop()
        (backendSettings.keys + "cdp.baseUrl").forEach(System::clearProperty)
        stopKoin()
        session.isGuest = saved[0]; session.primaryMsisdn = saved[1]; session.secondaryMsisdn = saved[2]; session.token = saved[3]
    }
}

/** The route the app's navigation host shows. */
fun currentRoute() = org.koin.java.KoinJavaComponent.get<app.navhost.NavHostState>(app.navhost.NavHostState::class.java).hostState.value?.currentDestination?.route
