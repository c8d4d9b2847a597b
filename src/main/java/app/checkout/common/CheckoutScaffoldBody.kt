package app.checkout.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.checkout.ScreenLambda
import app.language.LocalizedLabels

/** The confirmation form's body (no file declares this name): ScreenLambda kind 6, step 3 "confirmation". */
@Composable
fun CheckoutScaffoldBody(innerPadding: PaddingValues, labels: LocalizedLabels) =
    ScreenLambda(lazyOf(labels), 6)(innerPadding, currentComposer, 0)
