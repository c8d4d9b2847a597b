/*
 * Applies a picker selection, given as a String and an Int, to DalmeRaViewModel, and the kind
 * fixed at construction decides which fields change. Kind 0 stores the string in inputText. The
 * other kinds build a SelectedItem and clear the selections that depend on the changed one; kinds
 * 1 and 3 also reload fromMonths or toMonths through findMonths. Every branch ends by recomputing
 * isSubmitEnabled, so that check sees the values written just before it. Each write loops on
 * compareAndSet until it succeeds.
 */
package app.dalmera.ui

import app.tax.DalmeRaViewModel
import work.space.superapp.data.remote.dto.tax_certificate.response.MonthListFilterResponse
import work.space.superapp.data.remote.dto.tax_certificate.response.MonthsResponse
import dalmera.response.SelectedItem
import work.space.superapp.data.remote.dto.tax_certificate.response.DalmeRaFiltersResponse
import kotlin.jvm.functions.Function2

class ViewModelStateUpdater(
    val viewModel: DalmeRaViewModel,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        // Both arguments are cast before kind is checked, so even kind 0, which ignores the Int,
        // throws ClassCastException if p2 is not an Int.
        val pair = p1 as String
        val year = p2 as Int
        return when (kind) {
            0 -> {
                while (true) {
                    val cur = viewModel.inputText.value
                    if (viewModel.inputText.compareAndSet(cur, pair)) break
                }
                while (true) {
                    val cur = viewModel.isSubmitEnabled.value
                    // checkSubmitEnabled() is evaluated again on each retry, after inputText has
                    // already been written.
                    if (viewModel.isSubmitEnabled.compareAndSet(cur, viewModel.checkSubmitEnabled())) break
                }
                Unit
            }
            1 -> {
                // Kind 1 sets fromYear and clears toYear, fromMonth and toMonth, so no later
                // choice can remain paired with the old fromYear.
                val item = SelectedItem(pair, year)
                while (true) {
                    val cur = viewModel.fromYear.value
                    if (viewModel.fromYear.compareAndSet(cur, item)) break
                }
                while (true) {
                    val cur = viewModel.toYear.value
                    if (viewModel.toYear.compareAndSet(cur, null)) break
                }
                while (true) {
                    val cur = viewModel.fromMonth.value
                    if (viewModel.fromMonth.compareAndSet(cur, null)) break
                }
                while (true) {
                    val cur = viewModel.toMonth.value
                    if (viewModel.toMonth.compareAndSet(cur, null)) break
                }
                while (true) {
                    val cur = viewModel.isSubmitEnabled.value
                    if (viewModel.isSubmitEnabled.compareAndSet(cur, viewModel.checkSubmitEnabled())) break
                }
                val fs = viewModel.filters.value as DalmeRaFiltersResponse?
                if (fs?.fiscalYears?.isNotEmpty() == true) {
                    val newMonths = findMonths(item)
                    if (newMonths != null) {
                        while (true) {
                            val cur = viewModel.fromMonths.value
                            if (viewModel.fromMonths.compareAndSet(cur, newMonths)) break
                        }
                    }
                }
                Unit
            }
            2 -> {
                // Kind 2 stores the item in fromMonth and clears toYear and toMonth, but fromYear
                // is left unchanged.
                val item = SelectedItem(pair, year)
                while (true) {
                    val cur = viewModel.toYear.value
                    if (viewModel.toYear.compareAndSet(cur, null)) break
                }
                while (true) {
                    val cur = viewModel.fromMonth.value
                    if (viewModel.fromMonth.compareAndSet(cur, item)) break
                }
                while (true) {
                    val cur = viewModel.toMonth.value
                    if (viewModel.toMonth.compareAndSet(cur, null)) break
                }
                while (true) {
                    val cur = viewModel.isSubmitEnabled.value
                    if (viewModel.isSubmitEnabled.compareAndSet(cur, viewModel.checkSubmitEnabled())) break
                }
                Unit
            }
            3 -> {
                // Kind 3 sets toYear, clears toMonth, and then refreshes toMonths under the same
                // rule as kind 1.
                val item = SelectedItem(pair, year)
                while (true) {
                    val cur = viewModel.toYear.value
                    if (viewModel.toYear.compareAndSet(cur, item)) break
                }
                while (true) {
                    val cur = viewModel.toMonth.value
                    if (viewModel.toMonth.compareAndSet(cur, null)) break
                }
                while (true) {
                    val cur = viewModel.isSubmitEnabled.value
                    if (viewModel.isSubmitEnabled.compareAndSet(cur, viewModel.checkSubmitEnabled())) break
                }
                val fs = viewModel.filters.value as DalmeRaFiltersResponse?
                if (fs?.fiscalYears?.isNotEmpty() == true) {
                    val newMonths = findMonths(item)
                    if (newMonths != null) {
                        while (true) {
                            val cur = viewModel.toMonths.value
                            if (viewModel.toMonths.compareAndSet(cur, newMonths)) break
                        }
                    }
                }
                Unit
            }
            else -> {
                // Every other kind only sets toMonth, because nothing else depends on it.
                val item = SelectedItem(pair, year)
                while (true) {
                    val cur = viewModel.toMonth.value
                    if (viewModel.toMonth.compareAndSet(cur, item)) break
                }
                while (true) {
                    val cur = viewModel.isSubmitEnabled.value
                    if (viewModel.isSubmitEnabled.compareAndSet(cur, viewModel.checkSubmitEnabled())) break
                }
                Unit
            }
        }
    }

    // Month labels of the filter entry whose name matches the selected value
    private fun findMonths(item: SelectedItem): List<String>? {
        // Returns the month values of the first monthsListFinal entry whose years, with null read
        // as an empty string, equals item.value. It returns null when filters is null, no entry
        // matches, or the matching entry has no months. Each month's null value becomes an empty
        // string, so values of "Jan" and null map to ["Jan", ""].
        val fs = viewModel.filters.value as DalmeRaFiltersResponse?
        val monthListFilter = fs?.monthsListFinal?.firstOrNull {
            (it as MonthListFilterResponse).years.orEmpty() == item.value
        }
        val months = monthListFilter?.months ?: return null
        return months.map { (it as MonthsResponse).value.orEmpty() }
    }
}
