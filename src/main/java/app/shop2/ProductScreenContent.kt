/*
 * Composable product screen: a scrolling column with a full-width banner image, a headline row,
 * secondary text, a localized features heading, a flowing grid of feature entries and an offers
 * section at the bottom. Back presses are intercepted and routed to the view model's navigateBack
 * inside the supplied scope. The feature grid's graphics layer and its entries share the
 * showDialog Dp state. The offers action is remembered through AppHelpers2, while the card data is
 * rebuilt on each recomposition.
 */
package app.shop2

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.sync.CheckoutViewModel
import app.ui.widgets.OffsetUpdater
import app.devicedetail.FlowRowContent
import app.checkout.model.BlazeDeviceCardData
import app.checkout.model.BlazePurchaseData
import app.theme.AppColors
import app.forms.TextComposables
import app.util4.AppHelpers2
import app.language.LocalizedLabels
import app.ui.dimens.scaledDp
import app.ui.dimens.scaledSp
import images.rememberUrlPainter
import spacing.AppUtils.VerticalGap
import com.telmetec.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Parameters fill slots by position in the layout: categoryBody goes to rememberUrlPainter for the
 * banner, email is the headline, userTitle the price, categoryImageUrl and categoryName the
 * secondary lines, and title, subtitle, categoryTitle and selectedText the offer card fields.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun ProductScreenContent(
    paddingValues: PaddingValues,
    scope: CoroutineScope,
    viewModel: CheckoutViewModel,
    categoryBody: String?,
    title: String?,
    subtitle: String?,
    categoryTitle: String?,
    selectedText: String?,
    category: BlazePurchaseData,
    categoryLabel: app.sdk2.Item,
    categories: List<Any>,
    categoryName: String?,
    categoryAuthor: Float,
    email: String?,
    userTitle: String?,
    categoryImageUrl: String?,
    strings: Lazy<LocalizedLabels>,
    showDialog: MutableState<Dp>,
    featureList: List<Any>
) {
    // Remembered per scope and view model, so BackHandler keeps the same callback across
    // recompositions; launching in scope lets the back press return at once while navigation runs
    // there.
    val onBack: () -> Unit = remember(scope, viewModel) {
        {
            scope.launch { viewModel.navigateBack() }
        }
    }
    // While this composable is in composition, system back presses reach onBack instead of the
    // default back handling.
    BackHandler(onBack = onBack)

    // Only the top and bottom parts of paddingValues are applied; start and end insets are not.
    Column(
        modifier = Modifier.padding(
            top = paddingValues.calculateTopPadding(),
            bottom = paddingValues.calculateBottomPadding()
        )
    ) {
        // Everything below scrolls as one column; the second argument keeps scrolling by user
        // input enabled.
        Column(modifier = Modifier.verticalScroll(rememberScrollState(), true)) {
            val painter = rememberUrlPainter(categoryBody, R.drawable.no_image)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape)
            ) {
                // FillBounds stretches the image to full width by 160 scaled dp, ignoring its
                // aspect ratio; the empty contentDescription leaves it unlabeled for
                // accessibility.
                Image(
                    painter = painter,
                    contentDescription = "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(scaledDp(160)),
                    contentScale = ContentScale.FillBounds
                )
            }

            // The text block is inset 17 scaled dp on each side, while the banner above stays edge
            // to edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = scaledDp(17))
            ) {
                VerticalGap(19)
                // SpaceBetween pins the headline to the start and the price column to the end,
                // both top-aligned.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    TextComposables.text(
                        text = email ?: "",
                        style = MaterialTheme.typography.headlineMedium.copy(fontSize = scaledSp(18))
                    )
                    Column(horizontalAlignment = Alignment.End) {
                        // The price line is skipped when userTitle is null or empty, so "Rs."
                        // never shows alone; userTitle "499" renders "Rs.499". The line below
                        // always renders, as empty text when null.
                        if (!userTitle.isNullOrEmpty()) {
                            TextComposables.text(
                                text = "Rs.$userTitle",
                                style = MaterialTheme.typography.headlineMedium.copy(fontSize = scaledSp(14)),
                                color = AppColors.priceColor
                            )
                        }
                        VerticalGap(4)
                        TextComposables.text(
                            text = categoryImageUrl.orEmpty(),
                            style = MaterialTheme.typography.bodySmall,
                            color = AppColors.secondaryText
                        )
                    }
                }
                VerticalGap(10)
                TextComposables.text(
                    text = categoryName.orEmpty(),
                    style = MaterialTheme.typography.bodySmall,
                    color = AppColors.secondaryText,
                    textAlign = TextAlign.Start,
                    lineHeight = scaledSp(13)
                )
                VerticalGap(20)
                // Because strings is Lazy, LocalizedLabels is resolved on the first read of value
                // here, then reused on later recompositions.
                TextComposables.text(
                    text = strings.value.getLabel("SHOP_SCREEN_lbl_features"),
                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = scaledSp(14))
                )
                VerticalGap(10)

                // The graphicsLayer block is an OffsetUpdater rebuilt only when categoryAuthor
                // changes. It also receives showDialog, which FlowRowContent gets too. Entries
                // spread across each row, with 12 scaled dp between rows.
                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer(remember(categoryAuthor) { OffsetUpdater(categoryAuthor, showDialog, 0) }),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalArrangement = Arrangement.spacedBy(scaledDp(12))
                ) {
                    FlowRowContent(featureList, showDialog)
                }

                VerticalGap(30)
            }

            // Each nullable field becomes empty text; this object is recreated on every
            // recomposition.
            val blazePurchaseData = BlazeDeviceCardData(
                title.orEmpty(),
                subtitle.orEmpty(),
                categoryTitle.orEmpty(),
                selectedText.orEmpty()
            )

            // The action is built once per viewModel, category and categoryLabel, with 1 as its
            // last argument, so the offers section keeps one instance while those stay equal.
            val blazeDeviceCardAction = remember(viewModel, category, categoryLabel) {
                AppHelpers2.renderOffersSectionAction(
                    viewModel,
                    category,
                    categoryLabel,
                    1
                )
            }

            // Placed outside the padded column, the offers section gets no 17 dp horizontal inset.
            AppHelpers2.RenderOffersSection(
                modifier = Modifier,
                deviceData = blazePurchaseData,
                onAction = blazeDeviceCardAction,
                categories = categories,
                viewModel = viewModel
            )
            VerticalGap(20)
        }
    }
}
