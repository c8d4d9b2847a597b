package dto

import model.BalanceDetailsEntity
import o.UsageResponseBase

/** What every operator's remaining-usage answer (3scale_dashboard/dashboard/get/...) carries: usage buckets, balance, package. */
abstract class RemainingUsageResponse {
    abstract val cumulativeUsageEntity: List<UsageResponseBase>?
    abstract val usageTitle: String?
    abstract val balanceDetailsEntity: BalanceDetailsEntity?
    abstract val packageName: String?
    abstract val uAdvanceThresholdLimit: String?
    abstract val isLoyaltyPoints: String?

    /** The number the usage belongs to; not in the decoded body (this base is not @Serializable). */
    var msisdn: String? = null
}
