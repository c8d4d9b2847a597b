/*
 * Fetches FAQ entries of one faqType through the view model's lazily created analytics object and
 * records activity time when collection starts.
 */
package app.contactinfo

import helpsupport.HelpAndSupportFaqModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.onStart

class RequestCollector(
    val viewModel: SupportViewModel,
    val faqType: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val faqFlow = viewModel.analyticsLazy.value.fetchFaq(HelpAndSupportFaqModel(faqType))

        // Mode 0 routes each result to StateSyncCollector's FAQ branch, which fills faqList and
        // groupedFaqList.
        faqFlow.onStart { RecordActivityTimeAction().record(this) }
            .collect(StateSyncCollector(viewModel, 0))
    }
}
