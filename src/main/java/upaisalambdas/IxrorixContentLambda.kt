package upaisalambdas

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.callbacks.MultiTask
import app.forms.TextComposables
import app.home.IxrorixAccountViewModel
import app.language.LocalizedLabels
import app.util4.sdpToDp
import components.AppButton

/**
 * Declared in no file; written from its caller, the wallet account form's bottom bar (ScreenLambda branch 24, moved
 * into app/ui/lambdas/IxrorixAccountBars.kt), kind 20: the create button, laid out as the first commit's other create
 * button (app/offers/ui/ScreenLambda.kt kind 16); it runs MultiTask 25 (the form's check, then the OTP).
 */
class IxrorixContentLambda(
    private val viewModel: Any?,
    private val context: Any?,
    private val labels: Any?,
    private val kind: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            20 -> runtime.compose(composer) {
                val key = "CREATE_IXRORIX_ACCOUNT_SCREEN_lbl_create_ixrorix"
                val label = (labels as LocalizedLabels).getLabel(key)
                AppButton(Modifier.fillMaxWidth().padding(sdpToDp(17)), key, {
                    MultiTask(25, viewModel as IxrorixAccountViewModel, context as Context)()
                }) {
                    TextComposables.renderText(label, MaterialTheme.typography.bodyMedium.copy(color = Color.White))
                }
            }
        }
    }
}
