/*
 * Submits an advance claim built from the dashboard navigator's loan, qualified, tier, service and
 * product values, showing an advance loader when the flow starts. Each result goes to
 * ApiResponseHandler, which receives the same flag and message refs twice, plus the host.
 */
package app.home

import app.advance.ClaimUAdvanceModel
import app.dashboard.api.ApiResponseHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.onStart

class ContactInfoSubmit(
    private val host: DashboardViewModel,
    private val flagRef: Ref.BooleanRef,
    private val messageRef: Ref.ObjectRef<String>,
) {

    suspend operator fun invoke() {
        // A missing navigator or field is sent as an empty string, so the request goes out rather
        // than being skipped.
        host.getHomeRepo().submitAdvancedInfo(
            ClaimUAdvanceModel(
                loanAmount = host.navigator?.loanAmount ?: "",
                qualifiedAmount = host.navigator?.qualifiedAmount ?: "",
                profileTierId = host.navigator?.profileTierId ?: "",
                serviceAmount = host.navigator?.serviceAmount ?: "",
                productId = host.navigator?.productId ?: ""
            )
        ).onStart(AdvanceLoadingStart()).collect(
            ApiResponseHandler(flagRef, messageRef, flagRef, host, messageRef)
        )
    }

}
