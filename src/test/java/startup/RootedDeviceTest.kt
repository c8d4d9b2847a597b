package startup

import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.navhost.NavHostState
import app.signals.Schedulers
import com.telmetec.backendstub.Server
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild
import work.space.superapp.presentation.activities.UserActivity

/**
 * The splash's root check finds an emulator's build information (what it reads: Build.MODEL) and publishes "extend";
 * the application's ProfileController stops the app's navigation (ScreenInitJob), so the splash goes nowhere.
 */
@RunWith(RobolectricTestRunner::class)
class RootedDeviceTest {
    @After fun tearDown() = stopKoin()

    @Test
    fun emulatorStopsTheAppAtTheSplash() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("places.apiKey", "local")
        Settings.Secure.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        ShadowBuild.setModel("Android SDK built for x86")
        val backend = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", backend.url())
        try {
            val activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
            val navigator = get<NavHostState>(NavHostState::class.java)
            settle { navigator.hostState.value == null }
            assertNull(navigator.hostState.value)
            // ScreenInitJob's own last step after clearing the navigation.
            settle { Schedulers.events.replayCache == listOf("dot") }
            assertEquals(listOf("dot"), Schedulers.events.replayCache)
            // Nothing moves on from here: the splash's own hand-over finds no navigation.
            settle(3_000) { "loginIdField" in tags(activity.window.decorView) }
            assertTrue(tags(activity.window.decorView).toString(), "loginIdField" !in tags(activity.window.decorView))
        } finally {
            backend.stop()
        }
    }
}
