package startup

import android.MyApplication
import androidx.test.core.app.ApplicationProvider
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
import org.robolectric.RobolectricTestRunner

/** The app's own Application starts Koin, and the start path's encrypted store resolves and keeps values. */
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
}
