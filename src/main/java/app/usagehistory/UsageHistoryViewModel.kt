package app.usagehistory

/**
 * DeepLinkRouter's name for the usage history screen's view model: the first commit's app.swipe.SwipeViewModel (its
 * section and chart flows, which DeepLinkRouter resets before opening the screen, and the history and filter loads).
 */
typealias UsageHistoryViewModel = app.swipe.SwipeViewModel
