package header

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import c1.r_2
import model.CreditItem
import runtime.compose

/** Declared in no file; written from its caller app.pagination.ProvisioningItemContent: a card's title (none for no item). */
object CardHeader {
    @JvmStatic
    fun header(item: CreditItem?, composer: r_2, changed: Int) = compose(composer) {
        Text(item?.title ?: "", style = MaterialTheme.typography.titleMedium)
    }
}
