package startup

import android.MyApplication
import androidx.test.core.app.ApplicationProvider
import app.remote2.PreferenceStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartupTest {
    @After fun tearDown() { stopKoin() }
    @org.junit.Before fun keys() { launch.FakeAndroidKeyStore.install() }

    @Test fun probe() {
        assertTrue(ApplicationProvider.getApplicationContext<android.app.Application>() is MyApplication)
        val store = KoinJavaComponent.get<PreferenceStore>(PreferenceStore::class.java)
        store.putLocalString("k", "v")
        assertEquals("v", store.getLocalString("k", ""))
    }
}
