/*
 * Acts as a two-argument callback whose index picks the action. Index 0 treats p1 as the Composer
 * and reruns ObserveStatus with flags from c1.c_2.u(1). Any other index treats p1 as a String and
 * p2 as a position in viewModel.fieldEntries, then passes p1 with that entry's identifier and
 * value to updateField.
 */
package app.ui.screens4

import androidx.compose.runtime.Composer
import fields.FieldEntry
import app.swipe.SwipeViewModel
import c1.*

class ScreenLambda : Function2<Any?, Any?, Any?> {
    val index: Int
    val viewModel: SwipeViewModel

    // The changed flags are not kept; the restart always passes fresh flags.
    constructor(viewModel: SwipeViewModel, changed: Int) {
        index = 0
        this.viewModel = viewModel
    }

    constructor(viewModel: SwipeViewModel, index: Int, marker: Byte) {
        this.index = index
        this.viewModel = viewModel
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (index) {
            0 -> {
                val composer = p1 as Composer
                val flags = c1.c_2.u(1)
                ObserveStatus(viewModel, composer, flags)
                return Unit
            }
            1 -> {
                p1 as String
                val i = p2 as Int
                val mVar = viewModel.fieldEntries
                // A missing identifier or value becomes the empty string, and a position outside
                // the list throws IndexOutOfBoundsException.
                val s = ((mVar.value as List<*>)[i] as FieldEntry).identifier ?: ""
                val s2 = ((mVar.value as List<*>)[i] as FieldEntry).value
                viewModel.updateField(p1, s, s2 ?: "")
                return Unit
            }
            else -> {
                p1 as String
                val i2 = p2 as Int
                val mVar2 = viewModel.fieldEntries
                val s3 = ((mVar2.value as List<*>)[i2] as FieldEntry).identifier ?: ""
                val s4 = ((mVar2.value as List<*>)[i2] as FieldEntry).value
                viewModel.updateField(p1, s3, s4 ?: "")
                return Unit
            }
        }
    }
}
