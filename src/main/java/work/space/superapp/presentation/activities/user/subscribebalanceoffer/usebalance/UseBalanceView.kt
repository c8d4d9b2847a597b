/*
 * Renders a rounded card with an image, two translated messages and a button, but only when the
 * user's balance is at or below the threshold limit. Both values are strings read from the state
 * collected from density.userDetailsFlow and parsed to doubles before comparing. The button passes
 * true to the density.onGetUAdvanceClick callback.
 */
package work.space.superapp.presentation.activities.user.subscribebalanceoffer.usebalance

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import o.InlineDensity
import work.space.superapp.R
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.uAdvanceBgColor
import work.space.superapp.theme.mainGrayColor
import work.space.superapp.theme.startPadding

/**
 * Recomposes whenever userDetailsFlow emits, so the card appears or disappears as the balance or
 * threshold changes.
 */
@Composable
fun UseBalanceView(
    translations: Translations,
    density: InlineDensity
){
    val detailState = density.userDetailsFlow.collectAsState().value
    // Null details or a null limit give an empty string, which keeps the card hidden.
    val thresholdLimit = detailState?.uAdvanceThresholdLimit.orEmpty()
    val balanceState = density.userDetailsFlow.collectAsState().value
    // Falls back to "0" when the details, the balance entity or the balance itself is null.
    val balance=balanceState?.balanceDetailsEntity?.balance?:"0"
    // Shown only when a threshold is set and the balance does not exceed it
    val shouldShow = thresholdLimit.isNotEmpty() &&
            (balance.toDoubleOrNull() ?: 0.0) <= (thresholdLimit.toDoubleOrNull() ?: 0.0)

    // When false, nothing is emitted and the card takes up no layout space.
    if(shouldShow)
        // The modifiers apply in order. Padding comes before border and background, so both are
        // drawn inside the horizontal inset, while the clip covers the full width.
        Column (
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .fillMaxWidth()
                .padding(
                    horizontal = startPadding()
                ).border(
                    BorderStroke(0.1.dp, uAdvanceBgColor),
                    RoundedCornerShape(
                        10.dp
                    )
                )
                .background(
                    uAdvanceBgColor,
                    RoundedCornerShape(
                        10.dp
                    )
                ), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacers give 18, 17, 9, 18 and 18 sdp of vertical gaps. Because sdp scales with
            // screen size, the gaps grow on larger displays.
            Spacer(modifier = Modifier.height(18.sdp))
            Image(painterResource(R.drawable.usebalancemark),
                contentDescription = "CONTACT_SELECTION",
                modifier = Modifier
                    .size(40.sdp)
                    .align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(17.sdp))
            // Each text is looked up by key through translations.getString, so the wording follows
            // the active language.
            CustomText(
                text = translations.getString("COMMON_SCREEN_lbl_not_enough_balance"),
                style = MaterialTheme.typography.headlineMedium.copy(fontSize = 16.ssp),
                textColor = mainGrayColor
            )
            Spacer(modifier = Modifier.height(9.sdp))
            CustomText(
                text = translations.getString("COMMON_SCREEN_lbl_you_dont_have_sufficient_balance_get_uadvance"),
                style = MaterialTheme.typography.bodySmall,
                textColor = mainGrayColor,
                modifier = Modifier.padding(horizontal = 10.sdp, vertical = 0.dp)
            )
            Spacer(modifier = Modifier.height(18.sdp))
            // The button is 142 by 36 sdp. On click it invokes onGetUAdvanceClick with true; if
            // that callback is null, the click does nothing.
            CustomButton(
                modifier= Modifier
                    .width(142.sdp)
                    .height(36.sdp)
                    ,
                label = translations.semantics("COMMON_SCREEN_btn_get_uAdvance"),
                onClick = {
                    density.onGetUAdvanceClick?.invoke(true)

                }) {
                // The visible label uses the same key as the button's label parameter, so both
                // read from one translation entry.
                CustomText(
                    translations.getString("COMMON_SCREEN_btn_get_uAdvance"),
                    MaterialTheme.typography.headlineSmall,
                    textColor = Color.White
                )
            }
            Spacer(modifier = Modifier.height(18.sdp))

        }
}
