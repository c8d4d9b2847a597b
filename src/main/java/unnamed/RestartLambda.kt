package unnamed

import app.fnf.ui.CardInfo
import app.fnf.ui.FnfScreens
import app.model.orders.ManageFavouriteListItemResponse
import app.refresh.PageLoader
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * The restart blocks of the FnF screen's two cards (the scope's updateScope), written from their callers:
 * kind 17 recomposes FnfScreens.addNumberCard, kind 18 FnfScreens.removableItem, with the arguments they were given.
 */
class RestartLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /** Kind 14: UsageSummaryScreen.complaintItem's restart (the call and its click). */
    constructor(first: Any?, second: Any?, changed: Int, kind: Int) : this(first, second, null, changed, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        when (kind) {
            14 -> app.ui.cards.complaintItem(first as complaints.Complaint, second as (complaints.Complaint) -> Unit, composer, changed or 1)
            17 -> FnfScreens.addNumberCard(first as PageLoader, second as CardInfo?, third as Modifier, composer, changed or 1)
            else -> FnfScreens.removableItem(first as ManageFavouriteListItemResponse?, second as Modifier, third as () -> Unit, composer, changed or 1)
        }
    }
}
