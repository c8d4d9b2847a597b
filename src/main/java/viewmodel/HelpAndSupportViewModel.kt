package viewmodel

import androidx.lifecycle.ViewModel
import app.biometric3.ApiHelper
import app.forms.hideLoading
import app.forms.showLoading
import app.login2.FaqLoader
import app.navhost.NavHostState
import app.remote2.Environment2
import app.remote2.WrappedResponse
import app.result.ApiResult
import di.lazyInject
import helpsupport.HelpAndSupportFAQModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import work.space.superapp.data.remote.dto.helpandsupport.faq.FAQListDetailsResponse
import work.space.superapp.data.remote.dto.helpandsupport.faq.HelpAndSupportFAQResponse

/** The FAQ screen's state: the FAQs of one identifier (general/getAppFaqs), by category. */
class HelpAndSupportViewModel : ViewModel() {
    private val apiHelper by lazyInject<ApiHelper>()
    private val navigator by lazyInject<NavHostState>()

    /** Category → its questions in sort order, categories in the order they first come; null before the first answer. */
    val faqs = MutableStateFlow<Map<String, List<FAQListDetailsResponse>>?>(null)

    /** The question shown open when the FAQs open; -1 for none. */
    var selectedFaqIndex: Int = -1

    /** Loads the FAQs of [identifier]; a failed call shows the cached ones, if any. */
    suspend fun fetchFaqs(identifier: String) {
        flow { FaqLoader(apiHelper, identifier, HelpAndSupportFAQModel(identifier), Environment2()).load(this) }
            .onStart { showLoading() }
            .collect { result ->
                hideLoading()
                val answer = ((result as ApiResult<*>).response as WrappedResponse<*>).data as HelpAndSupportFAQResponse?
                answer?.faqList?.let { list ->
                    faqs.value = list.filterNotNull().sortedBy { it.sortOrder?.toIntOrNull() ?: Int.MAX_VALUE }
                        .groupBy { it.category.orEmpty() }
                }
            }
    }

    fun onBackPressed() = navigator.popBackStack(null, false)
}
