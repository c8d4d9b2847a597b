package app.ui.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import app.offers2.ItemComparator
import app.customize.DashboardMenuState
import app.ui.lambdas.DashboardMenuAction
import app.ui.shared.ComposeUiHelpers
import app.ui.settings.UiHelpers
import app.util4.AppHelpers
import com.telmetec.R
import unnamed.ImageSelectAction

/**
 * Renders the content of a FlowRow based on the provided [mode].
 *
 * This class composes either:
 * - **Mode 0:** One clipped, clickable image per entry of `model.items`, loaded with a
 *   sample logo as fallback; the entry at `model.selectedIndex` also shows a selection mark.
 * - **Mode 1:** SettingsListItem rows built from the sorted `model.menuItems`.
 *
 * @param model The state providing menu data and selected index.
 * @param spacing A state holding a [Dp] value applied to each item.
 * @param showSelection Passed to the items; in mode 0 it wraps the selection mark's modifier.
 * @param mode Determines the layout/content type (0 = images, 1 = settings list).
 */
class FlowItemsContent private constructor(private val model : DashboardMenuState , private val spacing : MutableState<Dp> , private val showSelection : Boolean , private val mode : Int) : @Composable (FlowRowScope) -> Unit {

    /**
     * The order of the arguments picks the mode. Passing spacing before showSelection gives mode 0
     * (images), and passing showSelection before spacing gives mode 1 (settings rows).
     */
    constructor(model : DashboardMenuState , spacing : MutableState<Dp> , showSelection : Boolean) : this(model, spacing, showSelection, 0)

    constructor(model : DashboardMenuState , showSelection : Boolean , spacing : MutableState<Dp>) : this(model, spacing, showSelection, 1)

    @Composable
    override fun invoke(scope : FlowRowScope) {
        scope.run {
            when(mode) {
                0 -> {
                    // collectAsState makes this recompose when items changes. A null value or an
                    // empty list renders no tiles.
                    model.images.collectAsState().value?.let {
                        // The click handler is remembered with model, item and index as keys, so
                        // it is rebuilt when any of them changes. The selection mark appears only
                        // on the tile whose index equals selectedIndex. showSelection only adds an
                        // extra wrapper around that mark's modifier.
                        it.forEachIndexed { index, item ->
                            Box(
                                modifier = androidx.compose.foundation.layout.c_2.r(
                                    androidx.compose.foundation.layout.c_2.f(
                                        Modifier.clip(shape = RoundedCornerShape(10)),
                                        AppHelpers.sdpToDp(131).value
                                    ),
                                    spacing.value.value
                                )
                                    .clickable(onClick = remember(model, item, index) { ImageSelectAction(model, item, index, 1) }), contentAlignment = p1.c_2.a, content = {
                                    Image(
                                        painter = ComposeUiHelpers.renderImage(item, R.drawable.applify_logo_sample),
                                        contentDescription = item,
                                        modifier = androidx.compose.foundation.layout.c_2.c,
                                        contentScale = m2.j_2.a
                                    )
                                    if (model.selectedIndex.collectAsState().value == index) Image(
                                        painter = painterResource(R.drawable.selection),
                                        contentDescription = "selection",
                                        modifier = (if (showSelection) yp.c_2.F(androidx.compose.foundation.layout.c_2.n(Modifier.align(p1.c_2.e), AppHelpers.sdpToDp(26).value)) else androidx.compose.foundation.layout.c_2.n(
                                            Modifier.align(p1.c_2.e), AppHelpers.sdpToDp(26).value
                                        ))
                                    )
                                })
                        }
                    }
                }
                // Mode 1 renders the sorted menu items as SettingsListItem rows
                else /* 1 */ -> {
                    // sortedWith returns a new sorted list on every recomposition and leaves
                    // menuItems in its original order.
                    model.menuItems.sortedWith(ItemComparator(28)).forEach {
                        // Each row's handler is keyed only on model, so it is not rebuilt when
                        // that row's item changes.
                        UiHelpers.SettingsListItem(
                            it,
                            spacing.value,
                            showSelection,
                            clickHandler = remember(model) { DashboardMenuAction(model, 1) }
                        )
                    }
                }
            }
        }
    }

}
