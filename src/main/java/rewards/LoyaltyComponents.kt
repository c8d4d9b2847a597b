/*
 * Compose building blocks for the loyalty and rewards screen: a pill button, a full-width labelled
 * button, a voucher card, category filter chips and a text line with a tappable word.
 * rewardsContent stacks the two buttons, a heading and the chips in one column. Taps are passed
 * back to the caller or to RewardsViewModel rather than handled here. The voucher card takes its
 * own labels from StringResources and formats the end date with the current language from
 * LanguageManager. It hands the claim tap to linkText, which decides whether a tap fell on the
 * link word.
 */
package rewards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telmetec.R
import components.AppText
import dates.formatDate
import dimens.scaledDp
import dimens.scaledSp
import images.rememberUrlPainter
import app.language.LanguageManager
import app.language.LocalizedLabels
import app.payment4.StringResources
import loyaltypoints.DealsListResponse
import spacing.gap
import theme.AccentColor
import app.model.RewardsViewModel
import z0.d
import z0.e
import z0.f
import z0.j

/**
 * Rounded pill with centred text; onClick defaults to a no-op, so the pill does nothing unless the
 * caller supplies a handler.
 */
@Composable
fun seeAllButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit = {},
    gradientStart: Color = Color(0xFFA8D062),
    gradientEnd: Color = Color(0xFF8BC34A),
    textColor: Color = Color(0xFF4A5568),
    borderColor: Color = Color.White,
    isTextCenter: Boolean = true
) {
    // Modifier order sets the layout: the start padding comes before clip, so it stays outside the
    // pill. The background uses gradientStart as a solid fill. clickable comes before the inner
    // padding, so the whole pill, padding included, reacts to taps.
    Box(
        contentAlignment = Alignment.Center,
        modifier = modifier
            .padding(start = scaledDp(17))
            .clip(RoundedCornerShape(50))
            .background(gradientStart)
            .clickable { onClick() }
            .padding(horizontal = 15.dp, vertical = 10.dp)
    ) {
        AppText(
            text = text,
            style = MaterialTheme.typography.f,
            color = textColor,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Full-width button whose caption is always the earn-points label looked up in translations,
 * whatever the call site.
 */
@Composable
fun translatedButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    translations: LocalizedLabels,
    backgroundColor: Color = Color(0xFFF5F5F5),
    fontSize: Int = 16
) {
    // fillMaxWidth is applied before the horizontal padding, so the button spans the parent minus
    // 16 dp on each side. Elevation is set to zero, so no shadow is drawn.
    androidx.compose.material3.Button(
        onClick = { onClick() },
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = backgroundColor
        ),
        elevation = ButtonDefaults.buttonElevation(
            defaultElevation = 0.dp
        )
    ) {
        // fontSize arrives as a plain Int and becomes sp here, so the default 16 renders as 16.sp.
        Text(
            text = translations.getLabel("LOYALTY_SCREEN_lbl_earn_points"),
            fontSize = fontSize.sp
        )
    }
}

/**
 * Voucher card: a stretched background image with a text column and a business logo laid on top of
 * it. Null fields from the response are shown as empty strings.
 */
@Composable
fun voucherCard(
    item: DealsListResponse,
    onClickHere: (DealsListResponse) -> Unit
) {
    Box(
        modifier = Modifier
            .width(scaledDp(320))
            .wrapContentWidth()
    ) {
        // FillBounds stretches the drawable to the card width and 150 dp, ignoring its aspect
        // ratio.
        Image(
            painter = painterResource(R.drawable.voucher_bg),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp),
            contentScale = ContentScale.FillBounds
        )
        Row(modifier = Modifier.padding(start = 13.dp, top = 0.dp, bottom = 5.dp)) {
            // weight(1f) lets the text column take whatever width is left after the fixed 130 dp
            // logo.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 13.dp, top = 10.dp, end = 1.dp)
            ) {
                AppText(
                    text = item.title ?: "",
                    style = MaterialTheme.typography.e.copy(fontSize = scaledSp(15)),
                    modifier = Modifier.padding(top = 5.dp),
                    color = Color(0xFFFF7400),
                    textAlign = TextAlign.Start,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                AppText(
                    text = item.description ?: "",
                    style = MaterialTheme.typography.e.copy(fontSize = 14.sp),
                    modifier = Modifier.padding(top = 10.dp),
                    textAlign = TextAlign.Start,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis
                )
                Row(
                    modifier = Modifier.padding(top = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AppText(
                        text = StringResources.getInstance()
                            .getString("LOYALTY_SCREEN_lbl_valid_till"),
                        style = MaterialTheme.typography.j.copy(fontSize = 12.sp),
                        modifier = Modifier,
                        color = AccentColor,
                        textAlign = TextAlign.Start
                    )
                    gap(2)
                    // If formatDate returns null, the date text is left out and only the
                    // valid-till label remains.
                    formatDate(item.endDate ?: "", LanguageManager.languageRepository.value)?.let {
                        AppText(
                            text = it,
                            style = MaterialTheme.typography.j.copy(fontSize = 12.sp),
                            color = AccentColor,
                            textAlign = TextAlign.Start,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    }
                }
                gap(15)
                // The full claim sentence is passed with the click word, so only that word inside
                // the sentence is underlined and tappable.
                linkText(
                    StringResources.getInstance()
                        .getString("LOYALTY_SCREEN_lbl_click_here_to_claim"),
                    StringResources.getInstance().getString("LOYALTY_SCREEN_lbl_click"),
                    onClick = { onClickHere(item) }
                )
            }
            // Loads the logo from its URL and falls back to a bundled drawable. A null URL is
            // passed as an empty string.
            Image(
                painter = rememberUrlPainter(item.businessLogo ?: "", R.drawable.applify_logo_sample),
                contentDescription = item.businessName ?: "",
                modifier = Modifier
                    .padding(top = 0.dp, end = 0.5.dp)
                    .height(146.dp)
                    .width(130.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Horizontal row of filter chips, one for each entry in viewModel.offerCategories. A chip is shown
 * as selected when its category equals the latest value collected from viewModel.error. Tapping a
 * chip sends its category to setSelectedOfferCategory.
 */
@Composable
fun offerChips(viewModel: RewardsViewModel) {
    val selectedChip by viewModel.error.collectAsState()
    LazyRow(
        contentPadding = PaddingValues(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(viewModel.offerCategories) { category ->
            FilterChip(
                selected = category == selectedChip,
                onClick = { viewModel.setSelectedOfferCategory(category) },
                label = { Text(category) })
        }
    }
}

/**
 * Shows text with the first occurrence of link underlined in the accent colour, and calls onClick
 * only for taps on that span. For example, text "Click here to claim" with link "Click" gives
 * start 0 and end 5.
 */
@Composable
fun linkText(
    text: String,
    link: String,
    onClick: () -> Unit
) {
    val start = text.indexOf(link)
    val end = start + link.length

    // When link does not occur in text, indexOf returns -1. The text is then drawn plainly with no
    // tap handling.
    if (start == -1) {
        Text(text) // fallback if link not found
        return
    }

    val annotatedString = buildAnnotatedString {
        append(text)
        addStyle(
            style = SpanStyle(
                color = AccentColor,
                fontWeight = FontWeight.Normal,
                textDecoration = TextDecoration.Underline
            ),
            start = start,
            end = end
        )
        // The tag is what the tap handler looks up, so the span stays clickable only while both
        // use the same "CLICKABLE" string.
        addStringAnnotation(
            tag = "CLICKABLE",
            annotation = "click_action",
            start = start,
            end = end
        )
    }

    // Latest layout, used to map a tap position to a character offset
    var layoutResult by remember { mutableStateOf<TextLayoutResult?>(null) }

    // onTextLayout stores each new layout, so taps are mapped against the current glyph positions.
    // Before the first layout, layoutResult is null and taps are ignored.
    BasicText(
        text = annotatedString,
        modifier = Modifier.pointerInput(annotatedString, onClick) {
            detectTapGestures { position ->
                layoutResult?.let { layout ->
                    val offset = layout.getOffsetForPosition(position)
                    // A zero-length range at the tapped offset returns only annotations that cover
                    // that character. Taps outside the link span therefore find nothing.
                    annotatedString.getStringAnnotations("CLICKABLE", offset, offset)
                        .firstOrNull()?.let {
                            onClick()
                        }
                }
            }
        },
        style = TextStyle(
            color = AccentColor,
            fontSize = 13.sp
        ),
        onTextLayout = { layoutResult = it }
    )
}

/**
 * Vertical layout of the rewards screen: earn-points button, foods pill, deals heading, then the
 * category chips, with 30-unit gaps in between. The earn-points tap is routed to
 * viewModel.onEarnPointsClick.
 */
@Composable
fun rewardsContent(modifier: Modifier, viewModel: RewardsViewModel, translations: LocalizedLabels) {
    Column(modifier = modifier) {
        gap(30)
        translatedButton(
            onClick = { viewModel.onEarnPointsClick() },
            translations = translations
        )
        gap(30)
        seeAllButton(text = translations.getLabel("LOYALTY_SCREEN_lbl_foods"))
        gap(30)
        AppText(
            text = translations.getLabel("REWARDS_SCREEN_lbl_deals_foryou"),
            style = MaterialTheme.typography.d,
            modifier = Modifier.padding(start = scaledDp(17))
        )
        offerChips(viewModel)
    }
}
