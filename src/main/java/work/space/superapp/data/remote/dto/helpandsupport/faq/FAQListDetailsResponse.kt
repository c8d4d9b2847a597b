/*
 * Holds one FAQ entry decoded from JSON by overriding the FAQListDetails members, with the JSON
 * key sort_order filling sortOrder, which is kept as text.
 */
package work.space.superapp.data.remote.dto.helpandsupport.faq

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FAQListDetailsResponse (
    override val question: String?,
    override val answer: String?,
    override val category: String?,
    @SerialName("sort_order")
    override val sortOrder: String?
): FAQListDetails() {
    companion object {}
}
