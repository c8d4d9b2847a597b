/*
 * Six nullable string fields, amounts included, kept as text; extends BaseDetailItem and is
 * decoded only when all six keys appear.
 */
package data.dto.uadvance

import kotlinx.serialization.Serializable
import app.request.BaseDetailItem

@Serializable(with = UadvanceEligibilityResponseSerializer::class)
data class UadvanceEligibilityResponse(val qualifiedAmount : kotlin.String?, val serviceAmount : kotlin.String?, val productId : kotlin.String?, val profileTierId : kotlin.String?, val loanAmount : kotlin.String?, val status : kotlin.String?): BaseDetailItem()
