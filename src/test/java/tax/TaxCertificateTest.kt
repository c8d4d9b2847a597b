package tax

import android.os.Environment
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performSemanticsAction
import androidx.test.core.app.ApplicationProvider
import app.screens3.DalmeRaScreen
import java.io.File
import java.time.LocalDate
import launch.idleUntil
import launch.loggedIn
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import startup.currentRoute

/**
 * Tax certificate: the dalmera deep link, after log-in, opens tax_certificate on the first commit's
 * DalmeRaScreen; the start year and month and end year and month picked there go out with Generate, and the success
 * sheet's button saves the certificate the backend made for that window.
 */
@RunWith(RobolectricTestRunner::class)
class TaxCertificateTest {
    @get:Rule val rule = createEmptyComposeRule()
    private val msisdn = "03001234563"

    private fun nodes(text: String) = rule.onAllNodes(hasText(text) and hasClickAction())
    private fun tap(text: String, last: Boolean = false) = nodes(text).let { all ->
        rule.idleUntil { all.fetchSemanticsNodes().isNotEmpty() }
        all[if (last) all.fetchSemanticsNodes().size - 1 else 0].performSemanticsAction(SemanticsActions.OnClick)
    }
    // The field's menu opens over the screen: its row is the option's last node.
    private fun pick(field: String, option: String) {
        val before = nodes(option).fetchSemanticsNodes().size
        tap(field)
        rule.idleUntil { nodes(option).fetchSemanticsNodes().size > before }
        tap(option, last = true)
    }

    @Test
    fun savesTheCertificateOfTheMonthsPicked() {
        System.setProperty("endpoint.taxCertificate", "3scale_customercare/customercare/taxCertificate")
        System.setProperty("endpoint.taxCertificateFilters", "3scale_customercare/customercare/taxCertificateFilters")
        val now = LocalDate.now()
        val start = if (now.monthValue >= 7) now.year else now.year - 1
        val year = "$start-${start + 1}"
        val folder = ApplicationProvider.getApplicationContext<android.app.Application>().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        folder.listFiles()?.forEach(File::delete)
        rule.loggedIn(msisdn, "https://deeplinks.example/dalmera") {
            rule.idleUntil { currentRoute() == DalmeRaScreen.INSTANCE.route.route }
            pick("Start year", year)
            pick("Start month", "July")
            pick("End year", year)
            pick("End month", "July")
            rule.onNodeWithTag("TAX_CERTIFICATE_SCREEN_btn_generate").performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { rule.onAllNodesWithTag("TAX_CERTIFICATE_SCREEN_btn_open").fetchSemanticsNodes().isNotEmpty() }
            rule.onNodeWithTag("TAX_CERTIFICATE_SCREEN_btn_open").performSemanticsAction(SemanticsActions.OnClick)
            rule.idleUntil { folder.listFiles().orEmpty().any { it.length() > 0 } }
        }
        val text = folder.listFiles()!!.single().readText(Charsets.ISO_8859_1)
        assertTrue(text, text.startsWith("%PDF") && text.contains("number $msisdn") && text.contains("$start-07-01 to $start-07-31") && text.contains("fiscal year $year"))
    }
}
