/*
 * Renders an offer card in one of three layouts, chosen by type. Types 0 and 1 wrap
 * OfferItemDetails in a Card and differ only in the Boolean passed to it. Any other type builds
 * the card inline from the offer's attributes: header, optional description, optional countdown,
 * benefit rows between dividers, then a footer with a learn-more link and an optional subscribe
 * button. Both callbacks are only passed through or bound to clicks, so composing the card never
 * invokes them.
 */
package app.validity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.telmetec.R
import dimens.scaledDp
import listing.ListingItem
import localization.Translations
import model.Offer
import offerparts.BenefitRow
import offerparts.OfferHeader
import offerparts.subscribeButtonContent
import app.offers.ui.OfferScreens
import theme.DividerColor
import theme.LinkColor
import utils.DateUtils
import components.AppButton
import app.forms.AppText

@Composable
fun OfferCardContent(type: Int, offer: ListingItem, onLearnMore: () -> Unit, onSubscribe: () -> Unit){

    when (type) {
        0 -> {
            Card (modifier = Modifier){
                OfferItemDetails({ onLearnMore() }, { onSubscribe() }, offer, false)
            }
        }
        1 -> {
            Card (modifier = Modifier){
                // This matches type 0 except that the final argument is true.
                OfferItemDetails({ onLearnMore() }, { onSubscribe() }, offer, true)
            }
        }
        else -> {
            OutlinedCard (modifier = Modifier){
                Column(modifier = Modifier.fillMaxWidth().background(Color.White, RectangleShape)) {
                    OfferHeader(offer)
                    // Attributes may be null. Every read below goes through ?., so null attributes
                    // hide the description, countdown, benefits and subscribe button. That leaves
                    // only the header, the bottom divider and the learn-more link.
                    val details = (offer as Offer).attributes
                    // Display flags are strings, and only the exact value "1" turns a section on.
                    // Null, "0" or any other text hides it.
                    if (details?.showDescription == "1") {
                        Spacer(modifier = Modifier.height(scaledDp(16)))
                        OfferScreens.OfferDescription(details?.description)
                        Spacer(modifier = Modifier.height(scaledDp(6)))
                    }
                    if (details?.showCountdown == "1") {
                        // now is sampled once for both bounds. With the +1L below, the start bound
                        // is strict, so a start equal to now keeps the banner hidden while a start
                        // one millisecond earlier shows it.
                        val now = System.currentTimeMillis()
                        val end = DateUtils.toMillis(details?.countdownEnd ?: "")
                        // The countdown is only shown while the offer window is open
                        if (DateUtils.toMillis(details?.countdownStart ?: "") + 1L <= now && now <= end) {
                            // The clock is read again instead of reusing now, so remaining can be
                            // a few milliseconds smaller. For example, end 10_000 with a clock of
                            // 4_000 passes about 6_000 ms to the banner.
                            val remaining = end - System.currentTimeMillis()
                            // Remembered so that a dismissal survives recomposition. It resets
                            // only if this branch leaves the composition and later returns.
                            var countdownVisible by remember { mutableStateOf(true) }
                            if (countdownVisible) {
                                Spacer(modifier = Modifier.height(scaledDp(5)))
                                // The lambda handed to the banner sets countdownVisible to false,
                                // which removes the banner and both of its spacers on the next
                                // recomposition.
                                OfferScreens.CountdownBanner(
                                    details?.countdownTitle ?: "",
                                    remaining,
                                    { countdownVisible = false }
                                )
                                Spacer(modifier = Modifier.height(scaledDp(15)))
                            }
                        }
                    }
                    // The top divider appears only when at least one call, Wi-Fi, phone or TV benefit
                    // is non-empty.
                    if (!details?.callBenefit.isNullOrEmpty() || !details?.wifiBenefit.isNullOrEmpty() ||
                        !details?.phoneBenefit.isNullOrEmpty() ||
                        !details?.secondWifiBenefit.isNullOrEmpty() || !details?.tvBenefit.isNullOrEmpty() ||
                        !details?.secondTvBenefit.isNullOrEmpty() || !details?.secondCallBenefit.isNullOrEmpty() ||
                        !details?.thirdCallBenefit.isNullOrEmpty() || !details?.fourthCallBenefit.isNullOrEmpty() ||
                        !details?.fifthCallBenefit.isNullOrEmpty()
                    ) {
                        // This checks the same ten fields as the benefit column below, so the top
                        // divider appears exactly when at least one row will be drawn.
                        Spacer(modifier = Modifier.height(scaledDp(10)))
                        HorizontalDivider(
                            modifier = Modifier.height(0.5.dp).fillMaxWidth().background(DividerColor, RectangleShape)
                        )
                    }
                    // Rows appear in a fixed order: call, Wi-Fi, second Wi-Fi, phone, TV, second
                    // TV, then second through fifth call. Each row shows only when its text is
                    // non-empty, and each !! follows that same null check.
                    Column {
                        if (!details?.callBenefit.isNullOrEmpty()) {
                            BenefitRow(R.drawable.call_offers, details?.callBenefit!!)
                        }
                        if (!details?.wifiBenefit.isNullOrEmpty()) {
                            BenefitRow(R.drawable.wifi_offfers, details?.wifiBenefit!!)
                        }
                        // Both Wi-Fi rows share one icon, as do the two TV rows and all five call
                        // rows.
                        if (!details?.secondWifiBenefit.isNullOrEmpty()) {
                            BenefitRow(R.drawable.wifi_offfers, details?.secondWifiBenefit!!)
                        }
                        if (!details?.phoneBenefit.isNullOrEmpty()) {
                            BenefitRow(R.drawable.phone_inner, details?.phoneBenefit!!)
                        }
                        if (!details?.tvBenefit.isNullOrEmpty()) {
                            BenefitRow(R.drawable.tv_offers, details?.tvBenefit!!)
                        }
                        if (!details?.secondTvBenefit.isNullOrEmpty()) {
                            BenefitRow(R.drawable.tv_offers, details?.secondTvBenefit!!)
                        }
                        if (!details?.secondCallBenefit.isNullOrEmpty()) {
                            BenefitRow(R.drawable.call_offers, details?.secondCallBenefit!!)
                        }
                        if (!details?.thirdCallBenefit.isNullOrEmpty()) {
                            BenefitRow(R.drawable.call_offers, details?.thirdCallBenefit!!)
                        }
                        if (!details?.fourthCallBenefit.isNullOrEmpty()) {
                            BenefitRow(R.drawable.call_offers, details?.fourthCallBenefit!!)
                        }
                        if (!details?.fifthCallBenefit.isNullOrEmpty()) {
                            BenefitRow(R.drawable.call_offers, details?.fifthCallBenefit!!)
                        }
                    }
                    Spacer(modifier = Modifier.height(scaledDp(15)))
                    // Unlike the top divider, this one is drawn even when no benefit rows exist.
                    HorizontalDivider(
                        modifier = Modifier.height(0.5.dp).fillMaxWidth().background(DividerColor, RectangleShape)
                    )
                    Spacer(modifier = Modifier.height(scaledDp(10)))
                    // SpaceBetween pins the link to the start and the button to the end. When
                    // there is no button, the link still stays at the start.
                    Row(
                        modifier = Modifier.wrapContentHeight().fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only a click on the text itself, not on the whole row, triggers
                        // onLearnMore.
                        AppText(
                            Translations.getInstance().getText("COMMON_SCREEN_lbl_learn_more"),
                            MaterialTheme.typography.bodySmall,
                            Modifier.padding(start = 15.dp).wrapContentWidth().align(Alignment.CenterVertically)
                                .clickable { onLearnMore() },
                            LinkColor,
                            FontWeight.Medium,
                            TextAlign.Start
                        )
                        // let skips a null value. The equals check then requires exactly "1", so
                        // any other value leaves the link alone in the row.
                        details?.subscribable?.let {
                            if (details?.subscribable.equals("1", false)) {
                                // Because padding comes after width, the end padding of 10 is
                                // taken from inside the 123 width rather than added to it.
                                AppButton(
                                    modifier = Modifier.width(scaledDp(123)).height(scaledDp(31))
                                        .padding(end = scaledDp(10)),
                                    text = Translations.getInstance().getText("COMMON_SCREEN_btn_subscribe"),
                                    onClick = { onSubscribe() },
                                    content = subscribeButtonContent
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(scaledDp(17)))
                }
            }
        }
    }
}
