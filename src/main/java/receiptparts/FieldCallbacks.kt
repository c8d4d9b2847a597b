package receiptparts

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTag

/**
 * The wallet number field's callbacks without captured values: 14 its keyboard "next" and 15 "done" (nothing beyond
 * the keyboard's own move), 16 its semantics (the field's tag).
 */
class FieldCallbacks(val index: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (index == 16) (p1 as SemanticsPropertyReceiver).testTag = "walletNumberField"
    }
}
