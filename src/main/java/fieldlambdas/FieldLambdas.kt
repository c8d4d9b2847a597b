package fieldlambdas

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.input.ImeAction

/**
 * Capture-less text-field lambdas in compiled form, written from their calls: kinds 11 and 12 are the complaint form's
 * keyboard actions (ComplaintsFormLambda kind 0, the next and done slots of TextComposables.inputField), which keep the
 * keyboard's own action. The credit limit upgrade's amount field (app.screens.ProvisionSettings) names kinds 27-29:
 * 27 its semantics block (test tags as resource ids), 28 its keyboard action, 29 the filter of the typed amount
 * (digits only; widgets.Widgets.textField's filter slot).
 */
class FieldLambdas(private val kind: Int) : Function1<Any?, Any?> {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(p1: Any?): Any? = when (kind) {
        27 -> (p1 as SemanticsPropertyReceiver).testTagsAsResourceId = true
        29 -> (p1 as String).filter(Char::isDigit)
        else -> (p1 as KeyboardActionScope).defaultKeyboardAction(if (kind == 11) ImeAction.Next else ImeAction.Done)
    }
}
