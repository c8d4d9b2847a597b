package cards

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import app.composables.CardListStore
import app.recharge2.RechargeViewModel
import app.recharge2.RemoveItem
import kotlinx.coroutines.runBlocking
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.RobolectricTestRunner

/**
 * De-link a saved wallet (view-model level: no built screen constructs the remove-wallet sheet): the first commit's
 * RemoveItem removes the saved wallet through account().removeItem (payment/epayment/wallet/delink) and the saved-cards
 * store lists again without it; the backend keeps the other one.
 */
@RunWith(RobolectricTestRunner::class)
class DelinkWalletTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun removeItemDelinksTheWallet() {
        val number = "03001234613"
        rule.loggedIn(number) { stub ->
            for (wallet in listOf("03001234613", "03001234614")) stub.call("3scale_wallet_ixrorix/walletupaisa/account/open",
                """{"mobileNumber":"$wallet","cnicIssuanceDate":"2020-01-01","areaName":"Lahore"}""", """{"primaryMsisdn":"$number"}""")
            val store = get<CardListStore>(CardListStore::class.java)
            runBlocking { store.load() }
            val token = store.savedCards.value!!.first { it.getWalletMsisdn == "03001234614" }.token!!
            runBlocking { RemoveItem(get(RechargeViewModel::class.java), token).remove() }
            assertEquals(listOf("03001234613"), store.savedCards.value!!.map { it.getWalletMsisdn })
            @Suppress("UNCHECKED_CAST")
            val listed = ((stub.call("3scale_payment/payment/epayment/wallet/listing", "{}", """{"primaryMsisdn":"$number"}""")["data"]
                as Map<String, Any?>)["list"] as List<*>).size
            assertEquals(1, listed)
        }
    }
}
