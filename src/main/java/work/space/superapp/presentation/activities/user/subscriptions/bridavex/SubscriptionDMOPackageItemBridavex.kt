/*
 * Renders one subscribed package as a card. The offer name is on top, then a row split into two
 * equal halves: the expiry label and date on the left, and an optional unsubscribe button on the
 * right. The price comes last. All data comes from a nullable entity, and each missing field
 * either falls back to an empty string or drops its element, so a null entity still draws an empty
 * card. The only output is the onUnsubscribe callback, which receives the offer id when the button
 * is clicked.
 */
package work.space.superapp.presentation.activities.user.subscriptions.bridavex

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import ir.kaaveh.sdpcompose.sdp

import org.koin.java.KoinJavaComponent.inject

import work.space.superapp.config.common.invoke
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.domain.models.subscription.response.bridavex.SubscribedPackagesItemEntity
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.cardBorderColor
import work.space.superapp.theme.mainGrayColor
import work.space.superapp.theme.bridavexTheme
import work.space.superapp.theme.white

/**
 * Stateless apart from the injected translations; the caller owns the entity and decides what an
 * unsubscribe does.
 */
@Composable
fun SubscriptionDMOPackageItemBridavex(
    onUnsubscribe: (String) -> Unit,
    entity: SubscribedPackagesItemEntity?
) {
    // Delegated to a lazy Koin lookup, so the resolution happens on first read, which is only
    // inside the button branch below.
    val translations by inject<Translations>(Translations::class.java)
    Card(
        colors = CardDefaults.cardColors(containerColor = white),
        border = BorderStroke(0.3.dp, color = cardBorderColor),
        elevation = CardDefaults.elevatedCardElevation(defaultElevation = 1.sdp),
        modifier = Modifier
            .padding(vertical = 5.sdp)
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 15.sdp, vertical = 20.sdp)
        ) {
            // A null offer name shows as empty text instead of removing the line, so the header
            // always takes its place in the column.
            CustomText(
                entity?.offerName ?: "", style = MaterialTheme.typography.headlineMedium
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .defaultMinSize(minHeight = 30.sdp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This row and its sibling both take weight 1f, so each gets half the width
                // whether or not the button is present.
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.Top
                ) {
                    // Forces left-to-right layout for the expiry label alone, so the label keeps
                    // that direction even in a right-to-left locale. The date text after it is not
                    // wrapped and follows the surrounding direction.
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        CustomText(
                            text = entity?.expiryLabel?.toString() ?: "",
                            style = MaterialTheme.typography.bodySmall,
                            modifier = Modifier,
                            color = mainGrayColor,
                            textAlign = TextAlign.Start,
                        )
                    }
                    // The leading space separates the date from the label; with a null expiry the
                    // text is still a single space.
                    CustomText(
                        text = " ${entity?.expiry ?: ""}",
                        style = MaterialTheme.typography.bodySmall,
                        modifier = Modifier,
                        color = mainGrayColor,
                        textAlign = TextAlign.Start,
                    )
                }
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.Top
                ) {
                    // The unsubscribe button appears only when unsubscribable is non-null and is
                    // the "1" flag; otherwise this half of the row stays empty but still takes its
                    // share of the width. (The flag is text, compared as the other cards do.)
                    entity?.unsubscribable?.let {
                        if (it == "1") {
                            CustomButton(
                                modifier = Modifier.weight(1f).testTag("SUBSCRIPTION_SCREEN_btn_unsubscribe"),
                                label = translations.semantics("SUBSCRIPTION_SCREEN_btn_unsubscribe"),
                                onClick = {
                                    onUnsubscribe.invoke(entity.offerId ?: "")
                                }
                            ) {
                                // The visible text and the accessibility label are read with the
                                // same key but through different lookups, getString here and
                                // semantics above.
                                CustomText(
                                    translations.getString("SUBSCRIPTION_SCREEN_btn_unsubscribe"),
                                    style = MaterialTheme.typography.headlineSmall,
                                    color = white
                                )
                            }
                        }
                    }
                }
            }
            Spacer(height = 3)
            // Without a price the whole line is left out; a price of 99 shows as "Rs.99", with no
            // space after the prefix.
            entity?.price?.let {
                CustomText(
                    "Rs.$it",
                    style = MaterialTheme.typography.headlineMedium,
                    color = bridavexTheme
                )
            }
        }
    }
}
