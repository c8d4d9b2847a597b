/*
 * Renders the body of one value-added-service offer card: a name and price row, a subtitle and
 * validity row, a details paragraph, and a right-aligned button shown only when the offer is
 * marked subscribable. The class holds the item, a BillingViewModel and a lazily built
 * LocalizedLabels. invoke is meant to run inside a Card's column content, as VasListContent does
 * for variant 0. Absent fields become empty text, so rows stay in place rather than disappearing.
 */
package app.subscription.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ixsavex.response.OfferInnerResponseItem
import app.feature.help.ClickActions
import app.config2.VerticalSpacer
import app.theme.ColorTokens
import app.billing.actions.BillingViewModel
import app.language.LocalizedLabels
import ry.Item
import app.forms.TextComposables
import app.util4.AppHelpers

/**
 * A null item still renders: every read is a safe call, so the card shows empty texts, "Rs." alone
 * as the price, and no button.
 */
class VasItemCard(private val item: Item?, private val navigator: BillingViewModel, private val stringsLazy: Lazy<LocalizedLabels>) {
    @Composable
    operator fun invoke(cardScope: ColumnScope) {
        // The nullable cast lets a null item through as a null offer.
        val offer = item as OfferInnerResponseItem?
        Column(
            modifier = Modifier.padding(horizontal = AppHelpers.sdpToDp(10), vertical = AppHelpers.sdpToDp(17))
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The price has no weight, so it is measured first at 30% of the row width; the
                // name, the only weighted child, then takes all the width left. For example, a
                // 300dp row gives the price 90dp and the name 210dp.
                TextComposables.AppText(
                    text = offer?.name ?: "",
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = AppHelpers.sspToSp(14)),
                    modifier = Modifier.weight(0.7f),
                    color = ColorTokens.TitleText,
                    textAlign = TextAlign.Start
                )
                TextComposables.AppText(
                    text = "Rs." + (offer?.price ?: ""),
                    style = MaterialTheme.typography.headlineMedium,
                    modifier = Modifier.fillMaxWidth(0.3f),
                    color = ColorTokens.PriceText,
                    textAlign = TextAlign.End,
                    maxLines = 1
                )
            }
            VerticalSpacer(2)
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                TextComposables.AppText(
                    text = offer?.attributes?.subtitle ?: "",
                    style = MaterialTheme.typography.headlineSmall.copy(fontSize = AppHelpers.sspToSp(14)),
                    modifier = Modifier.weight(0.8f),
                    color = ColorTokens.SubtitleText,
                    textAlign = TextAlign.Start
                )
                // Auto-renewal counts only when the value is exactly "1"; a null value is treated
                // as "0".
                val isAutoRenewal = (offer?.attributes?.autoRenewal ?: "0") == "1"
                var validity: String? = offer?.attributes?.validity
                if (isAutoRenewal) {
                    // For example, validity "30 Days" with autoRenewal "1" becomes "30 Days/" plus
                    // the localized auto-renewal label. A null validity with auto-renewal gives a
                    // leading "/" before the label.
                    validity = (offer?.attributes?.validity ?: "") + "/" + stringsLazy.value.getLabel("VAS_SCREEN_lbl_auto_renewal")
                }
                // Both texts in this row are weighted, 0.8 and 0.7, so the subtitle gets 8/15 of
                // the width and validity gets 7/15.
                TextComposables.AppText(
                    text = validity ?: "",
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.weight(0.7f).alignByBaseline(),
                    color = ColorTokens.SecondaryText,
                    textAlign = TextAlign.End
                )
            }
            Spacer(modifier = Modifier.height(AppHelpers.sdpToDp(15)))
            TextComposables.AppText(
                text = offer?.attributes?.details ?: "",
                style = MaterialTheme.typography.bodySmall,
                color = ColorTokens.SecondaryText,
                textAlign = TextAlign.Start,
                fontSize = AppHelpers.sspToSp(14)
            )
            // Any value other than exactly "1", including null, skips both the spacer and the
            // button.
            if (offer?.attributes?.subscribable == "1") {
                Spacer(modifier = Modifier.height(AppHelpers.sdpToDp(18)))
                // align(Alignment.End) comes from the enclosing Column's scope and pins the
                // 123-sdp button to the right edge.
                val buttonModifier = Modifier.width(AppHelpers.sdpToDp(123)).align(Alignment.End)
                // Initializes the labels
                stringsLazy.value
                // Keyed on navigator and item, so the same click handler survives recompositions
                // and is rebuilt only when either key changes.
                val onClick: () -> Unit = remember(navigator, item) { ClickActions(5, navigator, item) }
                // The label key is passed as is, and the button's content is drawn by
                // VasButtonContent within the button's own scope.
                TextComposables.AppButton(buttonModifier, "DASHBOARD_SCREEN_lbl_Vas", onClick) {
                    VasButtonContent(stringsLazy)(this)
                }
            }
        }
    }
}
