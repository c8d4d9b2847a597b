/*
 * Loads the usage history for the current card and the picked filter. It builds a UsageState from
 * the view model's card and form, and runs UsageHistoryLoader, given Dispatchers.current(), as the
 * body of a flow. A session start is recorded before the loader runs, and every emitted value goes
 * to a DashboardActionHandler bound to the view model.
 */
package app.swipe

import app.dashboard.DashboardActionHandler
import app.holder3.UsageHistoryLoader
import app.net.tls.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import usage.UsageState

class ContentLoadLambda(

    private val viewModel:
    SwipeViewModel

) {
    suspend fun invoke() {

        val detail =
            viewModel.detailService

        val packageState =
            viewModel.currentCard

        // A null card or form gives empty strings for these ids rather than failing.
        val usage =
            UsageState(

                msisdn =
                    packageState.value?.msisdn ?: "",

                subscriberTypeId =
                    packageState.value?.subscriberType ?: "",

                mobileNetworkTypeId =
                    packageState.value?.network ?: "",

                areaCode =
                    viewModel.formState.value
                        ?.note ?: ""

            )

        flow(

            UsageHistoryLoader(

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

            SessionStartRecorder().invoke()

        }.collect(

            DashboardActionHandler(

                viewModel,

                18

            )

        )

    }

}
