package claims

/** The daily-reward week's view model under the name DashboardComposable variant 0 (app.dailyreward2.CollectorCallback)
 *  gives it: the route's app.model.PageViewModel, which holds the week and sends the claim. */
typealias ClaimViewModel = app.model.PageViewModel
