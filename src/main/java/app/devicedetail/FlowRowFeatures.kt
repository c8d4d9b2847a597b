package app.devicedetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * The Blaze product page's features (app/shop2/ProductScreenContent.kt calls FlowRowContent(featureList, width) in its
 * FlowRow; the first commit's FlowRowContent class, whose modes draw card, menu and entry items, is not built). Each
 * feature, one of the offer's resources (label, value, unit), is a tile as wide as [width] (the FlowRow's OffsetUpdater
 * sets it to half the row).
 */
@Composable
fun FlowRowScope.FlowRowContent(items: List<Any>, width: MutableState<Dp>) {
    for (item in items) {
        val resource = item as? JsonObject
        fun field(name: String) = resource?.get(name)?.jsonPrimitive?.contentOrNull.orEmpty()
        Column(if (width.value > 0.dp) Modifier.width(width.value) else Modifier) {
            Text(if (resource != null) "${field("value")} ${field("unit")}".trim() else item.toString())
            if (resource != null) Text(field("label"), style = MaterialTheme.typography.bodySmall)
        }
    }
}
