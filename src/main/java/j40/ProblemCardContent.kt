package j40

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.schedulepayment.ui2.LabelValueRow
import runtime.compose

/**
 * The problem card's content (app/ui/offers/ProblemCards.kt, the first commit's OffersScreenUtils.ProblemCard, builds it
 * with the card's title, the entry picked and the padding), declared in no file; written from that call: the title and
 * the entry as the first commit's LabelValueRow (as the self-help path rows show them), inside the padding.
 */
class ProblemCardContent(private val title: String?, private val selectedProblem: String, private val padding: Float) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = compose(composer) {
        androidx.compose.foundation.layout.Box(Modifier.padding(padding.dp)) { LabelValueRow(title.orEmpty(), selectedProblem) }
    }
}
