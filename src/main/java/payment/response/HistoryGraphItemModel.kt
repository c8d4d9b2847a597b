package payment.response

import chartdata.FloatEntry
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Null defaults and var properties let it start empty and fill later. The amount lists hold the chart's points
 * (x = the month's position in yearList), as ChartDataBuilder fills them.
 */
@Serializable
data class HistoryGraphItemModel(
    var yearList: List<String>? = null,
    var myNumberList: List<@Contextual FloatEntry>? = null,
    var otherNumberList: List<@Contextual FloatEntry>? = null
)
