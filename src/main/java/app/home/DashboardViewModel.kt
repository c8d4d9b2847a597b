package app.home

/** The dashboard's view model under the name its refresh and claim tasks use; they read HomeViewModel2's banner state and repositories. */
typealias DashboardViewModel = HomeViewModel2
