/*
 * Carries one serializable incentive record whose nullable string fields supply the properties
 * IncentiveDetails declares.
 */
package work.space.superapp.data.remote.dto.subscription.response.ptcl

import kotlinx.serialization.Serializable
import shared.IncentiveDetails

/**
 * All values, including total and isUnlimited, stay strings or null rather than numbers or
 * booleans.
 */
@Serializable
data class IncentiveDetailsResponse(
    override val consumed: String?,
    override val id: String?,
    override val name: String?,
    override val total: String?,
    override val unit: String?,
    override val isUnlimited: String?
) : IncentiveDetails()
