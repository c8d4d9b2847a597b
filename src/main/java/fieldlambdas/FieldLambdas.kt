package fieldlambdas

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction

/**
 * Capture-less text-field lambdas in compiled form, written from their calls: kinds 11 and 12 are the complaint form's
 * keyboard actions (ComplaintsFormLambda kind 0, the next and done slots of TextComposables.inputField), which keep the
 * keyboard's own action. app/screens/AppUtils.kt (not built) names kinds 27-29.
 */
class FieldLambdas(private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        (p1 as KeyboardActionScope).defaultKeyboardAction(if (kind == 11) ImeAction.Next else ImeAction.Done)
    }
}
