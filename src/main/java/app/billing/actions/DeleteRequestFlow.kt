/*
 * Submits a "Delete" bolton request for AppSession.secondaryMsisdn with the given data. When
 * collection starts, TouchCounterWorker counts the request as pending, and each result is routed
 * through ResultDispatcher branch 0. ResultDispatcher leaves the response description in
 * responseCode and the code in responseMessage.
 */
package app.billing.actions

import app.subscribe.model.BoltonSubscribeModel
import app.remote2.AppSession
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onStart

suspend fun DeleteRequestFlow(
    vm: BillingViewModel,
    data: String,
    responseCode: kotlin.jvm.internal.Ref.ObjectRef<String>,
    responseMessage: kotlin.jvm.internal.Ref.ObjectRef<String>
) {
    // Waits 100 ms before building and submitting the request.
    delay(100)
    vm.billingApi.submit(
        BoltonSubscribeModel(
            AppSession.secondaryMsisdn,
            "Delete",
            data,
            null,
            null,
            null
        )
    )
        .onStart { TouchCounterWorker() }
        .collect(
            ResultDispatcher(
                responseCode,
                responseMessage,
                responseMessage,
                vm,
                responseCode,
                0
            )
        )
}
