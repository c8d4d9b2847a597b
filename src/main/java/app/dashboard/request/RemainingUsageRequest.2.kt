package app.dashboard.request

import kotlinx.serialization.Serializable

/**
 * The single field has no default, so decoding fails when billingAccountId is absent.
 */
@Serializable
data class RemainingUsageRequest(val billingAccountId:String)
