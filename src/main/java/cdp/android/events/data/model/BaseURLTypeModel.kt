package cdp.android.events.data.model

/**
 * Data class representing the base urls of the CDP Events.
 * @param baseURL Primary URL of the CDP events.
 * @param isUrlHttps Used for the url's that cannot be full url, where the baseURL is just the domain name and not the scheme or sub-domains.
 * For this case the default protocol is HTTPS, else it needs to be set to false.
 */
data class BaseURLTypeModel(
    var baseURL: String,
    var isUrlHttps: Boolean = true
)
