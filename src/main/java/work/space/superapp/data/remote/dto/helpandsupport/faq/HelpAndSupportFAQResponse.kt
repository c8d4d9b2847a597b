package work.space.superapp.data.remote.dto.helpandsupport.faq

import base.BaseFAQResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both the list and each entry may be null; callers must check each.
 */
@Serializable
data class HelpAndSupportFAQResponse(
    // Sent by the backend under the key "list"
    @SerialName("list")
    override val faqList: List<FAQListDetailsResponse?>?
) : BaseFAQResponse()
