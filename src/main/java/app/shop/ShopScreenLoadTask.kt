/*
 * Prepares the shop screen by recording the screen view, creating the places client, running the
 * delivery and order loads, and then reading the cached menu. Only the first cached entry whose
 * deeplink identifier is "shop" is used, and its child entries are split by menu category into the
 * title, city, area and selected-city state. Afterwards it starts OTP collection and a shop load
 * that cannot be cancelled, and it clears fields and sends an OTP request once that load returns.
 */
package app.shop

import app.analytics4.AnalyticsTracker
import app.sort2.OrderComparator
import app.sync.CheckoutViewModel
import app.sync.LoadShopCollector
import app.sync.SendOtpCollector
import app.sync.SendOtpRequest
import com.google.android.libraries.places.api.Places
import data.dashboard.ChildMenuResponse
import data.dashboard.ChildMenuResponse as MenuItemResponse
import data.dashboard.ChildMenuResponse as ChannelRequest
import data.dashboard.ChildMenuResponse as BaseMenuResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun ShopScreenLoadTask(viewModel: CheckoutViewModel) {
 
                AnalyticsTracker.trackScreenView(
                    "Shop Screen"
                )
                viewModel.placesClient = Places.createClient(viewModel.application)
                viewModel.loadDeliveryOptions()
                viewModel.loadOrders()
                // isReady becomes true only after both load calls have returned, and before the
                // menu is read.
                viewModel.isReady = true
                val list = viewModel.getOrderRepository().cache.loadMenu()
                // A null or empty cache skips all menu parsing, so the title and option values
                // keep what they held.
                if (!(list == null || list.isEmpty())) {

                    val result = ArrayList<BaseMenuResponse>()
                    for (obj in list) {
                        val deeplinkIdentifier =
                            (obj as MenuItemResponse).deeplinkIdentifier

                        // Case is ignored, so "Shop" or "SHOP" also match, and entries with no
                        // identifier are skipped.
                        if (deeplinkIdentifier != null && deeplinkIdentifier.equals(
                                "shop",
                                ignoreCase = true
                            )
                        ) {
                            result.add(obj)
                        }

                    }
                    var menuItem: BaseMenuResponse?
                    if (!result.isEmpty()) {
                        // Only the first matching entry is used, and any later matches are
                        // ignored.
                        menuItem = result.firstOrNull()
                        if (menuItem != null && !(menuItem as MenuItemResponse).childMenu.isNullOrEmpty())  {
                            val sortedChildMenu = (menuItem as MenuItemResponse).childMenu!!.sortedWith(
                                OrderComparator(17)

                            )
                            // The emptiness check above guarantees that index 0 exists, and a null
                            // tile name becomes an empty string.
                            viewModel.title.value =
                                (sortedChildMenu.get(0) as ChannelRequest?)?.tileName
                                    ?: ""
                            // Example: child categories "11", "12", "11" give two city options,
                            // sorted with the second comparator, and one area option.
                            viewModel.cityOptions.value = (result[0] as MenuItemResponse).childMenu?.filter {
                                it.menuCategory.equals(
                                    "11",
                                    ignoreCase = true
                                )
                            }?.let {
                                it.sortedWith(OrderComparator(18))
                            }
                        }


                        val dataSource = viewModel.cityOptions
                        // This re-reads the same entry and applies the same check as above, so the
                        // block runs exactly when the first one did, after cityOptions has been
                        // set.
                        menuItem = result.firstOrNull()
                        if (menuItem != null && !(menuItem as MenuItemResponse).childMenu.isNullOrEmpty())  {

                            // Unlike city options, area options keep the child-menu order and are
                            // not sorted.
                            viewModel.areaOptions.value  =
                                (result[0] as MenuItemResponse).childMenu?.filter {
                                    it.menuCategory.equals(
                                        "12",
                                        ignoreCase = true
                                    )
                                }

                            // The first city becomes the selected one only when the city list is
                            // not empty.
                            if (!dataSource.value.isNullOrEmpty()) {
                                viewModel.selectedCityName.value =
                                    ((dataSource.value?.get(0) as ChannelRequest?) as ChildMenuResponse?)?.tileName
                                        ?: ""
                            }
                        }
                    }

                }
                // OTP collection runs on IO without being awaited, while LoadShopCollector is
                // awaited here, so fields clear only afterwards. Leaving the screen doesn't cancel
                // the rest (the loader it shows is hidden by its answer).
                CoroutineScope(Dispatchers.IO).launch { SendOtpCollector(viewModel)() }
                withContext(NonCancellable) {
                    LoadShopCollector(viewModel)()
                    viewModel.clearFields()
                    // This scope is independent of the withContext block, so the request is not
                    // awaited and the block returns as soon as the fields are cleared.
                    CoroutineScope(Dispatchers.IO).launch {
                        SendOtpRequest(viewModel, "")()
                    }
                }
}
