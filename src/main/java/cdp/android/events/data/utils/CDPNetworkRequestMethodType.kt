package cdp.android.events.data.utils

/**
 * Enum class to define the type of network request method used for making requests.
 */
enum class CDPNetworkRequestMethodType {

    /**
     * Represents the POST HTTP method.
     */
    Post,

    /**
     * Represents the GET HTTP method.
     */
    Get
}
