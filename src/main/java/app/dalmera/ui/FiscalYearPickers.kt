package app.dalmera.ui

import app.forms.TextComposables
import kotlin.Lazy
import kotlin.Unit
import app.util.helpers.ListUtils
import kotlin.jvm.functions.Function3
import app.language.LocalizedLabels
import layout.Arrangements
import layout.ColumnPolicies
import androidx.compose.foundation.lazy.LazyItemScope
import node.NodeSetters
import pickers.SelectionToggleRow
import androidx.compose.runtime.Composer
import runtime.ComposerUtils
import runtime.Composers
import dalmera.response.SelectedItem
import spacing.AppUtils
import state.StateReaders
import app.tax.DalmeRaViewModel
import androidx.compose.material3.Typography
import material.TypographyLocals
import ui.Alignments
import ui.ModifierMaterializer
import ui.Modifiers
import unnamed.KeyHashUpdater
import c1.*

/**
 * The tax certificate's fiscal-year and period pickers: kind 0 of [FiscalYearPickerContent], moved here whole (that
 * class forwards it) so that it builds without kind 1's screen, whose names no file declares.
 */
@Suppress("UNCHECKED_CAST")
class FiscalYearPickers(
    val showFiscalYear: Boolean,
    val viewModel: DalmeRaViewModel,
    val enabled: Boolean,
    val strings: Lazy<*>,
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        val taxViewModel = viewModel
        p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = p3 as Int
        val labels = strings as Lazy<*>
        // When it is skipped, skipToGroupEnd keeps the earlier output, so none of the
        // flows below are collected.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            if (showFiscalYear) {
                // The two showFiscalYear branches use distinct group keys. Flipping the
                // flag replaces the emitted content instead of reusing it.
                composer.startReplaceGroup(-791707731)
                TextComposables.Text(
                    (labels.value as LocalizedLabels).getLabel("TAX_CERTIFICATE_SCREEN_lbl_choose_fiscal_year"),
                    (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium,
                    null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                )
                AppUtils.VerticalSpacer(0, 8, composer, 48, 1)
                val options = ComposerUtils.collect(taxViewModel.monthOptions, composer).value as List<*>?
                val selectedLabel = ComposerUtils.collect(taxViewModel.email, composer).value
                val placeholder = (labels.value as LocalizedLabels).getLabel("TAX_CERTIFICATE_SCREEN_lbl_choose_fiscal_year")
                // The callback is remembered and rebuilt only when the view model instance
                // changes. Recomposition then passes SelectionToggleRow the same object
                // each time.
                val instanceChanged = composer.changedInstance(taxViewModel)
                var onSelected = composer.rememberedValue()
                if (instanceChanged || onSelected === Composers.Empty) {
                    onSelected = ViewModelStateUpdater(taxViewModel, 0)
                    composer.updateRememberedValue(onSelected)
                }
                SelectionToggleRow(
                    options, onSelected as Function2<Any?, Any?, Any?>, selectedLabel, placeholder,
                    null, 0L, 0L, 0L, enabled, composer, 0, 240
                )
                // Closes the group opened for the fiscal-year branch.
                composer.end(false)
            } else {
                // This group stays open until the last end(false) of the branch. The node
                // opened below closes with end(true) just before it.
                composer.startReplaceGroup(-790521330)
                // Column layout node, emitted inline
                val columnModifier = androidx.compose.animation.c_2.a(Modifiers.Default, null, 3)
                val measurePolicy = ColumnPolicies.columnPolicy(Arrangements.Top, Alignments.Start, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentLocalMap()
                val materialized = ModifierMaterializer.materialize(composer, columnModifier)
                val factory = NodeSetters.Constructor
                // New nodes are created on first insertion and reused on later
                // recompositions. The setters below then update only the values that
                // differ.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposerUtils.updateNode(composer, measurePolicy, NodeSetters.SetMeasurePolicy)
                ComposerUtils.updateNode(composer, localMap, NodeSetters.SetLocalMap)
                val setKeyHash = NodeSetters.SetKeyHash
                // The key hash is written on insertion or when the remembered value no
                // longer matches.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                }
                ComposerUtils.updateNode(composer, materialized, NodeSetters.SetModifier)

                val startYearTitle = (labels.value as LocalizedLabels).getLabel("TAX_CERTIFICATE_SCREEN_lbl_start_year")
                val typographyLocal = TypographyLocals.LocalTypography
                TextComposables.Text(
                    startYearTitle,
                    (composer.consume(typographyLocal) as Typography).bodyMedium,
                    null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                )
                AppUtils.VerticalSpacer(0, 8, composer, 48, 1)
                val yearOptionsFlow = taxViewModel.yearOptions
                val periodOptionsFlow = taxViewModel.periodOptions
                val selectedEndMonthFlow = taxViewModel.selectedEndMonth
                val selectedMonthFlow = taxViewModel.fromMonth
                val endYearFlow = taxViewModel.endYearText
                val selectedYearFlow = taxViewModel.selectedYear
                val yearOptions = ComposerUtils.collect(yearOptionsFlow, composer).value as List<*>?
                val startYear = ComposerUtils.collect(selectedYearFlow, composer).value?.label.orEmpty()
                // The start-year picker's enabled state comes from yearInvalid.
                val isEnabled = ComposerUtils.collect(taxViewModel.yearInvalid, composer).value as Boolean
                val startYearPlaceholder = (labels.value as LocalizedLabels).getLabel("TAX_CERTIFICATE_SCREEN_lbl_start_year")
                val startYearChanged = composer.changedInstance(taxViewModel)
                var onStartYearSelected = composer.rememberedValue()
                if (startYearChanged || onStartYearSelected === Composers.Empty) {
                    onStartYearSelected = ViewModelStateUpdater(taxViewModel, 1)
                    composer.updateRememberedValue(onStartYearSelected)
                }
                SelectionToggleRow(
                    yearOptions, onStartYearSelected as Function2<Any?, Any?, Any?>, startYear, startYearPlaceholder,
                    null, 0L, 0L, 0L, isEnabled, composer, 0, 240
                )
                // The start-month section appears only after a start year is selected.
                if (ComposerUtils.collect(selectedYearFlow, composer).value != null) {
                    composer.startReplaceGroup(190009636)
                    AppUtils.VerticalSpacer(0, 18, composer, 48, 1)
                    TextComposables.Text(
                        (labels.value as LocalizedLabels).getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_start_month"),
                        (composer.consume(typographyLocal) as Typography).bodyMedium,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    AppUtils.VerticalSpacer(0, 8, composer, 48, 1)
                    // Whether the selected start year is the last offered year
                    val monthTakenCareOption: Boolean
                    // Guards the lastIndex lookup below. On an empty list lastIndex is -1,
                    // and the get would throw.
                    if (!(ComposerUtils.collect(yearOptionsFlow, composer).value as Collection<*>).isEmpty()) {
                        // Each collectKeyed call here is followed by an end(false) that
                        // closes the group it leaves open. Every branch must open and
                        // close the same number of groups.
                        val startYearItem = StateReaders.collectInGroup(composer, 190026328, selectedYearFlow, composer) as SelectedItem?
                        val startYearLabel = startYearItem?.label
                        val isLastYear: Boolean?
                        if (startYearLabel == null) {
                            // The empty start/end pair keeps the group count equal to the
                            // non-null branch.
                            composer.startReplaceGroup(1595918778)
                            composer.end(false)
                            isLastYear = null
                        } else {
                            // True when the start year label equals the last year offered.
                            val equals = startYearLabel == (StateReaders.collectInGroup(composer, 190028583, yearOptionsFlow, composer) as List<*>)[
                                (ComposerUtils.collect(yearOptionsFlow, composer).value as List<*>).lastIndex
                            ]
                            composer.end(false)
                            isLastYear = equals
                        }
                        // A null label counts as not the last year.
                        monthTakenCareOption = isLastYear == true
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1595850109)
                        composer.end(false)
                        monthTakenCareOption = false
                    }
                    val periodOptions = ComposerUtils.collect(periodOptionsFlow, composer).value as List<*>
                    // The period list goes through ListUtils.trimmed only when the start
                    // year is the last year and the list is non-empty.
                    val totalYears = if (monthTakenCareOption && !periodOptions.isEmpty()) ListUtils.trimmed(periodOptions) else periodOptions
                    composer.startReplaceGroup(190054345)
                    // The same filter keeps every period until end month, end year and
                    // start year are all set. From then on it keeps only indices below the
                    // end month's position in regionOptions. For example, position 5 keeps
                    // periods 0 to 4. A position of 0 or less keeps nothing.
                    val finalYears = totalYears.filterIndexed { index, _ ->
                        val endMonthReady: Boolean
                        if (ComposerUtils.collect(selectedEndMonthFlow, composer).value != null) {
                            endMonthReady = StateReaders.collectInGroup(composer, 720293160, endYearFlow, composer) != null
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(854252717)
                            composer.end(false)
                            endMonthReady = false
                        }
                        val startYearReady: Boolean
                        if (endMonthReady) {
                            startYearReady = StateReaders.collectInGroup(composer, 720295594, selectedYearFlow, composer) != null
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(854328171)
                            composer.end(false)
                            startYearReady = false
                        }
                        val keep: Boolean
                        if (startYearReady) {
                            val endMonth = StateReaders.collectInGroup(composer, 854412930, selectedEndMonthFlow, composer) as SelectedItem?
                            val endMonthLabel = endMonth?.label.orEmpty()
                            // A null regionOptions list is treated as empty.
                            val regions = (taxViewModel.regionOptions.value as List<*>?) ?: emptyList<Any?>()
                            keep = index < DalmeRaViewModel.indexOfKeyIgnoreCase(endMonthLabel, regions)
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(854849596)
                            composer.end(false)
                            keep = true
                        }
                        keep
                    }
                    composer.end(false)
                    // Separate group for the start-month picker, closed after
                    // SelectionToggleRow.
                    composer.startReplaceGroup(1597553533)
                    val startMonth = ComposerUtils.collect(selectedMonthFlow, composer).value?.label.orEmpty()
                    val startMonthEnabled = ComposerUtils.collect(taxViewModel.startMonthEnabled, composer).value as Boolean
                    val startMonthPlaceholder = (labels.value as LocalizedLabels).getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_start_month")
                    val startMonthChanged = composer.changedInstance(taxViewModel)
                    var onStartMonthSelected = composer.rememberedValue()
                    if (startMonthChanged || onStartMonthSelected === Composers.Empty) {
                        onStartMonthSelected = ViewModelStateUpdater(taxViewModel, 2)
                        composer.updateRememberedValue(onStartMonthSelected)
                    }
                    SelectionToggleRow(
                        finalYears, onStartMonthSelected as Function2<Any?, Any?, Any?>, startMonth, startMonthPlaceholder,
                        null, 0L, 0L, 0L, startMonthEnabled, composer, 0, 240
                    )
                    composer.end(false)
                } else {
                    // Opens a group so the end(false) below is balanced in both branches.
                    composer.startReplaceGroup(1589429053)
                }
                composer.end(false)
                val endYearVisible: Boolean
                // The end-year section needs both a start month and a start year.
                if (ComposerUtils.collect(selectedMonthFlow, composer).value != null) {
                    endYearVisible = StateReaders.collectInGroup(composer, 190116141, selectedYearFlow, composer) != null
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1598634312)
                    composer.end(false)
                    endYearVisible = false
                }
                if (endYearVisible) {
                    composer.startReplaceGroup(1598850852)
                    AppUtils.VerticalSpacer(0, 18, composer, 48, 1)
                    TextComposables.Text(
                        (labels.value as LocalizedLabels).getLabel("TAX_CERTIFICATE_SCREEN_lbl_end_year"),
                        (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium,
                        null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                    )
                    AppUtils.VerticalSpacer(0, 8, composer, 48, 1)
                    // End years start at the start year, except after the last period,
                    // when they start one year later. For example, with 12 periods and
                    // start year index 2: start month 11 offers end years from index 3,
                    // and any other month offers them from index 2. A missing start month
                    // or start year counts as index 0.
                    val endYearOptions = (StateReaders.collectInGroup(composer, 190135638, yearOptionsFlow, composer) as Iterable<*>).filterIndexed { index, _ ->
                        val startMonthItem = ComposerUtils.collect(selectedMonthFlow, composer).value
                        val keep: Boolean
                        if ((startMonthItem?.index ?: 0) == (ComposerUtils.collect(periodOptionsFlow, composer).value as List<*>).size - 1) {
                            val startYearItem = StateReaders.collectInGroup(composer, -1079832368, selectedYearFlow, composer) as SelectedItem?
                            keep = index > (startYearItem?.index ?: 0)
                            composer.end(false)
                        } else {
                            val startYearItem = StateReaders.collectInGroup(composer, -1079629969, selectedYearFlow, composer) as SelectedItem?
                            keep = index >= (startYearItem?.index ?: 0)
                            composer.end(false)
                        }
                        keep
                    }
                    // Closes the group left open by the collectKeyed call that supplied
                    // the year list.
                    composer.end(false)
                    val endYear = ComposerUtils.collect(endYearFlow, composer).value?.label.orEmpty()
                    val endYearEnabled = ComposerUtils.collect(taxViewModel.endYearEnabled, composer).value as Boolean
                    val endYearPlaceholder = (labels.value as LocalizedLabels).getLabel("TAX_CERTIFICATE_SCREEN_lbl_end_year")
                    val endYearChanged = composer.changedInstance(taxViewModel)
                    var onEndYearSelected = composer.rememberedValue()
                    if (endYearChanged || onEndYearSelected === Composers.Empty) {
                        onEndYearSelected = ViewModelStateUpdater(taxViewModel, 3)
                        composer.updateRememberedValue(onEndYearSelected)
                    }
                    SelectionToggleRow(
                        endYearOptions, onEndYearSelected as Function2<Any?, Any?, Any?>, endYear, endYearPlaceholder,
                        null, 0L, 0L, 0L, endYearEnabled, composer, 0, 240
                    )
                    val endMonthVisible: Boolean
                    // The end-month section needs an end year and a start year.
                    if (ComposerUtils.collect(endYearFlow, composer).value != null) {
                        endMonthVisible = StateReaders.collectInGroup(composer, 190188045, selectedYearFlow, composer) != null
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1600863336)
                        composer.end(false)
                        endMonthVisible = false
                    }
                    if (endMonthVisible) {
                        composer.startReplaceGroup(1601009537)
                        AppUtils.VerticalSpacer(0, 18, composer, 48, 1)
                        TextComposables.Text(
                            (labels.value as LocalizedLabels).getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_end_month"),
                            (composer.consume(TypographyLocals.LocalTypography) as Typography).bodyMedium,
                            null, 0L, null, 0, 0L, 0, 0, 0, composer, 0, 1020
                        )
                        AppUtils.VerticalSpacer(0, 8, composer, 48, 1)
                        // A start year with an empty label counts as missing.
                        val hasStartYear = ComposerUtils.collect(selectedYearFlow, composer).value?.label?.isNotEmpty() == true
                        if (hasStartYear) {
                            composer.startReplaceGroup(190208089)
                            composer.startReplaceGroup(190210109)
                            // When start and end year labels match, end months before the
                            // start month are dropped. For example, start month index 3
                            // keeps indices 3 and up. A missing start month counts as
                            // index 1. Different years keep every month.
                            val endMonthOptions = (ComposerUtils.collect(taxViewModel.endMonthOptions, composer).value as Iterable<*>).filterIndexed { index, _ ->
                                val startYearLabel = ComposerUtils.collect(selectedYearFlow, composer).value?.label ?: "1"
                                val endYearLabel = ComposerUtils.collect(endYearFlow, composer).value?.label ?: "0"
                                val keep: Boolean
                                if (startYearLabel == endYearLabel) {
                                    val startMonthItem = StateReaders.collectInGroup(composer, 938427976, selectedMonthFlow, composer) as SelectedItem?
                                    keep = index > (startMonthItem?.index ?: 1) - 1
                                    composer.end(false)
                                } else {
                                    composer.startReplaceGroup(938643147)
                                    composer.end(false)
                                    keep = true
                                }
                                keep
                            }
                            composer.end(false)
                            composer.startReplaceGroup(1602251335)
                            val endMonth = ComposerUtils.collect(selectedEndMonthFlow, composer).value?.label.orEmpty()
                            val endMonthEnabled = ComposerUtils.collect(taxViewModel.endMonthEnabled, composer).value as Boolean
                            val endMonthPlaceholder = (labels.value as LocalizedLabels).getLabel("SCHEDULE_PAYMENTS_SCREEN_lbl_end_month")
                            val endMonthChanged = composer.changedInstance(taxViewModel)
                            var onEndMonthSelected = composer.rememberedValue()
                            if (endMonthChanged || onEndMonthSelected === Composers.Empty) {
                                onEndMonthSelected = ViewModelStateUpdater(taxViewModel, 4)
                                composer.updateRememberedValue(onEndMonthSelected)
                            }
                            SelectionToggleRow(
                                endMonthOptions, onEndMonthSelected as Function2<Any?, Any?, Any?>, endMonth, endMonthPlaceholder,
                                null, 0L, 0L, 0L, endMonthEnabled, composer, 0, 240
                            )
                            composer.end(false)
                        } else {
                            // Balances the end(false) that follows, as in the branch
                            // above.
                            composer.startReplaceGroup(1589429053)
                        }
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1589429053)
                    }
                    composer.end(false)
                } else {
                    composer.startReplaceGroup(1589429053)
                }
                composer.end(false)
                // Closes the column node started by startReusableNode. The end(false)
                // after it closes the group opened for this branch.
                composer.end(true)
                composer.end(false)
            }
        } else {
            // Nothing changed, so the earlier pickers are kept.
            composer.skipToGroupEnd()
        }
    }
}
