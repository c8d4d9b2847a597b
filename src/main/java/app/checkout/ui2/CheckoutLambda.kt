/*
 * Renders one of several checkout UI pieces, chosen by caseId, from a text and a shared lazy
 * state. Cases 0 and 1 draw the same price row, with the amount after "Rs. " and a monthly label
 * read from the LocalizedLabels held in the lazy state. Cases 2 to 6 draw a button whose click
 * handler is built from that state plus a fixed integer. Any other caseId hands both values to the
 * payment web view's ResultTopBar. Callers must pair each caseId with a state of the type that
 * case casts to, or the cast throws at composition.
 */
package app.checkout.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import components.AppButton
import clickactions.ClickAction
import components.AppActionButton
import components.AppText
import dimens.scaledDp
import app.checkout.ui.LazyClickAction
import lazyhandlers.LazyClickHandler
import app.language.LocalizedLabels
import theme.PriceColor
import z0.l

class CheckoutLambda(
    private val text: String?,
    state: Lazy<*>,
    private val caseId: Int,
) {
    /**
     * Kept as Any, so cases 0 to 4 cast it back to Lazy, while cases 5 and 6 hand it to
     * ClickAction uncast.
     */
    private val state: Any = state

    @Composable
    fun Content() {
        // Only 0 to 6 have their own branches; a negative or larger caseId reaches the else
        // branch.
        when (caseId) {
            0 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AppText(
                        text = "Rs. ${text}",
                        style = MaterialTheme.typography.l,
                        color = PriceColor,
                        textAlign = TextAlign.Start
                    )
                    // Reading value forces the Lazy on first use; if it holds anything other than
                    // LocalizedLabels, the cast throws ClassCastException.
                    AppText(
                        text = ((state as Lazy<*>).value as LocalizedLabels).getLabel("CHECKOUT_SCREEN_lbl_monthly"),
                        style = MaterialTheme.typography.l,
                        textAlign = TextAlign.Start
                    )
                }
            }
            // Same layout and label key as case 0, so a change to one row needs the same change
            // here.
            1 -> {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AppText(
                        text = "Rs. ${text}",
                        style = MaterialTheme.typography.l,
                        color = PriceColor,
                        textAlign = TextAlign.Start
                    )
                    AppText(
                        text = ((state as Lazy<*>).value as LocalizedLabels).getLabel("CHECKOUT_SCREEN_lbl_monthly"),
                        style = MaterialTheme.typography.l,
                        textAlign = TextAlign.Start
                    )
                }
            }
            2 -> {
                // remember keyed on state keeps one handler across recompositions and builds a new
                // one only when a different state object arrives; this case alone turns a null
                // text into an empty string.
                val onClick = remember(state) { LazyClickAction(state as Lazy<*>, 22) }
                AppButton(text = text ?: "", onClick = onClick)
            }
            3 -> {
                val onClick = remember(state) { LazyClickHandler(state as Lazy<*>, 4) }
                AppButton(text = text, onClick = onClick)
            }
            4 -> {
                val onClick = remember(state) { LazyClickHandler(state as Lazy<*>, 21) }
                AppButton(text = text, onClick = onClick)
            }
            5 -> {
                val onClick = remember(state) { ClickAction(state, 6) }
                AppButton(text = text, onClick = onClick)
            }
            6 -> {
                // The scaled side and bottom padding sets this button apart from the plain
                // AppButton cases.
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = scaledDp(17), end = scaledDp(17), bottom = scaledDp(30))
                val onClick = remember(state) { ClickAction(state, 7) }
                // The trailing lambda fills the button with text, so text reaches AppActionButton
                // both as an argument and as its content.
                AppActionButton(modifier, text, onClick) {
                    AppText(text = text)
                }
            }
            else -> {
                // The payment web view's top bar (moved whole into payment/webview/ResultTopBar.kt).
                payment.webview.ResultTopBar(text, state).Content()
            }
        }
    }
}
