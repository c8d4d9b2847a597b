package app.checkout.ui2

import androidx.compose.runtime.Composable
import app.language.LocalizedLabels
import app.screens2.CheckoutToolbar
import app.sync.CheckoutViewModel
import kotlinx.coroutines.CoroutineScope

// The confirmation form's (CheckoutScaffoldScreen) top bar and entry effect, which it calls and no file declares:
// the checkout bar the map's screen shows, and the step three view the package's CheckoutStepThreeLogger records.

@Composable
internal fun CheckoutTopBar(viewModel: CheckoutViewModel, cartCount: Int?, labels: LocalizedLabels) =
    CheckoutToolbar(viewModel, cartCount, labels)

internal class CheckoutEnterEffect : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = CheckoutStepThreeLogger().run()
}
