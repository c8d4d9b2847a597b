package app.dalmera.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.checkout.StepIndicators.renderFourSteps as StepHeader
import app.checkout.ui2.CheckoutForm as PersonalDetailsSection
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel
import dimens.scaledDp
import spacing.Gap

/**
 * ScreenContentLambda kind 15 (capturedA the view model, capturedB the labels), moved whole out of the unbuilt
 * ScreenContentLambda.kt, which forwards here: the fixed-line checkout main screen's body (CheckoutScreens.CheckoutScreen
 * constructs it with (viewModel, labels)). Mends: stepper.StepHeader = the four steps' row, checkoutforms.PersonalDetailsSection
 * = the first commit's CheckoutForm (app/checkout/ui2/CheckoutScreensKt.kt), its null modifier = Modifier.
 */
@Composable
fun renderPersonalDetailsHeader(viewModel: CheckoutViewModel, labels: Lazy<LocalizedLabels>, padding: PaddingValues) {
        LaunchedEffect(Unit) {}
        Column(
            Modifier.padding(
                start = scaledDp(17),
                top = padding.calculateTopPadding(),
                end = scaledDp(17),
                bottom = padding.calculateBottomPadding()
            )
        ) {
            Gap(20)
            StepHeader("1", labels.value.getLabel("CHECKOUT_SCREEN_lbl_personal_details"))
            // The view model is handed to the section, which reads and updates the personal
            // details itself.
            PersonalDetailsSection(Modifier, viewModel)
        }
}
