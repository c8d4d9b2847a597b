/*
 * Two Compose cards that each pair a localized caption from the lazily loaded labels with a value
 * read from a possibly null ProvisionResponse. The first places the caption and the current
 * package name side by side in a row. The second stacks the credit-limit caption above an amount
 * prefixed with "Rs. ". Both must be called within a ColumnScope, and both apply the same padding.
 */
package app.provisioning.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.config2.VerticalSpacer
import app.language.LocalizedLabels
import app.util4.sdp
import caltetia.ProvisionResponse
import androidx.compose.material3.Text
import kotlin.Lazy

@Composable
fun ColumnScope.ProvisioningSettingCard(details: ProvisionResponse?, strings: Lazy<LocalizedLabels>) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(
            start = 15.sdp,
            top = 14.sdp,
            end = 15.sdp,
            bottom = 14.sdp
        )
            .fillMaxWidth()
    ) {
        // Weight 1f makes the caption take all the width left after the package name, which pushes
        // the name to the row's end.
        Text(
            text = strings.value.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_current_package"),
            style = MaterialTheme.typography.bodyMedium.copy(textAlign = TextAlign.Start),
            modifier = Modifier.weight(weight = 1f),
            textAlign = TextAlign.Start
        )
        VerticalSpacer(height = 4)
        // A null response shows an empty package name instead of failing.
        Text(
            text = details?.packageName ?: "",
            style = MaterialTheme.typography.headlineSmall
        )
    }
}

@Composable
fun ColumnScope.ProvisioningSettingsCard2(
    details: ProvisionResponse?,
    strings: Lazy<LocalizedLabels>
) {
    Column(
        modifier = Modifier.padding(
            start = 15.sdp,
            top = 14.sdp,
            end = 15.sdp,
            bottom = 14.sdp
        )
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = strings.value.getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_current_credit_limit"),
            style = MaterialTheme.typography.bodyMedium
        )
        VerticalSpacer(height = 4)
        // A missing response or credit limit falls back to "0", so null details render "Rs. 0".
        Text(
            text = "Rs. ".plus(details?.creditLimit ?: "0"),
            style = MaterialTheme.typography.headlineLarge
        )
    }
}
