package dashboard

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import app.home.ContactInfoSubmit
import app.home.HomeViewModel2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Advance balance loan: logged in from the start, a prepaid number with little balance left is offered an
 * advance (uadvance/checkEligibility); the claim (ContactInfoSubmit → uadvance/process, collected by ApiResponseHandler
 * case 8) adds it to the balance, which the backend keeps and the dashboard's usage is asked for again; a second claim
 * while the loan is owed is refused.
 */
@RunWith(RobolectricTestRunner::class)
class UAdvanceClaimTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun claimsTheAdvanceOnce() {
        val msisdn = "03001234568"
        rule.loggedIn(msisdn) { stub ->
            stub.store().spendTo(msisdn, 20.0)
            val vm = HomeViewModel2()
            var eligible = false
            runBlocking { vm.checkUAdvanceEligibility(false) { offered, _ -> eligible = offered } }
            assertTrue(eligible)
            val loan = vm.navigator!!.loanAmount!!.toDouble().toLong()

            val claimed = Ref.BooleanRef()
            val message = Ref.ObjectRef<String>()
            runBlocking { ContactInfoSubmit(vm, claimed, message)() }
            assertTrue(claimed.element)
            assertEquals((20 + loan).toString(), stub.store().loan(msisdn).substringBefore('/'))
            rule.idleUntil { vm.userState.value?.balanceDetailsEntity?.balance?.toDoubleOrNull() == 20.0 + loan }

            runBlocking { ContactInfoSubmit(vm, claimed, message)() }
            assertFalse(claimed.element)
            assertEquals((20 + loan).toString(), stub.store().loan(msisdn).substringBefore('/'))
        }
    }
}
