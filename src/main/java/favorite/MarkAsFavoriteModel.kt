/*
 * Holds three optional subscriber values, each null unless passed in.
 */
package favorite

data class MarkAsFavoriteModel(
    val msisdn: String? = null,
    val networkType: String? = null,
    val subscriberType: String? = null
)
