package shop

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import app.leads.LeadGenratonModel
import app.sync.CheckoutViewModel
import app.sync.SwipeCheckAction
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/**
 * The checkout's lead (setting backend.leadGenerationPath): logged in, SwipeCheckAction posts the lead and reads
 * the answer's code and text; the replacement refuses a second lead for the same account number.
 */
@RunWith(RobolectricTestRunner::class)
class LeadSubmitTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun postsTheLeadOnceForAnAccount() {
        System.setProperty("backend.leadGenerationPath", "3scale_shop/shop/lead/generate")
        rule.loggedIn("03001234651") {
            val vm = KoinJavaComponent.get<CheckoutViewModel>(CheckoutViewModel::class.java)
            fun submit(): Pair<Boolean, String> {
                val ok = Ref.BooleanRef()
                val message = Ref.ObjectRef<String>().apply { element = "" }
                runBlocking { SwipeCheckAction(vm, LeadGenratonModel("Ali Khan", "03001234651", "1000234"), ok, message, "ali@example.com", "Home Delivery")(this) }
                return ok.element to message.element
            }
            val first = submit()
            assertTrue(first.second, first.first)
            assertTrue(first.second, first.second.startsWith("Your request LD"))
            val second = submit()
            assertFalse(second.first)
            assertEquals("A request for this account is already in progress.", second.second)
        }
    }
}
