package app.dalmera.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.forms.AppText
import app.language.LocalizedLabels

/**
 * The content of OpenCertificateButton's bordered card (kind 0): the download icon (the file's loadingLambda,
 * ContentSlot 2) over the certificate's title, all of it clickable with the button's action. Written from
 * OpenCertificateButton's call: no file declares it.
 */
class ButtonColorsLambda(
    val onClick: Function0<*>,
    val labels: Lazy<LocalizedLabels>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        runtime.compose(p2 as androidx.compose.runtime.Composer) { Content() }
        return Unit
    }

    @Composable
    private fun Content() {
        Column(
            Modifier.fillMaxWidth().testTag("TAX_CERTIFICATE_SCREEN_btn_open").clickable { onClick.invoke() },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            loadingLambda.invoke(this as ColumnScope, currentComposer, 0)
            AppText(labels.value.getLabel("TAX_CERTIFICATE_SCREEN_lbl_title"), style = MaterialTheme.typography.headlineSmall)
        }
    }
}
