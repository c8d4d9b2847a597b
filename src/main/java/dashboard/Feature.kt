package dashboard

import app.request.BaseDetailItem

/** Base of the RemainingUsageBridavexResponse payload, with the type it reports. */
abstract class Feature : BaseDetailItem() {
    abstract val type: String

    /** The number this usage was loaded for, unset until set (MultiTask kind 3 compares it with AppSession.secondaryMsisdn). */
    var key: String? = null
}
