/*
 * Shows a scratch card number label above a full-width input field, stacked in a column with theme
 * start padding on both sides. The label text comes from Translations obtained through Koin, while
 * the field's placeholder and accessibility description are fixed strings set here. No entered
 * value is kept by this composable.
 */
package work.space.superapp.presentation.activities.user.paybill.paybillamount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics

import ir.kaaveh.sdpcompose.sdp

import kotlin.Lazy

import o.ConditionMeTextField

import org.koin.java.KoinJavaComponent

import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.cardBorderColor
import work.space.superapp.theme.startPadding

@Suppress("LongMethod")
@Composable
fun ScratchCardBill() {

    // Koin's inject returns a Lazy, so Translations is resolved only when value is first read for
    // the label; the call runs again on every recomposition.
    val localizedStrings: Lazy<Translations> = KoinJavaComponent.inject(Translations::class.java)

    Column(
        modifier = Modifier
            .padding(
                horizontal = startPadding()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CustomText(
            text = localizedStrings.value.getString("RECHARGE_SCREEN_lbl_scratch_card_number"),
            style = MaterialTheme.typography.bodyLarge
        )
        // Leaves a 10-unit vertical gap between the label and the field.
        Spacer(height = 10)
        ConditionMeTextField(
            modifier = Modifier
                .fillMaxWidth()
                .semantics {
                    // The accessibility description is the raw key string, not a translated text,
                    // so screen readers and UI tests see the key itself.
                    contentDescription = "RECHARGE_SCREEN_lbl_scratch_card_number_holder"
                }
                .fillMaxWidth()
                .height(44.sdp),
            placeholderTextString = "Enter 14 digits scratch card number",
            outLinedColors = cardBorderColor,
            onValueChange = {

            },
            onDone = {
            },
            onNext = {
            })
    }
}
