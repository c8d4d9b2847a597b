/*
 * Holds process-wide Cloudbridge settings: configure logs the dataset ID and URL, stores all three
 * values as credentials and starts a fresh empty event list, which getTransformedEvents then
 * returns.
 */
package app.screens2

import com.facebook.LoggingBehavior
import com.facebook.internal.Logger

object CloudBridge {
    val SUCCESS_CODES = hashSetOf(200, 202)
    val RETRY_CODES = hashSetOf(503, 504, 429)
    var credentials: CloudBridgeCredentials? = null
    private lateinit var transformedEvents: MutableList<Any?>
    var pendingCount = 0

    fun configure(datasetId: String, url: String, accessKey: String) {
        // The access key is masked so it never reaches the log output.
        Logger.Companion.log(LoggingBehavior.APP_EVENTS, "CAPITransformerWebRequests", " \n\nCloudbridge Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n", datasetId, url, "****")
        credentials = CloudBridgeCredentials(datasetId, url, accessKey)
        transformedEvents = ArrayList()
    }

    /**
     * Must follow configure, because before it the lateinit list is unset and reading it throws.
     */
    fun getTransformedEvents(): List<Any?> {
        return transformedEvents!!
    }
}
