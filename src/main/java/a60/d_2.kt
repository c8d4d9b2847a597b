package a60

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config.FamilyScreen
import app.config2.FamilyManagePage
import app.family.FamilyBundlesPage
import app.language.LocalizedLabels
import app.raldetia.RaldeTiaViewModel
import ixvezo.member.response.ManageMemberResponse
import java.util.Locale

/**
 * Composable lambdas of the family plan screen that no file declares, written with the kinds their built callers use.
 * Kind 13 (FamilyScreenTabs: `a60.d_2(viewModelLazy, selectedTab, tabTitles, 13)`, the Scaffold's content): the tab
 * row of tabTitles (index 0 bundles, 1 manage families), the page of the selected tab, and FamilyScreen (the
 * unsubscribe confirmation sheet the pages open through the view model's onFirstAction). A tab click sets the view
 * model's selectedTab, which FamilyScreenTabs copies into selectedTab on each pass. The manage page is the first
 * commit's AppUtils.FamilyContent with FamilyBottomSheet (FamilyManagePage), whose "view offers" moves to the bundles.
 * Kind 14 (AppUtils.MembersCard's card content): the group's header, one row per member (the group's view is the
 * rows' role, its remaining attempts their edit attempts) and "add more members" while the owner's family has room.
 * Kind 18 (AppUtils.FamilyBottomSheet's content, shown while the owner has no family): the offer to see the family
 * offers; its button closes the sheet (the view model's onCloseCallback) and moves to the bundles page.
 */
class d_2 private constructor(
    private val kind: Int,
    private val viewModelLazy: Lazy<*>?,
    private val selectedTab: MutableIntState?,
    private val tabTitles: List<String?>?,
    private val translations: LocalizedLabels?,
    private val familyInfo: ManageMemberResponse?,
    private val viewModel: RaldeTiaViewModel?,
    private val moveToBundles: Function0<Unit>?,
    private val translationsLazy: Lazy<*>? = null,
) : Function3<Any?, Composer, Int, Unit> {

    constructor(viewModelLazy: Lazy<*>, selectedTab: MutableIntState, tabTitles: List<String?>, kind: Int) :
        this(kind, viewModelLazy, selectedTab, tabTitles, null, null, null, null)

    /** Kind 14; the caller passes false for [flag], which none of its content reads. */
    constructor(translations: LocalizedLabels, familyInfo: ManageMemberResponse?, @Suppress("UNUSED_PARAMETER") flag: Boolean,
                viewModel: RaldeTiaViewModel, kind: Int) :
        this(kind, null, null, null, translations, familyInfo, viewModel, null)

    constructor(translationsLazy: Lazy<*>, viewModel: RaldeTiaViewModel, moveToBundles: Function0<Unit>, kind: Int) :
        this(kind, null, null, null, null, null, viewModel, moveToBundles, translationsLazy)

    override fun invoke(scope: Any?, composer: Composer, changed: Int) = runtime.compose(composer) {
        when (kind) {
            13 -> TabPages(scope as PaddingValues)
            14 -> MembersCardContent()
            18 -> NoFamilySheet()
        }
    }

    @Composable
    private fun TabPages(padding: PaddingValues) {
        val viewModel = viewModelLazy!!.value as RaldeTiaViewModel
        val selectedTab = selectedTab!!
        Column(Modifier.padding(padding).fillMaxSize()) {
            TabRow(selectedTabIndex = selectedTab.intValue) {
                tabTitles!!.forEachIndexed { index, title ->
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
            if (selectedTab.intValue == 0) {
                FamilyBundlesPage(viewModel)
            } else {
                FamilyManagePage.FamilyContent(viewModel, currentComposer, 0)
                FamilyManagePage.FamilyBottomSheet(viewModel, {
                    viewModel.selectedTab = 0
                    selectedTab.intValue = 0
                }, currentComposer, 0)
            }
        }
        FamilyScreen(viewModel, currentComposer, 0)
    }

    @Composable
    private fun MembersCardContent() {
        val translations = translations!!
        val role = familyInfo?.view
        FamilyManagePage.MembersHeader(translations, familyInfo, currentComposer, 0)
        familyInfo?.membersList.orEmpty().forEach { member ->
            FamilyManagePage.FamilyMemberItem(0, currentComposer, role, familyInfo?.remainingAttempts, member, translations, viewModel!!)
        }
        val room = (familyInfo?.engagedMembers?.toIntOrNull() ?: 0) < (familyInfo?.totalMembers?.toIntOrNull() ?: 0)
        FamilyManagePage.AddMoreMembers(translations, role?.lowercase(Locale.ROOT) == "owner" && room, viewModel!!, currentComposer, 0)
    }

    @Composable
    private fun NoFamilySheet() {
        val labels = translationsLazy!!.value as LocalizedLabels
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(labels.getLabel("U_FAMILY_SCREEN_lbl_add_family_member"))
            Button(
                onClick = {
                    viewModel!!.onCloseCallback?.invoke(false)
                    moveToBundles!!.invoke()
                },
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            ) { Text(labels.getLabel("U_FAMILY_SCREEN_lbl_view_u_family_offers")) }
        }
    }
}
