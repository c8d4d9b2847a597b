/*
 * Writes a UI value into DalmeRaViewModel: kind 0 stores its Boolean argument in showSuccessSheet,
 * and any other kind stores its String argument in editedText. Each write retries compareAndSet
 * until it succeeds, and the call returns Unit.
 */
package app.dalmera.ui

import app.tax.DalmeRaViewModel
import kotlin.jvm.functions.Function1

class FieldUpdateHandler(
    val viewModel: DalmeRaViewModel,
    val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val visible = p1 as Boolean
            while (true) {
                val cur = viewModel.showSuccessSheet.value
                if (viewModel.showSuccessSheet.compareAndSet(cur, visible)) break
            }
            Unit
        }
        else -> {
            val text = p1 as String
            while (true) {
                val cur = viewModel.editedText.value
                if (viewModel.editedText.compareAndSet(cur, text)) break
            }
            Unit
        }
    }
}
