package landing

import app.analytics4.StartupHelper
import app.dashboard.usage.MenuLoader
import app.dashboard2.DashboardRepository
import app.home.HomeViewModel2
import app.remote2.AppSession
import app.remote2.PreferenceStore
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/** A 530 answer (session expired) ends the session: the user becomes a guest and notifications are switched off. */
@RunWith(RobolectricTestRunner::class)
class SessionExpiryTest {
    // AppSession is process-wide: put back what this test changed, for the tests that run after it
    private val saved = Triple(AppSession.isGuest, AppSession.primaryMsisdn, AppSession.token)

    @After fun tearDown() {
        stopKoin()
        AppSession.isGuest = saved.first; AppSession.primaryMsisdn = saved.second; AppSession.token = saved.third
    }

    @Test
    fun expiredSessionEndsAsGuest() {
        FakeAndroidKeyStore.install()
        loadKoinModules(module {
            single { HomeViewModel2() }
            single { MenuLoader(get()) }
            single { DashboardRepository(get(), get(), get()) }
        })
        AppSession.isGuest = "false"; AppSession.primaryMsisdn = "03001234567"; AppSession.token = "t"
        val prefs = get<PreferenceStore>(PreferenceStore::class.java)
        prefs.putLocalString("notificationStatus", "true")

        // The single view model, taken before the session clear (whose background part may reload Koin's modules)
        val home = get<HomeViewModel2>(HomeViewModel2::class.java)
        StartupHelper.initialize()

        assertEquals("03001234567", home.selectedUserId)
        assertEquals("true", AppSession.isGuest)
        assertEquals("", AppSession.primaryMsisdn)
        assertEquals("false", prefs.getLocalString("notificationStatus", ""))
    }
}
