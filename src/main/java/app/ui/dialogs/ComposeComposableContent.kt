package app.ui.dialogs

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.dalmera.ui.DalmeRaDownloadAction
import app.dalmera.ui.OpenCertificateButton
import app.dalmera.ui.successLambda
import app.forms.AppText
import app.language.LocalizedLabels
import app.tax.DalmeRaViewModel
import sizing.scaledDp
import spacing.Gap

/**
 * The tax certificate's success sheet body (SuccessBottomSheet, kind 3): the success mark (the file's successLambda),
 * the title, the message the sheet picked (with or without e-mail) and the first commit's OpenCertificateButton, whose
 * action is the first commit's sheet download (DispatchLambda 1, now DalmeRaDownloadAction: saves the certificate,
 * then hides the sheet through [onDismiss]). Written from SuccessBottomSheet's call: no file declares it.
 */
class ComposeComposableContent(
    val onDismiss: kotlin.jvm.functions.Function1<*, *>,
    val viewModel: DalmeRaViewModel,
    val message: String,
    val context: Context,
    val labels: Lazy<LocalizedLabels>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        runtime.compose(p2 as androidx.compose.runtime.Composer) { Body() }
        return Unit
    }

    @Composable
    private fun Body() {
        Column(Modifier.fillMaxWidth().padding(horizontal = scaledDp(20)).testTag("TAX_CERTIFICATE_SCREEN_success"), horizontalAlignment = Alignment.CenterHorizontally) {
            successLambda.invoke(androidx.compose.runtime.currentComposer, 0)
            AppText(labels.value.getLabel("TAX_CERTIFICATE_SCREEN_lbl_success_title"), style = MaterialTheme.typography.headlineSmall)
            Gap(height = 8)
            AppText(message, style = MaterialTheme.typography.bodyMedium)
            Gap(height = 18)
            OpenCertificateButton(DalmeRaDownloadAction(context, onDismiss, viewModel), androidx.compose.runtime.currentComposer, 0)
            Gap(height = 24)
        }
    }
}
