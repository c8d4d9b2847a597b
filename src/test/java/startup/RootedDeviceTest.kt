package startup

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import app.signals.Schedulers
import com.telmetec.backendstub.Server
import java.time.Duration
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import work.space.superapp.presentation.activities.UserActivity

/**
 * The splash's root check finds an emulator's build information (what it reads: Build.MODEL) and publishes "extend";
 * the application's ProfileController stops the app's navigation (ScreenInitJob clears it).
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
            Robolectric.buildActivity(UserActivity::class.java).setup()
            // On a device the check takes milliseconds against the splash animation's second; here the looper's clock
            // goes no faster than the wall clock until ScreenInitJob's own last step after clearing the navigation.
            val end = System.currentTimeMillis() + 15_000
            while (Schedulers.events.replayCache != listOf("dot") && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
                Thread.sleep(20)
            }
            // "dot" is ScreenInitJob's step after its compare-and-set has cleared the navigation. What follows is not
            // fixed: NavHostState.Content publishes the controller again whenever UserActivity's Screen recomposes.
            assertEquals(listOf("dot"), Schedulers.events.replayCache)
        } finally {
            backend.stop()
        }
    }
}
