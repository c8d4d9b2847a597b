package app.fnf.ui

import app.refresh.PageLoader

// Names the FnF screen's callers use and no file declares, written from those callers.

/** The add-number card's extra content (ListItemSlot reads it from the view model); its callers read no member. */
class CardInfo

/** The screen's taps on the view model: kind 2 (the add-number card) opens the add-number popup, kind 1 closes it. */
class ViewModelAction(private val viewModel: PageLoader, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.loading.value = kind == 2
    }
}
