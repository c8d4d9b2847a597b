package o

/** The view model UseBalanceView reads the user's details from (`userDetailsFlow`, `onGetUAdvanceClick`): the dashboard's. */
typealias InlineDensity = app.home.HomeViewModel2
