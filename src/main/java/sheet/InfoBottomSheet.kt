package sheet

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.language.LocalizedLabels
import components.AppText
import di.lazyInject
import dimens.scaledDp

/**
 * The recharge form's information sheet (RechargeComposablesKt.PhoneNumberSection), written from that call:
 * shown while [isVisible], it reports its closing through [onVisibleChange].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun InfoBottomSheet(isVisible: Boolean, onVisibleChange: (Boolean) -> Unit) {
    if (!isVisible) return
    val labels = lazyInject(LocalizedLabels::class.java)
    ModalBottomSheet(onDismissRequest = { onVisibleChange(false) }) {
        AppText(
            labels.value.getLabel("RECHARGE_SCREEN_lbl_recharge_form_info"),
            MaterialTheme.typography.bodyMedium,
            Modifier.padding(scaledDp(16)),
        )
    }
}
