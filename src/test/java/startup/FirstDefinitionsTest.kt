package startup

import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * MyApplication's Koin builds the entries that the first commit's ViewModelAndSingleDefinitions holds through it: each
 * kind's own lookups (NavHostState over the context, the repositories of the duplicate SIM and checkout view models)
 * resolve, and the singles they take are the ones the start path shares; likewise the repositories, configs and request
 * headers that the first commit's DefinitionFactory holds.
 */
@RunWith(RobolectricTestRunner::class)
class FirstDefinitionsTest {
    @Before fun keys() = FakeAndroidKeyStore.install()
    @After fun tearDown() = stopKoin()

    @Test
    fun startModuleBuildsTheFirstCommitsDefinitions() {
        fun <T : Any> get(type: Class<T>): T = KoinJavaComponent.get(type)
        listOf(
            app.sync.OtpViewModel::class.java, app.sync.CheckoutViewModel::class.java,
            app.subscription.VasListingViewModel::class.java, app.language.LocalizedLabels::class.java,
            app.login.coroutines.LoginViewModel::class.java, app.offers2.OffersViewModel::class.java,
            app.model.PageViewModel::class.java, app.coverage3.FuelViewModel::class.java,
        ).forEach { get(it) }
        // Kinds 14 and 25 look NavHostState up in the scope: the app's one navigator, which kind 17 builds over the context
        val navigator = get(app.navhost.NavHostState::class.java)
        assertSame(navigator, get(app.subscription.VasListingViewModel::class.java).navigator)
        assertSame(navigator, get(app.sync.OtpViewModel::class.java).navigator)
    }

    @Test
    fun startModuleBuildsTheFirstCommitsRepositoryDefinitions() {
        fun <T : Any> get(type: Class<T>): T = KoinJavaComponent.get(type)
        // Kind 7: the headers every request carries, read once from the session and the device (its ANDROID_ID, which
        // Robolectric leaves unset)
        val context = androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>()
        android.provider.Settings.Secure.putString(context.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val headers = get(work.space.superapp.domain.models.base.RequestHeadersModel::class.java)
        assertEquals("Android", headers.channel)
        assertEquals("a1b2c3d4e5f60718", headers.deviceId)
        assertSame(headers, get(work.space.superapp.domain.models.base.RequestHeadersModel::class.java))
        // Kind 22 over kind 24: the account store keeps its favourites through the app's own Koin
        assertSame(KoinJavaComponent.getKoin(), get(app.account.AccountManager::class.java).cache)
        // Kinds 6 and 27 are built on the app's one request helper
        val api = get(app.biometric3.ApiHelper::class.java)
        assertSame(api, get(app.login2.SplashConfig::class.java).apiHelper)
        assertSame(api, get(app.dashboard.usage.MenuLoader::class.java).repository)
    }
}
