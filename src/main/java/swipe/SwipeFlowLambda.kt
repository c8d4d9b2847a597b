/*
 * Suspend block that builds a flow from SpinTheWheelClaimCoroutine using the owner's api, the
 * request and the current Dispatchers environment. It stamps the start time through
 * StoreResultLambda and collects the results into ApiResponseHandler.
 */
package swipe

import app.biometric3.ScreenMode
import app.net.tls.Dispatchers
import app.dashboard.api.ApiResponseHandler
import app.contact.ScreenContentLambda
import rewards2.ClaimRewardRequestModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import spinwheel.SpinTheWheelClaimCoroutine

internal class SwipeFlowLambda(
    private val owner: ServiceWrapper,
    private val request: ClaimRewardRequestModel,
    private val screenContent: ScreenContentLambda,
) : suspend () -> Unit {

    override suspend fun invoke() {
        // Both text holders start empty and are passed to the handler as shared references, so it
        // can write into them during collection.
        val firstText = Ref.ObjectRef<String>()
        firstText.element = ""
        val secondText = Ref.ObjectRef<String>()
        secondText.element = ""
        val api = owner.service.api
        val environment = Dispatchers.current()
        ScreenMode.SWIPE
        flow(SpinTheWheelClaimCoroutine(api, request, environment, null))
            .onStart(StoreResultLambda())
            .collect(
                ApiResponseHandler(firstText, secondText, screenContent, firstText, secondText, 13),
            )
    }
}
