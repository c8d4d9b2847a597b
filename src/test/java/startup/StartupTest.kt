package startup

import android.MyApplication
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import com.telmetec.backendstub.Server
import java.time.Duration
import app.remote2.PreferenceStore
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import work.space.superapp.presentation.activities.UserActivity

/**
 * The app's own Application starts Koin, and the start path's encrypted store resolves and keeps values; the start
 * class, against the backend replacement, passes its splash (which restores no session on a first start) and shows
 * the first log-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @Before fun keys() = FakeAndroidKeyStore.install()
    @After fun tearDown() = stopKoin()

    @Test
    fun applicationStartsKoinWithTheAppsStores() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is MyApplication)
        val store = KoinJavaComponent.get<PreferenceStore>(PreferenceStore::class.java)
        store.putLocalString("applicationLanguage", "2")
        assertEquals("2", KoinJavaComponent.get<PreferenceStore>(PreferenceStore::class.java).getLocalString("applicationLanguage", "1"))
    }

    @Test
    fun userActivityGoesFromTheSplashToTheLogInScreen() {
        val backend = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", backend.url())
        System.setProperty("places.apiKey", "local")
        try {
            val activity = Robolectric.buildActivity(UserActivity::class.java).setup().get()
            fun tags(): List<String> {
                val root = generateSequence(listOf<View>(activity.window.decorView)) { views ->
                    views.flatMap { v -> if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt) else emptyList() }
                        .takeIf { it.isNotEmpty() }
                }.flatten().filterIsInstance<ViewRootForTest>().first()
                fun walk(n: SemanticsNode): List<String> =
                    listOfNotNull(n.config.getOrNull(SemanticsProperties.TestTag)) + n.children.flatMap(::walk)
                return walk(root.semanticsOwner.unmergedRootSemanticsNode)
            }
            val until = System.currentTimeMillis() + 15_000
            while ("loginIdField" !in tags() && System.currentTimeMillis() < until) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                Thread.sleep(50)
            }
            assertTrue(tags().toString(), "loginIdField" in tags() && "loginContinue" in tags())
        } finally {
            backend.stop()
        }
    }
}
