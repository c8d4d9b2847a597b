package app.lambdas

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.dalmera.ui.ScopeCancelAction
import app.forms.AppText
import app.language.LocalizedLabels
import app.tax.DalmeRaViewModel
import components.AppButton
import sizing.scaledDp

/**
 * The tax certificate screen's bottom bar (DalmeRaScreen's Scaffold, kind 3): the generate button, which sends the
 * request once the form checks pass (the first commit's ScopeCancelAction 1). Written from DalmeRaScreen's call: no
 * file declares it.
 */
class ComposableScreenLambda(
    val viewModel: DalmeRaViewModel,
    val labels: Lazy<LocalizedLabels>,
    val context: Context,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        runtime.compose(p1 as androidx.compose.runtime.Composer) { BottomBar() }
        return Unit
    }

    @Composable
    private fun BottomBar() {
        Column(Modifier.fillMaxWidth().padding(horizontal = scaledDp(20), vertical = scaledDp(12))) {
            AppButton(
                modifier = Modifier.fillMaxWidth().height(scaledDp(38)).testTag("TAX_CERTIFICATE_SCREEN_btn_generate"),
                text = "TAX_CERTIFICATE_SCREEN_btn_generate",
                onClick = { ScopeCancelAction(viewModel, 1).invoke() },
            ) {
                AppText(labels.value.getLabel("TAX_CERTIFICATE_SCREEN_btn_generate"), style = MaterialTheme.typography.headlineSmall)
            }
        }
    }
}
