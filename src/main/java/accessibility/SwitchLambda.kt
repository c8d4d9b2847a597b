package accessibility

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.helpsupport.videodetail.ListDetailItemResponse

/**
 * The semantics block of a help entry's row (app.contact.HelpItemRow, kind 21), declared in no file and written from
 * that one call: the row's content description is the entry's title (*guess*: app/error/SwitchLambda kind 21 sets a
 * content description from its item the same way).
 */
class SwitchLambda(private val captured: Any?, private val kind: Int) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(p: SemanticsPropertyReceiver) {
        when (kind) {
            21 -> p.contentDescription = (captured as ListDetailItemResponse).tileName.orEmpty()
        }
    }
}
