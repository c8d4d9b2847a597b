package agreement

import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composer
import purchase.PurchaseViewModel
import runtime.compose

/** SheetScreenContent's agreement row, declared nowhere, written from its call: checked as the toggle set it. */
object AgreementViews {
    fun AgreementRow(viewModel: PurchaseViewModel?, checked: Boolean, composer: Composer, changed: Int) =
        compose(composer) { Checkbox(checked, null) }
}
