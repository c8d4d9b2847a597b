package header

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import model.CreditItem
import runtime.compose

/** Declared in no file; written from its caller app.pagination.ProvisioningItemContent: a card's title (none for no item). */
object CardHeader {
    @JvmStatic
    fun header(item: CreditItem?, composer: Composer, changed: Int) = compose(composer) {
        Text(item?.title ?: "", style = MaterialTheme.typography.titleMedium)
    }
}
