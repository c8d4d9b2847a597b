package app.compose.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.forms.TextComposables
import app.language.LocalizedLabels
import di.lazyInject
import dimens.Dimens

/**
 * The access-level screen's upgrade sheet: [message], then a close button (reports false to [onCloseClick]) and
 * the upgrade-credit-limit button (reports true to [onUpgradeClick]).
 */
@Composable
fun ScreenContentLambda(message: String, onCloseClick: (Boolean) -> Unit, onUpgradeClick: (Boolean) -> Unit) {
    val labels by lazyInject<LocalizedLabels>()
    Column(Modifier.fillMaxWidth().padding(Dimens.sdp(17)), verticalArrangement = Arrangement.spacedBy(Dimens.sdp(10))) {
        TextComposables.AppText(text = labels.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit"), textStyle = MaterialTheme.typography.headlineSmall)
        TextComposables.AppText(text = message, textStyle = MaterialTheme.typography.bodyMedium)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Dimens.sdp(10))) {
            OutlinedButton(onClick = { onCloseClick(false) }, modifier = Modifier.weight(1f)) {
                TextComposables.AppText(text = labels.getLabel("COMMON_SCREEN_lbl_close"))
            }
            Button(onClick = { onUpgradeClick(true) }, modifier = Modifier.weight(1f)) {
                TextComposables.AppText(text = labels.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit"))
            }
        }
    }
}
