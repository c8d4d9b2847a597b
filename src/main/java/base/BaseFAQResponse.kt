package base

import work.space.superapp.data.remote.dto.helpandsupport.faq.FAQListDetailsResponse

/** The FAQs of one identifier (general/getAppFaqs). */
abstract class BaseFAQResponse {
    abstract val faqList: List<FAQListDetailsResponse?>?
}
