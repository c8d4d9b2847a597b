/*
 * Lays out step two of a four-step checkout as a lazily built column: a sticky header with the
 * step indicator stays pinned while five item sections scroll beneath it. The same viewModel,
 * actions and uiState objects go to several sections, so what one section changes through them is
 * what the others see. Strings stay Lazy and are read only when a label is needed.
 */
package app.checkout3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavController
import app.checkout.model.ConnectionCheckoutData
import app.checkout.model.ValidationFormState
import app.sync.CheckoutViewModel
import app.offers.ui.ScreenContentLambda
import app.spinwheel.ScreenContent
import app.actions5.CnicAndAddressFields
import app.connection.ConnectionNumberSection
import app.linknumber.TelmeToSection
import app.language.LocalizedLabels
import app.checkout.CheckoutConfig
import spacing.VerticalSpace
import app.dimens.sdpToDp
import app.steps.renderFourSteps
import app.theme.HeaderBackground

@Composable
fun CheckoutScreenContent(
    strings: Lazy<LocalizedLabels>,
    connectionId: String,
    telmeTo: String,
    accountId: String,
    config: CheckoutConfig,
    isExpanded: Boolean,
    viewModel: CheckoutViewModel,
    actions: ConnectionCheckoutData,
    uiState: ValidationFormState,
    isEditable: Boolean,
    navController: MutableState<NavController>,
    paddingValues: PaddingValues
) {
    // Horizontal padding is fixed at 17 scaled units, while top and bottom come from paddingValues
    // so the list clears whatever space the caller reserves above and below.
    LazyColumn(
        modifier = Modifier.Companion.padding(
            start = 17.sdpToDp(),
            top = paddingValues.calculateTopPadding(),
            end = 17.sdpToDp(),
            bottom = paddingValues.calculateBottomPadding()
        )
    ) {

        // The header's background fill keeps scrolled rows from showing through it while it stays
        // pinned.
        stickyHeader {
            Column(
                modifier = Modifier.Companion.fillMaxWidth().background(color = HeaderBackground, shape = RectangleShape),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Companion.Start,
            ) {
                VerticalSpace(height = 20)
                // currentStep is the literal "2", so this screen always shows as the second of the
                // four steps.
                renderFourSteps(
                    currentStep = "2",
                    label = strings.value.getLabel("CHECKOUT_SCREEN_lbl_connection_details")
                )
                VerticalSpace(height = 10)
            }
        }

        item { ScreenContentLambda(strings)
        }

        item {
            ScreenContent(config, connectionId, isExpanded, viewModel, actions, uiState)
        }

        item {
            ConnectionNumberSection(connectionId, viewModel, strings)
        }

        // TelmeToSection gets the MutableState holder itself, not the NavController it currently
        // holds.
        item {
            TelmeToSection(connectionId, telmeTo, actions, strings, navController)
        }

        // The isExpanded parameter here takes isEditable, unlike ScreenContent above, which takes
        // isExpanded. The trailing viewModel and uiState are positional after named arguments,
        // which Kotlin accepts only while every named argument sits in its own declared position,
        // so reordering the named ones breaks compilation.
        item {
            CnicAndAddressFields(
                strings = strings,
                address = connectionId,
                latLong = telmeTo,
                actions = actions,
                isExpanded = isEditable,
                accountId = accountId,
                viewModel,
                uiState
            )
        }
    }
}
