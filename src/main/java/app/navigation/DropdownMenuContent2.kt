/*
 * Builds the body of the sort dropdown: a "sort by" title, a scrollable list of sort options with
 * a height cap, an ascending/descending selector and two action buttons, with thin dividers
 * between them. The kind set at construction decides which view model type viewModel is cast to
 * and which callback classes handle the events. The two layouts are otherwise the same apart from
 * the top spacing. The current option and sort order are read from uiState. Each callback is
 * remembered, so it is reused across recompositions until its keys change.
 */
package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dimens.sdp
import app.dimens.ssp
import app.drawing.DrawCallbacks
import app.forms.AppText
import app.language.LocalizedLabels
import app.offers2.OffersViewModel
import app.offers2.OffersViewModel2
import app.offers2.SortingEvents
import spacing.VerticalSpace
import androidx.compose.foundation.Canvas
import kotlinx.coroutines.CoroutineScope

import kotlin.Lazy

class DropdownMenuContent2(
    private val kind: Int,
    private val spacing: Double,
    private val uiState: SortingEvents,
    private val scope: CoroutineScope,
    private val viewModel: Any?,
    private val key: String,
    private val strings: Lazy<LocalizedLabels>,
    private val items: List<String>,
) {
    /**
     * A member extension on ColumnScope, so it can only be called inside a Column content block on
     * an instance of this class.
     */
    @Composable
    fun ColumnScope.Content() {
        when (kind) {
            0 -> {
                // Kind 0 needs viewModel to be an OffersViewModel2; any other type, or null, makes
                // this cast throw.
                val model = viewModel as OffersViewModel2
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    VerticalSpace(8)
                    AppText(
                        text = strings.value.get("COMMON_SCREEN_lbl_sort_by"),
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = 14.ssp),
                    )
                    VerticalSpace(8)
                    // Scrollable list of sort options, capped at the given height
                    Column(
                        modifier = Modifier
                            .heightIn(max = spacing.toInt().sdp)
                            .fillMaxWidth()
                            .padding(start = 17.sdp)
                            .verticalScroll(rememberScrollState(), true),
                    ) {
                        // The enclosing Column caps its height at spacing truncated to whole sdp
                        // units (for example, 180.9 gives 180.sdp) and scrolls past that. This
                        // kind 0 callback passes the tapped option string to SelectValueJob, which
                        // stores it through setSortOption. Because it is keyed on scope and model,
                        // a new callback is built only when one of them changes.
                        val onSelect = remember(scope, model) { MenuCallback(scope, model, 0) }
                        // uiState.selected tells the list which option is currently chosen.
                        SortOptionsList(items, uiState.selected, onSelect, strings.value)
                    }
                    VerticalSpace(10)
                    // The DrawCallbacks is remembered without keys, so one instance lasts as long
                    // as this call site stays in the composition.
                    Canvas(
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .padding(horizontal = 17.sdp),
                        remember { DrawCallbacks(26) },
                    )
                    VerticalSpace(12)
                    // This kind 1 callback sends the selector's Boolean to ToggleFlagJob, which
                    // copies sortState with isAscending set to that value.
                    val onAscendingChange = remember(scope, model) { MenuCallback(scope, model, 1) }
                    SortOrderSelector(strings.value, uiState.ascending, onAscendingChange)
                    VerticalSpace(15)
                    Canvas(
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .padding(start = 17.sdp, end = 16.sdp),
                        remember { DrawCallbacks(27) },
                    )
                    VerticalSpace(12)
                    // Both action callbacks share scope, model and key and differ only in the last
                    // argument. Both are rebuilt whenever key changes.
                    val onFirstAction = remember(scope, model, key) { ScopedActionCallback(scope, model, key, 0) }
                    val onSecondAction = remember(scope, model, key) { ScopedActionCallback(scope, model, key, 1) }
                    SortActionButtons(strings.value, onFirstAction, onSecondAction)
                    VerticalSpace(10)
                }
            }

            else -> {
                // Every kind other than 0 takes this branch and needs an OffersViewModel here. The
                // layout is the same except for 10 instead of 8 units of top spacing.
                val host = viewModel as OffersViewModel
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    VerticalSpace(10)
                    AppText(
                        text = strings.value.get("COMMON_SCREEN_lbl_sort_by"),
                        style = MaterialTheme.typography.bodySmall.copy(fontSize = 14.ssp),
                    )
                    VerticalSpace(10)
                    // Scrollable list of sort options, capped at the given height
                    Column(
                        modifier = Modifier
                            .heightIn(max = spacing.toInt().sdp)
                            .fillMaxWidth()
                            .padding(start = 17.sdp)
                            .verticalScroll(rememberScrollState(), true),
                    ) {
                        // This kind 0 SelectionCallback launches SetSearchAction on host with the
                        // chosen option string.
                        val onSelect = remember(scope, host) { SelectionCallback(scope, host, 0) }
                        SortOptionsList(items, uiState.selected, onSelect, strings.value)
                    }
                    VerticalSpace(10)
                    Canvas(
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .padding(horizontal = 17.sdp),
                        remember { DrawCallbacks(28) },
                    )
                    VerticalSpace(12)
                    // A non-zero SelectionCallback kind reads the argument as a Boolean and
                    // launches SetFlagAction with it.
                    val onAscendingChange = remember(scope, host) { SelectionCallback(scope, host, 1) }
                    SortOrderSelector(strings.value, uiState.ascending, onAscendingChange)
                    VerticalSpace(15)
                    Canvas(
                        Modifier
                            .fillMaxWidth()
                            .height(0.5.dp)
                            .padding(start = 17.sdp, end = 16.sdp),
                        remember { DrawCallbacks(29) },
                    )
                    VerticalSpace(12)
                    // ScopedActionCallback2 takes the OffersViewModel host; the pair is rebuilt
                    // when key changes.
                    val onFirstAction = remember(scope, host, key) { ScopedActionCallback2(scope, host, key, 0) }
                    val onSecondAction = remember(scope, host, key) { ScopedActionCallback2(scope, host, key, 1) }
                    SortActionButtons(strings.value, onFirstAction, onSecondAction)
                    VerticalSpace(10)
                }
            }
        }
    }
}
