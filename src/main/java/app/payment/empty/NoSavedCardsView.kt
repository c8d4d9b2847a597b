package app.payment.empty

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import app.dimens.scaledDp
import app.language.LocalizedLabels
import components.AppText

/** The saved payment methods screen's empty card list, declared nowhere, written from its call: the no-card label. */
@Composable
fun NoSavedCardsView(translations: LocalizedLabels, onClick: () -> Unit) {
    AppText(
        translations.getLabel("COMMON_SCREEN_lbl_no_card"),
        style = MaterialTheme.typography.bodyMedium,
        textAlign = TextAlign.Center,
        modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(17)).clickable(onClick = onClick).testTag("noSavedCards"),
    )
}
