package dashboard

import app.request.BaseDetailItem

/** Base of the RemainingUsageBridavexResponse payload, with the type it reports. */
abstract class Feature : BaseDetailItem() {
    abstract val type: String
}
