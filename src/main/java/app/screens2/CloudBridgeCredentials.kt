/*
 * Holds the dataset ID, endpoint URL and access key that CloudBridge.configure builds and stores.
 */
package app.screens2

data class CloudBridgeCredentials (
    val datasetID: String,
    val cloudBridgeURL: String,
    val accessKey: String
)
