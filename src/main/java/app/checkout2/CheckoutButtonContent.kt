/*
 * Renders the checkout step's bottom action: a padded, bottom-aligned column holding one
 * full-width button. A click builds a LocationSearchAction from the stored coordinates, view model
 * and checkout data, then invokes it. The class is itself the composable lambda, so Compose calls
 * invoke with the composer and the change flags. A separate private helper launches
 * ResolveAddressCoroutine on the IO dispatcher for the same inputs.
 */
package app.checkout2

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import app.checkout.ScreenLambda
import app.checkout.model.PtclConnectionCheckOutData
import app.forms.TextComposables
import app.sync.CheckoutViewModel
import app.util4.AppHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.Lazy
import app.language.LocalizedLabels
import androidx.compose.runtime.currentComposer
import runtime.compose
import androidx.compose.ui.unit.Dp

class CheckoutButtonContent(
    private val context: Context,
    private val latitude: Double,
    private val longitude: Double,
    private val viewModel: CheckoutViewModel,
    private val checkoutInfo: PtclConnectionCheckOutData,
    private val buttonLabel: Lazy<LocalizedLabels>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Compose skip check: the body runs unless the low two bits of changed equal 2 and the
        // composer permits skipping. A skipped call falls to skipToGroupEnd and keeps the previous
        // output.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) compose(composer) {
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = Dp(AppHelpers.sdpToDp(17, composer)),
                        vertical = Dp(AppHelpers.sdpToDp(17, composer))
                    ),
                verticalArrangement = Arrangement.Bottom
            ) {
                components.AppButton(
                    Modifier
                        .fillMaxWidth(),
                    "COMMON_SCREEN_btn_next",
                    onClick = { LocationSearchAction(context, latitude, longitude, viewModel, checkoutInfo).invoke() },
                    content = { ScreenLambda(buttonLabel, 19)(this, currentComposer, 0) }
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}

// Looks up the street and locality for the given coordinates in the background
private fun resolveAddress(
    context: Context,
    latitude: Double,
    longitude: Double,
    viewModel: CheckoutViewModel,
    checkoutInfo: PtclConnectionCheckOutData
) {
    // Geocoding runs on Dispatchers.IO in a new scope per call, and the launched Job is not
    // returned to the caller.
    CoroutineScope(Dispatchers.IO).launch {
        ResolveAddressCoroutine(context, latitude, longitude, viewModel, checkoutInfo).resolve()
    }
}
