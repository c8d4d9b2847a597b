package app.ui.cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import calldetails.CallDetailsViewModel
import complaints.Complaint
import numbers.NumberSelection
import runtime.compose

/*
 * The call summary's pieces (callDetailsScreen), written from that caller: no file holds them.
 */

/** The number card's content: kind 0 is CardContent's kind 0 (avatar, name, number, arrow) for the number shown. */
class CardContentLambda(private val selection: NumberSelection?, private val kind: Int) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = compose(composer) {
        with(CardContent(selection, kind)) { scope.invoke() }
    }
}

/** The list's content: kind 1 one card (complaintItem) per call; a call's tap does nothing more. */
class ListContentLambda(private val items: List<Complaint>, private val viewModel: CallDetailsViewModel, private val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items) { complaintItem(it, {}, currentComposer, 0) }
    }
}

/** A click that does nothing (kind 1: the empty list's message). */
class ActionLambda(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
