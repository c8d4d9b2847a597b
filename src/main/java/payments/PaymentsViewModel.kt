package payments

import kotlinx.coroutines.flow.StateFlow

/**
 * The Payments tab's view model (ComposeScreens.PaymentsScreen) is app.home.PaymentViewModel, the one that holds the
 * history's "dd/MM/yyyy - dd/MM/yyyy" date range, its filter and the history it loads; the tab names it here, with
 * the members it calls under their names in that class.
 */
typealias PaymentsViewModel = app.home.PaymentViewModel

/** The selected tab (0 history, 1 my payments). */
val PaymentsViewModel.selectedTab: StateFlow<Int> get() = tabIndex

fun PaymentsViewModel.setDateRange(range: String) = updateDateRange(range)
