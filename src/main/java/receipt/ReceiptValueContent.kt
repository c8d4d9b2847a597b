package receipt

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import runtime.compose

/** A receipt row's value (ReceiptRow 5, OfferReceiptRow 6): the item's icon, when it has one, before its value. */
class ReceiptValueContent(val item: ReceiptItem, val index: Int, marker: Byte) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Int) and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            compose(composer) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    item.icon?.let { Image(painterResource(it), null, Modifier.padding(end = 4.dp).size(16.dp)) }
                    Text(item.value, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
        return Unit
    }
}
