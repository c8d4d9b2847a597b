package vaspay

import app.remote2.AppSession
import com.telmetec.backendstub.Server
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import launch.FakeAndroidKeyStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import support.flow.FlowRepository
import work.space.superapp.config.constants.BaseResult
import work.space.superapp.domain.models.base.RequestHeadersModel
import zalteRex.EditNickNameModel
import app.model.orders.ManageFavouriteListResponse
import app.remote2.WrappedResponse

/**
 * Favourites (PaymentViewModel's repository): a number added through addFavorite comes back from listFavorites,
 * both through the app's own request classes against the backend replacement.
 */
@RunWith(RobolectricTestRunner::class)
class FavouritesFlowTest {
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
        stopKoin()
    }

    private fun accounts(result: Any?) =
        ((result as BaseResult.Success<*>).responseData as WrappedResponse<*>).data.let { it as ManageFavouriteListResponse }
            .favoriteAccounts.orEmpty().map { it.msisdn to it.name }

    @Test
    fun addedFavouriteIsListed() = runBlocking {
        val repository = KoinJavaComponent.get<FlowRepository>(FlowRepository::class.java)
        val added = repository.swipeFlow(EditNickNameModel(number, "03011234567", "Ali")).first()
        assertEquals(listOf("03011234567" to "Ali"), accounts(added))
        assertEquals(listOf("03011234567" to "Ali"), accounts(repository.defaultFlow().first()))
    }
}
