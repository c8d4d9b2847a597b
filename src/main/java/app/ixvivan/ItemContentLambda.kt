package app.ixvivan

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.feature.help.Description
import app.request.BaseDetailItem as OfferBundle

/**
 * A list item's content by kind, written from its caller (no file declares it): kind 1, the offer promotion details
 * list's item after its head (SwitchLambda kind 1, HelpSectionItems), is the offer's description, HelpPages'
 * Description (the one body of that file taking the offer alone). Other kinds are not written (their callers are out).
 */
class ItemContentLambda(val item: Any?, val kind: Int) : Function3<Any?, Composer, Int, Unit> {

    // Runs the body with the composer the list item hands over.
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) = runtime.compose(composer) { Content() }

    @Composable
    private fun Content() {
        when (kind) {
            1 -> Description(item as OfferBundle?)
        }
    }
}
