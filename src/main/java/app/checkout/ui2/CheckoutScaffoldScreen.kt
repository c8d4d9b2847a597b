package app.checkout.ui2

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import app.checkout.common.CheckoutScaffoldBody
import app.checkout.summary.CheckoutBottomBar
import app.localization.Localization
import app.sync.CheckoutViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.java.KoinJavaComponent.inject

// The fixed-line order's confirmation form (NavScreensA 6), moved whole out of the unbuilt CheckoutScreen.kt.

@Composable
internal fun CheckoutScaffoldScreen() {
    val localization: Localization by inject(Localization::class.java)
    val checkoutViewModel: CheckoutViewModel = koinViewModel()
    // This scope is tied to the composition and is cancelled when the screen leaves it. The bottom
    // bar launches its work in it.
    val scope = rememberCoroutineScope()
    val checkoutData = checkoutViewModel.landlineConnectDataState.collectAsState().value
    // This is null when either orderItems' value or its items list is null, and the top bar
    // receives that null as is.
    val orderItemCount = checkoutViewModel.cartItems.value?.items?.size
    // remember keeps a single effect instance across recompositions.
    val enterEffect = remember { CheckoutEnterEffect() }
    // With Unit as the key, the effect runs once on entering composition and is cancelled on
    // leaving it, not on every recomposition.
    LaunchedEffect(Unit, enterEffect)
    Scaffold(
        topBar = { CheckoutTopBar(checkoutViewModel, orderItemCount, localization) },
        bottomBar = { CheckoutBottomBar(scope, checkoutViewModel, checkoutData, localization) },
        containerColor = Color.White,
        content = { innerPadding -> CheckoutScaffoldBody(innerPadding, localization) }
    )
}
