package app.payment.wallet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.dimens.scaledDp
import app.language.LocalizedLabels
import app.screens2.lazyInject
import components.AppText

/** The saved payment methods screen's empty wallet list, declared nowhere, written from its call: the no-method label. */
@Composable
fun NoSavedWalletsView() {
    val labels: LocalizedLabels by lazyInject(LocalizedLabels::class.java)
    AppText(
        labels.getLabel("MORE_SCREEN_LBL_NO_payment_method"),
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(17)).testTag("noSavedWallets"),
    )
}
