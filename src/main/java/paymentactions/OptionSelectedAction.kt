package paymentactions

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import purchase.PurchaseViewModel
import selections.PlanSelection

/** The count selector's choice in SheetScreenContent's plan options, declared nowhere: stores it, scrolls to the top. */
class OptionSelectedAction(
    val selection: PlanSelection, val scope: CoroutineScope?, val viewModel: PurchaseViewModel?,
    val scrollState: ScrollState?, val state: MutableState<Boolean>, val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(count: Any?) {
        selection.count = count.toString()
        scope?.launch { scrollState?.animateScrollTo(0) }
    }
}
