package o

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import app.dimens.scaledDp
import app.language.LocalizedLabels
import runtime.compose
import work.space.superapp.theme.white

/**
 * The friends-and-family delete confirmation (the FnfAlertBottomSheet's content, which its lambda
 * FnfAlertBottomSheetKt$$ExternalSyntheticLambda2 calls; written from that caller): the title and [number]; confirming
 * hides the sheet and runs [onConfirm], cancelling only hides it. [onOpen] is told when the sheet closes.
 */
@Suppress("UNCHECKED_CAST")
fun fnfAlertLambda(
    state: ReverseState, labels: Lazy<*>, onConfirm: Function0<*>, onOpen: Function1<*, *>, number: String,
    scope: ColumnScope, composer: Composer, changed: Int,
): Any = compose(composer) {
    val text = labels.value as LocalizedLabels
    val open = onOpen as (Boolean) -> Unit
    Column(
        Modifier.fillMaxWidth().background(white).padding(scaledDp(17)),
        verticalArrangement = Arrangement.spacedBy(scaledDp(10)),
    ) {
        Text(text.getLabel("FNF_SCREEN_lbl_confirm_deletion"), fontWeight = FontWeight.Bold)
        Text(number)
        Button(onClick = { state.hide(open) { onConfirm() } }, modifier = Modifier.fillMaxWidth().testTag("fnfDeleteConfirm")) {
            Text(text.getLabel("FNF_SCREEN_lbl_confirm_continue"))
        }
        OutlinedButton(onClick = { state.hide(open) }, modifier = Modifier.fillMaxWidth()) {
            Text(text.getLabel("COMMON_SCREEN_btn_cancel"))
        }
    }
}
