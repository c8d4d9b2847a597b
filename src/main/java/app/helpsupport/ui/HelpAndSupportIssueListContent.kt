/*
 * Acts as a compiled Compose lambda whose body is picked by caseIndex, and nests instances of
 * itself. A card case hands its card content to a new instance of this class with the next case: 0
 * to 1, 2 to 3 and 5 to 6. Each content case reads one list from the view model, draws a title
 * and, when the list exists, passes it to SubCategoryList. The list gets remembered
 * IndexSelectAction and LaunchAction callbacks whose variants run 0 to 4 for cases 1, 3, 4, 6 and
 * the fallback. The shared lazyListState supplies the selected row index to every content case.
 */
package app.helpsupport.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.session7.SupportViewModel
import app.language.LocalizedLabels
import app.rewards.ui.StringFormatter
import app.theme.AppColors
import app.ui.components.VerticalSpacer
import app.forms.TextComposables
import app.rewards.ui.ScreenUtils
import kotlinx.coroutines.CoroutineScope
import app.helpandsupport.selfhelp.IssueListItemResponse as HelpAndSupportIssueListItemEntity
import androidx.compose.runtime.currentComposer
import runtime.compose
import runtime.composeValue

/**
 * Footer content of the issue lists. Cases 0, 2 and 5 draw the outlined card item,
 * the other cases draw the card's title and the selectable issue list inside it.
 */
class HelpAndSupportIssueListContent(
    val viewModel: SupportViewModel,
    val stringsLazy: Lazy<LocalizedLabels>,
    val lazyListState: MutableIntState,
    val coroutineScope: CoroutineScope,
    val caseIndex: Int
) : Function3<Any?, Composer, Int, Unit> {
    /**
     * Every branch must leave the composer's group stack balanced, whether its body runs or is
     * skipped.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (caseIndex) {

            0 -> {
                // The body runs unless the caller reports unchanged inputs. For changed 16,
                // changed and 0x11 gives 16, so the body may skip while the composer is skipping.
                // For changed 0 it gives 0, so the body runs. The low bit is handed to
                // shouldExecute as its flags.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Card cases pass 8 to the spacer where content cases pass 20.
                    VerticalSpacer(0, 8, composer, 48, 1)
                    // outlinedCardElevation is a composable call, so it is made through
                    // composeValue with this composer; the resting elevation is the size
                    // ScreenUtils returns for 1.
                    val elevation = composeValue(composer) { CardDefaults.outlinedCardElevation(
                        defaultElevation = ScreenUtils.getDimensionInDp(1, composer)) }
                    // Material3 CardColors take container, content, disabled container and
                    // disabled content in that order, so card content defaults to black and both
                    // disabled colors are gray.
                    val colors = CardColors(AppColors.cardBackground, Color.Black, Color.Gray, Color.Gray)
                    val shape = RoundedCornerShape(10.dp)
                    // The card body is a new instance of this class with caseIndex 1.
                    // composableLambda stores it under this fixed key with tracking on. The
                    // wrapper calls it with the card's ColumnScope and changed 0, which makes case
                    // 1 run its body whenever the card composes it.
                    compose(composer) { OutlinedCard(
                        Modifier.clip(RoundedCornerShape(10.dp)).fillMaxWidth(1.0f).wrapContentHeight(),
                        shape,
                        colors,
                        elevation,
                        BorderStroke(0.2f.dp, AppColors.cardBorder),
                        composableLambda(
                            composer, 1940681208, true,
                            HelpAndSupportIssueListContent(viewModel, stringsLazy, lazyListState, coroutineScope, 1)).let { body -> { body(this, currentComposer, 0) } }) }
                } else {
                    // Skipping jumps past the whole group, so the card composed earlier stays as
                    // it was.
                    composer.skipToGroupEnd()
                }
            }

            // Content drawn inside the card of case 0, listing the sub-categories of
            // viewModel.selectedDetail.
            1 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    VerticalSpacer(0, 20, composer, 48, 1)
                    // The title is looked up by key in the localized labels; stringsLazy is first
                    // resolved on this access.
                    val title = stringsLazy.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_select_following_issue")
                    val textColor = AppColors.labelText
                    // The theme's headlineSmall style is kept and only its font size is replaced,
                    // using the size ScreenUtils returns for 14.
                    val style = composeValue(composer) { MaterialTheme.typography }.headlineSmall.copy(
                        fontSize = ScreenUtils.getSpSize(14, composer))
                    val horizontalPadding = ScreenUtils.getDimensionInDp(15, composer)
                    TextComposables.Text(
                        title, style, Modifier.padding(horizontal = horizontalPadding), textColor,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
                    // Because of the safe call, a null selectedDetail and a null subCategory both
                    // take the title-only branch. That branch still opens a replace group, so the
                    // endReplaceGroup after the if always has a match.
                    if ((viewModel.selectedDetail as HelpAndSupportIssueListItemEntity?)?.subCategory == null) {
                        // The two branches use keys one apart, so switching between the empty and
                        // filled states makes the composer replace the group instead of reusing
                        // its slots.
                        composer.startReplaceGroup(279629428)
                    } else {
                        composer.startReplaceGroup(279629429)
                        (viewModel.selectedDetail as HelpAndSupportIssueListItemEntity?)?.subCategory.toString()
                        val subCategory =
                            (viewModel.selectedDetail as HelpAndSupportIssueListItemEntity?)?.subCategory as ArrayList<HelpAndSupportIssueListItemEntity?>
                        // Reading intValue during composition subscribes this body to the shared
                        // index, so a new selection recomposes the list with the new
                        // selectedIndex.
                        val selectedIndex = lazyListState.intValue
                        val strings = stringsLazy.value
                        // changedInstance compares the view model by identity, and changed
                        // compares lazyListState by equals. The select callback is rebuilt only
                        // when one of them differs; otherwise the remembered one is reused across
                        // passes.
                        val selectInvalid = composer.changedInstance(viewModel) or composer.changed(lazyListState)
                        // Remembered slots are read by position: this read returns onSelect and
                        // the next read returns onLaunch. The two reads must keep this order in
                        // every content case.
                        var onSelect = composer.rememberedValue()
                        // Composer.Empty means nothing has been stored in this slot yet, as on the
                        // first composition.
                        if (selectInvalid || onSelect === Composer.Empty) {
                            // This action is cast to Function1<Int, Unit> below, so
                            // SubCategoryList calls it with an Int; the trailing 0 picks the
                            // variant for this case.
                            onSelect = IndexSelectAction(viewModel, lazyListState, 0)
                            composer.updateRememberedValue(onSelect)
                        }
                        // The launch callback depends on the coroutine scope and the view model,
                        // both compared by identity, so replacing either object rebuilds it.
                        val launchInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel)
                        var onLaunch = composer.rememberedValue()
                        if (launchInvalid || onLaunch === Composer.Empty) {
                            onLaunch = LaunchAction(coroutineScope, viewModel, 0)
                            composer.updateRememberedValue(onLaunch)
                        }
                        // The list receives the items, the selected index, both callbacks and the
                        // labels. LaunchAction goes in as a no-argument Function0.
                        StringFormatter.SubCategoryList(
                            subCategory, selectedIndex, onSelect as Function1<Int, Unit>, strings,
                            0.0f, 0.0f, onLaunch as Function0<Unit>, composer, 0)
                    }
                    // Closes whichever replace group the branch opened; without it the composer's
                    // group stack would be unbalanced.
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                // Second card case, holding the content of case 3.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    VerticalSpacer(0, 8, composer, 48, 1)
                    val elevation = composeValue(composer) { CardDefaults.outlinedCardElevation(
                        defaultElevation = ScreenUtils.getDimensionInDp(1, composer)) }
                    val colors = CardColors(AppColors.cardBackground, Color.Black, Color.Gray, Color.Gray)
                    val shape = RoundedCornerShape(10.dp)
                    // This composableLambda key differs from the keys of cases 0 and 5, so each
                    // card keeps its own remembered inner lambda.
                    compose(composer) { OutlinedCard(
                        Modifier.clip(RoundedCornerShape(10.dp)).fillMaxWidth(1.0f).wrapContentHeight(),
                        shape,
                        colors,
                        elevation,
                        BorderStroke(0.2f.dp, AppColors.cardBorder),
                        composableLambda(
                            composer, -699429756, true,
                            HelpAndSupportIssueListContent(viewModel, stringsLazy, lazyListState, coroutineScope, 3)).let { body -> { body(this, currentComposer, 0) } }) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Content inside the card of case 2, listing the sub-categories of
            // viewModel.selectedIssue with action variant 1.
            3 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    VerticalSpacer(0, 20, composer, 48, 1)
                    val title = stringsLazy.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_select_following_issue")
                    val textColor = AppColors.labelText
                    val style = composeValue(composer) { MaterialTheme.typography }.headlineSmall.copy(
                        fontSize = ScreenUtils.getSpSize(14, composer))
                    val horizontalPadding = ScreenUtils.getDimensionInDp(15, composer)
                    TextComposables.Text(
                        title, style, Modifier.padding(horizontal = horizontalPadding), textColor,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
                    // A missing selection or sub-category list leaves only the title, using this
                    // case's own pair of group keys.
                    if ((viewModel.selectedIssue as HelpAndSupportIssueListItemEntity?)?.subCategory == null) {
                        composer.startReplaceGroup(-1824954842)
                    } else {
                        composer.startReplaceGroup(-1824954841)
                        (viewModel.selectedIssue as HelpAndSupportIssueListItemEntity?)?.subCategory.toString()
                        val subCategory =
                            (viewModel.selectedIssue as HelpAndSupportIssueListItemEntity?)?.subCategory as ArrayList<HelpAndSupportIssueListItemEntity?>
                        val selectedIndex = lazyListState.intValue
                        val strings = stringsLazy.value
                        // Same invalidation rule as case 1; only the action variant differs.
                        val selectInvalid = composer.changedInstance(viewModel) or composer.changed(lazyListState)
                        var onSelect = composer.rememberedValue()
                        if (selectInvalid || onSelect === Composer.Empty) {
                            onSelect = IndexSelectAction(viewModel, lazyListState, 1)
                            composer.updateRememberedValue(onSelect)
                        }
                        val launchInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel)
                        var onLaunch = composer.rememberedValue()
                        if (launchInvalid || onLaunch === Composer.Empty) {
                            onLaunch = LaunchAction(coroutineScope, viewModel, 1)
                            composer.updateRememberedValue(onLaunch)
                        }
                        StringFormatter.SubCategoryList(
                            subCategory, selectedIndex, onSelect as Function1<Int, Unit>, strings,
                            0.0f, 0.0f, onLaunch as Function0<Unit>, composer, 0)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Content listing the value collected from viewModel.isLoading, with action variant 2.
            // No card case in this class creates it.
            4 -> {
                // The property is read before the skip check, so both collectAsState calls below
                // use the same object.
                val issueFacingList = viewModel.isLoading
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    VerticalSpacer(0, 20, composer, 48, 1)
                    // Unlike the other content cases, the title here uses the issue facing label
                    // key.
                    val title = stringsLazy.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_issue_facing")
                    val textColor = AppColors.labelText
                    val style = composeValue(composer) { MaterialTheme.typography }.headlineSmall.copy(
                        fontSize = ScreenUtils.getSpSize(14, composer))
                    val horizontalPadding = ScreenUtils.getDimensionInDp(15, composer)
                    TextComposables.Text(
                        title, style, Modifier.padding(horizontal = horizontalPadding), textColor,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
                    // collectAsState exposes the current value as Compose state, so a new value
                    // recomposes this body; a null value shows only the title.
                    if (composeValue(composer) { issueFacingList.collectAsState() }.value == null) {
                        composer.startReplaceGroup(-1102465416)
                    } else {
                        composer.startReplaceGroup(-1102465415)
                        // The collected value must be an ArrayList at runtime; any other list type
                        // throws ClassCastException at this cast.
                        val issues =
                            composeValue(composer) { issueFacingList.collectAsState() }.value as ArrayList<HelpAndSupportIssueListItemEntity?>
                        val selectedIndex = lazyListState.intValue
                        val strings = stringsLazy.value
                        val selectInvalid = composer.changedInstance(viewModel) or composer.changed(lazyListState)
                        var onSelect = composer.rememberedValue()
                        if (selectInvalid || onSelect === Composer.Empty) {
                            onSelect = IndexSelectAction(viewModel, lazyListState, 2)
                            composer.updateRememberedValue(onSelect)
                        }
                        val launchInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel)
                        var onLaunch = composer.rememberedValue()
                        if (launchInvalid || onLaunch === Composer.Empty) {
                            onLaunch = LaunchAction(coroutineScope, viewModel, 2)
                            composer.updateRememberedValue(onLaunch)
                        }
                        StringFormatter.SubCategoryList(
                            issues, selectedIndex, onSelect as Function1<Int, Unit>, strings,
                            0.0f, 0.0f, onLaunch as Function0<Unit>, composer, 0)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Third card case, paired with content case 6 through its own lambda key.
            5 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    VerticalSpacer(0, 8, composer, 48, 1)
                    val elevation = composeValue(composer) { CardDefaults.outlinedCardElevation(
                        defaultElevation = ScreenUtils.getDimensionInDp(1, composer)) }
                    val colors = CardColors(AppColors.cardBackground, Color.Black, Color.Gray, Color.Gray)
                    val shape = RoundedCornerShape(10.dp)
                    compose(composer) { OutlinedCard(
                        Modifier.clip(RoundedCornerShape(10.dp)).fillMaxWidth(1.0f).wrapContentHeight(),
                        shape,
                        colors,
                        elevation,
                        BorderStroke(0.2f.dp, AppColors.cardBorder),
                        composableLambda(
                            composer, 580751906, true,
                            HelpAndSupportIssueListContent(viewModel, stringsLazy, lazyListState, coroutineScope, 6)).let { body -> { body(this, currentComposer, 0) } }) }
                } else {
                    // Skipping keeps the previous card and its nested content untouched.
                    composer.skipToGroupEnd()
                }
            }

            // Content inside the card of case 5, listing the sub-categories of
            // viewModel.selectedSubcategory with action variant 3.
            6 -> {
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    VerticalSpacer(0, 20, composer, 48, 1)
                    val title = stringsLazy.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_select_following_issue")
                    val textColor = AppColors.labelText
                    val style = composeValue(composer) { MaterialTheme.typography }.headlineSmall.copy(
                        fontSize = ScreenUtils.getSpSize(14, composer))
                    val horizontalPadding = ScreenUtils.getDimensionInDp(15, composer)
                    TextComposables.Text(
                        title, style, Modifier.padding(horizontal = horizontalPadding), textColor,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
                    // With no selected subcategory or no list under it, only the title is
                    // composed.
                    if ((viewModel.selectedSubcategory as HelpAndSupportIssueListItemEntity?)?.subCategory == null) {
                        composer.startReplaceGroup(1052317701)
                    } else {
                        composer.startReplaceGroup(1052317702)
                        (viewModel.selectedSubcategory as HelpAndSupportIssueListItemEntity?)?.subCategory.toString()
                        val subcategoriesList =
                            (viewModel.selectedSubcategory as HelpAndSupportIssueListItemEntity?)?.subCategory as ArrayList<HelpAndSupportIssueListItemEntity?>
                        val selectedIndex = lazyListState.intValue
                        val strings = stringsLazy.value
                        // The remember order matches the other cases: the onSelect slot comes
                        // first, then the onLaunch slot.
                        val selectInvalid = composer.changedInstance(viewModel) or composer.changed(lazyListState)
                        var onSelect = composer.rememberedValue()
                        if (selectInvalid || onSelect === Composer.Empty) {
                            onSelect = IndexSelectAction(viewModel, lazyListState, 3)
                            composer.updateRememberedValue(onSelect)
                        }
                        val launchInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel)
                        var onLaunch = composer.rememberedValue()
                        if (launchInvalid || onLaunch === Composer.Empty) {
                            onLaunch = LaunchAction(coroutineScope, viewModel, 3)
                            composer.updateRememberedValue(onLaunch)
                        }
                        StringFormatter.SubCategoryList(
                            subcategoriesList, selectedIndex, onSelect as Function1<Int, Unit>, strings,
                            0.0f, 0.0f, onLaunch as Function0<Unit>, composer, 0)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Fallback for any caseIndex not matched above, including negatives and values
                // over 6. It lists the sub-categories of viewModel.selectedCategory.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    VerticalSpacer(0, 20, composer, 48, 1)
                    val title = stringsLazy.value.getLabel("HELP_AND_SUPPORT_GENERAL_SCREEN_lbl_select_following_issue")
                    val textColor = AppColors.labelText
                    val style = composeValue(composer) { MaterialTheme.typography }.headlineSmall.copy(
                        fontSize = ScreenUtils.getSpSize(14, composer))
                    val horizontalPadding = ScreenUtils.getDimensionInDp(15, composer)
                    TextComposables.Text(
                        title, style, Modifier.padding(horizontal = horizontalPadding), textColor,
                        null, 0, 0L, 0, 0, 0, composer, 3072, 1008)
                    // Because of the safe call, a null selectedCategory and a null subCategory
                    // both take the title-only branch.
                    if ((viewModel.selectedCategory as HelpAndSupportIssueListItemEntity?)?.subCategory == null) {
                        composer.startReplaceGroup(-730697505)
                    } else {
                        composer.startReplaceGroup(-730697504)
                        val subcategoriesList =
                            (viewModel.selectedCategory as HelpAndSupportIssueListItemEntity?)?.subCategory as ArrayList<HelpAndSupportIssueListItemEntity?>
                        val selectedIndex = lazyListState.intValue
                        val strings = stringsLazy.value
                        val selectInvalid = composer.changedInstance(viewModel) or composer.changed(lazyListState)
                        var onSelect = composer.rememberedValue()
                        if (selectInvalid || onSelect === Composer.Empty) {
                            // Variant 4 of both actions is used only in this fallback case.
                            onSelect = IndexSelectAction(viewModel, lazyListState, 4)
                            composer.updateRememberedValue(onSelect)
                        }
                        val launchInvalid = composer.changedInstance(coroutineScope) or composer.changedInstance(viewModel)
                        var onLaunch = composer.rememberedValue()
                        if (launchInvalid || onLaunch === Composer.Empty) {
                            onLaunch = LaunchAction(coroutineScope, viewModel, 4)
                            composer.updateRememberedValue(onLaunch)
                        }
                        StringFormatter.SubCategoryList(
                            subcategoriesList, selectedIndex, onSelect as Function1<Int, Unit>, strings,
                            0.0f, 0.0f, onLaunch as Function0<Unit>, composer, 0)
                    }
                    // Ends the replace group that either branch opened.
                    composer.endReplaceGroup()
                } else {
                    // When the body is skipped no replace group was opened, so no endReplaceGroup
                    // is called on this path.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
