/*
 * Renders one of two composable bodies, picked by the kind value that each constructor sets. Kind
 * 0 passes its stored values and all three invoke arguments on to FiscalYearPickers. Kind 1 treats
 * the arguments as padding, Composer and a changed-bit mask, in that order. It collects the view
 * model's primary and secondary items and shows a summary, an action bar and a header row. The
 * action bar and header row get ScreenAction callbacks that are remembered in the composition. A
 * content card follows, inset only at the top and bottom.
 */
package app.dalmera.ui

import actions.ScreenAction
import content.ContentItem
import app.forms.TextComposables
import graphics.Colors
import graphics.Shapes
import kotlin.Lazy
import kotlin.Unit
import kotlin.jvm.functions.Function3
import app.language.LocalizedLabels
import layout.Arrangements
import layout.ColumnPolicies
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.lifecycle.ViewModel
import node.NodeSetters
import pickers.SelectionToggleRow
import androidx.compose.runtime.Composer
import runtime.ComposerUtils
import runtime.Composers
import screen.ScreenViewModel
import sections.ScreenSections
import dalmera.response.SelectedItem
import spacing.AppUtils
import state.StateReaders
import app.tax.DalmeRaViewModel
import material.TypographyLocals
import ui.Alignments
import ui.ModifierMaterializer
import ui.Modifiers
import unnamed.KeyHashUpdater
import utils.ListUtils
import app.util4.AppHelpers
import widgets.ContentCard
import widgets.ContentSections
import c1.*

/**
 * Kind 0: fiscal year / period pickers of the tax certificate screen.
 * Kind 1: body of a screen driven by [ScreenViewModel], laid out inside the given padding.
 */
@Suppress("UNCHECKED_CAST")
class FiscalYearPickerContent : Function3<Any?, Any?, Any?, Unit> {
    val kind: Int
    val viewModel: ViewModel
    val showFiscalYear: Boolean
    val enabled: Boolean
    // Holds a ContentItem for kind 1 and a Lazy for kind 0; invoke casts it by kind, so a value of
    // the other type throws ClassCastException.
    val strings: Any

    constructor(screenViewModel: ScreenViewModel, showFiscalYear: Boolean, enabled: Boolean, content: ContentItem) {
        this.kind = 1
        this.viewModel = screenViewModel
        this.showFiscalYear = showFiscalYear
        this.enabled = enabled
        this.strings = content
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ) {
        // Any kind other than 0, not just 1, takes the screen-body branch.
        when (kind) {
            0 -> {
                FiscalYearPickers(showFiscalYear, viewModel as DalmeRaViewModel, enabled, strings as Lazy<*>).invoke(p1, p2, p3)
            }
            else -> {
                val screenViewModel = viewModel as ScreenViewModel
                val content = strings as ContentItem
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When neither bit of mask 6 is set, padding's state is not yet known, so it is
                // compared here and recorded as 4 if it changed or 2 if it did not.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // The second argument is false only when the bits under 0x13 equal 18. For
                // example, changed = 18 gives 18 and 19 = 18, so false; changed = 20 gives 16, so
                // true.
                if (composer.shouldExecute(changed and 1, (changed and 0x13) != 18)) {
                    val primaryFlow = screenViewModel.primaryItem
                    val secondaryFlow = screenViewModel.secondaryItem
                    ContentSections.Summary(
                        screenViewModel,
                        ComposerUtils.collect(primaryFlow, composer).value as ContentItem?,
                        ComposerUtils.collect(secondaryFlow, composer).value as ContentItem?,
                        composer, 0
                    )
                    AppHelpers.ObserveScreen(screenViewModel, composer, 0)
                    val firstChanged = composer.changedInstance(screenViewModel)
                    // rememberedValue reads slots in call order, so these three remember blocks
                    // must keep their order. A new ScreenAction is built only when the view model
                    // instance changed or the slot is still empty.
                    var firstAction = composer.rememberedValue()
                    if (firstChanged || firstAction === Composers.Empty) {
                        firstAction = ScreenAction(screenViewModel, 0)
                        composer.updateRememberedValue(firstAction)
                    }
                    val onFirst = firstAction as Function0<Any?>
                    val secondChanged = composer.changedInstance(screenViewModel)
                    var secondAction = composer.rememberedValue()
                    if (secondChanged || secondAction === Composers.Empty) {
                        secondAction = ScreenAction(screenViewModel, 1)
                        composer.updateRememberedValue(secondAction)
                    }
                    // Collects secondaryFlow again to feed the action bar, alongside the
                    // showFiscalYear flag.
                    ScreenSections.ActionBar(
                        0, composer, onFirst, secondAction as Function0<Any?>,
                        ComposerUtils.collect(secondaryFlow, composer).value as ContentItem?, showFiscalYear
                    )
                    val headerText = screenViewModel.headerText
                    val thirdChanged = composer.changedInstance(screenViewModel)
                    var thirdAction = composer.rememberedValue()
                    if (thirdChanged || thirdAction === Composers.Empty) {
                        thirdAction = ScreenAction(screenViewModel, 2)
                        composer.updateRememberedValue(thirdAction)
                    }
                    // Action index 2 is bound to the header row, which also gets the enabled flag.
                    ScreenSections.HeaderRow(0, composer, headerText, thirdAction as Function0<Any?>, enabled)
                    // Only the vertical insets of the scaffold padding are applied; start and end
                    // are passed as 0.
                    val top = padding.calculateTopPadding().value
                    val bottom = padding.calculateBottomPadding().value
                    ContentCard.Show(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.b_2.o(Modifiers.Default, 0.0F, top, 0.0F, bottom, 5),
                            Colors.White, Shapes.Rectangle
                        ),
                        content, composer, 0
                    )
                } else {
                    // Taken when shouldExecute returns false, leaving the previous content of this
                    // group in place.
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    // Builds the kind 0 variant; strings stays a Lazy and is only cast back when invoke runs.
    constructor(showFiscalYear: Boolean, viewModel: DalmeRaViewModel, enabled: Boolean, strings: Lazy<*>) {
        this.kind = 0
        this.showFiscalYear = showFiscalYear
        this.viewModel = viewModel
        this.enabled = enabled
        this.strings = strings
    }
}
