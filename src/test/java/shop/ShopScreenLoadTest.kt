package shop

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import app.shop.ShopScreenLoadTask
import app.sync.CheckoutViewModel
import kotlinx.coroutines.runBlocking
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * Job G1, the shop screen's load (ShopScreenLoadTask, what shopScreen runs on entry): logged in from the start, it reads
 * the menu the dashboard cached (getWidgetMenu) for its "shop" entry and takes the title, the cities (menuCategory
 * "11"), the areas ("12") and the first city's name from that entry's children; the devices and the slider load too.
 */
@RunWith(RobolectricTestRunner::class)
class ShopScreenLoadTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun shopLoadReadsTheCachedShopMenu() = rule.loggedIn("03001234583") {
        val viewModel = get<CheckoutViewModel>(CheckoutViewModel::class.java)
        rule.idleUntil { viewModel.getOrderRepository().cache.loadMenu() != null }
        runBlocking { ShopScreenLoadTask(viewModel) }
        // The devices, the sections and the widget's carousel load without being awaited by the task.
        rule.idleUntil { viewModel.phoneList.value != null && viewModel.bannerList.value != null && viewModel.sliderList.value != null }
        assertEquals("Islamabad", viewModel.title.value)
        assertEquals(listOf("Islamabad", "Lahore", "Karachi"), viewModel.cityOptions.value?.map { it.tileName })
        assertEquals(listOf("F-7 Markaz", "Gulberg"), viewModel.areaOptions.value?.map { it.tileName })
        assertEquals("Islamabad", viewModel.selectedCityName.value)
        assertEquals(true, viewModel.sliderList.value!!.isNotEmpty())
    }
}
