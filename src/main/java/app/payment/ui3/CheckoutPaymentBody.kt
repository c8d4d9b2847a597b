package app.payment.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.actions5.renderOrderSummary
import app.language.LocalizedLabels
import app.util4.AppHelpers

/**
 * The body of the SIM checkout's payment screen (app/actions5 renderCheckoutContent calls ScreenLambda(labels); the
 * class ScreenLambda of this package takes a kind as well, and none of its kinds is this screen's). Written from that
 * call: the first commit's order summary of the same file, renderOrderSummary (*guess*: no file says what else it holds).
 */
@Composable
fun ScreenLambda(labels: Lazy<LocalizedLabels>) =
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = AppHelpers.scaledDp(17), vertical = AppHelpers.scaledDp(70))) {
        renderOrderSummary()
    }
