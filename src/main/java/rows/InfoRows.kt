package rows

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import runtime.compose

/** SheetScreenContent's credit-limit rows, declared nowhere, written from its calls: label and value, [bold] value. */
object InfoRows {
    fun InfoRow(modifier: Modifier?, label: String, value: String?, p3: Int, bold: Boolean, p5: Boolean,
                composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        Row((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 17.dp, vertical = 4.dp)) {
            Text(label, Modifier.weight(1f))
            Text(value ?: "", fontWeight = if (bold) FontWeight.Bold else null)
        }
    }
}
