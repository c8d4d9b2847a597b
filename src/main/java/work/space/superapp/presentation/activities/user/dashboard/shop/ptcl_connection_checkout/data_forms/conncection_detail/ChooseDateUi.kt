/*
 * Shows the preferred-visiting-time part of the connection checkout form: a heading, a "choose
 * date" label and a read-only outlined field that displays selectedDate. All three texts are
 * looked up by key in the injected Translations. The composable holds no date of its own: the
 * caller owns selectedDate and triggerDate, opens its picker when triggerDate(true) arrives, and
 * passes the chosen date back in on recomposition.
 */
package work.space.superapp.presentation.activities.user.dashboard.shop.ptcl_connection_checkout.data_forms.conncection_detail

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import ir.kaaveh.sdpcompose.sdp
import ir.kaaveh.sdpcompose.ssp
import org.koin.java.KoinJavaComponent
import work.space.superapp.R
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.CustomSpacer
import work.space.superapp.theme.cardBorderColor

/**
 * Both parameters have defaults. With no arguments the field shows only its label, and taps do
 * nothing because the default triggerDate is an empty lambda.
 */
@Composable
fun ChooseDateUi(
    selectedDate: String = "",
    triggerDate: (Boolean) -> Unit = {},
) {
    // inject gives a Koin Lazy, so each translations.value read below resolves to the same
    // Translations instance held by that Lazy.
    val translations = KoinJavaComponent.inject<Translations>(Translations::class.java)

        // The heading keeps headlineMedium's other style values but sets the size to 14.ssp, which
        // scales with screen size.
        CustomText(
            translations.value.getString("CHECKOUT_SCREEN_lbl_preffered_visiting_time"),
            MaterialTheme.typography.headlineMedium.copy(fontSize = 14.ssp)
        )
        CustomSpacer(height = 8)

        CustomText(
            translations.value.getString("CHECKOUT_SCREEN_lbl_choose_date"),
            MaterialTheme.typography.bodyLarge
        )
        CustomSpacer(height = 7)


        // Read-only field; tapping it asks the caller to open the date picker
        OutlinedTextField(
            value = selectedDate,
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .border(
                    shape = RoundedCornerShape(8.sdp),
                    color = cardBorderColor,
                    width = 1.dp
                )
                .clickable {
                    // Always sends true. This composable never sends false, so resetting the flag
                    // after the picker closes is up to the caller.
                    triggerDate(true)
                },
            label = { Text(translations.value.getString("USAGE_SUMMARY_CALL_DETIALS_SCREEN_date")) },
            trailingIcon = { Icon(painterResource(R.drawable.calender_ic), contentDescription = null) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text),
            readOnly = true,
            // Disabled, the field leaves the tap to the clickable above; its disabled colours keep
            // the enabled look.
            enabled = false,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent,
                disabledTextColor = MaterialTheme.colorScheme.onSurface,
                disabledLabelColor = MaterialTheme.colorScheme.onSurfaceVariant,
                disabledTrailingIconColor = MaterialTheme.colorScheme.onSurfaceVariant
            )
        )


}
