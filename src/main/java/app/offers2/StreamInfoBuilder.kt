/*
 * Builds a UnicaModel from the presenter's current details state and requests stream info with it.
 * A null state, value or info field becomes an empty string, so the model is built even when
 * detailsState is null. Starting the flow records a session start, and emissions then go to
 * FirstCollector together with the shared flag.
 */
package app.offers2

import app.unica.UnicaModel
import common.FirstCollector
import kotlinx.coroutines.flow.onStart
import kotlin.jvm.internal.Ref

internal class StreamInfoBuilder(
    private val presenter: StreamLoader,
    private val flag: Ref.BooleanRef
) {
    suspend operator fun invoke() {
        val api = presenter.serviceLazy()
        val s = presenter.detailsState
        // paymentOperator repeats paymentMethod, and contentNameString is fixed rather than read
        // from state.
        val unicaModel = UnicaModel(
            paymentMsisdn = s?.value?.info?.msisdn.orEmpty(),
            paymentPaymentMethod = s?.value?.info?.paymentMethod.orEmpty(),
            assetId = s?.value?.info?.assetId.orEmpty(),
            contentType = s?.value?.info?.contentType.orEmpty(),
            contentSubscriptionType = s?.value?.info?.subscriptionType.orEmpty(),
            contentQuality = s?.value?.info?.quality.orEmpty(),
            paymentServiceId = s?.value?.info?.serviceId.orEmpty(),
            paymentUsername = s?.value?.info?.username.orEmpty(),
            subscriberId = (s?.value?.subscriberId).orEmpty(),
            userId = (s?.value?.userId).orEmpty(),
            billingPlan = (s?.value?.billingPlan).orEmpty(),
            paymentOperator = (s?.value?.info?.paymentMethod).orEmpty(),
            contentNameString = "examplenet",
        )
        api.loadStreamInfo(unicaModel)
            .onStart { SessionStartRecorder().invoke(this) }
            .collect(FirstCollector(flag, presenter, flag, 3))
    }
}
