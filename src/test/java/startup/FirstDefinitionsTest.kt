package startup

import launch.FakeAndroidKeyStore
import org.junit.After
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
 * resolve, and the singles they take are the ones the start path shares.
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
}
