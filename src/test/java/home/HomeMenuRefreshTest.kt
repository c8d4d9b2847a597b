package home

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.account.AccountManager
import app.biometric3.ApiHelper
import app.dashboard.usage.MenuLoader
import app.dashboard2.DashboardRepository
import app.home.HomeViewModel
import app.language.LocalizedLabels
import app.remote2.PreferenceStore
import com.telmetec.backendstub.Server
import io.ktor.client.HttpClient
import kotlinx.serialization.json.Json
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.RobolectricTestRunner
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/**
 * HomeViewModel's menu refresh (its refreshListener) against the backend replacement: the widget menu is fetched
 * again, its "7" entries become the bottom bar, the Menu tab's children the side menu, and the "settings" entry is
 * stored for the account.
 */
@RunWith(RobolectricTestRunner::class)
class HomeMenuRefreshTest {
    private lateinit var stub: Server

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "true", "1", "", "", "", "", "", "", "", "") }
            single { LocalizedLabels() }
            single { AccountManager(get(), get(), getKoin(), ApplicationProvider.getApplicationContext()) }
            single {
                val api = ApiHelper(ApplicationProvider.getApplicationContext(), get(), get(), get(), get())
                DashboardRepository(MenuLoader(api), get(), get())
            }
        }))
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    private fun waitFor(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done()) {
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(50)
        }
    }

    @Test
    fun refreshLoadsTheMenuFromTheBackend() {
        val vm = HomeViewModel(ApplicationProvider.getApplicationContext<Application>())
        // Construction loads the menu from the (empty) cache: the default tabs.
        waitFor("the default tabs") { vm.menuFlowRef.value.size == 5 }
        vm.refreshListener()
        waitFor("the backend's tabs") { vm.menuFlowRef.value.all { it.webLink.contains("tab_") } }
        assertEquals(listOf("Home", "Payments", "Shop", "Help", "Menu"), vm.menuFlowRef.value.map { it.displayName })
        assertEquals(listOf("tab_home.png", "tab_payments.png", "tab_shop.png", "tab_help.png", "tab_menu.png"),
            vm.menuFlowRef.value.map { it.webLink.substringAfterLast('/') })
        waitFor("the settings entry") { get<AccountManager>(AccountManager::class.java).getSettingList() != null }
        assertEquals("settings", get<AccountManager>(AccountManager::class.java).getSettingList()!!.identifier)
        assertEquals("packages", vm.menuItems.first().identifier)
    }
}
