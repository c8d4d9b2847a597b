package support

import androidx.test.core.app.ApplicationProvider
import app.biometric3.ApiHelper
import app.feedback.FeedbackFormViewModel
import app.language.LocalizedLabels
import com.telmetec.backendstub.Server
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import work.space.superapp.data.common.module.network
import work.space.superapp.domain.models.base.RequestHeadersModel
import work.space.superapp.presentation.activities.user.troubleshoot.feedback.Experience

/** Give feedback (job K9): FeedbackFormViewModel loads general/get/feedback, and the answer picked is sent to general/submit/feedback. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private lateinit var stub: Server

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        loadKoinModules(listOf(network, module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
            single { LocalizedLabels() }
            single { ApiHelper(context, get(), get(), get(), get()) }
        }))
    }

    @After
    fun stop() {
        stub.stop()
        stopKoin()
    }

    @Test
    fun answersTheQuestionAndSubmits() = runBlocking {
        val viewModel = FeedbackFormViewModel()
        viewModel.load()
        val question = withTimeout(10_000) { viewModel.question.first { it != null } }!!
        assertEquals("How was your experience?", question.text)
        val bad = question.answer!![1]
        assertEquals("What went wrong?", bad.question?.text)
        viewModel.answer.value = Experience.Answer(bad.text!!)
        viewModel.subAnswer.value = Experience.Answer(bad.question!!.answer!![0])
        viewModel.submit()
        assertEquals("true", withTimeout(10_000) { viewModel.submitted.first { it != null } })
    }
}
