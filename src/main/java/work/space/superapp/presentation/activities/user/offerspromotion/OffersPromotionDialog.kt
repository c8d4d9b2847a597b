/*
 * Shows a promotional popup whose visibility comes from a shared state holder. The holder's
 * showDialog flow is read as Compose state, and the Dialog is composed only while it is true.
 * Every close path, whether a back press, a tap outside or the corner icon, writes false through
 * setShowDialog, and the recomposition that follows removes the dialog. Inside, a Box overlays a
 * close icon on a fixed-size column that stacks an image, a spacer and a translated action button.
 */
package work.space.superapp.presentation.activities.user.offerspromotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

import coil3.compose.AsyncImage

import ir.kaaveh.sdpcompose.sdp

import shared.LayoutDirectionProvider
import shared.OffersPromotionState

import work.space.superapp.R
import work.space.superapp.data.common.languages.Translations
import work.space.superapp.presentation.widgets.CustomButton
import work.space.superapp.presentation.widgets.CustomText
import work.space.superapp.theme.Spacer
import work.space.superapp.theme.orangeDarkColor
import work.space.superapp.theme.bridavexTheme
import work.space.superapp.theme.white

@Composable
fun OffersPromotionDialog(
    translations: Translations,
    item: OffersPromotionState
) {
    // collectAsState subscribes for as long as this composable is in composition, and each emitted
    // value recomposes it, so the if below shows or hides the dialog.
    val showDialog = item.showDialog.collectAsState()
    if (showDialog.value) {
        // Visibility comes only from the holder's state, so onDismissRequest has to write false;
        // without that, back presses and outside taps would leave the dialog open.
        Dialog(
            onDismissRequest = {
                item.setShowDialog(false)
            }
        ) {
            // Everything below uses the direction returned by LayoutDirectionProvider instead of
            // the inherited one, so Start and End alignments mirror with it.
            CompositionLocalProvider(
                LocalLayoutDirection provides LayoutDirectionProvider.currentLayoutDirection()
            ) {
                // The Box lets the close button overlap the column. The column sits at TopStart,
                // and the button overrides its own placement with align(TopEnd).
                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopStart
                ) {
                    // clip comes before the size modifiers, so the rounded corners apply to the
                    // whole 286 by 500 sdp area.
                    Column(
                        modifier = Modifier
                            .clip(
                                RoundedCornerShape(10.dp)
                            )
                            .width(286.sdp)
                            .height(500.sdp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Coil loads the model, and if loading fails it draws the bundled sample
                        // drawable instead. ContentScale.Fit keeps the whole image within the 286
                        // sdp width.
                        AsyncImage(
                            modifier = Modifier
                                .semantics {
                                    contentDescription = ""
                                }
                                .verticalScroll(rememberScrollState())
                                .width(286.sdp),
                            model = "",
                            error = painterResource(R.drawable.offers_promotion_sample),
                            contentDescription = "",
                            contentScale = ContentScale.Fit
                        )
                        Spacer(14)
                        // The same translation key supplies both the accessibility description and
                        // the visible label, so the two stay in step.
                        CustomButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(38.sdp),
                            contentDescription =
                                translations.semantics("OFFERS_PROMOTIONS_SCREEN_btn_avail_offer"),
                            onClick = {
                                item.setShowDialog(true)
                            },
                            containerColor = bridavexTheme,
                            contentColor = bridavexTheme,
                            borderColor = orangeDarkColor
                        ) {
                            CustomText(
                                text = translations.getString("OFFERS_PROMOTIONS_SCREEN_btn_avail_offer"),
                                style = MaterialTheme.typography.headlineSmall,
                                color = white
                            )
                        }
                    }
                    // Padding is applied after size(32.sdp), so it eats into that box. The icon
                    // area becomes 32 minus 9, which is 23 sdp square, pushed in from the top and
                    // end edges.
                    val offSet = 9.sdp
                    // Closing here takes the same path as onDismissRequest: it writes false to the
                    // holder, which recomposes and drops the dialog.
                    IconButton(
                        onClick = {
                            item.setShowDialog(false)
                        },
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .size(32.sdp)
                            .padding(top = offSet, end = offSet),
                        content = closeIcon
                    )
                }
            }
        }
    }
}
