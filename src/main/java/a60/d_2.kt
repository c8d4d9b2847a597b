package a60

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.config.FamilyScreen
import app.family.FamilyBundlesPage
import app.raldetia.RaldeTiaViewModel

/**
 * The family plan screen's tab pages, as FamilyScreenTabs names them (`a60.d_2(viewModelLazy, selectedTab, tabTitles,
 * 13)`, the Scaffold's content). No file declares this class; it is written with the one kind that built caller uses.
 * Kind 13: the tab row of tabTitles (index 0 bundles, 1 manage families), the page of the selected tab, and FamilyScreen
 * (the unsubscribe confirmation sheet the pages open through the view model's onFirstAction). A tab click sets the view
 * model's selectedTab, which FamilyScreenTabs copies into selectedTab on each pass.
 * The manage page is AppUtils.FamilyContent (with FamilyBottomSheet), which does not build yet: that page stays empty.
 */
class d_2(
    private val viewModelLazy: Lazy<*>,
    private val selectedTab: MutableIntState,
    private val tabTitles: List<String?>,
    private val kind: Int,
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) = runtime.compose(composer) {
        when (kind) {
            13 -> TabPages(padding)
        }
    }

    @Composable
    private fun TabPages(padding: PaddingValues) {
        val viewModel = viewModelLazy.value as RaldeTiaViewModel
        Column(Modifier.padding(padding).fillMaxSize()) {
            TabRow(selectedTabIndex = selectedTab.intValue) {
                tabTitles.forEachIndexed { index, title ->
                    Tab(
                        selected = index == selectedTab.intValue,
                        onClick = {
                            viewModel.selectedTab = index
                            selectedTab.intValue = index
                        },
                        text = { Text(title ?: "") },
                    )
                }
            }
            if (selectedTab.intValue == 0) FamilyBundlesPage(viewModel)
        }
        FamilyScreen(viewModel, currentComposer, 0)
    }
}
