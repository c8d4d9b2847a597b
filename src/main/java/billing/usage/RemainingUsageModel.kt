/*
 * Carries a billing account id and turns it into a RemainingUsageRequest that holds only that id.
 */
package billing.usage

import a4.MSISDNParam
import app.dashboard.request.RemainingUsageRequest

data class RemainingUsageModel(val billingAccountId: String):MSISDNParam() {
     override fun toRequest(): Any {
        return RemainingUsageRequest(billingAccountId)
    }
}
