/*
 * Draws one transaction-history entry as a rounded, clickable card. The card holds a left block
 * with a type icon and text lines, and a right block with the status message and a card or wallet
 * logo. All fields are read once from the response at the top. They then decide which icon, texts,
 * colours and logo size the layout below uses, and clicking anywhere on the card returns the
 * original item to the caller.
 */
package app.payment.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.api.NamedApi
import com.telmetec.R
import components.AppText
import app.forms.clickableNoRipple
import app.language.LocalizedLabels
import payment.response.TransactionHistoryItemResponse
import app.theme.ColorTokens
import app.util4.AppHelpers
import widgets.ProgressIndicator
import spacing.VerticalSpacer

/**
 * Composable for a single history row; calling it with an item that is not a
 * TransactionHistoryItemResponse fails at the cast below.
 */
@Composable
fun renderPaymentItem(
    item: NamedApi,
    translations: LocalizedLabels,
    onClick: (NamedApi) -> Unit,
) {
    // The cast is unchecked at compile time, so any other NamedApi subtype throws
    // ClassCastException here during composition.
    val itemResponse = item as TransactionHistoryItemResponse
    val cardNo = itemResponse.cardNumber
    // A null transaction type becomes an empty string, so the comparisons and the "-"/"null"
    // filter below never see null.
    val txType = itemResponse.transactionType ?: ""
    val paymentMode = itemResponse.paymentMode
    val cardType = itemResponse.cardType

    // The comparison ignores case, so "RECHARGE" or "recharge" also selects the recharge icon;
    // every other type, including empty, falls back to the packages icon.
    var isRecharge = false
    if (txType.equals("Recharge", ignoreCase = true)) {
        isRecharge = true
    }

    val status = itemResponse.status
    // isPending is a nullable Boolean that is null when status is null; later checks use == true,
    // so a missing status is treated as not pending.
    val isPending = status?.equals("pending", ignoreCase = true)

    // The border and background use the same 5dp shape as the clip, so the outline and fill match
    // the clipped corners; the card is at least 88 sdp tall and may grow with wrapped text.
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(5.dp))
            .fillMaxWidth()
            .heightIn(min = AppHelpers.sdpToDp(88))
            .border(BorderStroke(0.1.dp, ColorTokens.CardBackground), RoundedCornerShape(5.dp))
            .background(ColorTokens.CardBackground, RoundedCornerShape(5.dp))
            .clickableNoRipple {
                onClick.invoke(item)
            }
    ) {
        // The left and right blocks share the width 4:3 through their weights, so the left block
        // gets four sevenths.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(4f),
            ) {
                // This icon group is centred vertically in the left block, which fills the card
                // height, so the icon stays mid-card however many text lines appear.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterVertically),
                ) {
                    VerticalSpacer(width = 10)
                    val painterSaver = when {
                        isRecharge -> {

                            R.drawable.payment_recharge
                        }

                        else -> {

                            R.drawable.payment_packages
                        }
                    }
                    Image(
                        painterResource(id = painterSaver),
                        contentDescription = "",
                        modifier = Modifier
                            .size(AppHelpers.sdpToDp(17))
                            .align(Alignment.CenterVertically),
                        contentScale = ContentScale.FillWidth
                    )
                    VerticalSpacer(width = 4)
                }
                // The 17 sdp top padding equals the right column's top padding, so the first text
                // lines on both sides start at the same height.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppHelpers.sdpToDp(3),
                            top = AppHelpers.sdpToDp(17)
                        )
                ) {
                    // The check is case-sensitive and exact, so "-" and "null" are hidden, while
                    // "NULL" or an empty type still produce a text element.
                    if (txType != "-" && txType != "null") {
                        AppText(txType,
                            style = MaterialTheme.typography.headlineMedium.copy(
                                fontSize = AppHelpers.sdpToSp(14)
                            ),
                            maxLines = 5
                        )
                    }
                    VerticalSpacer(height = 4)
                    AppText((itemResponse.title ?: ""),
                        style = MaterialTheme.typography.bodySmall,
                        color = ColorTokens.TitleText,
                        maxLines = 5
                    )
                    VerticalSpacer(height = 6)
                    AppText((itemResponse.subtitle ?: ""),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 5
                    )
                    VerticalSpacer(height = 4)
                    // A card number that is null, empty or only whitespace is replaced by a
                    // payment description.
                    if (!cardNo.isNullOrBlank()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            AppText(cardNo,
                                style = MaterialTheme.typography.bodySmall,
                                maxLines = 5
                            )
                        }

                    } else {
                        // The extension equals on a nullable String returns false when paymentMode
                        // is null, so a null mode falls through to paymentMethod, which is shown
                        // as empty text when it is also null.
                        val test = if (paymentMode.equals("balance", ignoreCase = true)) {

                            translations.getLabel("COMMON_SCREEN_using_balance")

                        } else {

                            itemResponse.paymentMethod ?: ""

                        }
                        AppText(test,
                            style = MaterialTheme.typography.bodySmall,
                            maxLines = 5
                        )
                    }
                }
            }
            // SpaceBetween pushes the status group to the top and the logo group to the bottom of
            // the right column.
            Column(
                modifier = Modifier
                    .weight(3f)
                    .fillMaxHeight()
                    .padding(
                        top = AppHelpers.sdpToDp(17),
                        end = AppHelpers.sdpToDp(17)
                    ),
                verticalArrangement = Arrangement.SpaceBetween
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Always laid out left to right, whatever the locale
                        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                AppText("",
                                    style = MaterialTheme.typography.bodySmall,
                                    maxLines = 5
                                )
                            }
                        }
                    }

                    VerticalSpacer(height = 4)
                    // Pending rows show pendingMessage in the pending colour, and all others show
                    // statusMessage; either message falls back to empty text when null.
                    val statusText = if (isPending == true) {
                        itemResponse.pendingMessage ?: ""
                    } else {
                        itemResponse.statusMessage ?: ""
                    }
                    AppText(statusText,
                        style = MaterialTheme.typography.bodySmall,
                        color = if (isPending == true) ColorTokens.PendingStatus else ColorTokens.StatusText,
                        maxLines = 5
                    )
                }
                // Computed once and reused for both the logo's content scale and its height.
                val isWallet = paymentMode.equals("wallet", ignoreCase = true)
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.End
                ) {
                    VerticalSpacer(height = 8)
                    // This check only rejects null or empty. A whitespace-only card number like "
                    // " therefore shows the payment description on the left and still draws a logo
                    // here.
                    if (!cardNo.isNullOrEmpty()) {
                        // The logo is chosen from cardType ignoring case, and a null or unmatched
                        // type falls to no_image. For example, "visa" gives the Visa logo.
                        val painterContainer = painterResource(
                            id = when {
                                cardType.equals("Visa", ignoreCase = true) -> {
                                    R.drawable.visa_blue_yellow_logo
                                }

                                cardType.equals("MASTERCARD", ignoreCase = true) -> {
                                    R.drawable.master_card_logo
                                }

                                cardType.equals("ixrorix", ignoreCase = true) -> {

                                    R.drawable.ixrorix_for_wallet
                                }

                                cardType.equals("jazzcash", ignoreCase = true) -> {

                                    R.drawable.jazz_cash_for_digital_wallet
                                }

                                cardType.equals("easypaisa", ignoreCase = true) -> {
                                    R.drawable.easypaisa_logo
                                }

                                else -> {

                                    R.drawable.no_image
                                }
                            }
                        )
                        // Wallet logos stretch to fill the box width, while all other logos are
                        // scaled to fit inside the box.
                        val imageContentScale = if (isWallet) {
                            ContentScale.FillWidth
                        } else {
                            ContentScale.Fit
                        }
                        // The width depends on paymentMode, not cardType. For the three listed
                        // modes it is 29 sdp. Otherwise it is 19 sdp if cardType is non-null and 0
                        // if it is null, which gives the image no width.
                        val horizontalLength = when {
                            paymentMode.equals("ixrorix", ignoreCase = true) ||
                                    paymentMode.equals("wallet", ignoreCase = true) ||
                                    paymentMode.equals("jazzcash", ignoreCase = true) -> {
                                AppHelpers.sdpToDp(29)
                            }

                            else -> {
                                cardType?.let { AppHelpers.sdpToDp(19) } ?: AppHelpers.sdpToDp(0)
                            }
                        }
                        // The first matching branch wins, so cardType "jazzcash" gets 22 sdp even
                        // when the mode is wallet. For example, mode "wallet" with type "jazzcash"
                        // draws a 29 by 22 sdp box using FillWidth.
                        val verticalLength = when {
                            cardType.equals("jazzcash", ignoreCase = true) -> {
                                AppHelpers.sdpToDp(22)
                            }

                            isWallet -> {
                                AppHelpers.sdpToDp(18)
                            }

                            else -> {
                                AppHelpers.sdpToDp(15)
                            }
                        }
                        Image(
                            modifier = Modifier
                                .width(horizontalLength)
                                .height(verticalLength),
                            contentScale = imageContentScale,
                            painter = painterContainer,
                            contentDescription = ""
                        )
                    }
                    // This bottom spacer keeps 10 of space below the logo, or below the 8 spacer
                    // alone when no logo is drawn.
                    VerticalSpacer(height = 10)
                }
            }
        }
        // Sits below the two-column row and inside the clipped card, so it shares the card's
        // rounded corners.
        ProgressIndicator(7)
    }
}
