/*
 * Renders one of four card-area layouts picked by the integer variant, each wired to the same
 * onClick callback. invoke takes a ColumnScope so a caller can place it inside its own Column.
 * Labels come from the lazily built LocalizedLabels, and the first read of strings.value during
 * composition creates them. Variant 0 is a downloaded-file row with an "open" action; the other
 * variants are full-width buttons whose inner content comes from separate composables.
 */
package app.dalmera.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import components.AppButton
import components.AppText
import components.appClickable
import dimens.scaledDp
import dimens.scaledSp
import app.language.LocalizedLabels
import spacing.HeightSpacer
import spacing.VerticalSpacer
import theme.Accent
import theme.ButtonBackground
import theme.CardBackground

/**
 * variant selects the layout: 0 is the file row, 1 is troubleshoot, 2 is the digital wallet
 * button, and any other value gets the save-changes button.
 */
class CardSection(
    private val onClick: () -> Unit,
    private val strings: Lazy<LocalizedLabels>,
    private val variant: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // Any value outside 0 to 2, including negative ones, falls through to the else branch.
        when (variant) {
            0 -> Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledDp(47))
                    .padding(start = scaledDp(10), end = scaledDp(19)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                VerticalSpacer(5)
                // A card with a 1 dp accent border around CardContents.fileIcon.
                Card(
                    shape = RoundedCornerShape(scaledDp(7)),
                    colors = CardDefaults.cardColors(containerColor = CardBackground),
                    border = BorderStroke(1.dp, Accent),
                    content = CardContents.fileIcon
                )
                VerticalSpacer(5)
                // The label is followed by a quoted, fixed file name; weight(1f) gives this text
                // all leftover row width, so the open action stays pinned at the right edge.
                AppText(
                    strings.value.getLabel("TAX_CERTIFICATE_SCREEN_lbl_file_downloaded") + " \"Tax Certificate.pdf\"",
                    MaterialTheme.typography.bodySmall,
                    Modifier.weight(1f),
                    textAlign = TextAlign.Start
                )
                VerticalSpacer(5)
                // remember keyed on onClick hands back the same lambda on each recomposition, so
                // appClickable gets a stable argument; since onClick is a val, the key never
                // changes for this instance.
                val openClick = remember(onClick) { { onClick() } }
                // Kotlin's uppercase() uses the invariant locale, so the result does not depend on
                // the device language.
                AppText(
                    strings.value.getLabel("STORE_LOCATOR_SCREEN_lbl_open").uppercase(),
                    MaterialTheme.typography.headlineSmall.copy(fontSize = scaledSp(14)),
                    Modifier.appClickable(openClick),
                    Accent
                )
            }
            1 -> Column(
                modifier = Modifier.padding(scaledDp(17)).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val label = strings.value.getLabel("COMPLAINTS_SCREEN_btn_troubleshoot_complaint")
                val troubleshootClick = remember(onClick) { { onClick() } }
                // The label string is passed to AppButton, and the visible content is drawn by
                // TroubleshootButtonContent.
                AppButton(Modifier.fillMaxWidth(), label, troubleshootClick) {
                    TroubleshootButtonContent(strings)
                }
            }
            2 -> Column(
                modifier = Modifier.padding(horizontal = scaledDp(17)).fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Equal 20-unit spacers above and below give the wallet button symmetric vertical
                // space.
                HeightSpacer(20)
                val walletClick = remember(onClick) { { onClick() } }
                AppButton(
                    Modifier.fillMaxWidth(),
                    "Add to Digital Wallet",
                    walletClick,
                    containerColor = ButtonBackground,
                    borderColor = ButtonBackground
                ) {
                    DigitalWalletButtonContent(strings)
                }
                HeightSpacer(20)
            }
            else -> Column(
                Modifier.fillMaxWidth().padding(vertical = scaledDp(20), horizontal = scaledDp(34))
            ) {
                // Same stable-lambda pattern as the other variants, keyed on onClick.
                val saveClick = remember(onClick) { { onClick() } }
                AppButton(Modifier.fillMaxWidth(), "CUSTOMIZE_DASHBOARD_SCREEN_btn_save_changes", saveClick) {
                    SaveChangesButtonContent(strings)
                }
            }
        }
    }
}
