/*
 * Two composable checkout screens, both resolving a CheckoutViewModel through Koin and localized
 * labels through ComposeScreens.lazyInject. CheckoutScreen puts a Checkout button in its top bar
 * that is enabled only while the cart list has items and launches navigation to tag, and hands its
 * body to ScreenContentLambda. CheckoutStepOneScreen collects the form data and, when Next is
 * clicked, launches a ValidateFormEffect. That effect either writes validation flags back into the
 * view model or navigates.
 */
package app.checkout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.dimens.sdp
import app.forms.PrimaryButton
import app.language.LocalizedLabels
import app.language.LocalizedResources
import app.screens2.ComposeScreens
import app.screens3.ConnectionCheckoutDetailForm
import shop.dto.CartListResponse
import app.sync.CheckoutViewModel
import app.dalmera.ui.ScreenContentLambda
import kotlinx.coroutines.launch
import org.koin.androidx.compose.koinViewModel

internal object CheckoutScreens {
    /**
     * Computed once, when the object is first used, from the route of
     * ConnectionCheckoutDetailForm.INSTANCE. ValidateFormEffect also navigates with this same
     * value after a successful validation.
     */
    val tag = ConnectionCheckoutDetailForm.INSTANCE.route.route()

    @Composable
    fun CheckoutScreen() {
        val localizedLabels = ComposeScreens.lazyInject<LocalizedLabels>()
        val viewModel = koinViewModel<CheckoutViewModel>()
        val scope = rememberCoroutineScope()

        // This is null when cartItems has no value or no list, and the enabled check treats null
        // as 0. A cart list of size 0 or null leaves the button disabled, while size 3 enables it.
        val currentState = viewModel.cartItems.value?.list?.size
        Scaffold(
            topBar = {
                PrimaryButton(
                    text = LocalizedResources.orDefault(
                        localizedLabels.value.checkoutScreenBtnCheckout, "Checkout",
                    ), enabled = ((currentState ?: 0) > 0), onClick = {
                        scope.launch {
                            // The navigation runs in the composition-bound scope, so it is
                            // cancelled if the screen leaves composition before it completes.
                            viewModel.navigateToChild(tag)
                        }
                    }, modifier = Modifier
                        .wrapContentWidth()
                        .padding(
                            horizontal = 20.sdp,
                            vertical = 12.sdp,
                        ))
            },
            bottomBar = {
                HorizontalDivider()
            },
            containerColor = Color.White,
        ) {
            // The Scaffold's content padding is passed along so the body stays clear of the top
            // and bottom bars.
            ScreenContentLambda(viewModel, localizedLabels, it)
        }
    }

    @Composable
    fun CheckoutStepOneScreen() {
        val localizedLabels = ComposeScreens.lazyInject<LocalizedLabels>()
        val viewModel = koinViewModel<CheckoutViewModel>()
        val controller = LocalFocusManager.current
        // Recomposes whenever the flow emits while the lifecycle is at least STARTED.
        val checkoutData = viewModel.landlineConnectDataState.collectAsStateWithLifecycle().value
        val coroutineScope = rememberCoroutineScope()
        // Read during composition and handed to the effect as the base for copy. Failure flags are
        // therefore built from the state as of the last recomposition.
        val formState = viewModel.validationState.value
        // The click handler captures the field values, not the whole data object
        val name = checkoutData.name
        val phone = checkoutData.contactNumber
        val address = checkoutData.selectedMapAddress
        val email = checkoutData.email
        Column(
            modifier = Modifier.padding(
                horizontal = 17.sdp,
                vertical = 17.sdp,
            ),
            verticalArrangement = Arrangement.Bottom, horizontalAlignment = Alignment.Start
        ) {
            // Every click launches a fresh ValidateFormEffect that holds the field values captured
            // at the latest recomposition.
            PrimaryButton(
                text = "COMMON_SCREEN_btn_next",
                onClick = {
                    coroutineScope.launch(
                        block = ValidateFormEffect(
                            controller,
                            name,
                            phone,
                            address,
                            email,
                            viewModel,
                            formState,
                        )
                    )
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                LocalizedResources.orDefault(
                    source = localizedLabels.value.checkoutScreenBtnNext,
                    default = "Next",
                )
            }
        }
    }
}
