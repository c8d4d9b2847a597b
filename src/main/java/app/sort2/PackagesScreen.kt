/*
 * Renders one package offer as two rows built from a single item that must be an
 * OfferInnerResponseItem. The top row puts the name and description on the left and the prices,
 * validity and billing label on the right, with each text falling back to an empty string when its
 * field is null. The bottom row lists the package's services as icon-and-label pairs joined by " +
 * ". Which services appear depends only on the case-insensitive packageType attribute. Labels come
 * from two sources: the injected LocalizedLabels for billing and the view model's getLabels() for
 * service names.
 */
package app.sort2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ixsavex.response.OfferInnerResponseItem
import com.telmetec.R
import app.offers2.OffersViewModel
import app.util2.parseColor
import app.screens2.ComposeScreens
import spacing.AppSpacer
import app.config2.HorizontalSpacer
import app.theme.TextAccent
import app.theme.TextPrice
import app.theme.TextPrimary
import app.theme.TextSecondary
import org.koin.androidx.compose.koinViewModel
import app.language.LocalizedLabels
import ry.Item
import app.forms.AppText as Text
import card.names.CardNameListItem
import app.util4.sdpToDp
import app.util4.sdpToSp

@Composable
fun PackageDetails(item: Item) {
    // The view model is used here only to look up service labels for the bottom row.
    val viewModel: OffersViewModel = koinViewModel()
    val localizedLabels by ComposeScreens.lazyInject(LocalizedLabels::class.java)
    // The unchecked cast throws ClassCastException if the caller passes any other Item subtype, so
    // callers must only pass offer items.
    val offers = item as OfferInnerResponseItem
    val attributes = offers.attributes
    // The two column weights share the row width in proportion, so 0.7 and 0.75 give the left
    // column about 48% and the right about 52%.
    Row(
        modifier = Modifier.padding(top = sdpToDp(10), start = sdpToDp(10), end = sdpToDp(10)),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(modifier = Modifier.fillMaxWidth().weight(0.7f)) {
            // The extra top spacer appears only when a badge string is present; when attributes is
            // null, isNullOrEmpty is true and no spacer is added.
            if (!attributes?.badge.isNullOrEmpty()) {
                AppSpacer(height = 3)
            }
            val productName = offers.name ?: ""
            Text(
                text = productName,
                style = MaterialTheme.typography.headlineMedium,
                modifier = Modifier.wrapContentWidth(),
                color = TextPrimary,
                textAlign = TextAlign.Start
            )
            AppSpacer(height = 3)
            val description = attributes?.description ?: ""
            // The color string is trimmed before parsing, with TextAccent passed as the second
            // argument.
            val descriptionColor = parseColor(attributes?.descriptionColor?.trim(), TextAccent)
            Text(
                text = description,
                style = MaterialTheme.typography.headlineSmall.copy(fontSize = sdpToSp(12)),
                modifier = Modifier.wrapContentWidth(),
                color = descriptionColor,
                textAlign = TextAlign.Start
            )
            AppSpacer(height = 8)
        }
        Column(
            modifier = Modifier.fillMaxWidth().weight(0.75f),
            horizontalAlignment = Alignment.End
        ) {
            // The original price line is skipped when the value is null or empty, so only
            // discounted offers show a struck-through amount.
            if (!attributes?.originalPrice.isNullOrEmpty()) {
                Text(
                    text = "Rs. " + attributes?.originalPrice.orEmpty(),
                    style = MaterialTheme.typography.bodyMedium,
                    // Strikes the old price through
                    modifier = Modifier.drawWithContent {
                        // Drawing the content first puts the line on top of the text, where it
                        // stays visible.
                        drawContent()
                        // The line spans the full text width at half its height, so a 20 px tall
                        // text gets a 1 dp line at y = 10 px.
                        drawLine(
                            color = TextSecondary,
                            start = Offset(0f, size.height / 2),
                            end = Offset(size.width, size.height / 2),
                            strokeWidth = 1.dp.toPx()
                        )
                    },
                    color = TextSecondary,
                    textAlign = TextAlign.Start
                )
            }
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Here the prefix has no trailing space: a price of "500" renders as "Rs.500", and
                // a null price renders as just "Rs.".
                val price = "Rs." + offers.price.orEmpty()
                Text(
                    text = price,
                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = sdpToSp(15)),
                    modifier = Modifier.wrapContentWidth(),
                    color = TextPrice,
                    textAlign = TextAlign.End
                )
                // The leading space separates validity from the price; a null validity leaves a
                // lone space.
                Text(
                    text = " " + attributes?.validity.orEmpty(),
                    style = MaterialTheme.typography.bodySmall,
                    modifier = Modifier.wrapContentWidth(),
                    color = TextSecondary,
                    textAlign = TextAlign.End
                )
            }
            AppSpacer(height = 3)
            Text(
                text = localizedLabels.getLabel("VAS_EXCLUSIVE_FOR_U_SCREEN_lbl_Monthly_billing"),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier.wrapContentWidth(),
                color = TextSecondary,
                textAlign = TextAlign.End
            )
        }
    }
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = sdpToDp(10), end = sdpToDp(10), top = sdpToDp(5)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Every package type other than Double Play or Triple Play, including a null packageType,
        // shows only the telephone card.
        var defaultCards = listOf(
            CardNameListItem(
                title = viewModel.getLabels().getLabel("PTCL_PACKAGES_SCREEN_lbl_telephone"),
                icon = R.drawable.phone_inner
            )
        )
        // The nullable equals extension returns false for null, so this check never throws;
        // matching is case-insensitive, so "double play" also qualifies.
        if (attributes?.packageType.equals("Double Play", ignoreCase = true)) {
            defaultCards = listOf(
                CardNameListItem(
                    title = viewModel.getLabels().getLabel("PTCL_PACKAGES_SCREEN_lbl_internet"),
                    icon = R.drawable.wifi_inner
                ),
                CardNameListItem(
                    title = viewModel.getLabels().getLabel("PTCL_PACKAGES_SCREEN_lbl_telephone"),
                    icon = R.drawable.phone_inner
                )
            )
        }
        // Triple Play is checked last and overrides defaultCards with internet, telephone and TV.
        val cards = if (attributes?.packageType.equals("Triple Play", ignoreCase = true)) {
            listOf(
                CardNameListItem(
                    title = viewModel.getLabels().getLabel("PTCL_PACKAGES_SCREEN_lbl_internet"),
                    icon = R.drawable.wifi_inner
                ),
                CardNameListItem(
                    title = viewModel.getLabels().getLabel("PTCL_PACKAGES_SCREEN_lbl_telephone"),
                    icon = R.drawable.phone_inner
                ),
                CardNameListItem(
                    title = viewModel.getLabels().getLabel("PTCL_PACKAGES_SCREEN_lbl_tv"),
                    icon = R.drawable.tv_inner
                )
            )
        } else {
            defaultCards
        }

        // Each card emits icon, spacer, title and spacer in that order, so three cards render as
        // "Internet + Telephone + TV".
        cards.forEachIndexed { index, data ->
            Image(
                painter = painterResource(id = data.icon!!),
                contentDescription = "",
                modifier = Modifier.width(sdpToDp(13)).height(sdpToDp(10))
            )
            AppSpacer(width = 4)
            val title = data.title.orEmpty()
            Text(
                text = title,
                style = MaterialTheme.typography.bodySmall.copy(fontSize = sdpToSp(10)),
                modifier = Modifier,
                color = TextSecondary
            )
            HorizontalSpacer(2)
            // The separator is skipped after the last card, so a single telephone card shows no
            // trailing " + ".
            if (index != cards.size - 1) {
                AppSpacer(width = 0)
                Text(
                    text = " + ",
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = sdpToSp(10)),
                    modifier = Modifier.wrapContentWidth(),
                    color = TextSecondary
                )
            }
        }
    }
}
