package app.cylebex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ixsavex.response.IxsaVexItemResponse
import app.availability.AvailabilityScreens
import app.availability.LabelText
import app.navigation.dealCard
import app.offers4.OfferTypeViewModel
import app.sync.CheckoutViewModel
import app.theme.ColorTokens
import app.ui.screens5.ComposeScreens
import app.util4.AppHelpers
import listing.Section
import w1.*
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyItemScope

/**
 * List row content. Kind 0 draws a deal card; any other kind draws a bordered AssistChip.
 */
class ListItemContent private constructor(
    val kind: Int,
    val items: List<Section?>,
    val selectedIndex: Int,
    val onSelect: Function1<*, Unit>,
    val extra: androidx.lifecycle.ViewModel,
) {

    /**
     * kind 0: every non-null item must be an IxsaVexItemResponse, or the label cast
     * throws.
     */
    constructor(
        items: List<Section?>,
        selectedIndex: Int,
        extra: OfferTypeViewModel,
        onSelect: (String) -> Unit,
    ) : this(kind = 0, items = items, selectedIndex = selectedIndex, onSelect = onSelect, extra = extra)

    /**
     * kind 1: clicks go through ListItemAction kind 1, which needs IxsaVexItemResponse
     * items.
     */
    constructor(
        items: List<Section?>,
        selectedIndex: Int,
        onSelect: (String?) -> Unit,
        extra: CheckoutViewModel,
    ) : this(kind = 1, items = items, selectedIndex = selectedIndex, onSelect = onSelect, extra = extra)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                // Throws if index is outside items.
                val section = items[index]
                val label = (section as IxsaVexItemResponse?)?.categoryName.orEmpty()
                val selected = index == selectedIndex
                val offerType = extra as OfferTypeViewModel
                // Every captured value is a key, so a new action is built only when one of them
                // changes.
                val onClick = remember(offerType, index, section, onSelect) {
                    app.cylebex.ListItemAction(offerType, index, section, onSelect as (String) -> Unit)
                }
                dealCard(label, onClick, selected)
            }

            else -> {
                val section = items[index]
                val checkout = extra as CheckoutViewModel
                val modifier = androidx.compose.foundation.layout.c_2.f(
                    p1.o_2.b,
                    AppHelpers.sdpToDp(
                        28
                    ).value
                )
                // Color.j fills unselected rows but is the border colour of the selected row.
                val colors = androidx.compose.material3.AssistChipDefaults.assistChipColors(
                    containerColor = if (selectedIndex == index) ColorTokens.selectedContainer else androidx.compose.ui.graphics.Color.Transparent
                )
                val shape = q0.f_2.b(
                    AppHelpers.sdpToDp(20).value
                )
                val borderStroke = ComposeScreens.createBorderStroke(
                    1f,
                    if (selectedIndex == index) Color.j else Color.d
                )
                val onClick = remember(onSelect, section, checkout, index) {
                    app.cylebex.ListItemAction(onSelect as (String?) -> Unit, section, checkout, index)
                }
                // AssistChip, as in ListItemRenderer's chip row; enabled, elevation and the interaction
                // source keep their defaults.
                androidx.compose.material3.AssistChip(
                    onClick = onClick,
                    label = {
                        // The label is the section's category name, so a null section shows as empty.
                        LabelText(
                            label = (section as IxsaVexItemResponse?)?.categoryName.orEmpty(),
                            selectedIndex = selectedIndex,
                            index = index
                        )
                    },
                    modifier = modifier,
                    leadingIcon = AvailabilityScreens.listContent,
                    shape = shape,
                    colors = colors,
                    border = borderStroke,
                )
            }
        }
    }
}
