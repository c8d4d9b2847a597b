package app.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.forms.TextComposables
import app.theme.ColorTokens
import data.dashboard.ChildMenuResponse
import dimens.Dimens

/**
 * One provisioning option of the provisioning settings screen (the first commit's row, app/billing/pricing/
 * PricingPlaneRowContent, calls it), written from that call: no file holds its body. The option's menu title in a
 * card; a click hands the option's identifier to onClick (ActionSwitchLambda 12 there).
 */
@Composable
fun PlanItemCard(enable: Boolean, item: ChildMenuResponse, onClick: (String) -> Unit) {
    Card(
        shape = RoundedCornerShape(Dimens.sdp(10)),
        colors = CardDefaults.cardColors(containerColor = ColorTokens.cardBackground),
        modifier = Modifier.fillMaxWidth().testTag("provision_option_" + item.identifier)
            .clickable(enabled = enable) { onClick(item.identifier ?: "") }
    ) {
        TextComposables.AppText(
            text = item.tileName ?: "",
            textStyle = MaterialTheme.typography.headlineSmall,
            textAlign = TextAlign.Start,
            modifier = Modifier.padding(Dimens.sdp(15)),
        )
    }
}
