package app.complaints

import androidx.compose.runtime.Composer
import app.complaints3.ComplaintViewModel
import be.UiHelpers

/** The restart block of be/UiHelpers.kt ComplaintSheet, written from its one call: composes the sheet host again. */
class ComplaintFormHandler(private val viewModel: ComplaintViewModel, private val changed: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        UiHelpers.ComplaintSheet(viewModel, p1 as Composer, c1.c_2.u(changed or 1))
    }
}
