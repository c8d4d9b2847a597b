package payment.response

import kotlinx.serialization.Serializable

/**
 * Null defaults and var properties let it start empty and fill later.
 */
@Serializable
data class HistoryGraphItemModel(
    var yearList: List<String>? = null,
    var myNumberList: List<String>? = null,
    var otherNumberList: List<String>? = null
)
