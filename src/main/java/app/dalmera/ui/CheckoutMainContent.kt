package app.dalmera.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.language.LocalizedLabels
import app.sync.CheckoutViewModel

/**
 * The fixed-line checkout main screen's body: CheckoutScreens.CheckoutScreen hands its Scaffold the unbuilt
 * ScreenContentLambda class's (viewModel, labels) form, kind 15, whose body (PersonalDetailsHeader.kt) this runs with
 * the Scaffold's padding.
 */
@Composable
fun ScreenContentLambda(viewModel: CheckoutViewModel, labels: Lazy<LocalizedLabels>, padding: PaddingValues) =
    renderPersonalDetailsHeader(viewModel, labels, padding)
