/*
 * Describes one category decoded from a subscription response, with each JSON key mapped onto a
 * field that CategoryBase declares.
 */
package work.space.superapp.data.remote.dto.subscription.response.ptcl

import common.CategoryBase
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field and each incentive list entry is nullable, so JSON nulls decode without error;
 * sortOrder stays a String rather than a number.
 */
@Serializable
data class CategoryResponse(
    @SerialName("name")
    override val name: String?,
    @SerialName("sortOrder")
    override val sortOrder: String?,
    @SerialName("type")
    override val type: String?,
    @SerialName("incentiveDetails")
    override val incentiveDetails: List<IncentiveDetailsResponse?>?
) : CategoryBase()
