package tax

import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.language.LocalizedLabels
import app.tax.DalmeRaViewModel
import com.telmetec.backendstub.Server
import dalmera.response.SelectedItem
import java.io.File
import launch.FakeAndroidKeyStore
import launch.logInWithOtp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel

/** Tax certificate (job D18): the fiscal-year filters and the certificate of the months picked, as the view model loads, asks and saves them. */
@RunWith(RobolectricTestRunner::class)
class TaxCertificateTest {
    private lateinit var stub: Server
    private val msisdn = "03001234563"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        System.setProperty("endpoint.taxCertificate", "3scale_customercare/customercare/taxCertificate")
        System.setProperty("endpoint.taxCertificateFilters", "3scale_customercare/customercare/taxCertificateFilters")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
            single { LocalizedLabels() }
            single { ApiHelper(context, get(), get(), get(), get()) }
        }))
        logInWithOtp(msisdn)
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun savesTheCertificateOfTheMonthsPicked() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val vm = DalmeRaViewModel()
        vm.load()
        waitFor { !vm.dataLoading.value }
        val years = vm.yearList.value
        val first = vm.locationData.value!!.first().value!!
        vm.selectedYear.value = SelectedItem(years.last(), years.size - 1)
        vm.selectedMonth.value = SelectedItem(years.last(), years.size - 1)
        vm.selectedDeclarationType.value = SelectedItem(first, 0)
        vm.selectedLocation.value = SelectedItem(first, 0)
        vm.submitRequest()
        var saved: Any? = null
        vm.onCertificateDownloaded = { saved = it }
        waitFor {
            vm.downloadCertificate(context)
            vm.certificateFilename.value.isNotEmpty()
        }
        waitFor { saved != null }
        val file = File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), vm.certificateFilename.value)
        val text = file.readText(Charsets.ISO_8859_1)
        assertTrue(text, text.startsWith("%PDF") && text.contains("number $msisdn") && text.contains("fiscal year ${years.last()}"))
    }
}
