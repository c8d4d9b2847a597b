package widgets

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import model.CreditItem
import runtime.compose

/** Declared in no file; written from its caller app.pagination.ProvisioningItemContent: a card's details line and its gaps. */
object CardWidgets {
    @JvmStatic
    fun details(item: CreditItem?, composer: Composer, changed: Int) = compose(composer) {
        Text(item?.details ?: "", style = MaterialTheme.typography.bodyMedium)
    }

    /** The spacer of the given width and height (spacing.SpacerBox). */
    @JvmStatic
    fun gap(modifier: Modifier?, width: Int, height: Int, composer: Composer, changed: Int, defaults: Int) =
        spacing.SpacerBox(modifier, width, height, composer, changed, defaults)
}
