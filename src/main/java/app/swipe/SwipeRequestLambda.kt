/*
 * Loads the usage history filters for ids the caller passes in. It builds a UsageState with an
 * empty area code and runs UsageHistoryFiltersLoader, given Dispatchers.current(), as the body of
 * a flow. A session resume is recorded before the loader runs, and every value goes to a
 * SuspendDispatcher holding onSuccess and the view model.
 */
package app.swipe

import app.dashboard.SuspendDispatcher
import app.holder3.UsageHistoryFiltersLoader
import app.net.tls.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import usage.UsageState

/**
 * The ids are fixed at construction, so later changes to the current card do not affect a request
 * already made.
 */
class SwipeRequestLambda(

    private val viewModel: SwipeViewModel,

    private val msisdn: String,

    private val subscriberTypeId: String,

    private val networkTypeId: String,

    private val onSuccess: () -> Unit

) {
    suspend fun invoke() {

        val detail =
            viewModel.detailService

        val usage =
            UsageState(

                msisdn = msisdn,

                subscriberTypeId =
                    subscriberTypeId,

                mobileNetworkTypeId =
                    networkTypeId,

                areaCode = ""

            )

        flow(

            UsageHistoryFiltersLoader(

                apiHelper =
                    detail.component.apiHelper,

                versionCode =
                    usage.requestHeadersModel,

                data =
                    usage,

                dispacher =
                    Dispatchers.current()

            )

        ).onStart {

            SessionResumeRecorder().invoke()

        }.collect(

            SuspendDispatcher(

                15,

                onSuccess,

                viewModel

            )

        )

    }

}
