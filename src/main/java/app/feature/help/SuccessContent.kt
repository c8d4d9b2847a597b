package app.feature.help

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import app.language.LocalizedLabels
import app.request.BaseDetailItem as OfferBundle
import bundleui.OfferDetailsContent

/**
 * The offer promotion details' body (SuccessMessage's scaffold content): the first commit's dalmera ScreenContentLambda
 * kind 4 (the same shape: the scaffold's padding, the offer, the labels), moved here whole as that file's other kinds
 * stay out of the build (ScreenContentLambda forwards its kind 4 here).
 */
@Composable
fun SuccessContent(padding: PaddingValues, offer: OfferBundle?, labels: LocalizedLabels) {
                // Only the top and bottom of the receiver padding are applied. Its start and end
                // are not used.
                OfferDetailsContent(
                    Modifier.padding(top = padding.calculateTopPadding(), bottom = padding.calculateBottomPadding())
                        .background(Color.White, RectangleShape),
                    offer,
                    labels
                )
}
