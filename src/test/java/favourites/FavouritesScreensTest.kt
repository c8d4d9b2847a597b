package favourites

import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.composables.FavoritesViewModel
import app.composables.renderScreen
import app.composables.screenWithViewModel
import app.language.LocalizedLabels
import app.remote2.AppSession
import com.telmetec.backendstub.Server
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import launch.FakeAndroidKeyStore
import launch.StopKoinAfter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import support.flow.FlowRepository
import work.space.superapp.domain.models.base.RequestHeadersModel
import zalteRex.EditNickNameModel

/**
 * The favourite-number screens as the nav graph shows them: the manage-favourites screen lists the
 * favourites, renames one through its editor, the add sheet saves a new one; against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesScreensTest {
    @get:Rule val rule = createComposeRule()
    @get:Rule(order = -2) val koinStop = StopKoinAfter()
    private lateinit var stub: Server
    private val number = "03001234567"

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        System.setProperty("backend.secret", "test-secret")
        System.setProperty("backend.userKey", "test-user-key")
        stub = Server.start(0).trustedByThisJvm()
        System.setProperty("backend.baseUrl", stub.url())
        loadKoinModules(module {
            single { RequestHeadersModel("11.0.39", "Android", "-", "", "false", "1", "", "", "", "", "", "", "", "") }
        })
        stub.call("3scale_onboarding/onboarding/login/generateOtpV2", "{\"useCase\":\"login\",\"loginId\":\"$number\"}", "{}")
        AppSession.primaryMsisdn = number
        AppSession.secondaryMsisdn = number
    }

    @After
    fun stop() {
        stub.stop()
    }

    private fun addThroughRepository(msisdn: String, nickname: String) = runBlocking {
        KoinJavaComponent.get<FlowRepository>(FlowRepository::class.java).swipeFlow(EditNickNameModel(number, msisdn, nickname)).first()
    }

    private fun waitForText(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun manageScreenListsTheFavourites() {
        addThroughRepository("03011234567", "Ali")
        rule.setContent { screenWithViewModel() }
        waitForText("Ali")
        waitForText("03011234567")
    }

    @Test
    fun addSheetSavesTheTypedNumber() {
        val viewModel = FavoritesViewModel()
        val labels = KoinJavaComponent.get<LocalizedLabels>(LocalizedLabels::class.java)
        rule.setContent { renderScreen(viewModel, labels, null) }
        rule.onNodeWithTag("favouriteNumber").performTextInput("03021234567")
        rule.onNodeWithTag("favouriteNickname").performTextInput("Sara")
        rule.onNodeWithTag("saveFavourite").performClick()
        // The saved answer's list replaces the view model's (before the sheet pops back).
        rule.waitUntil(10_000) { viewModel.listFlow.value.isNotEmpty() }
        assertEquals(listOf("03021234567" to "Sara"), viewModel.listFlow.value.map { it.msisdn to it.name })
        // Lets the pop back (posted to the main thread) run while the app's Koin is still up.
        rule.waitForIdle()
    }

    @Test
    fun editorRenamesAFavourite() {
        addThroughRepository("03011234567", "Ali")
        rule.setContent { screenWithViewModel() }
        waitForText("Ali")
        rule.onNodeWithTag("editFavourite").performClick()
        rule.onNodeWithTag("favouriteNickname").performTextReplacement("Ali Khan")
        rule.onNodeWithTag("updateFavourite").performClick()
        waitForText("Ali Khan")
    }
}
