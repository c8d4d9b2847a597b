/*
 * Renders one of several small pieces of Compose UI, chosen by a caseIndex fixed at construction.
 * lazyProvider is cast per case: RechargeViewModel for 0, BillingViewModel for 1 and
 * LocalizedLabels for every other index, so a provider of another type throws ClassCastException
 * when that branch composes. Only case 1 reads scope. Most cases draw a single AppText of a
 * localized label and differ only in key, style entry and colour.
 */
package app.payment.ui4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.billing.BillingViewModel
import app.language.LocalizedLabels
import provisioning.showDeviceSetup
import app.recharge2.RechargeViewModel
import app.theme.ColorTokens
import app.util4.AppHelpers
import app.forms.AppText
import z0.pc
import z0.qc_2
import z0.*
import w1.*

class ScreenContentLambda(
    private val lazyProvider: Lazy<Any>,
    private val caseIndex: Int,
) {

    // scope is the receiver of the hosting slot (card, scaffold padding, lazy item or button row)
    @Composable
    operator fun invoke(scope: Any) {
        // Any index without its own branch, including negatives and values above 11, falls through
        // to the yes label.
        when (caseIndex) {
            0 -> {
                // collectAsState subscribes to the recharge view model's message state, so the
                // centred text recomposes whenever a new message arrives.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) { AppText(
                    text = (lazyProvider.value as RechargeViewModel).otpMessageAlias.collectAsState().value,
                    style = (qc_2.a.current as pc).f,
                    modifier = Modifier.fillMaxWidth(1F),
                    color = ColorTokens.textPrimary,
                    textAlign = TextAlign.Center
                ) }
            }
            1 -> {
                // The host must pass PaddingValues here, or the cast throws.
                val paddingValues = scope as PaddingValues
                // Only the top inset comes from the host; the sides use a fixed 17 sdp converted
                // by AppHelpers, and the bottom is zero.
                val topPadding = paddingValues.calculateTopPadding()
                val startPadding = AppHelpers.sdpToDp(17)
                val endPadding = AppHelpers.sdpToDp(17)
                showDeviceSetup(
                    Modifier.padding(
                        start = startPadding,
                        top = topPadding,
                        end = endPadding,
                        bottom = 0.dp
                    ), lazyProvider.value as BillingViewModel
                )
            }
            // This label alone uses the e style entry; every other text case uses f.
            2 -> { AppText(
                text = (lazyProvider.value as LocalizedLabels).getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_terms_conditions"),
                style = (qc_2.a.current as pc).e
            ) }
            // Color(ULong) reads Color.b as Compose's packed colour value, not as an ARGB Int.
            3 -> { AppText(
                text = (lazyProvider.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_cancel"),
                style = (qc_2.a.current as pc).f,
                color = Color(Color.b.toULong())
            ) }
            // The remove, subscribe and upgrade-credit labels share the Color.f colour.
            4 -> { AppText(
                text = (lazyProvider.value as LocalizedLabels).getLabel("U_FAMILY_SCREEN_btn_remove"),
                style = (qc_2.a.current as pc).f,
                color = Color(Color.f.toULong())
            ) }
            // No colour argument is passed, so whatever AppText defaults to applies, as in case 2.
            5 -> { AppText(
                text = (lazyProvider.value as LocalizedLabels).getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_back_to_home"),
                style = (qc_2.a.current as pc).f
            ) }
            // Reading the label into a local first gives the same result as passing it inline.
            6 -> {
                val s: String = (lazyProvider.value as LocalizedLabels).getLabel("PROVISIONING_SETTINGS_SCREEN_lbl_upgrade_credit_limit")
                AppText(
                    text = s,
                    style = (qc_2.a.current as pc).f,
                    color = Color(Color.f.toULong())
                )
            }
            // Indexes 7 and 8 render the same way: the centred next label in the primary text
            // colour.
            7, 8 -> { AppText(
                text = (lazyProvider.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_next"),
                style = (qc_2.a.current as pc).f,
                color = ColorTokens.textPrimary,
                textAlign = TextAlign.Center
            ) }
            // Delete is the only label tinted with the error colour.
            9 -> { AppText(
                text = (lazyProvider.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_delete"),
                style = (qc_2.a.current as pc).f,
                color = ColorTokens.error
            ) }
            10 -> { AppText(
                text = (lazyProvider.value as LocalizedLabels).getLabel("COMMON_SCREEN_btn_subscribe"),
                style = (qc_2.a.current as pc).f,
                color = Color(Color.f.toULong())
            ) }
            // The no and yes labels differ only in key; both use the primary text colour.
            11 -> { AppText(
                text = (lazyProvider.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_no"),
                style = (qc_2.a.current as pc).f,
                color = ColorTokens.textPrimary
            ) }
            else -> { AppText(
                text = (lazyProvider.value as LocalizedLabels).getLabel("COMMON_SCREEN_lbl_yes"),
                style = (qc_2.a.current as pc).f,
                color = ColorTokens.textPrimary
            ) }
        }
    }
}
